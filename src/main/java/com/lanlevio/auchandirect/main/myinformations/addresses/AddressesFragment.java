/*
 * Shows a list of addresses in a RecyclerView. It first fills the list from the manager's local
 * database copy, then replaces it with the result of a web-service call. One list object is shared
 * with the adapter, so every refresh clears and refills it in place and then notifies the adapter.
 * Taps on the add button leave the screen as an EventBus event. An OnRefreshAddressEvent reloads
 * the local copy and fetches again. The injected manager is needed from onViewCreated onward.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.main.myinformations.addresses.adapters.AddressesAdapter;
import com.lanlevio.auchandirect.main.myinformations.addresses.decorator.DividerItemAddressesDecoration;
import com.lanlevio.auchandirect.main.myinformations.addresses.event.OnRefreshAddressEvent;
import com.lanlevio.auchandirect.main.myinformations.event.OnAddAddressEvent;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.model.Address;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.WsDelegate;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddressesFragment extends BaseFragment {

    @Inject
    AddressesManager addressesManager;
    @Inject
    AdobeTracker adobeTracker;
    @Inject
    WarnManager warnManager;

    @BindView(R.id.fragment_addresses_rv_addresses_list)
    RecyclerView addressesListRv;
    @BindView(R.id.fragment_addresses_btn_add_address)
    Button btnAddAddress;

    private AddressesAdapter addressesAdapter;
    /**
     * This is the same list instance the adapter holds after initViews. Change it with clear and
     * addAll rather than reassigning it, or the adapter keeps showing the old list.
     */
    private List<Address> addressList;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public static final String TAG = "AddressesFragment";

    public static AddressesFragment newInstance() {
        return new AddressesFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; between the two calls, onEvent receives
        // OnRefreshAddressEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View detailsView = inflater.inflate(R.layout.fragment_addresses, container, false);
        ButterKnife.bind(this, detailsView);

        return detailsView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addressList = addressesManager.getAddressesInDB();
        // Order matters here. initViews sorts this list and creates the adapter, and the success
        // callback in getAddresses calls notifyDataSetChanged on that adapter.
        initViews();
        getAddresses();
    }

    @Override
    public void onResume() {
        super.onResume();
        adobeTracker
                .setPageData("compte", "/compte/adresses/", "compte", "adresses", "")
                .sendTrackState(AdobeTrackerGlobal.STATE_ACCOUNT_ADRESSES);
    }

    private void initViews() {

        // Reassigned to a new sorted list before the adapter is built, so the adapter holds this
        // sorted instance and not the one read from the database.
        addressList = sortAddresses(addressList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        addressesListRv.setLayoutManager(layoutManager);
        addressesListRv.addItemDecoration(new DividerItemAddressesDecoration(getContext(), R.drawable.divider_addresses));

        addressesAdapter = new AddressesAdapter(addressesManager, addressList);
        addressesListRv.setAdapter(addressesAdapter);

        btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new OnAddAddressEvent());
            }
        });
    }

    /**
     * Drops every main address and puts default ones first, each group keeping its input order.
     * Example: [A main+default, B default, C plain, D default] becomes [B, D, C]. An empty input
     * gives an empty list.
     */
    private List<Address> sortAddresses(List<Address> addressList){

        List<Address> result = new ArrayList<>();
        for (Address addr : addressList) {
            if(!addr.getIsMain() && addr.getIsDefault()){
                result.add(addr);
            }
        }

        for (Address addr : addressList) {
            if(!addr.getIsMain() && !addr.getIsDefault()){
                result.add(addr);
            }
        }

        return result;
    }

    private void getAddresses() {
        addressesManager.getAddressesAction(new WsDelegate<List<Address>>() {
            @Override
            public void onSuccess(List<Address> response) {
                // Cleared and refilled in place so the adapter, which holds this same list, sees
                // the new data.
                addressList.clear();

                addressList.addAll(sortAddresses(response));

                addressesAdapter.notifyDataSetChanged();
            }

            // On error the list is left as it was, showing the local copy from onViewCreated or
            // the last successful result.
            @Override
            public void onError(List<WsError> errors) {
            }

        });
    }

    /**
     * Shows the local database copy at once, then asks the web service again. A successful
     * response then replaces that copy on screen.
     */
    public void onEvent(OnRefreshAddressEvent o) {
        addressList.clear();
        addressList.addAll(sortAddresses(addressesManager.getAddressesInDB()));
        addressesAdapter.notifyDataSetChanged();

        getAddresses();
    }
}
