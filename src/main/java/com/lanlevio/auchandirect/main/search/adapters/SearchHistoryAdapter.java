/*
 * Shows past search strings in a list. View creation and binding are delegated to
 * SearchHistoryHolder, which can also be handed the word currently being searched. setAll replaces
 * the whole content with a single change notification, and getAll copies the items back out in
 * their list order.
 */
package com.lanlevio.auchandirect.main.search.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.lanlevio.auchandirect.main.search.SearchHistoryHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends ArrayAdapter<String> {

    private String mmSearchedWord;

    public SearchHistoryAdapter(Context context) {
        // Resource id 0 is passed because getView never uses ArrayAdapter's own row inflation;
        // SearchHistoryHolder.create builds each row instead.
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHistoryHolder holder;
        if (convertView == null) {
            holder = new SearchHistoryHolder();
            convertView = holder.create(position, parent);
            convertView.setTag(holder);
        }else{
            holder = (SearchHistoryHolder) convertView.getTag();
        }
        // The word is pushed into the holder on every bind, so a value set through setSearchedWord
        // appears on rows as they are next drawn.
        if (mmSearchedWord != null) {
            holder.setSearchedWord(mmSearchedWord);
        }
        holder.bind(getItem(position), position, parent);
        return convertView;
    }

    public void setSearchedWord(String searchedWord) {
        this.mmSearchedWord = searchedWord;
    }

    public void setAll(List<String> list) {
        // Auto-notify is switched off so that clear and each add do not trigger a redraw; the
        // single notifyDataSetChanged at the end redraws once and, per ArrayAdapter, turns
        // notify-on-change back on.
        setNotifyOnChange(false);
        clear();
        for (String string : list) {
            this.add(string);
        }
        notifyDataSetChanged();
    }

    public List<String> getAll() {
        List<String> list = new ArrayList<>(this.getCount());
        for (int i = 0; i < this.getCount(); i++) {
            list.add(this.getItem(i));
        }
        return list;
    }
}
