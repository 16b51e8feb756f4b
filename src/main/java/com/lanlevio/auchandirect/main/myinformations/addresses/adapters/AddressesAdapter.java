/*
 * Turns the address list into rows. onCreateViewHolder inflates cell_address, and the holder looks
 * up its text views once. onBindViewHolder fills those views from the Address at that position and
 * stores the address in the holder. A tap on a row posts OnAddressClickedEvent with the stored
 * address, so listeners get whichever address was last bound to that row. The list is not copied:
 * changes the caller makes appear after the caller calls notifyDataSetChanged.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.myinformations.addresses.event.OnAddressClickedEvent;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.model.Address;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.AddressesViewHolder> {

    /**
     * This is the list object the caller passed in; getItemCount and binding read it live.
     */
    private List<Address> addresses;
    private AddressesManager addressesManager;

    public AddressesAdapter(AddressesManager addressesManager, List<Address> addressesList) {
        this.addresses = addressesList;
        this.addressesManager = addressesManager;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public AddressesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddressesViewHolder orderViewHolder = new AddressesViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_address, parent, false));
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(AddressesViewHolder holder, int position) {
        Address address = addresses.get(position);
        if (address != null) {

            // The corporate name row is shown only when the name is non-null and non-empty. Both
            // branches set visibility because holders are recycled and would otherwise keep a
            // previous row's state; the default label below follows the same rule.
            if (address.getCorporateName() != null && !address.getCorporateName().isEmpty()) {

                holder.addressSocialReasonTv.setVisibility(View.VISIBLE);
                holder.addressSocialReasonTv.setText(address.getCorporateName());
            } else {
                holder.addressSocialReasonTv.setVisibility(View.GONE);
            }

            // The name text comes from the manager's formatting, not from a single field of
            // Address.
            holder.addressNameTv.setText(addressesManager.getFormattedFullName(address));
            holder.addressStreetTv.setText(address.getStreet());
            holder.addressCpTv.setText(address.getZipCode());
            holder.addressCityTv.setText(address.getCity());
            // Updated on every bind so that a recycled holder's click reports the address it now
            // shows.
            holder.setAddress(address);

            if (address.getIsDefault()) {
                holder.addressIsDefault.setVisibility(View.VISIBLE);
            } else {
                holder.addressIsDefault.setVisibility(View.GONE);
            }
        }
    }

    public static class AddressesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Address address;
        private TextView addressSocialReasonTv;
        private TextView addressNameTv;
        private TextView addressStreetTv;
        private TextView addressCpTv;
        private TextView addressCityTv;
        private TextView addressIsDefault;

        AddressesViewHolder(View v) {
            super(v);

            addressSocialReasonTv = (TextView) v.findViewById(R.id.address_social_reason_tv);
            addressNameTv = (TextView) v.findViewById(R.id.address_name_tv);
            addressStreetTv = (TextView) v.findViewById(R.id.address_street_tv);
            addressCpTv = (TextView) v.findViewById(R.id.address_cp_tv);
            addressCityTv = (TextView) v.findViewById(R.id.address_city_tv);
            addressIsDefault = (TextView) v.findViewById(R.id.address_isDefault_tv);

            // The whole cell is clickable, and the holder itself handles the click.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            EventBus.getDefault().post(new OnAddressClickedEvent(address));
        }

        private void setAddress(Address address) {
            this.address = address;
        }

    }
}
