/*
 * Lists the user's past orders, backed by the shared past-orders subject, and fetches them through
 * a use case when needed. On view creation it either reuses cached orders or starts a fetch that
 * hides the list behind a progress bar. On resume it listens for repository events, which trigger
 * a reload or refetch, and for logout, which returns to the login screen. Selecting an order opens
 * its details with the row position, and logging out runs a use case behind a "logout" progress
 * dialog.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.youmesushi.app.R;
import rx.functions.Action1;

public final class MyOrdersFragment extends BaseFragment implements PastOrdersListener {

    AppSettings theme;
    UserSession userSession;
    PastOrdersSubject orderRepository;
    UCMyOrdersGet getMyOrdersUseCase;
    UCUserLogout logoutUseCase;
    ProgressIndicator progressIndicator;
    AnalyticsTracker analytics;

    @BindView(R.id.recyclerView) RecyclerView rv;
    @BindView(R.id.llProgressBarContainer) View progressBarContainer;

    // Adapter
    private PastOrdersAdapter ordersAdapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.past_orders_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Injection runs after binding but before setupOrdersList, which passes the injected
        // repository to the adapter.
        AppComponentHolder.getInstance().inject(this);

        setupOrdersList(rv);

        ProgressBar loadingProgressBar = ButterKnife.findById(view, R.id.pbIndeterminate);
        int color = theme.colorBaseLighter.get();
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        final PastOrder[] orders = orderRepository.orders;
        // Cached orders are shown at once only when the repository is not marked loaded and still
        // holds a non-empty array. A loaded repository, a null array or an empty one all start a
        // fresh fetch instead.
        if(!orderRepository.isLoaded() && orders != null && orders.length != 0) {
            ordersAdapter.reloadOrders();
            rv.setVisibility(View.VISIBLE);

        } else {
            loadOrders();
        }

        showMessage(2, null);
        analytics.trackScreen("Past Orders List");
    }

    private void setupOrdersList(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        ordersAdapter = new PastOrdersAdapter(orderRepository, this);
        rv.setAdapter(ordersAdapter);
    }

    private void loadOrders() {
        // The list stays hidden until ordersLoadedListener receives true. On error only the
        // progress bar is hidden, so the list stays hidden too.
        rv.setVisibility(View.GONE);
        progressBarContainer.setVisibility(View.VISIBLE);

        getMyOrdersUseCase.execute(null).subscribe(ordersLoadedListener, false, this::hideProgress);
    }

    private void hideProgress() {
        progressBarContainer.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        subscriptions.add(orderRepository.observeUpdates().subscribe(this::onOrderStatusChanged));
        subscriptions.add(userSession.observeLoggedIn().subscribe(this::onLoginStateChanged));
    }

    private void onOrderStatusChanged(Integer event) {
        // Event 1 redraws from data already in the repository. Events 0 and 2 start a refetch
        // without first showing the progress bar, and any other value is ignored.
        if(event.equals(1)) {
            ordersAdapter.reloadOrders();

        } else if(event.equals(0) || event.equals(2)) {
            getMyOrdersUseCase.execute(null).subscribe(ordersLoadedListener, true, null);
        }
    }

    private void onLoginStateChanged(Boolean loggedIn) {
        // A logout from anywhere swaps this container back to the login screen.
        if(!loggedIn) {
            navigate(new FragmentRequest().withClear()
                    .withContainerId(2)
                    .withFragmentClass(LoginForPastOrdersFragment.class));
        }
    }

    /**
     * Shared by the first load and the refetch path. It always hides the progress bar but shows
     * the list only on true, so a false result after loadOrders leaves both the list and the
     * progress bar hidden.
     */
    private final Action1<Boolean> ordersLoadedListener = new Action1<Boolean>() {
        @Override
        public void call(final Boolean loaded) {
            progressBarContainer.setVisibility(View.GONE);
            if(loaded) {
                rv.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onOrderSelected(final PastOrder order, final int position) {
        // Only the position travels in the arguments; the order object itself is not passed. This
        // fragment is set as the target.
        Bundle arguments = new Bundle();
        arguments.putInt("PO_POS", position);

        navigate(new FragmentRequest()
                .withContainerId(2)
                .withArguments(arguments)
                .withTarget(this)
                .withFragmentClass(PastOrderDetailsFragment.class));

    }

    @Override
    public void onLogout() {
        progressIndicator.show(R.string.progress_logout, "logout");

        // Success and failure both hide the "logout" progress; only success navigates to the login
        // screen.
        logoutUseCase.execute(null).subscribe(this::onLogoutResult, true, this::onLogoutFailed);
    }

    @SuppressWarnings("unused")
    private void onLogoutResult(final Boolean result) {
        progressIndicator.hide("logout");

        navigate(new FragmentRequest()
                .withContainerId(2)
                .withClear()
                .withFragmentClass(LoginForPastOrdersFragment.class));
    }

    @SuppressWarnings("unused")
    private void onLogoutFailed() {
        progressIndicator.hide("logout");
    }
}
