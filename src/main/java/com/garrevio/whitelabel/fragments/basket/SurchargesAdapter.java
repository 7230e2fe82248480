/*
 * Lists surcharges in a RecyclerView in one of three modes. Plain mode shows the basket's
 * surcharges with checkboxes for removable ones. Extra mode shows the basket surcharges plus one
 * pending-payment row from PastOrdersSubject, with every checkbox hidden. Past-order mode shows a
 * past order's surcharges in a different layout. Dependencies are injected in the constructor, and
 * the inner holder reads the adapter's config, mode flags and listener directly. Ticking or
 * unticking a removable surcharge reports to the SurchargeListener.
 */
package com.garrevio.whitelabel.fragments.basket;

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

public final class SurchargesAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so SurchargesAdapterInjector can assign it.
     */
    @Inject AppSettings config;
    @Inject BasketState    basket;
    private final SurchargeListener listener;
    private BasketCharge defaultSurcharge;
    private boolean      showExtra      = false;
    private Surcharge[]  surcharges;
    private com.garrevio.whitelabel.orders.Surcharge[] pastSurcharges;
    @Inject PastOrdersSubject summary;
    private boolean isPastOrder = false;

    /**
     * Injection runs in the constructor, so config is set before any holder constructor reads
     * config.colorBaseLighter.
     */
    public SurchargesAdapter(SurchargeListener listener) {
        this.listener = listener;
        AppComponentHolder.getInstance().inject(this);
    }

    /**
     * Keeps the array reference from basket.surcharges. A later replacement of that array needs
     * another call.
     */
    public void loadBasketSurcharges() {
        surcharges = basket.surcharges;
        notifyDataSetChanged();
    }

    /**
     * Captures pendingPayment when called and doesn't refresh the list, so the extra row appears
     * at the next refresh, for example through loadBasketSurcharges.
     */
    public void showExtraSurcharge() {
        showExtra = true;
        defaultSurcharge = summary.pendingPayment;
    }

    /**
     * Switching to past-order mode also changes the layout that createSurchargeViewHolder inflates
     * for new holders.
     */
    public void setPastSurcharges(com.garrevio.whitelabel.orders.Surcharge[] surcharges) {
        isPastOrder = true;
        pastSurcharges = surcharges;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSurchargeViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSurcharge((SurchargeViewHolder) holder, position);
    }

    public SurchargeViewHolder createSurchargeViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout is chosen when the holder is created, from isPastOrder at that moment.
        View view = inflater.inflate(isPastOrder ? R.layout.past_order_surcharge_vh :
                R.layout.basket_surcharge_viewholder, parent, false);
        return new SurchargeViewHolder(view);
    }

    public void bindSurcharge(SurchargeViewHolder holder, int position) {
        // showExtra is checked before isPastOrder, so extra mode wins if both are set.
        if (showExtra) {
            // add the pending surcharge
            if (surcharges == null || position >= surcharges.length) {
                holder.bindDefaultSurcharge(defaultSurcharge);
            } else {
                holder.bindBasketSurcharge(surcharges[position]);
            }
        } else if (isPastOrder) {
            // Past-order rows use the separate orders Surcharge type, not the basket one.
            holder.bindPastSurcharge(pastSurcharges[position]);
        } else {
            holder.bindBasketSurcharge(surcharges[position]);
        }
    }

    @Override
    public int getItemCount() {
        if (showExtra) {
            // we may need one more item to show the pending surcharge
            return (surcharges == null ? 0 : surcharges.length) + (defaultSurcharge == null ? 0 : 1);
        }
        if (isPastOrder) {
            return pastSurcharges == null ? 0 : pastSurcharges.length;
        }
        return surcharges == null ? 0 : surcharges.length;
    }

    /**
     * Non-static inner class, so each holder reads the adapter's config, showExtra and listener.
     */
    final class SurchargeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSurchargeName) TextView tvSurchargeName;
        @BindView(R.id.tvSurchargeCost) TextView tvSurchargeCost;
        @BindView(R.id.cbSurcharge) CheckBox cbSurcharge;

        public SurchargeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            MDTintHelper.setTint(cbSurcharge, config.colorBaseLighter.getValue());
        }

        void bindBasketSurcharge(Surcharge surcharge) {
            bindNameAndCost(surcharge.name, surcharge.cost);
            if (showExtra) {
                cbSurcharge.setVisibility(View.GONE);
            } else {
                // Clearing the listener first stops setChecked on a recycled row from firing the
                // callback with the surcharge that row showed before.
                cbSurcharge.setOnCheckedChangeListener(null);
                if (surcharge.canRemove) {
                    // Ticked means the surcharge is applied, so a removed surcharge shows
                    // unticked.
                    cbSurcharge.setChecked(!surcharge.removed);
                    // The lambda captures this bind's surcharge, so a tick always reports the
                    // surcharge shown now.
                    cbSurcharge.setOnCheckedChangeListener((v, isChecked) -> onSurchargeToggled(surcharge, v, isChecked));
                    cbSurcharge.setVisibility(View.VISIBLE);
                    // Replaces the cost text set just above. Rows that are not removed keep the
                    // formatted cost, because bindNameAndCost rewrites it on every bind.
                    if (surcharge.removed) {
                        tvSurchargeCost.setText(R.string.surcharge_removed);
                    }
                } else {
                    // Not removable: the checkbox stays hidden and its listener stays null from
                    // the step above.
                    cbSurcharge.setVisibility(View.GONE);
                }
            }
        }

        private void onSurchargeToggled(Surcharge surcharge, CompoundButton v, boolean isChecked) {
            if (listener != null) {
                // Passes the negated state as shouldAdd: unticking gives shouldAdd true, and
                // ticking gives false.
                listener.onSurchargeTapped(surcharge, !isChecked);
            }
        }

        void bindDefaultSurcharge(BasketCharge defaultSurcharge) {
            // Reached only when defaultSurcharge is non-null, because getItemCount adds the extra
            // row only then.
            bindNameAndCost(defaultSurcharge.name, defaultSurcharge.cost);
            // Visibility is set on every bind because recycled holders may have shown a checkbox
            // before.
            cbSurcharge.setVisibility(View.GONE);
        }

        void bindPastSurcharge(com.garrevio.whitelabel.orders.Surcharge surcharge) {
            bindNameAndCost(surcharge.name, surcharge.cost);
            cbSurcharge.setVisibility(View.GONE);
        }

        private void bindNameAndCost(String name, double cost) {
            tvSurchargeName.setText(name);
            Resources res = tvSurchargeCost.getResources();
            // The cost is the only format argument to the price string resource, formatted with
            // the device's default locale.
            tvSurchargeCost.setText(String.format(Locale.getDefault(), res.getString(R.string.price_pounds_2decimal_places), cost));
        }
    }
}
