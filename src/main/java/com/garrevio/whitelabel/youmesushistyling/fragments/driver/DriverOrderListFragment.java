/*
 * Shows a driver's orders as a sectioned list built from the shared DriverOrderStore: one pending
 * section and one combined accepted/en-route section per store, plus a single processed section.
 * Fetches report only a Boolean; the list itself is redrawn by renderOrders when the store emits
 * change type 0 or 1, after a successful poll, or on resume when the store already holds orders
 * (otherwise resume runs a delayed first fetch behind a progress overlay). onResume adds the store
 * subscription and a 60-second poll to the inherited subscriptions, and onPause saves the scroll
 * position into a static Bundle that the next onResume restores. Finishing the shift is refused
 * while accepted orders or owed cash remain.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.transition.Fade;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrder;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed.DriverCashOwedFragment;
import com.garrevio.whitelabel.youmesushistyling.location.LocationUpdatesService;
import com.youmesushi.app.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Tab listing the driver's orders by store and status. It refetches through the orders use case on
 * resume, on pull-to-refresh and on each poll tick. It also handles accept and decline from
 * DriverOrderDialogFragment and ending the shift.
 */
public class DriverOrderListFragment extends TabFragment implements DriverOrderDialogFragment.OrderActionListener {

    @Inject
    UCGetDriverOrders getDriverOrdersUseCase;
    /**
     * Shared order cache read by renderOrders, canFinishShift and finishShift; its observe()
     * stream drives the redraws.
     */
    @Inject
    DriverOrderStore orders;
    @Inject
    UserSession driverSession;
    /**
     * Blocking progress used during order updates; each show and hide is paired through the tag
     * "orderupdate".
     */
    @Inject
    ProgressIndicator loadingController;
    @Inject
    UCUpdateDriverOrder updateDriverOrderUseCase;
    @Inject
    UCUserLogout logoutUseCase;

    @BindView(R.id.ivDriverIcon)
    ImageView ivDriverIcon;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.ivDriverLocation)
    ImageView ivDriverLocation;
    @BindView(R.id.llDriverToolbar)
    LinearLayout llDriverToolbar;
    @BindView(R.id.llOrdersLayout)
    LinearLayout llOrdersLayout;
    @BindView(R.id.rvOrders)
    RecyclerView rvOrders;
    @BindView(R.id.btnCash)
    Button btnCash;
    @BindView(R.id.btnFinishShift)
    Button btnFinishShift;
    @BindView(R.id.progressBarContent)
    FrameLayout progressBarContent;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Created in onViewCreated, so it is null before the view exists. renderOrders rebuilds its
     * sections from scratch each time, and canFinishShift reads them back.
     */
    private SectionedRecyclerViewAdapter ordersAdapter;

    /**
     * Selects which of the two containers setViewState shows: the order list or the progress
     * overlay.
     */
    public enum ContentState {
        CONTENT,
        PROGRESS_BAR
    }

    @Override
    public boolean keepsState() {
        return false;
    }

    /**
     * Static, so it outlives this fragment and is shared by every instance: onPause overwrites it
     * with the list's scroll state, and the next onResume of any instance restores from it. It is
     * null until the first pause.
     */
    private static Bundle recyclerViewState;

    /**
     * Starts a 300 ms fade on each container before changing visibility, so the swap animates
     * instead of jumping. The transitions must begin before the setVisibility calls so they
     * capture the old state. For either state, one container ends VISIBLE and the other GONE.
     */
    public void setViewState(ContentState state) {
        Fade transition = new Fade();
        transition.setDuration(300L);
        TransitionManager.beginDelayedTransition(llOrdersLayout, transition);
        Fade transition2 = new Fade();
        transition2.setDuration(300L);
        TransitionManager.beginDelayedTransition(progressBarContent, transition2);

        if (state == ContentState.CONTENT) {
            llOrdersLayout.setVisibility(View.VISIBLE);
            progressBarContent.setVisibility(View.GONE);
        } else if (state == ContentState.PROGRESS_BAR) {
            llOrdersLayout.setVisibility(View.GONE);
            progressBarContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tab index travels in the arguments built by the inherited createArguments.
     */
    public static DriverOrderListFragment newInstance(int tabIndex) {
        DriverOrderListFragment fragment = new DriverOrderListFragment();
        fragment.setArguments(newArguments(tabIndex));
        return fragment;
    }

    public static Bundle newArguments(int tabIndex) {
        return createArguments(tabIndex);
    }

    /**
     * Injection runs here, before onViewCreated and onResume read the use cases, the store and the
     * session.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponentHolder.getInstance().inject(this);

        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_driver_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first, because every view field used below stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);
        DriverOrderListFragment self = this;

        // MULTIPLY with pure red keeps only the red channel of the button's background, tinting it
        // red while keeping its shading.
        btnFinishShift.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        btnFinishShift.setTextColor(ContextCompat.getColor(getContext(), R.color.buttonFinishShiftText));

        btnFinishShift.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finishShift();
            }
        });

        btnCash.setOnClickListener((v) -> {
            onCashClicked(v);
        });

        // First and last billing names are joined by one space; if either is null, Java string
        // concatenation prints "null" in its place.
        String name = driverSession.getBillingFirstName() + " " + driverSession.getBillingLastName();
        tvDriverName.setText(name);
        // Pull-to-refresh only refetches; the spinner is stopped in onRefreshResult or
        // onRefreshError.
        srlRefresh.setOnRefreshListener(() -> {
                    self.reloadOrders();
                }
        );

        ordersAdapter = new SectionedRecyclerViewAdapter();
        rvOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrders.setAdapter(ordersAdapter);

        // Shows 0.00 until renderOrders writes the store's cash-owed total.
        btnCash.setText("Cash \n" + getString(R.string.price_pounds_2decimal_places, 0.00f));

    }

    private void onCashClicked(View view) {
        openCashOwed();
    }

    /**
     * Refetch for pull-to-refresh. A false result and an error both stop the spinner and show a
     * toast; a true result only stops the spinner, because this path does not call renderOrders.
     */
    private void reloadOrders() {
        getDriverOrdersUseCase
                .execute(null)
                .subscribe((orders) -> {
                    onRefreshResult(orders);
                }, true, () -> {
                    onRefreshError();
                });
    }

    private void onRefreshResult(Boolean orders) {
        srlRefresh.setRefreshing(false);
        if (!orders) {
            Toast.makeText(getContext(), "Problem with refreshing orders", Toast.LENGTH_SHORT).show();
        }
    }

    private void onRefreshError() {
        srlRefresh.setRefreshing(false);
        Toast.makeText(getContext(), "Problem with refreshing orders.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Order matters: the saved scroll is restored first, and the change subscription is added
     * before any fetch so that a resulting store change is seen. Cached orders are then drawn at
     * once, or the delayed first load runs, and polling starts last.
     */
    @Override
    public void onResume() {

        super.onResume();

        // Restores the scroll position saved by the last onPause; the key "rvState" must match the
        // one written there.
        if (recyclerViewState != null) {
            rvOrders.getLayoutManager().onRestoreInstanceState((Parcelable) recyclerViewState.getParcelable("rvState"));
        }

        Log.d("FEO17", "Orders onResume");

        subscriptions.add(orders.observe().subscribe( (type) -> {
            onOrdersChanged(type);
        }));

        // A null array and an empty array both count as no orders and lead to the delayed load
        // with the progress overlay.
        if (orders.orders != null && orders.orders.length > 0) {
            renderOrders();
        } else {
            loadOrdersWithDelay();
        }

        startPolling();

    }

    /**
     * Only change types 0 and 1 trigger a redraw; any other value from the store stream is
     * ignored.
     */
    private void onOrdersChanged(Integer type) {
        if (type.equals(0) || type.equals(1)) {
            Log.d("FEO17", "Orders updated");
            renderOrders();
        }
    }

    /**
     * Shows the progress overlay, then fetches 500 ms later. The Handler is created on the calling
     * thread, which is the main thread when called from onResume, so fetchOrdersInitial also runs
     * there.
     */
    public void loadOrdersWithDelay() {

        setViewState(ContentState.PROGRESS_BAR);

        new Handler().postDelayed(() -> {
            fetchOrdersInitial();
        }, 500);

    }

    private void fetchOrdersInitial() {
        getDriverOrdersUseCase
                .execute(null)
                .subscribe((initialOrders) -> {
                    onInitialLoadResult(initialOrders);
                }, true, () -> {
                    onInitialLoadError();
                });
    }

    /**
     * Returns to the list view whether or not the fetch succeeded; it does not call renderOrders
     * itself.
     */
    private void onInitialLoadResult(Boolean orders) {
        setViewState(ContentState.CONTENT);
        if (!orders) {
            Toast.makeText(getContext(), "Problem with refreshing orders", Toast.LENGTH_SHORT).show();
        }
    }

    private void onInitialLoadError() {
        setViewState(ContentState.CONTENT);
        Toast.makeText(getContext(), "Problem with refreshing orders", Toast.LENGTH_SHORT).show();
    }

    /**
     * Rebuilds the whole list. All sections are removed and the cash button gets the store's
     * cash-owed total. Sections are then added in the order pending, accepted/en-route, processed,
     * and a single notifyDataSetChanged redraws everything. Within each group, sections follow the
     * iteration order of the store's map, and a store with an empty list gets no section.
     */
    public void renderOrders() {
        ordersAdapter.removeAllSections();

        float total = orders.getCashOwedTotal();
        btnCash.setText("Cash \n" + getString(R.string.price_pounds_2decimal_places, total));

        // Each pending section is keyed "pending-" plus the store name, and it is the only kind
        // whose clicks open the accept/decline dialog instead of the details screen.
        Map<String, List<DriverOrder>> pendingOrders = orders.getOrdersByStoreMatching("pending");

        Iterator it = pendingOrders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            String store = ((String) pair.getKey());
            List<DriverOrder> ordersForStore = ((List<DriverOrder>) pair.getValue());

            OrderSection orderSection = new OrderSection(
                    "pending-"+store,
                    "Pending - "+store,
                    ContextCompat.getColor(getContext(), R.color.ordersListHeader),
                    ContextCompat.getColor(getContext(), R.color.ordersListItemPending),
                    true,
                    new OrderClickListener(ordersAdapter) {
                        @Override
                        protected void onDriverOrderClicked(DriverOrder dispatchedOrder) {
                            Log.d("FEO6", "Pending onDriverOrderClicked : " + dispatchedOrder.addressLine1);
                            showPendingDialog(dispatchedOrder);
                        }
                    }
            );

            if (ordersForStore.size() > 0) {
                orderSection.setOrders(ordersForStore);
                ordersAdapter.addSection(orderSection);
            }

            // Removes the visited entry from the map returned by getOrdersByStoreMatching as the
            // loop goes.
            it.remove();
        }

        Map<String, List<DriverOrder>> acceptedOrders = orders.getOrdersByStoreMatching("accepted");

        // Accepted and en-route orders of the same store share one section
        Map<String, List<DriverOrder>> enrouteOrders = orders.getOrdersByStoreMatching("enRoute");
        // Only the map is new; the lists inside it are the same objects as in the en-route map.
        // Example: en-route {A:[o1]} and accepted {A:[o2], B:[o3]} give {A:[o1, o2], B:[o3]}, so
        // store A gets one section with o1 before o2.
        Map<String, List<DriverOrder>> acceptedAndEnrouteOrders = new HashMap<>(enrouteOrders);

        if(acceptedOrders != null && !acceptedOrders.isEmpty()){

            for (Map.Entry<String, List<DriverOrder>> order: acceptedOrders.entrySet()) {
                String key = order.getKey();
                List<DriverOrder> value = order.getValue();
                // For a store present in both maps, the accepted orders are appended in place to
                // the en-route list, and put stores that same list again.
                if(acceptedAndEnrouteOrders.containsKey(key)){
                    List<DriverOrder> mergedList = acceptedAndEnrouteOrders.get(key);
                    mergedList.addAll(value);
                    acceptedAndEnrouteOrders.put(key, mergedList);
                }else{
                    acceptedAndEnrouteOrders.put(key, value);
                }
            }

        }

        Iterator it2 = acceptedAndEnrouteOrders.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry pair = (Map.Entry)it2.next();
            String store = ((String) pair.getKey());
            List<DriverOrder> ordersForStore = ((List<DriverOrder>) pair.getValue());

            // The key is "accepted-" plus the store even when the section holds en-route orders;
            // clicks open the order details.
            OrderSection orderSection = new OrderSection(
                    "accepted-"+store,
                    "Accepted - "+store,
                    ContextCompat.getColor(getContext(), R.color.ordersListHeader),
                    ContextCompat.getColor(getContext(), R.color.ordersListItemAccepted),
                    false,
                    new OrderClickListener(ordersAdapter) {
                        @Override
                        protected void onDriverOrderClicked(DriverOrder dispatchedOrder) {
                            Log.d("FEO6", "Accepted onDriverOrderClicked : " + dispatchedOrder.addressLine1);
                            dispatch(dispatchedOrder);
                        }
                    }
            );

            if (ordersForStore.size() > 0) {
                orderSection.setOrders(ordersForStore);
                ordersAdapter.addSection(orderSection);
            }

            it2.remove();
        }

        // Processed orders form one section across all stores. It is added only when the store
        // reports completed orders and their list is non-empty.
        if (orders.hasCompletedOrders()) {
            OrderSection orderSection = new OrderSection(
                    "processed",
                    "Processed",
                    ContextCompat.getColor(getContext(), R.color.ordersListHeader),
                    ContextCompat.getColor(getContext(), R.color.ordersListItemProcessed),
                    false,
                    new OrderClickListener(ordersAdapter) {
                        @Override
                        protected void onDriverOrderClicked(DriverOrder dispatchedOrder) {
                            Log.d("FEO6", "Processing onDriverOrderClicked : " + dispatchedOrder.addressLine1);
                            dispatch(dispatchedOrder);
                        }
                    }
            );

            if (orders.getCompletedOrders().size() > 0) {
                orderSection.setOrders(orders.getCompletedOrders());
                ordersAdapter.addSection(orderSection);
            }
        }

        ordersAdapter.notifyDataSetChanged();
    }

    /**
     * Observable.interval emits its first tick only after 60 seconds, so the immediate data comes
     * from onResume. Ticks are timed on the computation scheduler and delivered on the main
     * thread, because onPollTick and its results touch views.
     */
    private void startPolling() {

        subscriptions.add(
                Observable.interval(60, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((t) -> {
                            onPollTick(t);
                        })
        );

    }

    private void onPollTick(Long time) {
        getDriverOrdersUseCase
                .execute(null)
                .subscribe((orders) -> {
                    onPollResult(orders);
                }, true, () -> {
                    onPollError();
                });
    }

    /**
     * Unlike the other fetch results, a successful poll redraws directly. Switching to CONTENT
     * here also ends a progress overlay still showing from the initial load.
     */
    private void onPollResult(Boolean ordersResult) {
        setViewState(ContentState.CONTENT);
        if (!ordersResult) {
            Toast.makeText(getContext(), "Problem with refreshing orders", Toast.LENGTH_SHORT).show();
        } else {
            renderOrders();
        }
    }

    private void onPollError() {
        setViewState(ContentState.CONTENT);
        Toast.makeText(getContext(), "Problem with refreshing orders", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the details screen in this same tab, passing only the order's id.
     */
    public void dispatch(DriverOrder order) {
        navigateTo(DriverOrderDetailsFragment.class, DriverOrderDetailsFragment.createArguments(getTabIndex(), order.orderId));
    }

    /**
     * This fragment is passed as the listener, so the driver's choice in the dialog comes back to
     * onAccept or onDecline.
     */
    public void showPendingDialog(DriverOrder order) {
        DriverOrderDialogFragment dialog = DriverOrderDialogFragment.newInstance(order, this);
        dialog.show(getChildFragmentManager(), "PendingOrderDialog");
    }

    /**
     * Sends status "accepted" for the order. Latitude and longitude are set only when
     * LocationUpdatesService has a last location, and they are narrowed from double to float; near
     * 51 degrees a float steps by about 3.8e-6 degrees. The overlay tag "orderupdate" must match
     * the hide call in both result paths.
     */
    @Override
    public void onAccept(DriverOrder dispatchedOrder) {
        Log.d("FEO9", "onAcceptOrder: "+dispatchedOrder.firstname);

        UCUpdateDriverOrder.Request req = new UCUpdateDriverOrder.Request();
        req.status = "accepted";
        req.orderId = dispatchedOrder.orderId;

        Location userLocation = LocationUpdatesService.lastLocation;
        if (userLocation != null) {
            req.latitude = (float) userLocation.getLatitude();
            req.longitude = (float) userLocation.getLongitude();
        }

        loadingController.show(R.string.driver_updating_order_progress_stack, "orderupdate");

        updateDriverOrderUseCase
                .execute(req)
                .subscribe((success) -> {
                    onAcceptResult(success);
                }, true, () -> {
                    onAcceptError();
                });
    }

    /**
     * A false result shows an error message; the list is not changed here.
     */
    private void onAcceptResult(Boolean success) {
        loadingController.hide("orderupdate");

        if (!success) {
            showMessage(
                    R.string.driver_updating_order_error_header,
                    R.string.driver_updating_order_error_content
            );
        }
    }

    /**
     * An error only removes the overlay, with no message to the driver.
     */
    private void onAcceptError() {
        loadingController.hide("orderupdate");
    }

    /**
     * Same request as onAccept but with status "declined"; location and overlay handling are
     * identical.
     */
    @Override
    public void onDecline(DriverOrder dispatchedOrder) {
        Log.d("FEO9", "onDeclineOrder: "+dispatchedOrder.firstname);

        UCUpdateDriverOrder.Request req = new UCUpdateDriverOrder.Request();
        req.status = "declined";
        req.orderId = dispatchedOrder.orderId;

        Location userLocation = LocationUpdatesService.lastLocation;
        if (userLocation != null) {
            req.latitude = (float) userLocation.getLatitude();
            req.longitude = (float) userLocation.getLongitude();
        }

        loadingController.show(R.string.driver_updating_order_progress_stack, "orderupdate");

        updateDriverOrderUseCase
                .execute(req)
                .subscribe((success) -> {
                    onDeclineResult(success);
                }, true, () -> {
                    onDeclineError();
                });
    }

    private void onDeclineResult(Boolean success) {
        loadingController.hide("orderupdate");

        if (!success) {
            showMessage(
                    R.string.driver_updating_order_error_header,
                    R.string.driver_updating_order_error_content
            );
        }
    }

    private void onDeclineError() {
        loadingController.hide("orderupdate");
    }

    /**
     * Has three outcomes. While any accepted section exists, it shows a cannot-finish dialog; with
     * cash still owed, it shows a different dialog; otherwise it stops location updates and runs
     * logout behind the progress overlay. The accepted check comes first, so a driver with both
     * conditions sees only the first dialog.
     */
    public void finishShift() {
        if (canFinishShift()) {
            if (orders.hasCashOwed()) {
                showErrorDialog(R.string.driver_cannot_finish_shift_dialog_title,
                        R.string.driver_cannot_finish_shift_own_money_dialog_body);
            } else {

                // The host must be a DriverActivity or this cast throws. hideProgress hands back
                // the location service, which can be null, and updates are removed only when it is
                // present.
                LocationUpdatesService locationService = ((DriverActivity) getHostActivity()).hideProgress();
                if (locationService != null) {
                    locationService.removeLocationUpdates();
                }

                setViewState(ContentState.PROGRESS_BAR);

                logoutUseCase
                        .execute(null)
                        .subscribe( (finished) -> {
                            onFinishShiftResult(finished);
                        }, true, () -> {
                            onFinishShiftError();
                        });
            }
        } else {
            showErrorDialog(R.string.driver_cannot_finish_shift_dialog_title,
                    R.string.driver_cannot_finish_shift_dialog_body);
        }
    }

    /**
     * The logout result is ignored; success and failure both just return to the list view.
     */
    private void onFinishShiftResult(Boolean logout) {
        setViewState(ContentState.CONTENT);
    }

    private void onFinishShiftError() {
        setViewState(ContentState.CONTENT);
    }

    /**
     * Builds and shows a dialog with only an OK button. The window background and animation are
     * set after create, once the window exists, and before show.
     */
    private void showErrorDialog(int titleResourceId, int contentResourceId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(titleResourceId));
        builder.setMessage(getString(contentResourceId));

        builder.setPositiveButton("OK", (dialog, which) -> {
            dismissDialog(dialog, which);
        });

        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogFadeInFadeOut;
        dialog.show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // The shift can only be finished while no section holds accepted orders
    private boolean canFinishShift() {
        // Reads the sections as last built by renderOrders, so orders that arrived after the last
        // render are not considered. Each section is cast to OrderSection, which holds because
        // renderOrders adds nothing else. With no sections at all, the result is true.
        Map<String, Section> orderSections = ordersAdapter.getCopyOfSectionsMap();
        Iterator it = orderSections.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Section> pair = (Map.Entry)it.next();
            OrderSection section = (OrderSection) pair.getValue();

            if (section.getStatus().contains("accepted")) {
                return false;
            }

            it.remove();
        }
        return true;
    }

    /**
     * Switches this tab to the cash-owed screen; the Cash button leads here through onCashClicked.
     */
    public void openCashOwed() {
        navigateTo(DriverCashOwedFragment.class);
    }

    @Override
    public void onPause() {

        super.onPause();

        // A new Bundle replaces the previous state on every pause. Because the field is static,
        // the saved scroll applies to whichever instance resumes next.
        recyclerViewState = new Bundle();

        Parcelable listState = rvOrders.getLayoutManager().onSaveInstanceState();
        recyclerViewState.putParcelable("rvState", listState);

    }

}
