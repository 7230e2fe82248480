/*
 * Shows live progress for the order held in the order status subject's session and lets the user
 * dial the store. onCreate takes the order id, store name, delivery flag and store phone from that
 * session, and onViewCreated then styles the bound views and the toolbar. While the fragment is
 * resumed, status changes come from two sources: pushes from the subject's status stream, and a
 * fetch through the checkout status use case that runs once on resume and then every 30 seconds.
 * updateStatus maps each status string to a step of the loading view or opens the problem screen,
 * and repeated fetch failures also lead to that screen.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.util.OrderLoadingView;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatus;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;
import com.youmesushi.app.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class YMSOrderProgressFragment extends TabFragment {
    FontCache fontProvider;
    UCGetOrderCheckoutStatus checkoutStatus;
    OrderStatusSubject orderStatusManager;
    BusinessProfile branchRepository;
    AnalyticsTracker analytics;

    /**
     * Comes from the session order in onCreate, not from the fragment arguments; onOrderUpdated
     * and fetchOrderStatus use it to pick out this order.
     */
    private int orderId;
    /**
     * Holds the trimmed store contact number, or null when the store or its number is missing;
     * onCallBranchClicked checks for null before dialing.
     */
    private String phoneNumber;
    private String orderReference;

    private ActionBar actionBar;
    /**
     * Kept apart from subscriptions so that onPause can stop only the polling.
     */
    private Subscription pollSubscription;
    /**
     * Counts failed and errored fetches; it is reset only in onCreate, so it keeps counting across
     * successful fetches and across pause and resume.
     */
    private int failureCount;
    /**
     * True for delivery and false for collection; it is passed to the loading view.
     */
    private boolean delivery;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.llCallBranch) LinearLayout llCallBranch;
    @BindView(R.id.orderLoadingView) OrderLoadingView orderLoadingView;

    @BindView(R.id.tvIntroText1) TextView tvIntroText1;
    @BindView(R.id.tvIntroText2) TextView tvIntroText2;
    @BindView(R.id.tvIntroText3) TextView tvIntroText3;
    @BindView(R.id.tvIntroText4) TextView tvIntroText4;

    @BindView(R.id.tvBranchName) TextView tvBranchName;
    @BindView(R.id.tvCallBranch) TextView tvCallBranch;

    public static YMSOrderProgressFragment newInstance(int orderId) {
        YMSOrderProgressFragment fragment = new YMSOrderProgressFragment();
        // The orderId given here goes into the arguments, but onCreate reads the id from the
        // session order instead.
        fragment.setArguments(TabFragment.createArguments(orderId));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before the null check and the session read below use the injected
        // fields.
        AppComponentHolder.getInstance().inject(this);

        setHasOptionsMenu(true);
        if (orderStatusManager == null) {
            showLoadError();
        }

        PastOrder order = orderStatusManager.getSession();
        // A missing order or a businessOrderId of -1 closes the activity through showLoadError,
        // and the return skips the rest of the setup.
        if (order == null || order.businessOrderId == -1) {
            showLoadError();
            return;
        }
        orderId = order.businessOrderId;
        // The store is matched by the order's store name; if there is no match or no contact
        // number, phoneNumber stays null.
        StoreProfile store = branchRepository.findStoreByName(order.storeName);
        if (store != null && store.contactPhoneNumber != null) {
            phoneNumber = store.contactPhoneNumber.trim();
        }
        orderReference = order.storeName;
        // Missing delivery details count as delivery; for example, isCollection set to true gives
        // delivery false.
        if (order.delivery != null) {
            delivery = !order.delivery.isCollection;
        } else {
            delivery = true;
        }

        failureCount = 0;
    }

    public void showLoadError() {
        Toast.makeText(getContext(), "Problem with loading order", Toast.LENGTH_SHORT).show();
        // Finishes the host activity, so the whole order screen closes, not just this fragment.
        getActivity().finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            getHostActivity().onBackPressed();
        }
        // Returns true for every item, so each selection counts as consumed even when it is not
        // the home button.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_10_12, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        // Binding must come first, because every @BindView field used below is null until
        // ButterKnife.bind runs.
        ButterKnife.bind(this, view);
        orderLoadingView.setCustomFont(fontProvider.getTypeface("Roboto-Medium.ttf"));
        // Depends on delivery, which is set from the session order in onCreate(Bundle).
        orderLoadingView.setDelivery(delivery);
        tvIntroText1.setTypeface(fontProvider.getTypeface("Roboto-Medium.ttf"));
        tvIntroText2.setTypeface(fontProvider.getTypeface("Roboto-Regular.ttf"));
        tvIntroText3.setTypeface(fontProvider.getTypeface("Roboto-Regular.ttf"));
        tvIntroText4.setTypeface(fontProvider.getTypeface("Roboto-Regular.ttf"));

        tvBranchName.setTypeface(fontProvider.getTypeface("Roboto-Bold.ttf"));
        tvCallBranch.setTypeface(fontProvider.getTypeface("Roboto-Regular.ttf"));

        // action bar
        getHostActivity().setSupportActionBar(toolbar);
        actionBar = getHostActivity().getSupportActionBar();
        actionBar.setTitle(getString(R.string.yms_order_details));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        if (orderReference != null) {
            tvBranchName.setText(orderReference);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushed updates arrive as order ids, and onOrderUpdated ignores ids that belong to other
        // orders.
        subscriptions.add(orderStatusManager.observeStatuses().subscribe(this::onOrderUpdated));
        // Shows the cached status at once instead of waiting for the first push or fetch.
        updateStatus(orderStatusManager.getStatus(orderId));
        // poll the checkout status every 30 seconds
        pollSubscription = Observable.interval(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPollTick);
        // Observable.interval emits its first tick only after 30 seconds, so this call fetches
        // right away; later ticks are observed on the main thread, so onPollTick also runs there.
        fetchOrderStatus();
    }

    private void onOrderUpdated(Integer orderId) {
        if (this.orderId == orderId) {
            OrderStatus status = orderStatusManager.getStatus(this.orderId);
            Log.d("FEO10", "Received info about order status: " + status.status);
            updateStatus(status);
        }
    }

    private void onPollTick(Long count) {
        fetchOrderStatus();
    }

    public void fetchOrderStatus() {
        checkoutStatus.execute(orderId)
                .subscribe(this::onFetchResult, true, this::onFetchError);
    }

    private void onFetchResult(Boolean succeeded) {
        // A false result from the use case counts as a failure, the same as an error.
        if (!succeeded) {
            retryOrShowProblem();
        }
    }

    private void onFetchError() {
        retryOrShowProblem();
        // The message is shown even when retryOrShowProblem has just opened the problem screen.
        showMessage("Error occurred", "There was a problem with connection to the server", null);
    }

    public void retryOrShowProblem() {
        failureCount += 1;
        // The problem screen opens on the 11th failure and again on each later failure, because
        // the count never goes down here.
        if (failureCount > 10) {
            navigateTo(YMSOrderProblemFragment.class,
                    YMSOrderProblemFragment.createArguments(getTabIndex(), "fetchStateIssue", null));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only polling stops here; the status-stream subscription was added to subscriptions
        // instead.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }

    /**
     * Shows the given status in the progress view, or opens the problem screen for failure statuses.
     *
     * @param status latest status of the tracked order
     */
    public void updateStatus(OrderStatus status) {
        // A null status or a null status string leaves the view unchanged and skips the visibility
        // update below.
        if (status == null) {
            return;
        }
        if (status.status == null) {
            return;
        }
        // Several strings share a step: qualityCheck and readyToDispatch give 3; outForDelivery,
        // enRoute and readyForCollection give 4; deliveryFinished gives 5; thirdParty gives 6.
        // Strings that are not listed change no step.
        switch (status.status) {
            case "accepted":
                orderLoadingView.setState(1);
                break;
            case "withKitchen":
                orderLoadingView.setState(2);
                break;
            case "qualityCheck":
                orderLoadingView.setState(3);
                break;
            case "readyToDispatch":
                orderLoadingView.setState(3);
                break;
            case "outForDelivery":
                orderLoadingView.setState(4);
                break;
            case "thirdParty":
                orderLoadingView.setState(6);
                break;
            case "enRoute":
                orderLoadingView.setState(4);
                break;
            case "readyForCollection":
                orderLoadingView.setState(4);
                break;
            case "deliveryFinished":
                orderLoadingView.setState(5);
                break;
            case "deliveryIssue":
            case "cancelled":
            case "contactStore":
            case "cardOrderDeclined":
            case "cashOrderDeclined":
            case "refunded":
                // The status string and the rejection reason go to the problem screen as its
                // arguments.
                navigateTo(YMSOrderProblemFragment.class,
                        YMSOrderProblemFragment.createArguments(getTabIndex(), status.status, status.rejectionReason));
                break;
        }

        // Runs for every non-null status, including unknown and problem statuses; intro texts 2
        // and 3 are hidden only for deliveryFinished and thirdParty.
        if (status.status.equals("deliveryFinished") || status.status.equals("thirdParty")) {
            tvIntroText2.setVisibility(View.INVISIBLE);
            tvIntroText3.setVisibility(View.INVISIBLE);
        } else {
            tvIntroText2.setVisibility(View.VISIBLE);
            tvIntroText3.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.llCallBranch) void onCallBranchClicked() {
        try {
            String processedPhoneNumber = phoneNumber;
            if (processedPhoneNumber == null) {
                Toast.makeText(getContext(), "No phone number found", Toast.LENGTH_SHORT).show();
                return;
            }
            analytics.trackButtonPress("store_telephone_" + processedPhoneNumber);
            String uri = "tel:" + processedPhoneNumber;
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
            PackageManager manager = getContext().getPackageManager();
            // Checks that some installed activity can handle ACTION_DIAL before starting it; if
            // none can, a toast is shown and a warning is logged instead.
            List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
            if (infos.size() > 0) {
                startActivity(intent);
            } else {
                Toast.makeText(getContext(), "No phone number found", Toast.LENGTH_SHORT).show();
                Timber.w("no activities on the user's device can handle the intent: %s", intent.getAction());
            }
        } catch (Exception ex){
            Toast.makeText(getContext(), "No phone number found", Toast.LENGTH_SHORT).show();
            Timber.e(ex, "phone call failed: %s", ex.getMessage());
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
