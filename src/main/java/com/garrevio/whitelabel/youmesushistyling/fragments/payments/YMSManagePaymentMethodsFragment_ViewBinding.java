/*
 * Finds each view the payment-methods list needs in the given root, assigns it to the fragment,
 * and routes clicks on the add-card link to onAddPaymentMethodClicked. unbind removes that
 * listener and drops the references.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.payments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.youmesushi.app.R;

public class YMSManagePaymentMethodsFragment_ViewBinding implements Unbinder {
    private YMSManagePaymentMethodsFragment target;

    private View tvAddPaymentCardView;

    public YMSManagePaymentMethodsFragment_ViewBinding(final YMSManagePaymentMethodsFragment target, View source) {
        this.target = target;

        // Each required lookup throws if its view id is absent or has the wrong type, so the
        // layout must contain all six ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvPaymentMethods = Utils.findRequiredViewAsType(source, R.id.rvPaymentMethods, "field 'rvPaymentMethods'", RecyclerView.class);
        View addCardView = Utils.findRequiredView(source, R.id.tvAddPaymentCard,
                "field 'tvAddPaymentCard' and method 'onAddPaymentMethodClicked'");
        target.tvAddPaymentCard = Utils.castView(addCardView, R.id.tvAddPaymentCard, "field 'tvAddPaymentCard'", TextView.class);
        // The view is kept only so unbind can detach its listener.
        tvAddPaymentCardView = addCardView;
        // Debouncing drops rapid repeat taps, so the add-card screen is not opened twice.
        tvAddPaymentCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddPaymentMethodClicked();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.tvNoCards = Utils.findRequiredViewAsType(source, R.id.tvNoCards, "field 'tvNoCards'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clears the listener before the reference, so the view stops calling into this fragment.
        tvAddPaymentCardView.setOnClickListener(null);
        tvAddPaymentCardView = null;
        target = null;
    }
}
