/*
 * Shows the payment sources held by a PaymentSourcesSubject in a RecyclerView, optionally adds a
 * synthetic cash row at the end, and reports taps through a PaymentMethodClickListener. Nothing
 * appears until loadPaymentMethods copies the store into the adapter's list and refreshes. Each
 * holder binds its three views with ButterKnife and labels the row either as cash or as card brand
 * plus last four digits. A click resolves its row by adapter position against the list held at
 * that moment.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.payments;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSource;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSourcesSubject;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YMSPaymentMethodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List<PaymentSource> paymentMethods;
    private PaymentMethodClickListener listener;
    private PaymentSourcesSubject paymentMethodStore;
    private boolean hideArrows = false;
    private boolean showCashOption;

    /**
     * showCashOption is a boxed Boolean unboxed into the field, so passing null throws a
     * NullPointerException. Stable ids are enabled here, and getItemId supplies them as row
     * positions.
     */
    public YMSPaymentMethodsListAdapter(Boolean showCashOption, PaymentSourcesSubject paymentMethodStore, PaymentMethodClickListener listener, boolean hideArrows)
    {
        this.paymentMethodStore = paymentMethodStore;
        this.listener = listener;
        setHasStableIds(true);
        this.hideArrows = hideArrows;
        this.showCashOption = showCashOption;
    }

    /**
     * Builds a new list each time, copied from the store's array, so later changes to the store
     * appear only after another call. If the store has no sources, the list starts empty.
     */
    public void loadPaymentMethods()
    {
        if (paymentMethodStore.sources != null)
            paymentMethods = new ArrayList<>(Arrays.asList(paymentMethodStore.sources));
        else
            paymentMethods = new ArrayList<>();

        // The cash row needs both flags. For example, two stored cards with hideArrows and
        // showCashOption both true give three rows, the last of type CASH_SELECTED.
        if(hideArrows && showCashOption){
            paymentMethods.add(new PaymentSource(PaymentSource.CASH_SELECTED));
        }

        notifyDataSetChanged();
    }

    /**
     * Counts only the store's array, so an appended cash row is never counted: two cards plus cash
     * still gives 2.
     */
    public int countPaymentMethods()
    {
        if (paymentMethodStore.sources == null)
            return 0;

        return paymentMethodStore.sources.length;
    }

    @Override
    public YMSPaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yms_list_item_24, parent, false);
        // Each holder looks up clicked rows in the list that is current at click time.
        return new YMSPaymentMethodViewHolder(itemView, this.listener, paymentMethods,hideArrows);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // position indexes the list built by the latest loadPaymentMethods; getItemCount keeps
        // this from running before a load.
        PaymentSource paymentMethod = paymentMethods.get(position);
        if (holder instanceof YMSPaymentMethodViewHolder)
            ((YMSPaymentMethodViewHolder)holder).bind(paymentMethod);
    }

    @Override
    public int getItemCount()
    {
        // Returns 0 until the first load.
        return paymentMethods!= null?paymentMethods.size():0;
    }

    @Override
    public long getItemId(int position)
    {
        // A row's id is its index. The -1 branch only applies before the first load, when there
        // are no rows to ask about.
        return paymentMethods != null ? position : -1;
    }

    class YMSPaymentMethodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCardLabel)
        TextView tvCardLabel;
        @BindView(R.id.ivCardIcon)
        ImageView ivCardIcon;
        @BindView(R.id.imRowArrow)
        ImageView imRowArrow;
        boolean hideArrow = false;
        View itemView;


        YMSPaymentMethodViewHolder(View view, PaymentMethodClickListener listener, List<PaymentSource> paymentMethods, boolean hideArrow) {
            super(view);
            itemView = view;
            // ButterKnife fills tvCardLabel, ivCardIcon and imRowArrow through the generated
            // _ViewBinding class for this holder.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(theView -> onRowClicked(YMSPaymentMethodsListAdapter.this.paymentMethods, listener, theView));
            this.hideArrow = hideArrow;
        }

        private void onRowClicked(List paymentMethods, PaymentMethodClickListener listener, View theView) {
            // A holder being removed or not yet laid out reports NO_POSITION, which would fail as
            // a list index, so such clicks are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onPaymentMethodSelected((PaymentSource) paymentMethods.get(getAdapterPosition()));
        }


        public void bind(PaymentSource paymentMethod) {
            // Writes every field of the bound source to the debug log under tag FEO4 on each bind.
            Log.d("FEO4", "Binding card -----");
            Log.d("FEO4", "id : " + paymentMethod.id);
            Log.d("FEO4", "type : " + paymentMethod.type);
            Log.d("FEO4", "brand : " + paymentMethod.brand);
            Log.d("FEO4", "last4 : " + paymentMethod.last4);
            Log.d("FEO4", "exp_month : " + paymentMethod.expMonth);
            Log.d("FEO4", "exp_year : " + paymentMethod.expYear);

            // The arrow is only ever hidden, never made visible again, which is consistent because
            // hideArrow is fixed for the adapter's lifetime.
            if(hideArrow) {
                imRowArrow.setVisibility(View.INVISIBLE);
            }

            // type is dereferenced directly. A cash row gets a fixed icon and localized text; a
            // card with brand X and last4 1234 reads "X ending **** 1234".
            if(paymentMethod.type.equals(PaymentSource.CASH_SELECTED)){
                ivCardIcon.setImageResource(R.drawable.yms_ic_cash_icon);
                tvCardLabel.setText(itemView.getContext().getString(R.string.yms_payments_pay_with_cash));
            }else {
                ivCardIcon.setImageResource(R.drawable.yms_ic_card);
                tvCardLabel.setText(paymentMethod.brand + " ending **** " + paymentMethod.last4);
            }
        }

    }
}
