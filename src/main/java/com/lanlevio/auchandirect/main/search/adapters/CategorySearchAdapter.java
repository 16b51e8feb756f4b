/*
 * Adapts a list of Category objects to list rows. Each row shows an icon, the parent category's
 * name, the category's name and a product count. The constructor injects three collaborators: a
 * URL builder, a shelf manager and an image loader. getView reads all three for every row, so they
 * must be set before the list is first drawn.
 */
package com.lanlevio.auchandirect.main.search.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.List;

import javax.inject.Inject;

public class CategorySearchAdapter extends ArrayAdapter<Category> {
    public static final String TAG = "CategorySearchAdapter";
    @Inject UrlManager mUrlManager;
    @Inject ShelvesManager mShelvesManager;
    @Inject ImageLoader mImageLoader;

    private final LayoutInflater mInflater;

    public CategorySearchAdapter(Fragment fragment, List<Category> items) {
        super(fragment.getActivity(), R.layout.cell_shelve_list, items);
        // Fields are injected only when the host activity is a BaseActivity; with any other
        // activity the three @Inject fields keep their default null.
        if (fragment.getActivity() instanceof BaseActivity)
            ((BaseActivity) fragment.getActivity()).getAuchanDirectComponent().inject(this);

        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view and its ViewHolder are built only when no convertView is
        // offered, and the holder is kept as the view's tag so later binds skip the findViewById
        // lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.cell_search_category, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.search_iv_category);
            holder.parentName = (TextView) convertView.findViewById(R.id.search_tv_parent_category_name);
            holder.name = (TextView) convertView.findViewById(R.id.search_tv_category_name);
            holder.nbrProducts = (TextView) convertView.findViewById(R.id.search_tv_category_nbr_products);
            convertView.setTag(holder);
        }

        // Whether the view is fresh or recycled, its holder comes from the tag, so every field
        // below is overwritten for the current position and no value from a previous row survives.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        final Category item = getItem(position);

        // The icon URL is derived from the category identifier, and the image loader fills the
        // recycled ImageView asynchronously or from its own cache.
        mImageLoader.load(holder.icon, mUrlManager.getImageUrl(item.getIdentifier(), false));
        holder.parentName.setText(mShelvesManager.getParent(item).getName());
        holder.name.setText(item.getName());

        // The count is computed on the UI thread during each bind and passed as the single
        // argument of the R.string.products format, e.g. 12 gives that string with 12 filled in.
        int qte = mShelvesManager.getProductQuantityForCategoryId(item);
        holder.nbrProducts.setText(String.format(convertView.getContext().getString(R.string.products), qte));

        return convertView;
    }

    /** ViewHolder design pattern for this Adapter */
    static class ViewHolder {
        public ImageView icon;
        public TextView parentName;
        public TextView name;
        public TextView nbrProducts;
    }
}
