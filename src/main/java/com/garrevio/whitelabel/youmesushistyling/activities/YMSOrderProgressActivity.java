/*
 * Shows the progress of one order, identified by the businessOrderId of the PastOrder held in the
 * shared OrderStatusSubject, and closes with a toast when that order is missing. On resume it
 * subscribes to status notifications, then either shows a cached status at once or shows a spinner
 * and asks UCGetOrderCheckoutStatus to fetch one. When a status for this order is available,
 * showOrderStatus maps its string to a progress, awaiting-approval or problem fragment and
 * rebuilds the pager around it. showState cross-fades between the spinner and the pager.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.transition.Fade;
import android.support.transition.TransitionManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;
import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatus;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;
import com.garrevio.whitelabel.youmesushistyling.navigation.FragmentRequest;
import com.garrevio.whitelabel.youmesushistyling.navigation.FragmentStackAdapter;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderAwaitsApprovalFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderProblemFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderProgressFragment;
import com.youmesushi.app.R;

public class YMSOrderProgressActivity extends YMSBaseActivity {

    UserSession session;
    UCGetOrderCheckoutStatus checkoutStatus;
    OrderStatusSubject orderStatus;

    public FragmentStackAdapter pagerAdapter;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.pbCircle)
    ProgressBar pbCircle;

    @BindView(R.id.progressBarContent)
    FrameLayout progressBarContent;

    /**
     * Each container gets its own 300 ms fade, so the swap animates in both directions; a null
     * state only starts the transitions and changes no visibility.
     */
    public void showState(ProgressState state) {

        Fade viewPagerTransition = new Fade();
        viewPagerTransition.setDuration(300L);
        TransitionManager.beginDelayedTransition(viewpager, viewPagerTransition);

        Fade progressContentTransition = new Fade();
        progressContentTransition.setDuration(300L);
        TransitionManager.beginDelayedTransition(progressBarContent, progressContentTransition);

        if(state == ProgressState.CONTENT) {

            viewpager.setVisibility(View.VISIBLE);
            progressBarContent.setVisibility(View.GONE);

        } else if(state == ProgressState.PROGRESS_BAR) {

            viewpager.setVisibility(View.GONE);
            progressBarContent.setVisibility(View.VISIBLE);

        }

    }

    public enum ProgressState {
        CONTENT, PROGRESS_BAR
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ymsorderprogress);

        AppComponentHolder.getInstance().inject(this);

        ButterKnife.bind(this);

        // Tints the indeterminate spinner white; SRC_IN keeps the drawable's shape and replaces
        // its colour.
        pbCircle.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        // Without the injected subject there is no order to show, so the screen closes at once.
        if(orderStatus == null) {
            Toast.makeText(this, "Problem with loading order", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        PastOrder session = orderStatus.getSession();
        // A businessOrderId of -1 counts as no order, so it ends the screen just as a missing
        // session does.
        if(session != null && session.businessOrderId != -1) {
            orderId = session.businessOrderId;
        } else {
            Toast.makeText(this, "Problem with loading order", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * Set once in onCreate; every status lookup and every notification filter compares against it.
     */
    private int orderId;

    @Override
    protected void onResume() {
        super.onResume();

        subscriptions.add(orderStatus
                .observeStatuses()
                .subscribe(this::onOrderStatusReceived));

        // Subscribing first matters because the subject is a PublishSubject that does not replay,
        // so a status stored after this point still reaches onOrderStatusReceived.
        hideProgress();

    }

    private void onOrderStatusReceived(Integer businessOrderId) {

        // Notifications carry only order ids, and those for other orders are ignored; with orderId
        // 512, an emission of 77 does nothing.
        if(orderId == businessOrderId) {

            OrderStatus status = orderStatus.getStatus(businessOrderId);

            Log.d("FEO10", "Received info about order status: " + status.status);

            showOrderStatus(status);

            // Unsubscribes the activity's subscriptions after the first matching status, so later
            // emissions are not handled here.
            subscriptions.unsubscribe();
        }

    }

    /**
     * Uses the cached status when there is one. Otherwise it shows the spinner and starts a fetch
     * whose result only restores the content view; the pager is rebuilt only if a status for this
     * order then arrives through the subject.
     */
    public void hideProgress() {

        OrderStatus status = orderStatus.getStatus(orderId);
        if(status != null) {

            showOrderStatus(status);

        } else {
            showState(ProgressState.PROGRESS_BAR);

            checkoutStatus.execute(orderId)
                    .subscribe(this::onStatusFetched, true, this::showConnectionError);
        }

    }

    private void onStatusFetched(Boolean success) {
        showState(ProgressState.CONTENT);
    }

    /**
     * Hides the spinner and shows an alert; the pager keeps whatever adapter it had, which may be
     * none.
     */
    private void showConnectionError() {

        showState(ProgressState.CONTENT);

        showAlert("Error occurred", "There was a problem with connection to the server", null);
    }

    public void showOrderStatus(OrderStatus orderStatus) {

        String status = orderStatus.status;

        TabFragment fragment;

        // Nine in-progress statuses share the progress fragment, and "notAccepted" gets the
        // waiting fragment. Every other string, including unknown ones, goes to the problem
        // fragment along with the rejection reason. For example, "enRoute" gives the progress
        // fragment and "cancelled" gives the problem fragment.
        if(
            status.equals("qualityCheck") ||
            status.equals("readyToDispatch") ||
            status.equals("outForDelivery") ||
            status.equals("thirdParty") ||
            status.equals("enRoute") ||
            status.equals("deliveryFinished") ||
            status.equals("accepted") ||
            status.equals("withKitchen") ||
            status.equals("readyForCollection"))
        {

            fragment = YMSOrderProgressFragment.newInstance(0);

        } else if(status.equals("notAccepted")) {
            fragment = YMSOrderAwaitsApprovalFragment.newInstance(0);
        } else {
            fragment = YMSOrderProblemFragment.newInstance(0, status, orderStatus.rejectionReason);
        }

        // Each call builds a new adapter, which replaces any earlier pages.
        pagerAdapter = new FragmentStackAdapter(this,
                fragment);

        viewpager.setAdapter(pagerAdapter);
        viewpager.setOffscreenPageLimit(1);

    }

    @Override
    public void showFragment(FragmentRequest request) {
        pagerAdapter.schedule(request);
    }

    @Override
    public void onBackPressed() {

        // pagerAdapter stays null until a status has been shown, so until then back falls through
        // to the default handling.
        if(pagerAdapter == null || !pagerAdapter.getPrimaryFragment().onBackPressed()) {
            super.onBackPressed();
        }

    }
}
