/*
 * Connects a YMSBasketFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the matching fragment field, and attaches a click listener to seven views that
 * forwards the click to a fragment method. unbind reverses all of this: it empties the fragment's
 * view fields and detaches the listeners. Construction must come first, and unbind may run only
 * once for each instance. Any id in the constructor that is missing from the layout, or any view
 * of the wrong type, makes construction fail at once rather than leaving a null field.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

/**
 * @noinspection ConstantConditions
 */
public final class YMSBasketFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind uses a null value here to detect a
     * second call.
     */
    private YMSBasketFragment target;

    /**
     * The seven clickable views are kept in their own fields so unbind can remove their listeners
     * even after the fragment's fields have been nulled. btnRemoveCoupon has no fragment field, so
     * this is its only reference.
     */
    private View btnRemoveLoyaltyView;
    private View btnLoyaltyOrderPointsRedeemView;
    private View tvPaymentMethodEditView;
    private View tvApplyVoucherView;
    private View btnCheckoutView;
    private View tvChangeAddressView;
    private View btnRemoveCouponView;

    public YMSBasketFragment_ViewBinding(final YMSBasketFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, so it can be stored both in the fragment and in the
        // matching listener field.
        View view;
        // ButterKnife's findRequiredView throws IllegalStateException when the id is not in the
        // layout. The quoted description only appears in that error message, so the fragment field
        // named there must match the field actually assigned.
        target.llBasketRoot = Utils.findRequiredView(source, R.id.llBasketRoot, "field 'llBasketRoot'");
        target.basketEmpty = Utils.findRequiredView(source, R.id.flBasketEmpty, "field 'basketEmpty'");
        target.deliveryCostRoot = Utils.findRequiredView(source, R.id.llDeliveryCostLayout, "field 'deliveryCostRoot'");
        target.deliveryMethodCost = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMethodCost,
                "field 'deliveryMethodCost'", TextView.class);
        target.recyclerViewSurcharges = Utils.findRequiredViewAsType(source, R.id.recyclerViewSurcharges,
                "field 'recyclerViewSurcharges'", RecyclerView.class);
        target.couponDeductCostRoot = Utils.findRequiredView(source, R.id.llCouponLayout, "field 'couponDeductCostRoot'");
        target.couponName = Utils.findRequiredViewAsType(source, R.id.tvCouponName, "field 'couponName'", TextView.class);
        target.couponDeductCost = Utils.findRequiredViewAsType(source, R.id.tvCouponDeductCost,
                "field 'couponDeductCost'", TextView.class);
        target.bottomTotalCostView = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'bottomTotalCostView'",
                TextView.class);
        target.llLoyaltyDeduction = Utils.findRequiredView(source, R.id.llLoyaltyDeduction, "field 'llLoyaltyDeduction'");
        // For a clickable view the description names both the field and the handler method, so a
        // missing view reports both in its error.
        view = Utils.findRequiredView(source, R.id.btnRemoveLoyalty, "field 'btnRemoveLoyalty' and method 'onRemoveLoyalty'");
        target.btnRemoveLoyalty = view;
        btnRemoveLoyaltyView = view;
        // The anonymous listener captures the final target parameter, so the view keeps the
        // fragment reachable until unbind removes the listener. ButterKnife's debouncing listener
        // ignores a click that arrives while an earlier click is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemoveLoyalty();
            }
        });
        target.tvLoyaltyDeductionName = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyDeductionName,
                "field 'tvLoyaltyDeductionName'", TextView.class);
        target.tvLoyaltyDeductionCost = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyDeductionCost,
                "field 'tvLoyaltyDeductionCost'", TextView.class);
        target.llLoyaltyOptionsGroup = Utils.findRequiredView(source, R.id.llLoyaltyOptionsGroup,
                "field 'llLoyaltyOptionsGroup'");
        target.tvLoyaltyOrderPointsLabel = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyOrderPointsLabel,
                "field 'tvLoyaltyOrderPointsLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnLoyaltyOrderPointsRedeem, "field 'btnLoyaltyOrderPointsRedeem' and method " +
                "'onLoyaltyPointsRedeem'");
        // castView checks that the view found above is a TextView and throws if it is not; the raw
        // View is still kept for listener cleanup.
        target.btnLoyaltyOrderPointsRedeem = Utils.castView(view, R.id.btnLoyaltyOrderPointsRedeem,
                "field 'btnLoyaltyOrderPointsRedeem'", TextView.class);
        btnLoyaltyOrderPointsRedeemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoyaltyPointsRedeem();
            }
        });
        // Typed lookups like this one fail if the layout's view is not the requested class, for
        // example a plain View where a LinearLayout is expected.
        target.llPaymentPanel = Utils.findRequiredViewAsType(source, R.id.llPaymentPanel, "field 'llPaymentPanel'",
                LinearLayout.class);
        target.divPaymentPanel = Utils.findRequiredView(source, R.id.divPaymentPanel, "field 'divPaymentPanel'");
        target.tvPaymentMethodLabel = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethodLabel,
                "field 'tvPaymentMethodLabel'", TextView.class);
        target.tvPaymentMethodDesc = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethodDesc,
                "field 'tvPaymentMethodDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPaymentMethodEdit, "field 'tvPaymentMethodEdit' and method " +
                "'choosePaymentMethod'");
        target.tvPaymentMethodEdit = Utils.castView(view, R.id.tvPaymentMethodEdit, "field 'tvPaymentMethodEdit'",
                TextView.class);
        tvPaymentMethodEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choosePaymentMethod();
            }
        });
        target.llVoucherLayout = Utils.findRequiredView(source, R.id.llVoucherLayout, "field 'llVoucherLayout'");
        target.etVoucher = Utils.findRequiredViewAsType(source, R.id.etVoucher, "field 'etVoucher'", EditText.class);
        // Applying a voucher is a click handler only; the fragment presumably reads the code from
        // etVoucher, which is bound just above.
        view = Utils.findRequiredView(source, R.id.tvApplyVoucher, "field 'tvApplyVoucher' and method 'onVoucherApply'");
        target.tvApplyVoucher = Utils.castView(view, R.id.tvApplyVoucher, "field 'tvApplyVoucher'", TextView.class);
        tvApplyVoucherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVoucherApply();
            }
        });
        target.etAdditionalInformation = Utils.findRequiredViewAsType(source, R.id.etAdditionalInformation, "field " +
                "'etAdditionalInformation'",
                EditText.class);
        target.tvDeliveryFreeOrderSubheader = Utils.findRequiredViewAsType(source, R.id.tvDeliveryFreeOrderSubheader, "field " +
                "'tvDeliveryFreeOrderSubheader'",
                TextView.class);
        // The checkout click goes to onCheckout. This is the only view here cast to Button; the
        // other clickable views are TextViews or plain Views.
        view = Utils.findRequiredView(source, R.id.btnCheckout, "field 'btnCheckout' and method 'onCheckout'");
        target.btnCheckout = Utils.castView(view, R.id.btnCheckout, "field 'btnCheckout'", Button.class);
        btnCheckoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckout();
            }
        });
        target.tvPostCode = Utils.findRequiredViewAsType(source, R.id.tvPostCode, "field 'tvPostCode'", TextView.class);
        // The layout id tv_change_address is stored in the fragment as
        // tvChangeAddressInCollection, and its clicks call changeStoreInCollection. Its listener
        // field uses a third name, tvChangeAddressView.
        view = Utils.findRequiredView(source, R.id.tv_change_address, "field 'tvChangeAddressInCollection' and method " +
                "'changeStoreInCollection'");
        target.tvChangeAddressInCollection = Utils.castView(view, R.id.tv_change_address,
                "field 'tvChangeAddressInCollection'", TextView.class);
        tvChangeAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeStoreInCollection();
            }
        });
        target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'",
                TextView.class);
        target.imPaymentIcon = Utils.findRequiredViewAsType(source, R.id.imPaymentIcon, "field 'imPaymentIcon'",
                ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Bound for its click only: the fragment gets no field for this view, so the description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.btnRemoveCoupon, "method 'onRemoveCoupon'");
        btnRemoveCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemoveCoupon();
            }
        });
    }

    @Override
    public void unbind() {
        YMSBasketFragment target = this.target;
        // A second unbind, or an unbind after construction failed part-way, throws here before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated call hits the guard above.
        this.target = null;

        // Nulls every view field the constructor set, so the fragment no longer holds the old view
        // tree after its view is destroyed.
        target.llBasketRoot = null;
        target.basketEmpty = null;
        target.deliveryCostRoot = null;
        target.deliveryMethodCost = null;
        target.recyclerViewSurcharges = null;
        target.couponDeductCostRoot = null;
        target.couponName = null;
        target.couponDeductCost = null;
        target.bottomTotalCostView = null;
        target.llLoyaltyDeduction = null;
        target.btnRemoveLoyalty = null;
        target.tvLoyaltyDeductionName = null;
        target.tvLoyaltyDeductionCost = null;
        target.llLoyaltyOptionsGroup = null;
        target.tvLoyaltyOrderPointsLabel = null;
        target.btnLoyaltyOrderPointsRedeem = null;
        target.llPaymentPanel = null;
        target.divPaymentPanel = null;
        target.tvPaymentMethodLabel = null;
        target.tvPaymentMethodDesc = null;
        target.tvPaymentMethodEdit = null;
        target.llVoucherLayout = null;
        target.etVoucher = null;
        target.tvApplyVoucher = null;
        target.etAdditionalInformation = null;
        target.tvDeliveryFreeOrderSubheader = null;
        target.btnCheckout = null;
        target.tvPostCode = null;
        target.tvChangeAddressInCollection = null;
        target.tvSelectAddress = null;
        target.imPaymentIcon = null;
        target.toolbar = null;

        // Removing each listener drops the captured fragment reference held by the view. Each
        // listener field is then nulled, so the views can be collected independently of this
        // object.
        btnRemoveLoyaltyView.setOnClickListener(null);
        btnRemoveLoyaltyView = null;
        btnLoyaltyOrderPointsRedeemView.setOnClickListener(null);
        btnLoyaltyOrderPointsRedeemView = null;
        tvPaymentMethodEditView.setOnClickListener(null);
        tvPaymentMethodEditView = null;
        tvApplyVoucherView.setOnClickListener(null);
        tvApplyVoucherView = null;
        btnCheckoutView.setOnClickListener(null);
        btnCheckoutView = null;
        tvChangeAddressView.setOnClickListener(null);
        tvChangeAddressView = null;
        btnRemoveCouponView.setOnClickListener(null);
        btnRemoveCouponView = null;
    }
}
