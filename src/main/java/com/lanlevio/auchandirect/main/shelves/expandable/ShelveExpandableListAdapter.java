/*
 * Shows first-level categories as rows that expand in place into their second-level categories,
 * each with an icon, a name and a product count. getView binds a parent row, resets a recycled row
 * that belonged to another category, starts a count loader, and installs a click listener that
 * rebuilds the child container and then expands or collapses it. The fields
 * mLlCurrentSelectedChildContainer, mTvCurrentCategoryName and mImgRightArrow point at the open
 * row's views, so only one group is open at a time, and setChildSelected keeps a single selected
 * child. Opening a group or tapping a child posts an event on the parent bus, and the parent and
 * child given to the constructor are reopened once, on first display.
 */
package com.lanlevio.auchandirect.main.shelves.expandable;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.auchandirect.globals.ui.AnimateColor;
import com.lanlevio.auchandirect.globals.ui.AnimateVisibility;
import com.lanlevio.auchandirect.main.shelves.CategoryQuantityLoader;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShelveExpandableListAdapter extends BaseAdapter {

    @Inject
    UrlManager mUrlManager;

    @Inject
    ShelvesManager mShelvesManager;

    @Inject
    ImageLoader mImageLoader;

    private final LayoutInflater mInflater;
    private final Fragment mFragment;

    private final ParcelableBus mParentBus;

    private final List<Category> mCategoryLevel1;
    private final Map<Category, List<Category>> mMapCategoryLevel2;

    /**
     * The group to open automatically the first time its row is bound; it is cleared after that so
     * later binds do not click it again.
     */
    private Category mOpenedParent;
    /**
     * The child to mark as selected the first time it is built; it is cleared once used.
     */
    private Category mOpenedChild;

    /**
     * The views of the currently expanded row, or null when no row is open; a click on another
     * closed row collapses these first.
     */
    private LinearLayout mLlCurrentSelectedChildContainer = null;
    /**
     * The child view currently marked as selected, kept so that selecting another child can clear
     * it.
     */
    private View mCurrentSelectedView = null;
    private Context mContext;

    private TextView mTvCurrentCategoryName = null;
    private ImageView mImgRightArrow = null;

    public static final String TAG = "ShelveExpandableListAdapter";

    public ShelveExpandableListAdapter(ParcelableBus parentBus, List<Category> shelvesCategory, Map<Category, List<Category>> shelvesMapCategory, Fragment fragment, Category openedChild, Category openedParent) {
        mFragment = fragment;
        // The injected managers and image loader stay null unless the host activity is a
        // BaseActivity, and getView and buildChildCell use them.
        if (mFragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) fragment.getActivity()).getAuchanDirectComponent().inject(ShelveExpandableListAdapter.this);
        }
        mContext = fragment.getContext();
        mInflater = (LayoutInflater) mFragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.mCategoryLevel1 = shelvesCategory;
        mMapCategoryLevel2 = shelvesMapCategory;

        mOpenedChild = openedChild;
        mOpenedParent = openedParent;
        mParentBus = parentBus;
    }

    @Override
    public int getCount() {
        return mCategoryLevel1.size();
    }

    @Override
    public Object getItem(int position) {
        return mCategoryLevel1.get(position);
    }

    @Override
    public long getItemId(int id) {
        // Row IDs are simply the positions.
        return id;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View tempParentView = convertView;
        final Category currentCategory = mCategoryLevel1.get(position);

        // Recycled rows bound to another category are reset to the closed state. Text, loader and
        // click listener below are rebound for this position.
        if (convertView == null) {
            tempParentView = mInflater.inflate(R.layout.cell_parent_shelve, parent, false);
        }

        final LinearLayout parentCell = (LinearLayout) tempParentView.findViewById(R.id.shelve_parent_cell);
        final TextView categoryName = (TextView) tempParentView.findViewById(R.id.shelve_top_cell_category_name);
        final TextView quantityName = (TextView) tempParentView.findViewById(R.id.shelve_top_cell_category_quantity);
        final LinearLayout childContainer = (LinearLayout) tempParentView.findViewById(R.id.shelve_child_cell_container);

        final ImageView rightArrow = (ImageView) tempParentView.findViewById(R.id.shelve_top_cell_right_arrow_black);

        // The comparison is against the tag set on the previous bind, so a row rebound to the same
        // category keeps its expanded state.
        if (convertView != null && !currentCategory.equals(parentCell.getTag())) {
            // If the recycled row was the open one, the shared references are cleared so the next
            // click does not collapse views that now show another category.
            if (childContainer == mLlCurrentSelectedChildContainer) {
                mLlCurrentSelectedChildContainer = null;
                mTvCurrentCategoryName = null;
                mImgRightArrow = null;
            }
            childContainer.removeAllViews();
            childContainer.setVisibility(View.GONE);
            ViewCompat.setRotation(rightArrow, 0f);
            categoryName.setTextColor(mContext.getResources().getColor(R.color.main_font));
        }
        // The tag marks which category the row is bound to; both the reset check above and the
        // count callback below read it.
        parentCell.setTag(currentCategory);

        categoryName.setText(currentCategory.getName());
        quantityName.setText("");
        // Uses the same ID scheme as the carousel adapter, this category's hash plus this class's
        // TAG hash, so rebinding a category reuses its loader and forceLoad refreshes the count.
        mFragment.getLoaderManager().initLoader(currentCategory.hashCode() + TAG.hashCode(), null, new LoaderManager.LoaderCallbacks<Integer>() {
            @Override
            public Loader<Integer> onCreateLoader(int id, Bundle args) {
                return new CategoryQuantityLoader(mFragment.getActivity(), currentCategory, mShelvesManager);
            }

            @Override
            public void onLoadFinished(Loader<Integer> loader, Integer quantity) {
                // This identity check against the row's tag drops counts that arrive after the row
                // was recycled for another category.
                if (parentCell.getTag() == currentCategory) {
                    quantityName.setText(String.format("%d produits", quantity));
                }
            }

            @Override
            public void onLoaderReset(Loader<Integer> loader) {

            }


        }).forceLoad();

        parentCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View parentView) {
                // The children are rebuilt on every click, so the counts and the zero-count filter
                // reflect the latest data each time the group is toggled.
                childContainer.removeAllViews();
                // Every first-level category is expected to have an entry in the map, since the
                // loop below iterates this list directly.
                List<Category> subCategoryList = mMapCategoryLevel2.get(currentCategory);
                for (final Category category : subCategoryList) {
                    View childCell = buildChildCell(category);
                    if (childCell != null) {
                        childContainer.addView(childCell);
                    }
                }
                // GONE means this row is closed, so the click opens it; any other visibility
                // counts as open and the click collapses it.
                if (childContainer.getVisibility() == View.GONE) {
                    // Collapsing the previously open row first keeps at most one group expanded.
                    if (mLlCurrentSelectedChildContainer != null) {
                        collapseView(mLlCurrentSelectedChildContainer, mTvCurrentCategoryName, mImgRightArrow);
                    }
                    if (mParentBus != null) {
                        mParentBus.post(new OnCategoryGroupOpenedEvent(currentCategory));
                    }
                    // These are recorded after the old row is collapsed, so the shared references
                    // now point at this row.
                    mLlCurrentSelectedChildContainer = childContainer;
                    mTvCurrentCategoryName = categoryName;
                    mImgRightArrow = rightArrow;
                    AnimateVisibility.expand(childContainer, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        // Once the expansion ends, the list is scrolled to the opened row; parent
                        // is cast to ListView, so this adapter must back a ListView.
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ((ListView) parent).setSelection(position);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    // The highlight colour marks the open group; collapseView animates it back to
                    // the normal font colour.
                    AnimateColor.animateColorChange(categoryName, mContext.getResources().getColor(R.color.main_font), mContext.getResources().getColor(R.color.main_color));
                    // The arrow turns from 0 to 180 degrees over 300 ms, and collapseView turns it
                    // back the same way.
                    ValueAnimator rotateRight = ObjectAnimator.ofFloat(rightArrow, "rotation", 0f, 180f);
                    rotateRight.setDuration(300);
                    rotateRight.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Setting the rotation explicitly at the end leaves the arrow at
                            // exactly 180 degrees.
                            ViewCompat.setRotation(rightArrow, 180f);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    rotateRight.start();
                } else {
                    // This row is the open one, so the shared references are cleared before it
                    // collapses, leaving no group recorded as open.
                    mLlCurrentSelectedChildContainer = null;
                    mTvCurrentCategoryName = null;
                    mImgRightArrow = null;
                    collapseView(childContainer, categoryName, rightArrow);
                }
            }

            // Reverses the opening animations: it hides the container, fades the name back to the
            // font colour and turns the arrow from 180 to 0 degrees. It serves both for closing
            // this row and for closing a previously open one.
            private void collapseView(LinearLayout container, TextView categoryName, final ImageView rightArrow) {
                AnimateVisibility.collapse(container);

                AnimateColor.animateColorChange(categoryName, mFragment.getResources().getColor(R.color.main_color), mFragment.getResources().getColor(R.color.main_font));
                ValueAnimator rotateDown = ObjectAnimator.ofFloat(rightArrow, "rotation", 180f, 0f);
                rotateDown.setDuration(300);
                rotateDown.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewCompat.setRotation(rightArrow, 0f);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                rotateDown.start();
            }
        });

        // Posting defers the click until after getView has returned, so the row is already in the
        // list when it expands.
        if (currentCategory.equals(mOpenedParent)) {
            parentCell.post(new Runnable() {
                @Override
                public void run() {
                    parentCell.performClick();
                }
            });
            // Cleared at once, so a later bind of this row does not toggle it again.
            mOpenedParent = null;
        }

        return tempParentView;
    }

    /**
     * Inflates a child row, starts its count loader and wires up selection and event posting, then
     * returns null when the shelves manager reports zero products, and the caller skips a null
     * row. The inflation has no parent, so the container's default layout parameters apply to the
     * row.
     */
    private View buildChildCell(final Category categoryLevel2) {
        final View childView = mInflater.inflate(R.layout.cell_child_shelve, null);

        final ImageView icon = (ImageView) childView.findViewById(R.id.shelve_sub_cell_icon);
        final TextView name = (TextView) childView.findViewById(R.id.shelve_sub_cell_category_name);
        final TextView quantityValue = (TextView) childView.findViewById(R.id.shelve_tv_list_cell_quantity);

        mImageLoader.load(icon, mUrlManager.getImageUrl(categoryLevel2.getIdentifier(), false));
        name.setText(categoryLevel2.getName());
        quantityValue.setText("");
        // Child rows share the fragment's LoaderManager and the same ID scheme as the parent rows.
        mFragment.getLoaderManager().initLoader(categoryLevel2.hashCode() + TAG.hashCode(), null, new LoaderManager.LoaderCallbacks<Integer>() {
            @Override
            public Loader<Integer> onCreateLoader(int id, Bundle args) {
                return new CategoryQuantityLoader(mContext, categoryLevel2, mShelvesManager);
            }

            @Override
            public void onLoadFinished(Loader<Integer> loader, Integer quantity) {
                // Child views are built fresh on each expansion and are never recycled, so no tag
                // check guards this update.
                quantityValue.setText(String.format(mFragment.getActivity().getString(R.string.products), quantity));
            }

            @Override
            public void onLoaderReset(Loader<Integer> loader) {

            }
        }).forceLoad();
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Selection is only the view's selected state; the event carries the category to
                // listeners on the parent bus.
                setChildSelected(clickedView);
                if (mParentBus != null) {
                    mParentBus.post(new OnCategoryChildSelectedEvent(categoryLevel2));
                }
            }
        });

        // The selection is posted, like the parent reopen, so it is applied after the view is
        // added to its container.
        if (categoryLevel2.equals(mOpenedChild)) {
            childView.post(new Runnable() {
                @Override
                public void run() {
                    setChildSelected(childView);
                }
            });
            mOpenedChild = null;
        }

        // This zero test uses the manager's synchronous count, which is separate from the
        // asynchronous count the loader shows.
        if (mShelvesManager.getProductQuantityForCategoryId(categoryLevel2) == 0) {
            return null;
        } else {
            return childView;
        }
    }

    /**
     * Keeps one selected child across all groups: the previous one is deselected before the new
     * one is marked.
     */
    private void setChildSelected(View childView) {
        if (mCurrentSelectedView != null) {
            mCurrentSelectedView.setSelected(false);
        }
        childView.setSelected(true);
        mCurrentSelectedView = childView;
    }

    /**
     * Posted when a child row is tapped; carries that second-level category.
     */
    public static class OnCategoryChildSelectedEvent {

        private final Category category;

        public OnCategoryChildSelectedEvent(Category category) {
            this.category = category;
        }

        public Category getCategory() {
            return category;
        }
    }

    /**
     * Posted when a group starts to expand, before its animation runs; carries the first-level
     * category.
     */
    public static class OnCategoryGroupOpenedEvent {

        private final Category category;

        public OnCategoryGroupOpenedEvent(Category category) {
            this.category = category;
        }

        public Category getCategory() {
            return category;
        }
    }
}
