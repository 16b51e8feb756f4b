/*
 * Builds and fills one history or suggestion row, coloring the searched word inside the entry.
 * create inflates the row and keeps its TextView, which bind then fills, so create must run before
 * bind on the same holder. setSearchedWord stores the word lowercased, and bind compares it with a
 * lowercased copy of the entry, so matching ignores case.
 */
package com.lanlevio.auchandirect.main.search;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.viewholder.holder.Holder;

public class SearchHistoryHolder extends Holder<String> {

    private String mSearchedWord;

    private TextView textView;

    @Override
    public View create(int position, ViewGroup parent) {
        textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_history_suggest, parent, false);
        return textView;
    }

    @Override
    public void bind(String item, int position, ViewGroup parent) {
        String itemToLowerCase = item.toLowerCase();
        Spannable spannable = new SpannableString(item);
        // Example: entry "Lait demi" with the word "lait" colors characters 0 to 4 in main_color,
        // and only the first match is colored. A word that is absent or empty colors the whole
        // entry in main_font, and a null word leaves the text uncolored.
        if (mSearchedWord != null
                && itemToLowerCase.contains(mSearchedWord.toLowerCase())
                && !mSearchedWord.isEmpty()) {
            spannable.setSpan(new ForegroundColorSpan(parent.getContext().getResources().getColor(R.color.main_color)),
                                        itemToLowerCase.indexOf(mSearchedWord),
                                        itemToLowerCase.indexOf(mSearchedWord) + mSearchedWord.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if(mSearchedWord != null) {
            spannable.setSpan(new ForegroundColorSpan(parent.getContext().getResources().getColor(R.color.main_font)),
                    0,
                    spannable.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    public void setSearchedWord(String mSearchedWord) {
        this.mSearchedWord = mSearchedWord.toLowerCase();
    }
}
