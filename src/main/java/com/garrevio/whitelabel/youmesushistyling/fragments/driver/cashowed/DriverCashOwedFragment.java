/*
 * Shows the driver's cash still to return as a pull-to-refresh list. onCreate injects the session,
 * the order store and the order use case. onViewCreated then binds views, sets up the toolbar,
 * builds the adapter over the store and loads it once. A swipe runs the order use case. While
 * resumed, the fragment watches the store and reloads the adapter when it signals a change.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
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
import com.youmesushi.app.R;

public class DriverCashOwedFragment extends TabFragment
  implements CashOwedItemListener {

  UserSession driverProfile;
  DriverOrderStore cashOwedSummary;
  UCGetDriverOrders getDriverOrders;

  CashOwedListAdapter adapter;

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.toolbarDivider)
  View toolbarDivider;
  @BindView(R.id.ivDriverIcon)
  ImageView ivDriverIcon;
  @BindView(R.id.tvDriverName)
  TextView tvDriverName;
  @BindView(R.id.ivDriverLocation)
  ImageView ivDriverLocation;
  @BindView(R.id.llDriverToolbar)
  LinearLayout llDriverToolbar;
  @BindView(R.id.rvCashOwedList)
  RecyclerView rvCashOwedList;
  @BindView(R.id.srlRefresh)
  SwipeRefreshLayout srlRefresh;

  private ActionBar actionBar;

  /**
   * Home goes back, and every item, home or not, counts as handled because true is always
   * returned.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      this.onBackPressed();
    }

    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first, because onViewCreated reads driverProfile and cashOwedSummary.
    AppComponentHolder.getInstance().inject(this);
    // Without this call the fragment would not receive onOptionsItemSelected for the up arrow.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(com.youmesushi.app.R.layout.yms_fragment_driver_cash_owed, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    ButterKnife.bind(this, view);

    // Only the fragment at tab index 0 shows its own toolbar and makes it the host activity's
    // action bar with an up arrow. Other tabs hide the toolbar and its divider.
    if (getTabIndex() == 0){
      toolbar.setVisibility(View.VISIBLE);
      toolbarDivider.setVisibility(View.VISIBLE);
      getHostActivity().setSupportActionBar(toolbar);
      actionBar = getHostActivity().getSupportActionBar();
      actionBar.setTitle("Cash To Return");
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    } else {
      toolbar.setVisibility(View.GONE);
      toolbarDivider.setVisibility(View.GONE);
    }

    String driverName = driverProfile.getBillingFirstName() +" "+driverProfile.getBillingLastName();
    tvDriverName.setText(driverName);

    // setupList must run before reload(), because it creates the adapter.
    setupList(rvCashOwedList);
    adapter.reload();

    srlRefresh.setOnRefreshListener(() -> refreshOrders());

  }

  /**
   * Neither callback reloads the adapter. They only stop the spinner, and list changes arrive
   * through onCashUpdated.
   */
  private void refreshOrders() {
    this.getDriverOrders.execute(null)
      .subscribe(success -> onOrdersRefreshed(success),
        true,
        () -> onRefreshFailed());
  }

  /**
   * A false result still stops the spinner and shows the same message as a failure.
   */
  private void onOrdersRefreshed(Boolean success) {
    srlRefresh.setRefreshing(false);
    if (!success) {
      Toast.makeText(getContext(), "Problem with refreshing orders", Toast.LENGTH_SHORT).show();
    }
  }

  private void onRefreshFailed() {
    srlRefresh.setRefreshing(false);
    Toast.makeText(getContext(), "Problem with refreshing orders", Toast.LENGTH_SHORT).show();
  }

  private void setupList(RecyclerView rvCashOwedList) {
    rvCashOwedList.setLayoutManager(new LinearLayoutManager(getContext()));
    DividerItemDecoration deco = new DividerItemDecoration(getContext(), LinearLayout.VERTICAL);
    rvCashOwedList.addItemDecoration(deco);
    adapter = new CashOwedListAdapter(cashOwedSummary, this);
    rvCashOwedList.setAdapter(adapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Added on each resume to the inherited subscriptions. The adapter already exists by now,
    // since onViewCreated runs before onResume.
    subscriptions.add(
      cashOwedSummary.observe()
        .subscribe((Integer integer) -> onCashUpdated(integer))
    );
  }

  private void onCashUpdated(Integer integer) {
    // Only the value 1 triggers a reload, and any other value is ignored.
    if (integer.equals(1)) {
      adapter.reload();
    }
  }

  @Override
  public void onOrderClicked(CashOwedItem item) {
    // A click only logs the item's name and cash.
    Log.d("FEO23", "Clicked : "+item.name+" "+item.cash);
  }
}
