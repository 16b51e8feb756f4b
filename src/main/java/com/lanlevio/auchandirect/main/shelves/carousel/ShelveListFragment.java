/*
 * Shows a list of level-2 categories taken from the arguments. A tap wraps the tapped category in
 * this class's OnCategoryLevel2SelectedEvent and posts it on the bus given in the arguments.
 * ShelveCarouselFragment's onEvent takes this event type and passes the category on to its own
 * parent bus. Both the list and the bus come from newInstance, so the fragment needs no saved
 * state.
 */
package com.lanlevio.auchandirect.main.shelves.carousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseListFragment;
import com.lanlevio.auchandirect.main.shelves.carousel.adapters.ShelveListAdapter;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.shelves.Category;

import java.util.ArrayList;
import java.util.List;

public class ShelveListFragment extends BaseListFragment {

	public static final String TAG = ShelveListFragment.class.getSimpleName();

	private static final String PARAMETER_BUS = TAG
			+ ".PARAMETER_BUS";
	private static final String PARAMETER_CATEGORIES = TAG
			+ ".PARAMETER_CATEGORIES";

	@Override
	protected void initializeInjection() {
		getAuchanDirectComponent(getActivity()).inject(this);
	}

	private List<Category> mCategories;
	private ParcelableBus mParentBus;

	public static ShelveListFragment newInstance(ParcelableBus bus,
			ArrayList<Category> categories) {
		ShelveListFragment fragment = new ShelveListFragment();
		Bundle arguments = new Bundle();
		// The categories are copied into a new list before being put in the bundle.
		arguments.putParcelableArrayList(PARAMETER_CATEGORIES, new ArrayList<>(categories));
		arguments.putParcelable(PARAMETER_BUS, bus);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mCategories = getArguments().getParcelableArrayList(
				PARAMETER_CATEGORIES);
		this.mParentBus = getArguments().getParcelable(PARAMETER_BUS);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list_category,
				container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getListView().setAdapter(
				new ShelveListAdapter(this, mCategories));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Category selectedCategory = (Category) getListView()
				.getItemAtPosition(position);
		// Posts only while a bus was supplied and the fragment is attached.
		if (null != mParentBus && isAdded()) {
			mParentBus
					.post(new OnCategoryLevel2SelectedEvent(selectedCategory));
		}
	}

	/**
	 * Immutable holder of the tapped category, kept apart from ShelveFragment's event of the same
	 * name.
	 */
	public static class OnCategoryLevel2SelectedEvent {
		private final Category category;

		public OnCategoryLevel2SelectedEvent(Category category) {
			this.category = category;
		}

		public Category getCategory() {
			return category;
		}
	}

}
