/*
 * Lists offers in a RecyclerView whose YMSOffersAdapter is built on the shared OffersSubject.
 * onViewCreated binds the views, sets up the toolbar and adapter, then starts the offers use case.
 * The use case callbacks only discard the result or log, and the list is refreshed through the
 * observation started in onResume. Tapping a row opens YMSOfferDetailsFragment for that offer's
 * code.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.offers;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UCGetOffers;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.Offer;
import com.garrevio.whitelabel.youmesushistyling.cache.OffersSubject;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

public class YMSOffersFragment extends TabFragment
        implements OfferClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rvOffers)
    RecyclerView rvOffers;

    OffersSubject offerRepository;

    UCGetOffers offersUseCase;

    Picasso imageLoader;

    YMSOffersAdapter offersAdapter;

    AnalyticsTracker settings;

    AppSettings preferences;

    UserSession userSession;

    private ActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Every item is reported as handled; only home acts, by going back.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_27, container, false);
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        getHostActivity().setSupportActionBar(toolbar);
        this.actionBar = getHostActivity().getSupportActionBar();
        actionBar.setTitle(this.getString(R.string.yms_offers));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // onViewCreated runs before onResume in the fragment lifecycle, so the adapter exists
        // before any emission reaches onBasketCountChanged.
        setupRecyclerView(rvOffers);
        loadOffers();
    }

    public void loadOffers() {
        // Passes a null request; the second callback only logs.
        offersUseCase.execute(null).subscribe(result -> ignoreResult(result), true, () -> logOffersLoaded());
    }

    private static void logOffersLoaded() {
        Log.d("FEO1", "Success");
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the repository itself rather than a list of offers.
        offersAdapter = new YMSOffersAdapter(offerRepository, this, imageLoader);
        recyclerView.setAdapter(offersAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes on every resume and adds each subscription to subscriptions.
        subscriptions.add(offerRepository.observeOffers().subscribe(
                basketItemCount -> {
                    onBasketCountChanged(basketItemCount);
                }));
    }

    private void onBasketCountChanged(Integer basketItemCount) {
        // Only an emitted value of 0 refreshes the adapter; any other value is ignored.
        if (basketItemCount.equals(0)) {
            offersAdapter.updateOffers();
        }
    }

    @Override
    public void onOfferClicked(Offer offer) {
        // Passes the current tab index along with the offer's code.
        navigateTo(YMSOfferDetailsFragment.class, YMSOfferDetailsFragment.newArguments(getTabIndex(), offer.code));
    }

    private static void ignoreResult(Boolean aBoolean) {
    }
}
