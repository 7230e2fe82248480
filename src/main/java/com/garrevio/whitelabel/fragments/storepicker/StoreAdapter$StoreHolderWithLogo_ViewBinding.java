/*
 * Binds the twelve views of a logo store row into StoreHolderWithLogo and attaches a debounced
 * click on the telephone text that calls the holder's onTelephone. Each required lookup throws if
 * the layout lacks that id or the view has another type. The telephone view is kept in clickView
 * so that unbind can later detach its listener. Unbind nulls every field and removes the listener,
 * and it throws if run a second time.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class StoreAdapter$StoreHolderWithLogo_ViewBinding implements Unbinder {
    private StoreAdapter.StoreHolderWithLogo target;

    /**
     * Only reference to the telephone view kept after construction; unbind uses it to remove the
     * click listener so the view no longer calls into a released holder.
     */
    private View clickView;

    public StoreAdapter$StoreHolderWithLogo_ViewBinding(StoreAdapter.StoreHolderWithLogo target, View source) {
        this.target = target;
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
        target.tvStoreDeliveryAgentLabel = Utils.findRequiredViewAsType(source, R.id.tvStoreDeliveryAgentLabel, "field 'tvStoreDeliveryAgentLabel'", TextView.class);
        target.tvStoreDeliveryAgent = Utils.findRequiredViewAsType(source, R.id.tvStoreDeliveryAgent, "field 'tvStoreDeliveryAgent'", TextView.class);
        target.tvStoreEarliestOrderLabel = Utils.findRequiredViewAsType(source, R.id.tvStoreEarliestOrderLabel, "field 'tvStoreEarliestOrderLabel'", TextView.class);
        target.tvStoreEarliestOrder = Utils.findRequiredViewAsType(source, R.id.tvStoreEarliestOrder, "field 'tvStoreEarliestOrder'", TextView.class);
        target.radio = Utils.findRequiredViewAsType(source, R.id.radioPicked, "field 'radio'", RadioButton.class);
        target.basketWipeAlertView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'basketWipeAlertView'", ImageView.class);
        target.tvStoreDeliveryCostLabel = Utils.findRequiredViewAsType(source, R.id.tvStoreDeliveryCostLabel, "field 'tvStoreDeliveryCostLabel'", TextView.class);
        target.tvStoreDeliveryCost = Utils.findRequiredViewAsType(source, R.id.tvStoreDeliveryCost, "field 'tvStoreDeliveryCost'", TextView.class);
        target.tvTelephoneLabel = Utils.findRequiredViewAsType(source, R.id.tvTelephoneLabel, "field 'tvTelephoneLabel'", TextView.class);
        // Fetched untyped first because the same view serves both the tvTelephone field and the
        // click handler; castView then checks that it is a TextView.
        View view = Utils.findRequiredView(source, R.id.tvTelephone, "field 'tvTelephone' and method 'onTelephone'");
        target.tvTelephone = Utils.castView(view, R.id.tvTelephone, "field 'tvTelephone'", TextView.class);
        clickView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
        // double tap on the number runs onTelephone once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTelephone();
            }
        });
    }

    @Override
    public void unbind() {
        StoreAdapter.StoreHolderWithLogo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvStoreName = null;
        target.tvStoreDeliveryAgentLabel = null;
        target.tvStoreDeliveryAgent = null;
        target.tvStoreEarliestOrderLabel = null;
        target.tvStoreEarliestOrder = null;
        target.radio = null;
        target.basketWipeAlertView = null;
        target.tvStoreDeliveryCostLabel = null;
        target.tvStoreDeliveryCost = null;
        target.tvTelephoneLabel = null;
        target.tvTelephone = null;

        // The listener is removed before clickView is cleared; swapping these two lines would call
        // setOnClickListener on null.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
