/*
 * Shows one page of slots in a list and reports taps through a bus passed in by the caller.
 * newInstance packs the bus, the slots and the selected and booked slots into the arguments;
 * onCreate reads them back and registers on the bus, onViewCreated builds the adapter, and
 * onDetach unregisters. A tap on a slot that is not full posts an OnSlotSelectedEvent on the
 * shared bus, and since this fragment is registered there too, its onEvent moves the adapter's
 * highlight to that slot.
 */
package com.lanlevio.auchandirect.main.slot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.johnpersano.supertoasts.SuperToast;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.main.slot.adapters.SlotListAdapter;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.store.models.Slot;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SlotListFragment extends BaseFragment {

	public static final String TAG = "SlotListFragment";
	
	// Mandatory parameter keys
	private static final String PARAMETER_BUS = "SlotListFragmentPARAMETER_BUS";
	private static final String PARAMETER_SLOTS = "SlotListFragmentPARAMETER_SLOTS";
	private static final String PARAMETER_SELECTED_SLOT = "SlotListFragmentPARAMETER_SELECTED_SLOT";
	private static final String PARAMETER_BOOKED_SLOT = "SlotListFragmentPARAMETER_BOOKED_SLOT";

	@Inject AdobeTracker adobeTracker;
	
	@BindView(R.id.slot_lv) ListView mListView;
	
	private ParcelableBus mParentBus;
	private List<Slot> mSlots;
	private Slot mSelectedSlot;
	private Slot mBookedSlot;
	private SlotListAdapter mAdapter;
	
	@Override
	protected void initializeInjection() {
		getAuchanDirectComponent(getActivity()).inject(this);
	}
	
	/**
	 * The slots are copied into a new ArrayList because putParcelableArrayList accepts only an
	 * ArrayList, so the bus and every Slot must be Parcelable.
	 */
	public static SlotListFragment newInstance(ParcelableBus bus, List<Slot> slots, Slot selected, Slot booked) {
		SlotListFragment fragment = new SlotListFragment();
		Bundle args = new Bundle();
		args.putParcelable(PARAMETER_BUS, bus);
		args.putParcelableArrayList(PARAMETER_SLOTS, new ArrayList<Slot>(slots));
		args.putParcelable(PARAMETER_SELECTED_SLOT, selected);
		args.putParcelable(PARAMETER_BOOKED_SLOT, booked);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These reads assume the fragment was made through newInstance; otherwise getArguments
		// returns null and onCreate throws.
		mParentBus = getArguments().getParcelable(PARAMETER_BUS);
		mSlots = getArguments().getParcelableArrayList(PARAMETER_SLOTS);
		mSelectedSlot = getArguments().getParcelable(PARAMETER_SELECTED_SLOT);
		mBookedSlot = getArguments().getParcelable(PARAMETER_BOOKED_SLOT);
		mParentBus.register(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list_slot, container, false);
		ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mAdapter = new SlotListAdapter(getActivity(), mSlots, mSelectedSlot, mBookedSlot);
		mListView.setAdapter(mAdapter);
		mListView.requestFocus();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Full slots only show a four-second toast; any other slot is posted on the parent
				// bus, which reaches this fragment's onEvent and any other registered listener.
				if (mSlots.get(position).isFull()) {
					SuperToast.create(getActivity(), getString(R.string.slot_toast_slot_full), 4000).show();
				} else {
					mParentBus.post(new OnSlotSelectedEvent(mSlots.get(position)));
				}
			}
		});
		// contains and indexOf use Slot.equals, so a selected slot equal to the third element of
		// this page scrolls the list to position 2; a slot from another page is ignored.
		if (mSlots.contains(mSelectedSlot)) {
			mListView.setSelection(mSlots.indexOf(mSelectedSlot));
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();

	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		mParentBus.unregister(this);
	}
	
	/*************************************************
	 * Events
	 *************************************************/
	public static class OnSlotSelectedEvent {
		private final Slot slot;
		public OnSlotSelectedEvent(final Slot slot) {
			this.slot = slot;
		}
		public Slot getSlot() {
			return slot;
		}
	}
	
	/**
	 * Bus handler for slot taps; it only changes the adapter's selected slot, which redraws the
	 * visible rows.
	 */
	public void onEvent(OnSlotSelectedEvent event) {
		Slot selectedSlot = event.getSlot();
		mAdapter.setSelectedSlot(selectedSlot);
	}
	
}
