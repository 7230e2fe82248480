/*
 * Connects a YMSAccountFragment to its inflated layout. The constructor looks up each view by id,
 * casts it, stores it in the fragment's field, and attaches debounced click listeners that forward
 * to the fragment's onClick. Required views throw if they are missing from the layout, while
 * llHelp and llAboutUs are wired only when present. unbind() undoes both steps, nulling the
 * fragment's view fields and removing the listeners, and can run only once.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSAccountFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() is detected.
     */
    private YMSAccountFragment target;

    /**
     * Kept only so unbind() can remove the click listeners; the fragment's own fields are nulled
     * separately.
     */
    private View viewManageAddresses;
    private View viewManagePayments;
    private View viewLoyaltyPoints;
    private View viewOffers;
    /**
     * These two stay null when the layout lacks the view.
     */
    private View viewHelp;
    private View viewAboutUs;

    public YMSAccountFragment_ViewBinding(final YMSAccountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException that names the field when the id
        // is missing or the view has the wrong type. A layout without these views therefore fails
        // here at bind time rather than later.
        target.tvLogOut = Utils.findRequiredViewAsType(source, R.id.tvLogOut, "field 'tvLogOut'", TextView.class);
        target.civProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'civProfileImage'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
        target.tvManageAddresesCount = Utils.findRequiredViewAsType(source, R.id.tv_manage_addresses_count, "field 'tvManageAddresesCount'", TextView.class);
        target.tvManagePaymentsCount = Utils.findRequiredViewAsType(source, R.id.tv_manage_payments_count, "field 'tvManagePaymentsCount'", TextView.class);
        target.tvLoyaltyPointsCount = Utils.findRequiredViewAsType(source, R.id.tv_loyalty_points_count, "field 'tvLoyaltyPointsCount'", TextView.class);
        target.tvOffersCount = Utils.findRequiredViewAsType(source, R.id.tv_offers_count, "field 'tvOffersCount'", TextView.class);
        target.tvNewOffersCount = Utils.findRequiredViewAsType(source, R.id.tv_new_offers_count, "field 'tvNewOffersCount'", TextView.class);
        target.progressBarPayments = Utils.findRequiredViewAsType(source, R.id.progressBarPayments, "field 'progressBarPayments'", RelativeLayout.class);
        target.progressBarLoyalty = Utils.findRequiredViewAsType(source, R.id.progressBarLoyalty, "field 'progressBarLoyalty'", RelativeLayout.class);
        target.progressBarOffers = Utils.findRequiredViewAsType(source, R.id.progressBarOffers, "field 'progressBarOffers'", RelativeLayout.class);
        target.progressBarAddresses = Utils.findRequiredViewAsType(source, R.id.progressBarAddresses, "field 'progressBarAddresses'", RelativeLayout.class);
        // Clickable rows are looked up and cast in two steps, so the plain View can also be kept
        // for removing its listener in unbind().
        view = Utils.findRequiredView(source, R.id.llManageAddresses, "field 'llManageAddresses'");
        target.llManageAddresses = Utils.castView(view, R.id.llManageAddresses, "field 'llManageAddresses'", LinearLayout.class);
        viewManageAddresses = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding. The clicked
        // view is passed on so that onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llManagePayments, "field 'llManagePayments'");
        target.llManagePayments = Utils.castView(view, R.id.llManagePayments, "field 'llManagePayments'", LinearLayout.class);
        viewManagePayments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The id is llLoyaltyPoints while the field is llManageLoyaltyPoints; the error text names
        // the field.
        view = Utils.findRequiredView(source, R.id.llLoyaltyPoints, "field 'llManageLoyaltyPoints'");
        target.llManageLoyaltyPoints = Utils.castView(view, R.id.llLoyaltyPoints, "field 'llManageLoyaltyPoints'", LinearLayout.class);
        viewLoyaltyPoints = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llOffers, "field 'llManageOffers'");
        target.llManageOffers = Utils.castView(view, R.id.llOffers, "field 'llManageOffers'", LinearLayout.class);
        viewOffers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Uses plain findViewById instead of the required lookup, so a missing llHelp gives null
        // and is skipped instead of throwing.
        view = source.findViewById(R.id.llHelp);
        if (view != null) {
            viewHelp = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }
        view = source.findViewById(R.id.llAboutUs);
        if (view != null) {
            viewAboutUs = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }
    }

    @Override
    public void unbind() {
        YMSAccountFragment target = this.target;
        // Because target is nulled before anything is cleared, a second call throws here instead
        // of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view reference the constructor stored in the fragment, so none of these
        // fields hold a view after unbind.
        target.tvLogOut = null;
        target.civProfileImage = null;
        target.tvUserName = null;
        target.tvUserEmail = null;
        target.tvManageAddresesCount = null;
        target.tvManagePaymentsCount = null;
        target.tvLoyaltyPointsCount = null;
        target.tvOffersCount = null;
        target.tvNewOffersCount = null;
        target.progressBarPayments = null;
        target.progressBarLoyalty = null;
        target.progressBarOffers = null;
        target.progressBarAddresses = null;
        target.llManageAddresses = null;
        target.llManagePayments = null;
        target.llManageLoyaltyPoints = null;
        target.llManageOffers = null;

        // The four required rows are never null here, since the constructor would have thrown
        // without them; the two optional ones are checked below.
        viewManageAddresses.setOnClickListener(null);
        viewManageAddresses = null;
        viewManagePayments.setOnClickListener(null);
        viewManagePayments = null;
        viewLoyaltyPoints.setOnClickListener(null);
        viewLoyaltyPoints = null;
        viewOffers.setOnClickListener(null);
        viewOffers = null;
        if (viewHelp != null) {
            viewHelp.setOnClickListener(null);
            viewHelp = null;
        }
        if (viewAboutUs != null) {
            viewAboutUs.setOnClickListener(null);
            viewAboutUs = null;
        }
    }
}
