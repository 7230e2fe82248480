/*
 * Builds the help screen: a toolbar with an up arrow, a list of help topics, and a panel for the
 * user's latest order with an enquiry button. Dependencies are injected in onCreate. onViewCreated
 * binds the views, creates the adapter and loads the topics, and onResume subscribes to the topic
 * store and the past-orders subject before it requests the latest order. Topic store events reload
 * the list, and order events either redraw the panel from the order held by orderStatusSource or
 * request it again. A tapped topic opens YMSTopicDetailsFragment through navigateTo.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.help;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.youmesushistyling.cache.HelpPage;
import com.garrevio.whitelabel.youmesushistyling.cache.HelpPageStore;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.EnquiryForOrderDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.OrderItem;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

public class YMSHelpFragment extends TabFragment implements OnTopicSelectedListener
{
    private ActionBar actionBar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rvTopics) RecyclerView rvTopics;

    HelpPageStore topicsData;
    TopicsAdapter topicsAdapter;

    @BindView(R.id.clLastOrderRoot) ConstraintLayout clLastOrderRoot;
    @BindView(R.id.flLastOrderImageHolder) FrameLayout flLastOrderImageHolder;
    @BindView(R.id.ivLastOrderIcon) ImageView ivLastOrderIcon;
    @BindView(R.id.tvOrderDate) TextView tvOrderDate;
    @BindView(R.id.tvPostCode) TextView tvPostCode;
    @BindView(R.id.tvOrderPrice) TextView tvOrderPrice;
    /**
     * Set by showLastOrder and set to null when there is nothing to show; onEnquireOrder does
     * nothing while it is null.
     */
    OrderItem lastOrder;

    AppConfig userAccount;

    Picasso imageLoader; // need to show last order's icon


    UserSession appConfig;

    UCMyOrdersGet myOrdersUseCase;

    PastOrdersSubject orderStatusSource;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().inject(this);
        setHasOptionsMenu(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so all menu selections are reported as handled, not only
        // home.
        return true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.yms_fragment_26, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        ButterKnife.bind(this, view);

        getHostActivity().setSupportActionBar(toolbar);
        actionBar = getHostActivity().getSupportActionBar();
        actionBar.setTitle(getString(R.string.yms_help));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // The adapter is created here, so this call must come before loadTopics below and before
        // onResume's topic subscription can reach the adapter.
        setupRecyclerView(rvTopics);
        topicsAdapter.loadTopics();
    }



    private void setupRecyclerView(RecyclerView recyclerView)
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        topicsAdapter = new TopicsAdapter(topicsData, this);
        recyclerView.setAdapter(topicsAdapter);
    }


    @Override
    public void onResume()
    {
        super.onResume();

        subscriptions.add(
            topicsData.observe().subscribe(this::onTopicsRefresh)
        );

        subscriptions.add(
            orderStatusSource.observeUpdates().subscribe(this::onOrderEvent)
        );

        // Requested on every resume, so the order panel is refreshed each time the screen comes
        // back.
        loadLastOrder();
    }


    private void onTopicsRefresh(Integer eventTypeId)
    {
        // Only event id 0 reloads the list; the store's other ids are ignored.
        if (eventTypeId.equals(0)) {
            topicsAdapter.loadTopics();
        }
    }


    private void onOrderEvent(Integer eventTypeId)
    {
        // Event 3 redraws the panel from the order already held by orderStatusSource, events 0 and
        // 2 start a new request, and any other id is ignored.
        if (eventTypeId.equals(3)) {
            showLastOrder();
        }
        else if (eventTypeId.equals(0) || eventTypeId.equals(2)) {
            loadLastOrder();
        }
    }


    public void loadLastOrder()
    {
        UCMyOrdersGet.Request request = new UCMyOrdersGet.Request();
        request.latestOnly = true;
        request.mostExpenseLine = true;

        // The panel is hidden before the request, so old order details do not show while it runs;
        // within this class it becomes visible again only through showLastOrder.
        clLastOrderRoot.setVisibility(View.GONE);

        // The emitted Boolean is discarded by ignore and hideLastOrder is passed as the last
        // argument; the panel itself is filled in when an order event with id 3 arrives.
        myOrdersUseCase.execute(request)
            .subscribe(YMSHelpFragment::ignore, true, this::hideLastOrder);
    }


    private void hideLastOrder()
    {
        clLastOrderRoot.setVisibility(View.GONE);
    }


    public void showLastOrder()
    {
        // The panel is shown only when the session has credentials and an order is cached;
        // otherwise lastOrder is cleared, so the enquiry button does nothing.
        if (appConfig.hasCredentials() && orderStatusSource.order != null) {
            clLastOrderRoot.setVisibility(View.VISIBLE);

            PastOrder order = orderStatusSource.order;
            boolean is24HourFormat = DateFormat.is24HourFormat(getContext());
            lastOrder = new OrderItem(order, is24HourFormat);

            tvOrderDate.setText(lastOrder.getDisplayDate());
            // Collection orders show the fixed word Collection in place of a delivery postcode.
            String detailText = (lastOrder.isCollection)? "Collection" : lastOrder.getDeliveryPostcode();
            tvPostCode.setText(detailText);
            tvOrderPrice.setText(getString(R.string.yms_pound_two_decimal, lastOrder.rawOrder.totalCost));

            // With a null tag no image is loaded, and the icon is cleared.
            if (order.tag != null) {
                imageLoader.load(order.tag)
                    .into(ivLastOrderIcon);
            }
            else {
                imageLoader.cancelRequest(ivLastOrderIcon);
                ivLastOrderIcon.setImageDrawable(null);
            }
        }
        else {
            this.lastOrder = null;
            clLastOrderRoot.setVisibility(View.GONE);
        }
    }


    @Override
    public void onTopicSelected(HelpPage page)
    {
        // newInstance builds only the argument bundle; navigateTo is given both the class and that
        // bundle.
        navigateTo(YMSTopicDetailsFragment.class, YMSTopicDetailsFragment.newInstance(getTabIndex(), page));
    }


    @OnClick(R.id.btnEnquireOrder)
    void onEnquireOrder()
    {
        if (lastOrder != null) {
            boolean is24HourFormat = DateFormat.is24HourFormat(getContext());
            // A new OrderItem is built from the raw order using the current 12/24-hour setting, so
            // the dialog uses the clock format in effect at the time of the click.
            OrderItem examiningOrder = new OrderItem(lastOrder.rawOrder, is24HourFormat);

            // show enquiry dialog
            EnquiryForOrderDialog dialog = EnquiryForOrderDialog.newInstance(examiningOrder);
            dialog.show(getHostActivity().getSupportFragmentManager(), EnquiryForOrderDialog.class.getSimpleName());
        }
    }


    /**
     * Empty consumer for the use case's result, which this screen does not read.
     */
    private static void ignore(Boolean aBoolean) { }
}
