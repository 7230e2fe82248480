/*
 * Shows a waiting screen while a placed order awaits acceptance, then moves to the progress or
 * problem screen. onCreate() takes the order id from the stored session. onResume() starts a dot
 * animation, applies the cached status, listens for status updates, fetches the status at once and
 * every 30 seconds, and arms a 3.5-minute hand-off to the problem screen. onPause() cancels the
 * timers. Status strings decide where onStatusChanged() navigates, and more than ten failed
 * fetches lead to the problem screen with the fetchStateIssue status.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;
import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatus;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YMSOrderAwaitsApprovalFragment extends TabFragment {

    @Inject
    OrderStatusSubject orderStatusRepository;

    @Inject
    UCGetOrderCheckoutStatus checkoutStatusUseCase;

    /**
     * The session's businessOrderId, used for fetches and to filter status notifications; stays 0
     * when the session is missing.
     */
    private int orderId;
    /**
     * Counts fetches that failed or returned false; it is reset only in onCreate(), so the count
     * carries over across pause and resume.
     */
    private int retryCount;


    @BindView(R.id.view_dot_0)
    View view_dot_0;
    @BindView(R.id.view_dot_1)
    View view_dot_1;
    @BindView(R.id.view_dot_2)
    View view_dot_2;
    @BindView(R.id.view_dot_3)
    View view_dot_3;
    @BindView(R.id.view_dot_4)
    View view_dot_4;
    @BindView(R.id.view_dot_5)
    View view_dot_5;
    @BindView(R.id.view_dot_6)
    View view_dot_6;

    /**
     * Built in dot order 0 to 6; updateDots() relies on that index order.
     */
    private ArrayList<View> dotViews;

    private Subscription statusSubscription;
    private Subscription timeoutSubscription;
    private Subscription problemSubscription;

    /**
     * The orderId passed here only goes into the arguments bundle. The id used for polling is read
     * from the stored session in onCreate().
     */
    public static YMSOrderAwaitsApprovalFragment newInstance(int orderId) {
        YMSOrderAwaitsApprovalFragment f = new YMSOrderAwaitsApprovalFragment();
        f.setArguments(createArguments(orderId));
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the repository and use case fields are read below.
        AppComponentHolder.getInstance().inject(this);
        if (orderStatusRepository == null) {
            showLoadError();
        }
        PastOrder session = orderStatusRepository.getSession();
        // A missing session and an id of -1 are both treated as no order.
        if (session == null || session.businessOrderId == -1) {
            showLoadError();
        } else {
            this.orderId = session.businessOrderId;
            retryCount = 0;
        }
    }

    public void showLoadError() {
        Toast.makeText(getContext(), "Problem with loading order", Toast.LENGTH_SHORT).show();
        // Closes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_9, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Rebuilt on each view creation so it holds the views of the current layout.
        dotViews = new ArrayList<>();
        dotViews.add(view_dot_0);
        dotViews.add(view_dot_1);
        dotViews.add(view_dot_2);
        dotViews.add(view_dot_3);
        dotViews.add(view_dot_4);
        dotViews.add(view_dot_5);
        dotViews.add(view_dot_6);

    }

    /**
     * Starts timers of 350 ms (dot tick), 30 s (first re-fetch) and 210000 ms = 3.5 minutes
     * (hand-off to the problem screen). Each timer's subscription is kept in a field so onPause() can
     * cancel it.
     */
    @Override
    public void onResume() {
        super.onResume();
        statusSubscription = Observable.interval(350, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPollTick);
        // Applying the cached status first lets an order that has already moved on navigate
        // without waiting for a fetch.
        OrderStatus lastKnownState = orderStatusRepository.getStatus(orderId);
        onStatusChanged(lastKnownState);
        // Kept in the inherited subscriptions container, not in one of the three fields that onPause()
        // cancels.
        subscriptions.add(
                orderStatusRepository.observeStatuses().subscribe(this::onOrderIdReceived)
        );
        timeoutSubscription = Observable.interval(30000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimeout);
        // Fetches once right away, because the 30-second interval emits its first tick only after
        // 30 seconds.
        fetchOrderStatus();
        // Unlike the two intervals, this timer emits only once.
        problemSubscription = Observable.timer(210000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProblemTimeout);

    }

    private void onPollTick(Long tick) {
        Log.d("FEO", "Reached : " + tick);
        // tick % 8 cycles from 0 to 7 and gives the number of dots shown: tick 10 gives 2, so dots
        // 0 and 1 show. One full cycle takes 8 × 350 ms = 2.8 s.
        updateDots((int)(tick % 8));
    }

    private void onOrderIdReceived(Integer pastOrderId) {
        // The Integer is unboxed here, so a null id would throw NullPointerException.
        if (orderId == pastOrderId) {
            OrderStatus lastKnownState = orderStatusRepository.getStatus(orderId);
            Log.d("FEO16", "Received info about order status: " + lastKnownState.status);
            onStatusChanged(lastKnownState);
        }
    }

    private void onTimeout(Long aLong) {
        fetchOrderStatus();
    }

    private void onProblemTimeout(Long aLong) {
        // This call passes only the target class, with no status or reason.
        navigateTo(YMSOrderProblemFragment.class);
    }

    public void fetchOrderStatus() {
        // The result and error callbacks feed handleRetry(); a true result changes nothing here.
        checkoutStatusUseCase.execute(orderId)
                .subscribe(
                        this::onFetchResult,
                        true,
                        this::onFetchError
                );
    }

    private void onFetchResult(Boolean state) {
        if (!state) {
            handleRetry();
        }
    }

    private void onFetchError() {
        handleRetry();
        // Each error also shows a dialog, so repeated failures show repeated dialogs.
        showMessage("Error occurred", "There was a problem with connection to the server", (MaterialDialog.SingleButtonCallback) null);
    }

    public void handleRetry() {
        retryCount++;
        // The eleventh failure is the first to navigate, and every later failure navigates again.
        if (retryCount > 10) {
            navigateTo(YMSOrderProblemFragment.class, YMSOrderProblemFragment.createArguments(getTabIndex(), "fetchStateIssue", null));
        }
    }

    /**
     * Cancels the three timers started in onResume(). The null and isUnsubscribed checks let this run
     * before onResume() or more than once.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (statusSubscription != null && !statusSubscription.isUnsubscribed())
            statusSubscription.unsubscribe();

        if (timeoutSubscription != null && !timeoutSubscription.isUnsubscribed())
            timeoutSubscription.unsubscribe();

        if (problemSubscription != null && !problemSubscription.isUnsubscribed())
            problemSubscription.unsubscribe();
    }

    /**
     * A null status, "notAccepted" or any unlisted string leaves this screen in place.
     */
    public void onStatusChanged(OrderStatus newStatus) {
        if (newStatus != null && newStatus.status != null) {
            String text = newStatus.status;
            switch (text) {
                case "readyForCollection":
                case "withKitchen":
                case "accepted":
                case "deliveryFinished":
                case "enRoute":
                case "thirdParty":
                case "outForDelivery":
                case "readyToDispatch":
                case "qualityCheck":
                    navigateTo(YMSOrderProgressFragment.class);
                    break;
                case "cancelled":
                case "contactStore":
                case "refunded":
                case "deliveryIssue":
                case "cardOrderDeclined":
                case "cashOrderDeclined":
                    // The raw status string becomes the problem screen's orderstatus, which
                    // selects its message there.
                    navigateTo(YMSOrderProblemFragment.class, YMSOrderProblemFragment.createArguments(getTabIndex(), text, newStatus.rejectionReason));
                    break;
                case "notAccepted":
                    break;
            }
        }
    }


    /**
     * position is how many leading dots are visible: 0 hides all of them, 3 shows dots 0 to 2, and
     * 7 shows all seven.
     */
    public void updateDots(int position) {
        for (int i = 0; i < dotViews.size(); i++) {
            View v = dotViews.get(i);
            if (i <= position - 1) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.INVISIBLE);
            }

        }
    }
}
