/*
 * Lists saved delivery addresses from a DeliveryAddressStore. A tap reports the address as
 * selected and a long press reports it for removal, both through the listener given at
 * construction. Rows show nothing until refreshAddresses copies the store's current array
 * reference into the adapter and redraws. Item ids come from each address's addressId, and clicks
 * map the holder's live position back into the same array.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.youmesushistyling.cache.AddressDetails;
import com.garrevio.whitelabel.youmesushistyling.cache.DeliveryAddressStore;
import com.youmesushi.app.R;

public class YMSAddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DeliveryAddressStore addressList;
    /**
     * This holds the store's array reference as taken by refreshAddresses. If the store later
     * swaps in a new array, the list keeps the old one until refreshAddresses runs again.
     */
    private AddressDetails[] addresses;
    private AddressActionListener listener;

    public YMSAddressListAdapter(DeliveryAddressStore deliveryAddressList, AddressActionListener listener) {
        addressList = deliveryAddressList;
        this.listener = listener;

        // Stable ids let RecyclerView match rows across refreshes by the addressId returned from
        // getItemId, instead of by position.
        setHasStableIds(true);
    }

    public void refreshAddresses() {
        addresses = addressList.addresses;
        notifyDataSetChanged();
    }

    @Override
    public YMSAddressItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.yms_list_item_18, parent, false);

        YMSAddressItemViewHolder holder = new YMSAddressItemViewHolder(view, listener);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AddressDetails address = addresses[position];

        // onCreateViewHolder only creates this holder type, so the check passes for every holder
        // from this adapter.
        if (holder instanceof YMSAddressItemViewHolder) {
            YMSAddressItemViewHolder h = (YMSAddressItemViewHolder) holder;
            h.bind(address);
        }
    }

    @Override
    public int getItemCount() {

        if (addresses != null) {
            return addresses.length;
        }

        return 0;
    }

    @Override
    public long getItemId(int position) {

        // -1 is returned only before the first refresh, while the array is still null.
        long id = -1L;
        if (addresses != null) {
            id = addresses[position].addressId;
        }

        return id;
    }

    public class YMSAddressItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_company_name)
        TextView tv_company_name;

        @BindView(R.id.tv_address_line_1)
        TextView tv_address_line_1;

        @BindView(R.id.tv_address_line_2)
        TextView tv_address_line_2;

        @BindView(R.id.tv_city)
        TextView tv_city;

        @BindView(R.id.tv_postcode)
        TextView tv_postcode;

        YMSAddressItemViewHolder(View itemView, AddressActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener((v) -> {
                onClick(listener, v);
            });

            // The long press is wired separately from the tap so that it can report removal
            // instead of selection.
            itemView.setOnLongClickListener((v) -> {
                return onLongClick(listener, v);
            });
        }

        private void onClick(AddressActionListener listener, View v) {
            int position = getAdapterPosition();
            // NO_POSITION comes back when the row is tapped while it is being removed or the data
            // is being replaced, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AddressDetails address = addresses[position];
            listener.onAddressSelected(address);
        }

        private boolean onLongClick(AddressActionListener listener, View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return true;
            }
            AddressDetails address = addresses[position];
            listener.onAddressRemoved(address);

            // Returning true marks the long press as handled, so a normal tap is not also reported
            // for the same touch.
            return true;
        }

        public void bind(AddressDetails address) {

            setTextOrHide(tv_company_name, address.companyName);
            setTextOrHide(tv_address_line_1, address.address1);
            setTextOrHide(tv_address_line_2, address.address2);
            setTextOrHide(tv_city, address.city);
            setTextOrHide(tv_postcode, address.postcode);

        }

        /**
         * Null or empty text hides the view with GONE so it takes no space, and any other text
         * shows it again. Both branches set visibility because a recycled row may arrive with the
         * view hidden by an earlier address.
         */
        public void setTextOrHide(TextView textView, String text) {
            if (text != null && text.isEmpty() == false) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
