/*
 * Binds each Category to a list row that shows its icon, its name and a product count, and removes
 * categories whose count comes back as zero. The constructor fills the URL, shelves and image
 * fields through the hosting BaseActivity's component. getView then inflates or reuses a row,
 * keeps its views in a ViewHolder, and starts a CategoryQuantityLoader through the fragment's
 * LoaderManager. The loader callback writes the count only if the row still shows the same
 * category, because getView rebinds the holder's category field on every call.
 */
package com.lanlevio.auchandirect.main.shelves.carousel.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.auchandirect.main.shelves.CategoryQuantityLoader;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.List;

import javax.inject.Inject;

public class ShelveListAdapter extends ArrayAdapter<Category> {

    @Inject
    UrlManager mUrlManager;

    @Inject
    ShelvesManager mShelvesManager;

    @Inject
    ImageLoader mImageLoader;

    private final LayoutInflater mInflater;
    private final Fragment mFragment;

    public static final String TAG = "ShelveListAdapter";

    public ShelveListAdapter(Fragment fragment, List<Category> categories) {
        super(fragment.getActivity(), R.layout.cell_shelve_list, categories);
        // The injected fields stay null when the activity is not a BaseActivity, and getView
        // dereferences them, so this adapter needs a BaseActivity host.
        if (fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) fragment.getActivity()).getAuchanDirectComponent().inject(ShelveListAdapter.this);
        }
        this.mFragment = fragment;
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (convertView == null) {
            view = mInflater.inflate(R.layout.cell_shelve_list, parent, false);

            ViewHolder holder = new ViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.shelve_iv_list_cell_icon);
            holder.name = (TextView) view.findViewById(R.id.shelve_tv_list_cell_name);
            holder.quantity = (TextView) view.findViewById(R.id.shelve_tv_list_cell_quantity);
            view.setTag(holder);
        }

        // A recycled row already carries its holder in its tag, set when the row was first
        // inflated.
        final ViewHolder viewHolder = (ViewHolder) view.getTag();

        final Category currentCategory = getItem(position);
        // Recording the bound category lets the asynchronous count callback tell that this
        // recycled row now shows another category.
        viewHolder.category = currentCategory;

        mImageLoader.load(viewHolder.icon, mUrlManager.getImageUrl(currentCategory.getIdentifier(), false));
        viewHolder.name.setText(currentCategory.getName());
        // Clears the count left over from the row's previous category until the loader delivers
        // this category's count.
        viewHolder.quantity.setText("");
        // The loader ID is the category's hash plus the TAG string's hash, wrapping on int
        // overflow, so the same category gets the same ID on every bind and the LoaderManager
        // keeps one loader per category; forceLoad starts a fresh count each time the row is
        // bound.
        mFragment
            .getLoaderManager()
            .initLoader(currentCategory.hashCode() + TAG.hashCode(), null, new LoaderManager.LoaderCallbacks<Integer>() {
                @Override
                public Loader<Integer> onCreateLoader(int id, Bundle args) {
                    return new CategoryQuantityLoader(getContext(), currentCategory, mShelvesManager);
                }

                @Override
                public void onLoadFinished(Loader<Integer> loader, Integer quantity) {
                    if (quantity == 0) {
                        // The removal is posted to the main looper rather than done inline, so the
                        // adapter's list changes after this callback has returned.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ShelveListAdapter.this.remove(currentCategory);
                            }
                        });
                    }
                    // This is an identity check: only a row still bound to this exact Category
                    // object gets the text. A zero count also reaches this line, so the row can
                    // show zero until the posted removal runs.
                    if (viewHolder.category == currentCategory) {
                        viewHolder.quantity.setText(String.format(mFragment.getActivity().getString(R.string.products), quantity));
                    }
                }

                @Override
                public void onLoaderReset(Loader<Integer> loader) {

                }
            })
            .forceLoad();

        return view;
    }

    static class ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView quantity;
        public Category category;
    }
}
