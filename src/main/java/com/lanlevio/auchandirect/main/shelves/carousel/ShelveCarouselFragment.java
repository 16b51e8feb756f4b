/*
 * Shows the level-1 subcategories of one level-0 category as a horizontal carousel of cells above
 * a ViewPager with one list page per cell, and forwards selections to a parent bus. onCreate reads
 * the arguments and, on a fresh start, may post a level-2 selection before any view exists.
 * onViewCreated starts a loader, and onLoadFinished builds the cells, the pager adapter and the
 * first selection. Page changes, cell clicks and child list taps all end as events on mParentBus.
 * The selected level-1 category and the child bus are kept in the saved state, so a recreated
 * fragment returns to the same page.
 */
package com.lanlevio.auchandirect.main.shelves.carousel;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.globals.OnBackListener;
import com.lanlevio.auchandirect.globals.activities.AbstractAuchanDirectActivity;
import com.lanlevio.auchandirect.globals.ui.AnimateColor;
import com.lanlevio.auchandirect.globals.utils.SimpleAsyncTaskLoader;
import com.lanlevio.auchandirect.main.shelves.ShelveFragment;
import com.lanlevio.auchandirect.main.shelves.carousel.adapters.ShelveListPagerAdapter;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.utils.StringUtils;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShelveCarouselFragment extends BaseFragment implements
		OnBackListener, LoaderManager.LoaderCallbacks<Collection<Category>>, ShelveFragment {

	public static final String TAG = ShelveCarouselFragment.class
			.getSimpleName();

	private static final String PARAMETER_LEVEL0 = TAG
			+ ".PARAMETER_LEVEL0";
	private static final String PARAMETER_LEVEL1 = TAG
			+ ".PARAMETER_LEVEL1";
	private static final String PARAMETER_LEVEL2 = TAG
			+ ".PARAMETER_LEVEL2";
	private static final String PARAMETER_GO_TO_ALLEY = TAG +
			".PARAMETER_GO_TO_ALLEY";

	private static final String PARAMETER_BUS = TAG
			+ ".PARAMETER_BUS";

	private static final String STATE_CURRENT_CATEGORY = TAG
			+ ".STATE_CURRENT_CATEGORY";
	private static final String STATE_CHILD_BUS = TAG
			+ ".STATE_CHILD_BUS";

	/**
	 * Comes from the arguments and receives the level-1 and level-2 selection events this fragment
	 * posts.
	 */
	private ParcelableBus mParentBus;
	/**
	 * Created fresh in onCreate or restored from saved state, then handed to the pager adapter;
	 * this fragment listens on it from onCreateView until onDestroyView.
	 */
	private ParcelableBus mChildBus;

	@Inject ShelvesManager mShelvesManager;
	@Inject UrlManager mUrlManager;
	@Inject AdobeTracker adobeTracker;

	@BindView(R.id.shelve_ll_carousel) LinearLayout mCarouselContainer;
	@BindView(R.id.shelve_vp_level2) ViewPager mViewPager;
	@BindView(R.id.shelve_sv_carousel) HorizontalScrollView mScrollView;

	private Category mCategoryLevel0;
	/**
	 * Set from the arguments or saved state, then updated on each page change and after an alley
	 * jump; onLoadFinished uses it to reopen the same pager page.
	 */
	private Category mCurrentSelectedLevel1 = null;
	private List<Category> mCategoriesLevel1;
	/**
	 * Identifier of a level-1 category to jump to once, after loading; it is cleared after use and
	 * dropped when state is restored.
	 */
	private String alley;
	private LayoutInflater mInflater;

	@Override
	protected void initializeInjection() {
		getAuchanDirectComponent(getActivity()).inject(this);
	}

	public static ShelveCarouselFragment newInstance(
			ParcelableBus parentBus, Category level0lvl) {
		ShelveCarouselFragment fragment = new ShelveCarouselFragment();
		Bundle arguments = new Bundle();
		arguments.putParcelable(PARAMETER_LEVEL0, level0lvl);
		arguments.putParcelable(PARAMETER_BUS, parentBus);
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Null level-1 or level-2 categories are left out of the bundle, so onCreate reads them back
	 * as null; the alley string is stored even when null.
	 */
	public static ShelveCarouselFragment newInstance(
			ParcelableBus parentBus, Category level0lvl,
			Category level1lvl, Category level2lvl, String alley) {
		ShelveCarouselFragment fragment = ShelveCarouselFragment.newInstance(parentBus,
				level0lvl);
		Bundle args = fragment.getArguments();
		if (null != level1lvl) {
			args.putParcelable(PARAMETER_LEVEL1, level1lvl);
		}
		if (null != level2lvl) {
			args.putParcelable(PARAMETER_LEVEL2, level2lvl);
		}
		args.putString(PARAMETER_GO_TO_ALLEY, alley);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mParentBus = getArguments()
				.getParcelable(PARAMETER_BUS);
		this.mCategoryLevel0 = getArguments()
				.getParcelable(PARAMETER_LEVEL0);
		this.alley = getArguments().getString(PARAMETER_GO_TO_ALLEY);

		if (savedInstanceState != null) {
			this.mCurrentSelectedLevel1 = savedInstanceState.getParcelable(STATE_CURRENT_CATEGORY);
			this.mChildBus = savedInstanceState.getParcelable(STATE_CHILD_BUS);
			// The restored selection takes over from any alley jump requested in the original
			// arguments.
			this.alley = null;
		} else {
			this.mCurrentSelectedLevel1 = getArguments()
					.getParcelable(PARAMETER_LEVEL1);
			Category level2 = getArguments()
					.getParcelable(PARAMETER_LEVEL2);
			mChildBus = new ParcelableBus();
			// An explicit level-2 category wins; otherwise the last subcategory of the preselected
			// level-1 is posted, e.g. subcategories [A, B, C] post C, and an empty list posts
			// nothing.
			if (level2 != null) {
				mParentBus.post(
						new ShelveFragment.OnCategoryLevel2SelectedEvent(level2));
			} else if (mCurrentSelectedLevel1 != null) {
				// Copied into a list so the last element can be reached by index.
				List<Category> categories = new ArrayList<>(mShelvesManager.getSubCategories(mCurrentSelectedLevel1));
				if (categories.size() > 0) {
					Category selectedL2 = categories.get(categories.size() - 1);
					mParentBus.post(
							new ShelveFragment.OnCategoryLevel2SelectedEvent(selectedL2));
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container, Bundle savedInstanceState) {
		mInflater = inflater;
		// Lets onEvent receive the list pages' events; it pairs with the unregister in
		// onDestroyView, so it follows the view's lifetime.
		if (mChildBus != null) {
			this.mChildBus.register(this);
		}
		View view = inflater.inflate(
				R.layout.fragment_shelve_carousel, container,
				false);
		ButterKnife.bind(this, view);
		return (view);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mScrollView.setHorizontalFadingEdgeEnabled(true);
		mScrollView.setFadingEdgeLength(getResources()
				.getDimensionPixelSize(R.dimen.fading_length));

		Bundle metaData = new Bundle();
		metaData.putParcelable(PARAMETER_LEVEL0, mCategoryLevel0);

		// The loader id is tied to the level-0 category, and initLoader reuses an existing loader
		// with that id, delivering its result again after recreation instead of reloading.
		getLoaderManager().initLoader(
				mCategoryLevel0.hashCode() + TAG.hashCode(),
				metaData, this);
	}

	@Override
	public void onResume() {
		super.onResume();
		ActionBar actionBar = ((AppCompatActivity) getActivity())
				.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(mCategoryLevel0.getName());
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(STATE_CURRENT_CATEGORY, mCurrentSelectedLevel1);
		outState.putParcelable(STATE_CHILD_BUS, mChildBus);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (this.mChildBus != null) {
			this.mChildBus.unregister(this);
		}
	}

	@Override
	public Loader<Collection<Category>> onCreateLoader(int i,
			Bundle bundle) {
		return new SimpleAsyncTaskLoader<Collection<Category>>(
				getActivity()) {

			@Override
			public Collection<Category> loadInBackground() {
				// Reads the category from the metaData bundle passed to initLoader.
				Category categoryLevel0 = bundle
						.getParcelable(PARAMETER_LEVEL0);
				return mShelvesManager.getSubCategories(categoryLevel0);
			}
		};
	}

	@Override
	public void onLoadFinished(Loader<Collection<Category>> loader,
	                           Collection<Category> collection) {
		// Builds one carousel cell per level-1 category, in list order, then the pager pages.
		this.mCategoriesLevel1 = new ArrayList<>(collection);
		mViewPager.setOnPageChangeListener(mOnPageChangeListener);

		for (Category category : mCategoriesLevel1) {
			View view = mInflater.inflate(
					R.layout.cell_carousel_shelve, mCarouselContainer,
					false);
			((TextView) view
					.findViewById(R.id.shelve_tv_poney_name))
					.setText(StringUtils.capitalize(category
							.getName()));
			view.setOnClickListener(mCarouselOnClickListener);
			mCarouselContainer.addView(view);
			// Cells without products are still added but set to GONE, so each cell's child index
			// in the container stays equal to its index in mCategoriesLevel1 and its pager page.
			if (!category.isHasProducts()) {
				view.setVisibility(View.GONE);
				Log.w(TAG, "Hides it since it has no product.");
			}
		}

		//Convert to a list for the list fragment
		final Map<Category, List<Category>> categoryMap = new HashMap<>();
		// Maps each level-1 category to a list of its level-2 subcategories, the content of its
		// pager page.
		for (Category level0 : mCategoriesLevel1) {
			categoryMap.put(level0, new ArrayList<>(mShelvesManager.getSubCategories(level0)));
		}

		mViewPager.setAdapter(new ShelveListPagerAdapter(getChildFragmentManager(), mChildBus, mCategoriesLevel1, categoryMap));


		if (mCurrentSelectedLevel1 != null) {
			mViewPager.setCurrentItem(mCategoriesLevel1.indexOf(mCurrentSelectedLevel1));
		}

		// Make sure we activate the first item when we start
		if (mViewPager.getCurrentItem() == 0) {
			mOnPageChangeListener.onPageSelected(0);
		}

		// Looks the alley up by identifier; with no match the pager goes to page 0. E.g. a match
		// at index 2 moves the pager to page 2, which fires onPageSelected.
		if (null != alley) {
			int indexAlley = 0;
			for (int i = 0; i < mCategoriesLevel1.size(); i++)
				if (mCategoriesLevel1.get(i).getIdentifier().equals(alley)) {
					indexAlley = i;
					break;
				}
			mViewPager.setCurrentItem(indexAlley);
			mCurrentSelectedLevel1 = mCategoriesLevel1.get(indexAlley);
			alley = null;
		}
	}

	@Override
	public void onLoaderReset(Loader<Collection<Category>> loader) {
		// Do nothing
	}

	/**
	 * Back is always consumed here, and the activity's exit handling runs instead.
	 */
	@Override
	public boolean onBackPressed() {
		((AbstractAuchanDirectActivity) getActivity())
				.onBackExit();
		return true;
	}

	/**
	 * Centres the chosen cell in the scroll view and highlights it while un-highlighting the
	 * previously shown one.
	 */
	private void setPoneySelected(Category category) {
		int previousIndex = mCategoriesLevel1.indexOf(category);

		/*Smooth scroll*/
		if (mCarouselContainer.getChildAt(previousIndex) != null) {
			// Scroll target puts the cell's centre at the view's centre, e.g. cell x 400, cell
			// width 200, view width 1000: 400 - 500 + 100 = 0.
			int goTo = (int) (ViewHelper.getX(mCarouselContainer
					.getChildAt(previousIndex))
					- mScrollView.getWidth() / 2 + mCarouselContainer
					.getChildAt(previousIndex).getWidth() / 2);
			// Animates over 300 ms from the current scroll position to the target, scrolling to
			// each intermediate value.
			ValueAnimator animator = ValueAnimator.ofInt(
					mScrollView.getScrollX(), goTo);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					mScrollView.smoothScrollTo(
							(Integer) animation.getAnimatedValue(), 0);
				}
			});
			animator.setDuration(300);
			animator.start();
		}

		/*Show chosen element background*/
		for (int i = 0; i < mCarouselContainer.getChildCount(); i++) {
			View childView = mCarouselContainer.getChildAt(i);
			ImageView background = (ImageView) childView
					.findViewById(R.id.shelve_iv_poney_background);
			TextView textView = (TextView) childView
					.findViewById(R.id.shelve_tv_poney_name);
			// The chosen cell's background grows vertically from 0 to full height and its text
			// colour moves from main_color to main_font; only cells whose background is visible
			// run the reverse, so unchanged cells are not animated.
			if (i == previousIndex) {
				background.setVisibility(View.VISIBLE);
				Animation animation = new ScaleAnimation(1, 1, 0, 1);
				animation.setDuration(300);
				background.startAnimation(animation);

				AnimateColor.animateColorChange(textView,
						getResources().getColor(R.color.main_color),
						getResources().getColor(R.color.main_font));

			} else {
				if (background.getVisibility() == View.VISIBLE) {
					background.setVisibility(View.INVISIBLE);
					Animation animation = new ScaleAnimation(1, 1, 1, 0);
					animation.setDuration(300);
					background.startAnimation(animation);

					AnimateColor.animateColorChange(textView,
							getResources().getColor(R.color.main_font),
							getResources().getColor(R.color.main_color));
				}
			}
		}
	}

	/**
	 * The clicked cell's index in the container is used as the page index, which holds because
	 * hidden cells keep their slot.
	 */
	View.OnClickListener mCarouselOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mViewPager.setCurrentItem(mCarouselContainer.indexOfChild(v));
		}
	};
	/**
	 * With categories loaded, records the new level-1 selection, then in a posted runnable updates
	 * the carousel and posts the level-1 event, only while a parent bus exists.
	 */
	ViewPager.SimpleOnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(final int position) {
			super.onPageSelected(position);
			if (!mCategoriesLevel1.isEmpty()) {
				mCurrentSelectedLevel1 = mCategoriesLevel1.get(position);
				mViewPager.post(new Runnable() {
					@Override
					public void run() {
						if (mParentBus != null) {
							setPoneySelected(mCategoriesLevel1.get(position));
							mParentBus.post(new OnCategoryLevel1SelectedEvent(
									mCurrentSelectedLevel1));
						}
					}
				});
			}
		}
	};

	/**
	 * Re-posts a child list tap on the parent bus as the same level-2 event type that onCreate
	 * posts.
	 */
	public void onEvent(ShelveListFragment.OnCategoryLevel2SelectedEvent event) {
		mParentBus.post(new OnCategoryLevel2SelectedEvent(event.getCategory()));
	}
}
