/*
 * Connects PastOrderDetailsFragment's view fields to views in its inflated layout and wires the
 * repeat button to onRepeatOrderTapped, implementing ButterKnife's Unbinder so the links can be
 * undone. The constructor looks up each view by id with required lookups and writes it straight
 * into the fragment's package-visible fields. unbind reverses this by nulling those fields and
 * removing the button's click listener. The binding holds the fragment and the button until unbind
 * runs, and unbind may run only once.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class PastOrderDetailsFragment_ViewBinding implements Unbinder {
    private PastOrderDetailsFragment target;

    private View repeatOrderView;

    /**
     * source is the root view searched for each id; every lookup is required, so a layout missing
     * one of these ids fails here instead of leaving a null field for onViewCreated.
     */
    public PastOrderDetailsFragment_ViewBinding(final PastOrderDetailsFragment target, View source) {
        this.target = target;

        // The description string is used only in the error for a failed lookup, naming the field
        // it was meant for.
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
        // Fields typed View take the plain lookup; the AsType variants also cast to the given
        // class and fail on a view of another type.
        target.llRequestedForDate = Utils.findRequiredView(source, R.id.llRequestedForDate, "field 'llRequestedForDate'");
        target.tvRequestedForDate = Utils.findRequiredViewAsType(source, R.id.tvRequestedForDate, "field 'tvRequestedForDate'", TextView.class);
        target.llDeliveryPolicy = Utils.findRequiredView(source, R.id.llDeliveryPolicy, "field 'llDeliveryPolicy'");
        target.tvDeliveryPolicyText = Utils.findRequiredViewAsType(source, R.id.tvDeliveryPolicyText, "field 'tvDeliveryPolicyText'", TextView.class);

        target.llLoyaltyPoints = Utils.findRequiredView(source, R.id.llLoyaltyPoints, "field 'llLoyaltyPoints'");
        target.tvPointsEarned = Utils.findRequiredViewAsType(source, R.id.tvPointsEarned, "field 'tvPointsEarned'", TextView.class);
        target.tvPointsCounter = Utils.findRequiredViewAsType(source, R.id.tvPointsCounter, "field 'tvPointsCounter'", TextView.class);

        target.deliveryCostDivider = Utils.findRequiredView(source, R.id.divDeliveryCost, "field 'deliveryCostDivider'");
        target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tvDeliveryAddress, "field 'tvDeliveryAddress'", TextView.class);
        target.tvDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTitle, "field 'tvDeliveryTitle'", TextView.class);

        target.llCollectionRoot = Utils.findRequiredView(source, R.id.llCollectionRoot, "field 'llCollectionRoot'");
        target.tvCollectionPoint = Utils.findRequiredViewAsType(source, R.id.tvCollectionPoint, "field 'tvCollectionPoint'", TextView.class);
        target.tvCollectionPointName = Utils.findRequiredViewAsType(source, R.id.tvCollectionPointName, "field 'tvCollectionPointName'",
                TextView.class);

        target.deliveryCostRoot = Utils.findRequiredView(source, R.id.llDeliveryCostLayout, "field 'deliveryCostRoot'");
        target.deliveryMethodName = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMethodName, "field 'deliveryMethodName'",
                TextView.class);
        target.deliveryMethodCost = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMethodCost, "field 'deliveryMethodCost'",
                TextView.class);

        target.llLoyaltyCost = Utils.findRequiredView(source, R.id.llLoyaltyCost, "field 'llLoyaltyCost'");
        target.tvLoyaltyCostName = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyCostName, "field 'tvLoyaltyCostName'",
                TextView.class);
        target.tvLoyaltyCostAmount = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyCostAmount, "field 'tvLoyaltyCostAmount'",
                TextView.class);
        target.divLoyaltyCost = Utils.findRequiredView(source, R.id.divLoyaltyCost, "field 'divLoyaltyCost'");

        target.bottomTotalCostView = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'bottomTotalCostView'", TextView.class);

        View view;
        // The button is looked up once and serves both the field and the click handler, so its
        // error message names both.
        view = Utils.findRequiredView(source, R.id.btRepeatOrder, "field 'btRepeatOrder' and method 'onRepeatOrderTapped'");
        // castView checks the found view is a Button before storing it.
        target.btRepeatOrder = Utils.castView(view, R.id.btRepeatOrder, "field 'btRepeatOrder'", Button.class);
        // Kept so unbind can detach the listener after the fragment's own field has been nulled.
        repeatOrderView = view;
        // ButterKnife's debouncing listener drops a click that quickly follows another, so a fast
        // double tap opens the repeat dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View source) {
                // Uses the captured constructor parameter, not this.target, so it would still
                // reach the fragment after unbind; removing the listener in unbind prevents that.
                target.onRepeatOrderTapped();
            }
        });

        target.tvCannotRepeatOrder = Utils.findRequiredViewAsType(source, R.id.tvCannotRepeatOrder, "field 'tvCannotRepeatOrder'",
                TextView.class);
        target.llPreviousOrderFromRoot = Utils.findRequiredView(source, R.id.llPreviousOrderFromRoot,
                "field 'llPreviousOrderFromRoot'");
        target.tvPreviousOrderFrom = Utils.findRequiredViewAsType(source, R.id.tvPreviousOrderFrom, "field 'tvPreviousOrderFrom'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local first; the null check makes a second unbind throw
        // IllegalStateException.
        final PastOrderDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields so the binding stops referencing the fragment.
        this.target = null;

        target.tvOrderNo = null;
        target.tvOrderStatus = null;
        target.llRequestedForDate = null;
        target.tvRequestedForDate = null;
        target.llDeliveryPolicy = null;
        target.tvDeliveryPolicyText = null;

        target.llLoyaltyPoints = null;
        target.tvPointsEarned = null;
        target.tvPointsCounter = null;

        target.deliveryCostDivider = null;
        target.tvDeliveryAddress = null;
        target.tvDeliveryTitle = null;

        target.llCollectionRoot = null;
        target.tvCollectionPoint = null;
        target.tvCollectionPointName = null;

        target.deliveryCostRoot = null;
        target.deliveryMethodName = null;
        target.deliveryMethodCost = null;

        target.llLoyaltyCost = null;
        target.tvLoyaltyCostName = null;
        target.tvLoyaltyCostAmount = null;
        target.divLoyaltyCost = null;

        target.bottomTotalCostView = null;
        target.btRepeatOrder = null;
        target.tvCannotRepeatOrder = null;
        target.llPreviousOrderFromRoot = null;
        target.tvPreviousOrderFrom = null;

        // Removing the listener drops the anonymous listener that holds the fragment, so later
        // taps no longer reach it.
        this.repeatOrderView.setOnClickListener(null);
        this.repeatOrderView = null;
    }
}
