/*
 * Connects an inflated order-complete layout to the fragment. The constructor looks up each view
 * by id, writes it into the matching fragment field and wires the rate button to onRateOurApp.
 * Every lookup is required, so a layout missing any of these ids makes the constructor throw, with
 * the quoted field or method name in the message. unbind may run once: it drops the fragment
 * reference and the click listener.
 */
package com.garrevio.whitelabel.fragments.ordercomplete;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.views.FacebookShareButton;
import com.youmesushi.app.R;

public final class OrderCompleteFragment_ViewBinding implements Unbinder {
    private OrderCompleteFragment target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View rateOurAppView;

    public OrderCompleteFragment_ViewBinding(final OrderCompleteFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks the view's class, so an id bound to a view of another
        // type fails here rather than at first use.
        target.tvPleaseDontKillApp = Utils.findRequiredViewAsType(source, R.id.tvPleaseDontKillApp, "field 'tvPleaseDontKillApp'", TextView.class);

        // Plain findRequiredView is used where the field is typed as View, so no class check is
        // needed.
        target.llRequestedTime = Utils.findRequiredView(source, R.id.llRequestedTime, "field 'llRequestedTime'");
        target.tvRequestedTime = Utils.findRequiredViewAsType(source, R.id.tvRequestedTime, "field 'tvRequestedTime'", TextView.class);

        target.deliveryCostRoot = Utils.findRequiredView(source, R.id.llDeliveryCostLayout, "field 'deliveryCostRoot'");
        target.deliveryMethodName = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMethodName, "field 'deliveryMethodName'", TextView.class);
        target.deliveryMethodCost = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMethodCost, "field 'deliveryMethodCost'", TextView.class);
        target.deliveryCostDivider = Utils.findRequiredView(source, R.id.divDeliveryCost, "field 'deliveryCostDivider'");

        target.couponDeductCostRoot = Utils.findRequiredView(source, R.id.llCouponLayout, "field 'couponDeductCostRoot'");
        target.couponName = Utils.findRequiredViewAsType(source, R.id.tvCouponName, "field 'couponName'", TextView.class);
        target.couponDeductCost = Utils.findRequiredViewAsType(source, R.id.tvCouponDeductCost, "field 'couponDeductCost'", TextView.class);
        target.couponDeductCostDivider = Utils.findRequiredView(source, R.id.divCoupon, "field 'couponDeductCostDivider'");

        target.llLoyaltyDeduction = Utils.findRequiredView(source, R.id.llLoyaltyDeduction, "field 'llLoyaltyDeduction'");
        target.divLoyaltyDeduction = Utils.findRequiredView(source, R.id.divLoyaltyDeduction, "field 'divLoyaltyDeduction'");
        target.btnRemoveLoyalty = Utils.findRequiredView(source, R.id.btnRemoveLoyalty, "field 'btnRemoveLoyalty'");
        target.tvLoyaltyDeductionName = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyDeductionName, "field 'tvLoyaltyDeductionName'", TextView.class);
        target.tvLoyaltyDeductionCost = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyDeductionCost, "field 'tvLoyaltyDeductionCost'", TextView.class);

        target.tvLoyaltyPointsEarned = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyPointsEarned, "field 'tvLoyaltyPointsEarned'", TextView.class);

        target.bottomTotalCostView = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'bottomTotalCostView'", TextView.class);
        target.facebookShareButton = Utils.findRequiredViewAsType(source, R.id.facebookShareButton, "field 'facebookShareButton'", FacebookShareButton.class);

        this.rateOurAppView = Utils.findRequiredView(source, R.id.btRateOurApp, "method 'onRateOurApp'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap opens the dialog once.
        this.rateOurAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onRateOurApp();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null; this check is the only guard
        // against unbinding twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Only this binder's own references are cleared here; the fields written into the fragment
        // keep their views.
        this.target = null;

        this.rateOurAppView.setOnClickListener(null);
        this.rateOurAppView = null;

    }
}
