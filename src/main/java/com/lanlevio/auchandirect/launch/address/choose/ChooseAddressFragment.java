/*
 * Lets a signed-in user pick a stored delivery address and switch the session to the LAD store
 * mode, or pick the REX mode, using two radio buttons. onResume checks one button, chosen from a
 * stored button id in the host activity's intent extras or else from the "rex" argument, and the
 * radio listener updates the buttons and containers. Checking LAD also makes displayLad fill a
 * pager with one page per non-main stored address. The choose button takes the address on the
 * pager's current page, and an address created in AddressActivity returns through
 * onActivityResult. Both reach selectLadAddress, which writes the session, sends the cart, starts
 * SynchroActivity and finishes the host activity.
 */
package com.lanlevio.auchandirect.launch.address.choose;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.ui.FilterTransformation;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressActivity;
import com.lanlevio.auchandirect.synchro.SynchroActivity;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.model.Address;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChooseAddressFragment extends BaseFragment implements View.OnClickListener {

	public static final String TAG = "ChooseAddressFragment";
	/**
	 * Holds a radio button view id: onSaveInstanceState writes it into the saved-state bundle, and
	 * onResume looks it up in the host activity's intent extras.
	 */
	private static final String STATE_BTN_SWITCH_SELECTED = "btnSwitchSelected";

	@BindView(R.id.fragment_choose_address_iv_background)
	ImageView ivBackground;
	@BindView(R.id.fragment_choose_address_welcome_user)
	TextView tvWelcome;
	@BindView(R.id.fragment_choose_address_info)
	TextView tvChooseAddressInfo;
	@BindView(R.id.fragment_choose_address_vp_lad)
	ViewPager vpAddressLad;
	@BindView(R.id.fragment_choose_address_vp_rex)
	ViewPager vpAddressRex;
	@BindView(R.id.fragment_choose_address_cpi_lad)
	PageIndicatorView cpiAddressLad;
	@BindView(R.id.fragment_choose_address_cpi_rex)
	PageIndicatorView cpiAddressRex;
	@BindView(R.id.fragment_choose_address_ll_lad)
	LinearLayout llvpLadContainer;
	@BindView(R.id.fragment_choose_address_ll_rex)
	LinearLayout llvpRexContainer;
	@BindView(R.id.fragment_choose_address_btn_show_map)
	Button btnShowMap;
	@BindView(R.id.fragment_choose_address_btn_create_adress)
	Button btnCreateNewAdress;
	@BindView(R.id.fragment_choose_address_btn_choose_mode)
	Button btnChooseAddress;
	@BindView(R.id.fragment_choose_address_rg_store_mode_container)
	RadioGroup rgStoreModeContainer;
	@BindView(R.id.fragment_choose_address_rb_switch_lad)
	AppCompatRadioButton rbSwitchLad;
	@BindView(R.id.fragment_choose_address_rb_switch_rex)
	AppCompatRadioButton rbSwitchRex;

	@Inject
	UserManager userManager;
	@Inject
	CartManager cartManager;
	@Inject
	TrackerManager trackerManager;
	@Inject
	AdobeTracker adobeTracker;
	@Inject
	WarnManager warnManager;
	@Inject
	AddressesManager addressesManager;
	@Inject
	WsManager wsManager;

	/**
	 * Reached by the setChecked calls in onResume as well as by taps, since a RadioGroup reports
	 * changes of its child buttons. The LAD branch re-enables the choose button and reloads the
	 * pager; the REX branch only swaps containers and buttons. Any other id, such as -1 when
	 * nothing is checked, falls to default and changes nothing.
	 */
	private RadioGroup.OnCheckedChangeListener rgStoreModeCheckedChangedListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
			switch (checkedId){
				case R.id.fragment_choose_address_rb_switch_lad :
					btnChooseAddress.setText(getString(R.string.fragment_choose_address_btn_choose_lad));
					btnChooseAddress.setEnabled(true);
					llvpRexContainer.setVisibility(View.GONE);
					llvpLadContainer.setVisibility(View.VISIBLE);
					btnShowMap.setVisibility(View.GONE);
					btnCreateNewAdress.setVisibility(View.VISIBLE);
					displayLad();
					break;
				case R.id.fragment_choose_address_rb_switch_rex :
					btnChooseAddress.setText(getString(R.string.fragment_choose_address_btn_choose_rex));
					llvpLadContainer.setVisibility(View.GONE);
					llvpRexContainer.setVisibility(View.VISIBLE);
					btnShowMap.setVisibility(View.VISIBLE);
					btnCreateNewAdress.setVisibility(View.GONE);
					break;
				default:break;
			}
		}
	};
	private View.OnClickListener btnShowMapListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The map button only sends this tracking event and opens nothing.
			trackerManager.sendTrackEvent("Mode-mad", "Voir-map-REX");
		}
	};
	/**
	 * In LAD mode this needs displayLad to have set the pager's adapter first, because the cast
	 * reads it from vpAddressLad. With an empty address list the current item is 0,
	 * getCurrentAddress returns null, and selectLadAddress shows the error toast instead of
	 * navigating. In REX mode it always tracks the attempt and shows the same error toast.
	 */
	private View.OnClickListener btnChooseAddressClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if(rbSwitchLad.isChecked()) {
				selectLadAddress(((AddressLadPagerAdapter) vpAddressLad.getAdapter()).getCurrentAddress(vpAddressLad.getCurrentItem()));
			} else {
				trackerManager.sendTrackEvent("Mode-mad", "Selection-REX");
				warnManager.makeActivityToast(getActivity(), getString(R.string.choose_address_error_shop), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
			}
		}
	};
	/**
	 * Enables the choose button each time a page becomes selected; the two scroll callbacks do
	 * nothing.
	 */
	private ViewPager.OnPageChangeListener cpiAddressLadOnPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		@Override
		public void onPageSelected(int position) {
			btnChooseAddress.setEnabled(true);
		}

		@Override
		public void onPageScrollStateChanged(int state) {}
	};

	/**
	 * The "rex" flag is read in onResume only when the host activity's intent holds no stored button id.
	 */
	public static Fragment newInstance(boolean isChooseRex) {
		ChooseAddressFragment chooseAddressFragment = new ChooseAddressFragment();
		Bundle extras = new Bundle();
		// The "rex" key must match the key onResume reads through getArguments.
		extras.putBoolean("rex", isChooseRex);
		chooseAddressFragment.setArguments(extras);
		return chooseAddressFragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_choose_address, container, false);
		// Fills the @BindView fields from rootView; they are null until this call, so no listener
		// may touch them earlier.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Image
		FilterTransformation.applyGlideTransformation(getActivity(), ivBackground);

		// Welcome && info
		tvWelcome.setText(String.format(getString(R.string.fragment_choose_address_welcome_user), userManager.getUserSession().getName()));
		// The info text always shows the LAD-only message, whichever mode is checked later.
		tvChooseAddressInfo.setText(getString(R.string.fragment_choose_address_info_only_lad));

		// No change between the two store mode for now
		rgStoreModeContainer.setVisibility(View.GONE);
		// INVISIBLE still reserves layout space; the radio listener later replaces it with VISIBLE
		// or GONE.
		btnShowMap.setVisibility(View.INVISIBLE);

		// Setup listeners
		rgStoreModeContainer.setOnCheckedChangeListener(rgStoreModeCheckedChangedListener);
		btnShowMap.setOnClickListener(btnShowMapListener);
		btnCreateNewAdress.setOnClickListener(this);
		btnChooseAddress.setOnClickListener(btnChooseAddressClickListener);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Accepts any request and result code as long as extras exist. If "ADDED_ADDRESS" is
		// absent, getParcelable returns null and selectLadAddress shows the error toast.
		if(data != null && data.getExtras() != null) {
			Address addressAdded = data.getExtras().getParcelable("ADDED_ADDRESS");
			selectLadAddress(addressAdded);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning from AddressActivity reports this page view again.
		trackerManager.sendTrackPageView("/compte/selection-adresse-livraison",
				new TrackerDimension[]{new TrackerDimension(1, "Mon Compte identification"),
				new TrackerDimension(11, "non sp\u00e9cifi\u00e9")});

		adobeTracker.setPageData("compte", "/compte/selection-adresse-livraison", "compte", "selection adresse livraison", "").sendTrackState(AdobeTrackerGlobal.STATE_SELECTION_ADRESS);

		// Without a stored button id in the intent extras, the "rex" argument picks the mode.
		// Otherwise the stored button id decides: any value other than rbSwitchLad's id selects
		// REX.
		if(getActivity().getIntent().getExtras() == null || !getActivity().getIntent().getExtras().containsKey(STATE_BTN_SWITCH_SELECTED)) {
			// getArguments is non-null only when the fragment was built through newInstance or
			// given arguments some other way.
			if(getArguments().getBoolean("rex")) {
				rbSwitchRex.setChecked(true);
				rbSwitchLad.setChecked(false);
			} else {
				rbSwitchLad.setChecked(true);
				rbSwitchRex.setChecked(false);
				displayLad();
			}
		} else {
			if(getActivity().getIntent().getExtras().getInt(STATE_BTN_SWITCH_SELECTED) == rbSwitchLad.getId()) {
				rbSwitchLad.setChecked(true);
				rbSwitchRex.setChecked(false);
				displayLad();
			} else {
				rbSwitchRex.setChecked(true);
				rbSwitchLad.setChecked(false);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores REX's id whenever LAD is not checked. For example, if neither button is checked,
		// REX's id is saved.
		outState.putInt(STATE_BTN_SWITCH_SELECTED, !rbSwitchLad.isChecked() ? rbSwitchRex.getId() : rbSwitchLad.getId());
	}

	@Override
	protected void initializeInjection() {
		// Fills the seven @Inject fields from the app component of the host activity; they stay
		// null until this runs.
		getAuchanDirectComponent(getActivity()).inject(this);
	}

	@Override
	public void onClick(View view) {
		// Only the create-address button is routed here. When online, it opens AddressActivity
		// with request code 123 and the result comes back in onActivityResult. When offline, it
		// shows a dialog whose OK button only dismisses it.
		switch (view.getId()){
			case R.id.fragment_choose_address_btn_create_adress :
				if (NetworkUtils.isConnected(getContext())) {
					startActivityForResult(new Intent(getActivity(), AddressActivity.class), 123);
				} else {
					new AlertDialog.Builder(getContext())
							.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							}).setMessage(R.string.no_internet_create_address).show();
				}
				break;
			default:break;
		}
	}

	/**
	 * The LAD tracking event is sent even when address is null. For a non-null address, the
	 * session gets the address id and then the shop is set from the zip code before the zip code
	 * and LAD mode are stored. The cart is sent after that, and finishing the host activity
	 * removes this screen from the back stack.
	 */
	private void selectLadAddress(Address address) {
		trackerManager.sendTrackEvent("Mode-mad", "Selection-LAD");
		if(address != null) {
			userManager.getUserSession().setAddressId(address.getAddressId());
			wsManager.setShopIdByZipCode(address.getZipCode());
			userManager.getUserSession().setZipCode(address.getZipCode());
			userManager.getUserSession().setStoreMode(UserManager.StoreMode.LAD);
			cartManager.sendCartAction(cartManager.getCart(), null, false, true);
			getActivity().startActivity(new Intent(getActivity(), SynchroActivity.class));
			getActivity().finish();
		} else {
			warnManager.makeActivityToast(getActivity(), getString(R.string.choose_address_error_shop), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
		}
	}

	/**
	 * Builds a new adapter from the database on each call, so addresses added since the last call
	 * appear.
	 */
	private void displayLad() {
		List<Address> addressInDBList = addressesManager.getAddressesInDB();
		addressInDBList = sortAddresses(addressInDBList);

		vpAddressLad.setAdapter(new AddressLadPagerAdapter(getChildFragmentManager(), addressInDBList));

		// With 0 or 1 address the dots are INVISIBLE; with 3 addresses they are VISIBLE.
		if(addressInDBList.size() < 2) { // Don't display dots if there is only one page
			cpiAddressLad.setVisibility(View.INVISIBLE);
		} else {
			cpiAddressLad.setVisibility(View.VISIBLE);
		}
	}

	// Default non-main addresses first, then the other non-main ones; main addresses are left out
	private List<Address> sortAddresses(List<Address> addresses){
		// Each pass keeps the input order, so [A main, B default, C, D default] becomes [B, D, C].
		List<Address> result = new ArrayList<>();
		for(Address address : addresses){
			if(!address.getIsMain() && address.getIsDefault()){
				result.add(address);
			}
		}
		for(Address address : addresses){
			if(!address.getIsMain() && !address.getIsDefault()){
				result.add(address);
			}
		}
		return result;
	}

	/**
	 * Gives one AddressLadViewFragment page per address and keeps the list reference it was given.
	 */
	public class AddressLadPagerAdapter extends FragmentPagerAdapter {

		private final List<Address> addressList;

		public AddressLadPagerAdapter(FragmentManager fm, List<Address> addressList) {
			super(fm);
			this.addressList = addressList;
		}

		@Override
		public AddressLadViewFragment getItem(int position) {
			return AddressLadViewFragment.newInstance(addressList.get(position));
		}

		@Override
		public int getCount() {
			return addressList.size();
		}
		
		public Address getCurrentAddress(int index) {
			// Returns null instead of throwing when the index is outside the list, which covers an
			// empty list.
			if (index < 0 || index >= addressList.size()) {
				return null;
			}
			return addressList.get(index);
		}
	}
}
