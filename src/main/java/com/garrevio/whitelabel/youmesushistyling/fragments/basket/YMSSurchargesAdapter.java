package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.model.BasketCharge;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.basket.Surcharge;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.youmesushi.app.R;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Lists surcharges in a RecyclerView in one of three modes, chosen by two flags: live basket
 * surcharges, basket surcharges followed by one pending charge, or surcharges from a past order.
 * getItemCount and onBindViewHolder check the flags in the same order, pending first and then past
 * order, so the row count and the binding agree. The adapter receives its dependencies through
 * AppComponentHolder in its constructor. The inner view holder reads the adapter's flags, listener
 * and colour source directly. Basket rows with a removable surcharge show a checkbox whose changes
 * are reported to the listener.
 */
public final class YMSSurchargesAdapter extends RecyclerView.Adapter<YMSSurchargesAdapter.SurchargeViewHolder> {

    /**
     * Source of the surcharge array copied by refreshSurcharges.
     */
    @Inject
    BasketState basket;
    /**
     * Supplies the colour used to tint every row's checkbox.
     */
    @Inject
    AppSettings accentColorSource;
    @Inject
    PastOrdersSubject repository;

    // Main basket surcharges
    private Surcharge[] surcharges;

    /**
     * When true, the list adds a single row for pendingCharge after the basket surcharges, and no
     * checkbox is shown on any row.
     */
    private boolean showPending = false;
    private BasketCharge pendingCharge;


    // Past order surcharges
    private com.garrevio.whitelabel.orders.Surcharge[] pastSurcharges;
    /**
     * Chooses both the past-order layout and the pastSurcharges array, unless showPending is set.
     */
    private boolean isPastOrder = false;

    private final SurchargeTapListener listener;

    public YMSSurchargesAdapter(SurchargeTapListener rowTapListener) {
        listener = rowTapListener;
        // Injection happens before any holder can be created; SurchargeViewHolder's constructor
        // reads accentColorSource and would fail if it were still null.
        AppComponentHolder.getInstance().inject(this);
    }

    public void refreshSurcharges() {
        // Takes the basket's current array reference and redraws every row; the list does not
        // follow the basket until this is called.
        surcharges = basket.surcharges;
        notifyDataSetChanged();
    }

    @Override
    public SurchargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows the past-order flag, so every row created while that flag is set uses
        // the past-order layout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(isPastOrder ? R.layout.yms_past_order_surcharge_vh : R.layout.yms_basket_surcharge_viewholder,
                        parent, false);
        return new SurchargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SurchargeViewHolder holder, int position) {
        if (showPending) {
            // In pending mode, any position past the end of the surcharges binds the pending
            // charge. With 2 surcharges and a pending charge, the count is 3 and position 2 binds
            // pendingCharge. With a null array, position 0 is the pending row.
            if (surcharges != null && position < surcharges.length) {
                holder.bind(surcharges[position]);
            } else {
                holder.bindPending(pendingCharge);
            }
        } else if (isPastOrder) {
            // Here pastSurcharges is indexed without a null check; getItemCount returns 0 for a
            // null array, so this is never reached in that case.
            holder.bindPast(pastSurcharges[position]);
        } else {
            holder.bind(surcharges[position]);
        }
    }

    @Override
    public int getItemCount() {
        if (showPending) {
            // Counts the pending charge only when it is non-null, so a null pending charge gives
            // no extra row.
            return (surcharges == null ? 0 : surcharges.length)
                    + (pendingCharge == null ? 0 : 1);
        } else if (isPastOrder) {
            return pastSurcharges == null ? 0 : pastSurcharges.length;
        } else {
            return surcharges == null ? 0 : surcharges.length;
        }
    }

    /**
     * Non-static, so it reads showPending, listener and accentColorSource from its adapter.
     */
    final class SurchargeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSurchargeName)
        TextView tvSurchargeName;

        @BindView(R.id.tvSurchargeCost)
        TextView tvSurchargeCost;

        @BindView(R.id.cbSurcharge)
        CheckBox cbSurcharge;

        public SurchargeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Tints the checkboxes with the appropriate color source
            MDTintHelper.setTint(cbSurcharge, accentColorSource.colorBaseLighter.get().intValue());
        }

        /**
         * The name and price are always written first; for a removed surcharge the cost text is
         * then replaced with the removed label, so the order of these steps matters.
         */
        void bind(Surcharge surcharge) {
            setNameAndCost(surcharge.name, surcharge.cost);
            if (!showPending) {
                // The old listener is removed before setChecked. Otherwise, on a recycled row,
                // setting the box would fire the previous surcharge's callback and report a change
                // the user never made.
                cbSurcharge.setOnCheckedChangeListener(null);
                if (surcharge.canRemove) {
                    // The box is shown checked while the surcharge is kept, so its state is the
                    // inverse of removed.
                    cbSurcharge.setChecked(!surcharge.removed);
                    cbSurcharge.setOnCheckedChangeListener((button, checked) ->
                            onCheckedChanged(surcharge, button, checked));
                    cbSurcharge.setVisibility(View.VISIBLE);
                    if (surcharge.removed) {
                        tvSurchargeCost.setText(R.string.surcharge_removed);
                    }
                } else {
                    cbSurcharge.setVisibility(View.GONE);
                }
            } else {
                cbSurcharge.setVisibility(View.GONE);
            }
        }

        private void onCheckedChanged(Surcharge surcharge, CompoundButton button, boolean checked) {
            if (listener != null) {
                // Passes the inverse of the box state, which is the requested removed value:
                // unchecking sends true, rechecking sends false.
                listener.onSurchargeTapped(surcharge, !checked);
            }
        }

        void bindPending(BasketCharge charge) {
            // Pending and past-order rows only show a name and price; the checkbox is hidden
            // because it may still be visible from a recycled row.
            setNameAndCost(charge.name, charge.cost);
            cbSurcharge.setVisibility(View.GONE);
        }

        void bindPast(com.garrevio.whitelabel.orders.Surcharge surcharge) {
            setNameAndCost(surcharge.name, surcharge.cost);
            cbSurcharge.setVisibility(View.GONE);
        }

        private void setNameAndCost(String name, double price) {
            tvSurchargeName.setText(name);
            Resources res = tvSurchargeCost.getResources();
            // Formats the price with the price string resource in the device locale; for example,
            // 1.5 is passed to the format as given.
            tvSurchargeCost.setText(String.format(Locale.getDefault(),
                    res.getString(R.string.price_pounds_2decimal_places), price));
        }
    }
}
