/*
 * Lists the user's payment methods through YMSPaymentMethodsListAdapter, fed by
 * PaymentSourcesSubject, and refreshes them with UCGetStripeCustomer when the view opens and on
 * pull-to-refresh. calledFromBasket, read from the arguments in onCreateView, sets the title, is
 * passed to the adapter, and decides what a selection does. In basket mode a selection is stored
 * in RegistrationFormState and the basket replaces this screen. Otherwise the method's detail
 * screen is opened. The add link opens YMSAddPaymentCardFragment in add mode.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.payments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UCGetStripeCustomer;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSource;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSourcesSubject;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.YMSBasketFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

public class YMSManagePaymentMethodsFragment extends TabFragment implements PaymentMethodClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    PaymentSourcesSubject paymentMethodRepository;
    @Inject
    AppConfig appConfig;
    @Inject
    StoreSelection storeSelection;
    @Inject
    UCGetStripeCustomer getStripeCustomer;
    @Inject
    RegistrationFormState registrationHolder;
    @Inject
    Picasso picasso;
    private ActionBar actionBar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvPaymentMethods)
    RecyclerView rvPaymentMethods;
    @BindView(R.id.tvAddPaymentCard)
    TextView tvAddPaymentCard;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tvNoCards)
    TextView tvNoCards;
    YMSPaymentMethodsListAdapter adapter;
    /**
     * The key written by createArguments and read in onCreateView; the two must agree.
     */
    private static String ARG_CALLED_FROM_BASKET = "argCalledFromBasket";

    public static Bundle createArguments(int tabIndex, final boolean calledFromBasket) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_CALLED_FROM_BASKET, calledFromBasket);
        bundle.putInt("TAB_INDEX", tabIndex);
        return bundle;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yms_fragment_24, container, false);
        // This must be read before onViewCreated, because the title and setupList both depend on
        // it.
        if (getArguments().containsKey(ARG_CALLED_FROM_BASKET) &&
                getArguments().getBoolean(ARG_CALLED_FROM_BASKET)) {
            calledFromBasket = true;
        }
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        srlRefresh.setOnRefreshListener(this::refreshPaymentMethods);
        getHostActivity().setSupportActionBar(toolbar);
        actionBar = getHostActivity().getSupportActionBar();
        String title= getString(calledFromBasket?R.string.yms_manage_payments_1:R.string.yms_manage_payments);
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The adapter must exist before refreshPaymentMethods, because showPaymentMethods queries
        // it.
        setupList(rvPaymentMethods);
        refreshPaymentMethods();
    }

    boolean calledFromBasket = false;

    public void refreshPaymentMethods() {
        // There are two loading styles. A user-started swipe keeps its own indicator and hides the
        // list. Any other refresh shows the spinner and dims the list to 0.7 alpha.
        if (!srlRefresh.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
            rvPaymentMethods.setAlpha(0.7f);
        } else {
            rvPaymentMethods.setVisibility(View.GONE);
        }
        // Completion resets the spinner, swipe indicator and list visibility through
        // showPaymentMethods.
        getStripeCustomer.execute(null)
                .subscribe((success) -> showPaymentMethods(success), true, () -> logRefreshSuccess());
    }

    private void showPaymentMethods(final Boolean success) {
        if (srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
        rvPaymentMethods.setAlpha(1.0f);
        rvPaymentMethods.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (adapter.countPaymentMethods() == 0) {
            tvNoCards.setVisibility(View.VISIBLE);
            rvPaymentMethods.setVisibility(View.GONE);
        }
        // In basket mode an empty adapter still shows the list and calls loadPaymentMethods,
        // undoing the empty-state block above.
        if (adapter.countPaymentMethods() == 0 && calledFromBasket) {
            tvNoCards.setVisibility(View.GONE);
            rvPaymentMethods.setVisibility(View.VISIBLE);
            adapter.loadPaymentMethods();
        }
        Log.d("FEO1", "subscribe: " + success);
    }

    private static void logRefreshSuccess() {
        Log.d("FEO1", "Success");
    }

    private void setupList(final RecyclerView rvPaymentMethods) {
        rvPaymentMethods.setLayoutManager(new LinearLayoutManager(getContext()));
        // The store's cash flag goes to the adapter along with calledFromBasket.
        Boolean isCashOnDelivery = this.storeSelection.getSelectedStore().acceptsCashPayments;
        adapter = new YMSPaymentMethodsListAdapter(isCashOnDelivery, paymentMethodRepository, this, calledFromBasket);
        rvPaymentMethods.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new subscription is added on every resume. It reacts to count updates from the
        // payment-source subject.
        subscriptions.add(paymentMethodRepository.observeSources().subscribe(ct -> onCardCountChanged(ct)));
    }

    private void onCardCountChanged(Integer ct) {
        // Only a count of zero triggers a change. With the adapter also empty the empty text is
        // shown; otherwise the list is reloaded.
        if (ct.equals(0)) {
            if (adapter.countPaymentMethods() == 0) {
                tvNoCards.setVisibility(View.VISIBLE);
                rvPaymentMethods.setVisibility(View.GONE);
            } else {
                tvNoCards.setVisibility(View.GONE);
                rvPaymentMethods.setVisibility(View.VISIBLE);
                adapter.loadPaymentMethods();
            }
        }
    }

    @Override
    public void onPaymentMethodSelected(PaymentSource paymentMethod) {
        if (calledFromBasket) {
            RegistrationFormState.StoreDetails details = new RegistrationFormState.StoreDetails();
            // A cash choice stores only its type. A card choice copies the card fields and keeps
            // the full PaymentSource.
            if (paymentMethod.type.equals(PaymentSource.CASH_SELECTED)) {
                details.type = PaymentSource.CASH_SELECTED;
                registrationHolder.setPaymentMethod(details);
            } else {
                details.brand = paymentMethod.brand;
                details.expMonth = paymentMethod.expMonth;
                details.expYear = paymentMethod.expYear;
                details.sourceId = paymentMethod.id;
                details.last4 = paymentMethod.last4;
                details.type = paymentMethod.type;
                details.source = paymentMethod;
                registrationHolder.setPaymentMethod(details);
            }
            super.replaceWith(YMSBasketFragment.class);
        } else {
            super.navigateTo(YMSShowPaymentMethodFragment.class,
                    YMSShowPaymentMethodFragment.createArguments(this.getTabIndex(), paymentMethod.id));
        }
    }

    @OnClick(R.id.tvAddPaymentCard)
    void onAddPaymentMethodClicked() {
        // Null cards puts the add screen in add mode. calledFromBasket is forwarded so a new card
        // can go straight back to the basket.
        super.navigateTo(YMSAddPaymentCardFragment.class,
                YMSAddPaymentCardFragment.createArguments(this.getTabIndex(), calledFromBasket, null));
    }
}
