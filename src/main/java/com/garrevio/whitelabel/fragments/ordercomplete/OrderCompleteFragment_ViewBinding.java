package com.garrevio.whitelabel.fragments.ordercomplete;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.garrevio.whitelabel.views.FacebookShareButton;
import com.youmesushi.app.R;

/**
 * Links the views of order_complete_fragment to the fragment's fields and connects btRateOurApp to
 * onRateOurApp.
 */
public final class OrderCompleteFragment_ViewBinding implements Unbinder {
    private OrderCompleteFragment target;

    /**
     * Kept so the click listener can be removed again in unbind.
     */
    private View rateOurAppView;

    public OrderCompleteFragment_ViewBinding(final OrderCompleteFragment target, View source) {
        this.target = target;

        // The description string names the field each lookup fills, so a failed lookup can be
        // traced to its field.
        target.tvPleaseDontKillApp = b_2.a(source, R.id.tvPleaseDontKillApp, "field 'tvPleaseDontKillApp'", TextView.class);

        target.llRequestedTime = b_2.a(source, R.id.llRequestedTime, "field 'llRequestedTime'");
        target.tvRequestedTime = b_2.a(source, R.id.tvRequestedTime, "field 'tvRequestedTime'", TextView.class);

        target.deliveryCostRoot = b_2.a(source, R.id.llDeliveryCostLayout, "field 'deliveryCostRoot'");
        target.deliveryMethodName = b_2.a(source, R.id.tvDeliveryMethodName, "field 'deliveryMethodName'", TextView.class);
        target.deliveryMethodCost = b_2.a(source, R.id.tvDeliveryMethodCost, "field 'deliveryMethodCost'", TextView.class);
        target.deliveryCostDivider = b_2.a(source, R.id.divDeliveryCost, "field 'deliveryCostDivider'");

        target.couponDeductCostRoot = b_2.a(source, R.id.llCouponLayout, "field 'couponDeductCostRoot'");
        target.couponName = b_2.a(source, R.id.tvCouponName, "field 'couponName'", TextView.class);
        target.couponDeductCost = b_2.a(source, R.id.tvCouponDeductCost, "field 'couponDeductCost'", TextView.class);
        target.couponDeductCostDivider = b_2.a(source, R.id.divCoupon, "field 'couponDeductCostDivider'");

        target.llLoyaltyDeduction = b_2.a(source, R.id.llLoyaltyDeduction, "field 'llLoyaltyDeduction'");
        target.divLoyaltyDeduction = b_2.a(source, R.id.divLoyaltyDeduction, "field 'divLoyaltyDeduction'");
        target.btnRemoveLoyalty = b_2.a(source, R.id.btnRemoveLoyalty, "field 'btnRemoveLoyalty'");
        target.tvLoyaltyDeductionName = b_2.a(source, R.id.tvLoyaltyDeductionName, "field 'tvLoyaltyDeductionName'", TextView.class);
        target.tvLoyaltyDeductionCost = b_2.a(source, R.id.tvLoyaltyDeductionCost, "field 'tvLoyaltyDeductionCost'", TextView.class);

        target.tvLoyaltyPointsEarned = b_2.a(source, R.id.tvLoyaltyPointsEarned, "field 'tvLoyaltyPointsEarned'", TextView.class);

        target.bottomTotalCostView = b_2.a(source, R.id.tvCost, "field 'bottomTotalCostView'", TextView.class);
        target.facebookShareButton = b_2.a(source, R.id.facebookShareButton, "field 'facebookShareButton'", FacebookShareButton.class);

        // btRateOurApp has no field on the fragment. It is looked up only to attach the click
        // handler.
        this.rateOurAppView = b_2.a(source, R.id.btRateOurApp, "method 'onRateOurApp'");
        this.rateOurAppView.setOnClickListener(new a_2() {
            @Override
            public void a(final View p0) {
                target.onRateOurApp();
            }
        });
    }

    /**
     * May be called only once. A second call throws, because target is already null. The
     * fragment's fields are left as they are, and only the listener and this binding's references
     * are cleared.
     */
    @Override
    public void unbind() {
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        this.rateOurAppView.setOnClickListener(null);
        this.rateOurAppView = null;

    }
}
