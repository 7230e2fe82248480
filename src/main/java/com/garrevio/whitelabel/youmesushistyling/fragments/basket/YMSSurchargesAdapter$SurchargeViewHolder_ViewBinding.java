/*
 * Fills the name, cost and checkbox fields of a surcharge row holder from its view, and unbind
 * sets them back to null. The holder's constructor needs cbSurcharge to be set by this binding
 * before it applies the checkbox tint.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

/**
 * @noinspection ConstantConditions
 */
public final class YMSSurchargesAdapter$SurchargeViewHolder_ViewBinding implements Unbinder {
    /**
     * Typed as the nested holder class. The holder is an inner class of the adapter, so each
     * holder also refers to its adapter.
     */
    private YMSSurchargesAdapter.SurchargeViewHolder target;

    public YMSSurchargesAdapter$SurchargeViewHolder_ViewBinding(YMSSurchargesAdapter.SurchargeViewHolder target,
                                                                View source) {
        this.target = target;

        // Throws if tvSurchargeName is missing or is not a TextView, and likewise for the next two
        // lookups.
        target.tvSurchargeName = Utils.findRequiredViewAsType(source, R.id.tvSurchargeName, "field 'tvSurchargeName'",
                TextView.class);
        target.tvSurchargeCost = Utils.findRequiredViewAsType(source, R.id.tvSurchargeCost, "field 'tvSurchargeCost'",
                TextView.class);
        target.cbSurcharge = Utils.findRequiredViewAsType(source, R.id.cbSurcharge, "field 'cbSurcharge'",
                CheckBox.class);
    }

    @Override
    public void unbind() {
        YMSSurchargesAdapter.SurchargeViewHolder target = this.target;
        // Only the first unbind gets past this guard; later calls throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields releases the row's views from the holder.
        target.tvSurchargeName = null;
        target.tvSurchargeCost = null;
        target.cbSurcharge = null;
    }
}
