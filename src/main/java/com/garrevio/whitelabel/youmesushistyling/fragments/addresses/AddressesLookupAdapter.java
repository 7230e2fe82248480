/*
 * Shows postcode lookup results as a list of one-line address rows and reports the tapped row's
 * item to the listener given at construction. The host hands a whole new list to setAddresses,
 * which replaces the reference and redraws every row; until then the count is zero. Each created
 * row view gets a click handler that maps the holder's current adapter position back into that
 * same list.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youmesushi.app.R;

import java.util.List;

public class AddressesLookupAdapter extends RecyclerView.Adapter<AddressesLookupAdapter.VH> {

    public interface AddressClickListener {
        void onClick(AddressItem item);
    }

    public static class AddressItem {
        public String postcode;
        public String addressLine;
        public String houseName;
        public String county;
        public String town;

        public String getPostcode() {
            return postcode;
        }

        public String getAddressLine() {
            return addressLine;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getTown() {
            return town;
        }

        public AddressItem(String postcode, String addressLine, String houseName, String county, String town) {
            this.postcode = postcode;
            this.addressLine = addressLine;
            this.houseName = houseName;
            this.county = county;
            this.town = town;
        }
    }

    private List<AddressItem> addresses;
    private AddressClickListener listener;

    public AddressesLookupAdapter(AddressClickListener listener) {
        this.listener = listener;
    }

    public void setAddresses(List<AddressItem> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    @Override
    public AddressesLookupAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yms_list_item_18_1, parent, false);
        VH vh = new VH(view);
        // The holder's live position is looked up at click time rather than captured here, because
        // rows are recycled and bound to different items.
        view.setOnClickListener(v -> {
            onItemClick(vh, v);
        });

        return vh;
    }

    private void onItemClick(VH vh, View v) {
        int position = vh.getAdapterPosition();
        // NO_POSITION comes back when the row is tapped while it is being removed or the data is
        // being replaced, so the click is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AddressItem item = addresses.get(position);
        listener.onClick(item);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        AddressItem item = addresses.get(position);
        holder.bindAddress(item);
    }

    @Override
    public int getItemCount() {
        if (addresses != null) {
            return addresses.size();
        }

        return 0;
    }

    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.tvAddress)
        TextView tvAddress;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Builds the shown text from house name and address line, skipping null or empty parts:
         * "Flat 2" and "High St" give "Flat 2, High St", an address line alone gives "High St", a
         * house name alone keeps its trailing ", ", and neither gives empty text.
         */
        public void bindAddress(AddressItem item) {

            String addressLine = "";
            if (item.getHouseName() != null && item.getHouseName().length() > 0) {
                addressLine = addressLine + item.getHouseName();
                addressLine = addressLine + ", ";
            }

            if (item.getAddressLine() != null && item.getAddressLine().length() > 0) {
                addressLine = addressLine + item.getAddressLine();
            }

            tvAddress.setText(addressLine);
        }

    }
}
