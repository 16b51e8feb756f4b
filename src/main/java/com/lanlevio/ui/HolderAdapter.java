package com.lanlevio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter whose rows are made by holders. A new row gets a holder from the factory, kept as
 * the row's tag; a recycled row reuses its holder. Each row is then filled through setContent.
 */
public class HolderAdapter<T> extends BaseAdapter {

	private final LayoutInflater mInflater;
	private final Factory<Holder<T>> mFactory;
	private final List<T> mItems = new ArrayList<T>();

	public HolderAdapter(LayoutInflater inflater, Factory<Holder<T>> factory) {
		mInflater = inflater;
		mFactory = factory;
	}

	public void addAll(Collection<? extends T> items) {
		mItems.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public T getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressWarnings("unchecked")
	public View getView(int position, View convertView, ViewGroup parent) {
		T item = getItem(position);
		Holder<T> holder;
		if (convertView == null) {
			holder = mFactory.create();
			convertView = holder.getView(mInflater, parent, item);
			convertView.setTag(holder);
		} else {
			holder = (Holder<T>) convertView.getTag();
		}
		holder.setContent(item);
		return convertView;
	}
}
