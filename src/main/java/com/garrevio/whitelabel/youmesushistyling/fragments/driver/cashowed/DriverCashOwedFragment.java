package com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ai;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.youmesushistyling.cache.CashOwedItem;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;

/**
 * Tab screen showing cash the driver has to return, with pull-to-refresh.
 */
public class DriverCashOwedFragment extends TabFragment
  implements CashOwedItemListener {

  UserSession driverProfile;
  DriverOrderStore cashOwedSummary;
  UCGetDriverOrders getDriverOrders;

  CashOwedListAdapter adapter;

  @BindView
  Toolbar toolbar;
  @BindView
  View toolbarDivider;
  @BindView
  ImageView ivDriverIcon;
  @BindView
  TextView tvDriverName;
  @BindView
  ImageView ivDriverLocation;
  @BindView
  LinearLayout llDriverToolbar;
  @BindView
  RecyclerView rvCashOwedList;
  @BindView
  SwipeRefreshLayout srlRefresh;

  private android.support.v7.app.a_2 actionBar;

  /**
   * Returns true for every item, home or not.
   */
  @Override
  public boolean a(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      this.navigateBack();
    }

    return true;
  }

  @Override
  public void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);
    // Fills driverProfile, cashOwedSummary and getDriverOrders, which the view setup below reads.
    AppComponentHolder.getInstance().inject(this);
    e(true);
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(com.youmesushi.app.R.layout.yms_fragment_driver_cash_owed, container, false);
  }

  @Override
  public void a(View view, Bundle savedInstanceState) {
    ButterKnife.bind(this, view);

    // Only tab index 0 shows its own toolbar. Other tabs hide the toolbar and its divider.
    if (getTabIndex() == 0){
      toolbar.setVisibility(View.VISIBLE);
      toolbarDivider.setVisibility(View.VISIBLE);
      getHostActivity().a(toolbar);
      actionBar = getHostActivity().f();
      actionBar.a("Cash To Return");
      actionBar.b(true);
      actionBar.a(true);
    } else {
      toolbar.setVisibility(View.GONE);
      toolbarDivider.setVisibility(View.GONE);
    }

    // String concatenation turns a null name part into the text "null".
    String driverName = driverProfile.getBillingFirstName() +" "+driverProfile.getBillingLastName();
    tvDriverName.setText(driverName);

    // setupList must run first because it creates the adapter that reload is called on.
    setupList(rvCashOwedList);
    adapter.reload();

    srlRefresh.setOnRefreshListener(() -> refreshOrders());

  }

  private void refreshOrders() {
    // Both outcomes stop the refresh spinner. A false result shows the same message as a failure.
    this.getDriverOrders.execute(null)
      .newSubscriberFor(success -> onOrdersRefreshed(success),
        true,
        () -> onRefreshFailed());
  }

  private void onOrdersRefreshed(Boolean success) {
    srlRefresh.setRefreshing(false);
    if (!success) {
      Toast.makeText(o(), "Problem with refreshing orders", Toast.LENGTH_SHORT).show();
    }
  }

  private void onRefreshFailed() {
    srlRefresh.setRefreshing(false);
    Toast.makeText(o(), "Problem with refreshing orders", Toast.LENGTH_SHORT).show();
  }

  private void setupList(RecyclerView rvCashOwedList) {
    rvCashOwedList.setLayoutManager(new LinearLayoutManager(o()));
    ai deco = new ai(o(), LinearLayout.VERTICAL);
    rvCashOwedList.a(deco);
    adapter = new CashOwedListAdapter(cashOwedSummary, this);
    rvCashOwedList.setAdapter(adapter);
  }

  @Override
  public void E() {
    super.E();
    // Store updates reload the list only when the value emitted is 1. Other values are ignored.
    subscriptions.a(
      cashOwedSummary.observe()
        .a((Integer integer) -> onCashUpdated(integer))
    );
  }

  private void onCashUpdated(Integer integer) {
    if (integer.equals(1)) {
      adapter.reload();
    }
  }

  @Override
  public void onOrderClicked(CashOwedItem item) {
    // A tap only logs the item's name and cash.
    Log.d("FEO23", "Clicked : "+item.name+" "+item.cash);
  }
}
