/*
 * Shows loyalty points for a tab and lets the user redeem 5 or 10 points against the current
 * basket. After injection in onCreate and view binding in onViewCreated, onResume subscribes to
 * the basket and points-summary streams and renders once. updateLoyaltyViews recomputes the
 * header, description, button visibility and minimum-basket hint from the injected basket,
 * business profile and points store. A redeem tap shows a progress indicator keyed "basket" and
 * runs the redeem use case with the point count. The indicator is hidden on either outcome, and
 * the screen closes only on a true result. The how-it-works link opens a help page or shows an
 * error message.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.loyalty;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCircleDrawings;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.basket.LoyaltyPoints;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.views.LoyaltyCirclesLayout;
import com.garrevio.whitelabel.views.TextViewStyled;
import com.garrevio.whitelabel.youmesushistyling.cache.HelpPage;
import com.garrevio.whitelabel.youmesushistyling.cache.HelpPageStore;
import com.garrevio.whitelabel.youmesushistyling.cache.MemberSummaryStore;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.help.YMSTopicDetailsFragment;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

public class YMSLoyaltyFragment extends TabFragment {
  @BindView(R.id.btnRedeem5Points)
  Button btnRedeem5Points;
  @BindView(R.id.btnRedeem10Points)
  Button btnRedeem10Points;

  Picasso picasso;
  AppConfig config;
  BasketState basket;
  BusinessProfile profile;
  ProgressIndicator progressHandler;
  UCBasketRedeemLoyaltyPoints redeemLoyaltyPointsUseCase;
  UCBasketGet basketGetUseCase;
  UserSession sessionPreferences;
  @BindView(R.id.llSumUpInfo)
  LinearLayout llSumUpInfo;
  @BindView(R.id.loyaltyCirclesLayout)
  LoyaltyCirclesLayout loyaltyCirclesLayout;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tvHowItWorks)
  TextView tvHowItWorks;
  @BindView(R.id.tvLoyaltyPointsDescription)
  TextView tvLoyaltyPointsDescription;
  @BindView(R.id.tvLoyaltyPointsHeader)
  TextView tvLoyaltyPointsHeader;
  @BindView(R.id.tvSumUpInfo)
  TextViewStyled tvSumUpInfo;

  private ActionBar actionBar;
  HelpPageStore loyaltyInfoProvider;
  private LoyaltyCircleDrawings loyaltyAdapter;
  MemberSummaryStore loyaltyPointsProvider;

  /**
   * Returns the TabFragment arguments for tabIndex unchanged.
   */
  public static Bundle createArguments(int tabIndex) {
    Bundle arguments = TabFragment.createArguments(tabIndex);
    return arguments;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection fills the package-visible fields (basket, profile, stores, use cases) that
    // onViewCreated, onResume and the click handlers dereference, so it must stay ahead of them.
    AppComponentHolder.getInstance().inject(this);
    // Without this, onOptionsItemSelected is never called, and that method is how the toolbar's up
    // arrow reaches onBackPressed.
    setHasOptionsMenu(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every item is reported as handled; only the home/up id does anything.
    switch (item.getItemId()) {
      case android.R.id.home: {
        onBackPressed();
      }
    }
    return true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.yms_fragment_25, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Binding must come before the toolbar and circles setup below, which read the bound fields.
    ButterKnife.bind(this, view);

    // Making the bound toolbar the activity's action bar is what lets the title and up-arrow
    // settings below apply to it.
    getHostActivity().setSupportActionBar(toolbar);
    actionBar = getHostActivity().getSupportActionBar();
    actionBar.setTitle(getString(R.string.yms_loyalty_points_toolbar_title));

    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowHomeEnabled(true);

    // Set up the loyalty circles
    loyaltyAdapter = new LoyaltyCircleDrawings(getContext());
    loyaltyCirclesLayout.setLoyaltyDrawingsAdapter(loyaltyAdapter);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Subscribe to the basket's stream
    subscriptions.add(basket.observe().subscribe(this::onBasketUpdated));

    subscriptions.add(loyaltyPointsProvider.observe().subscribe(this::onPointsChanged));

    // Renders immediately from the current state instead of waiting for a stream emission.
    updateLoyaltyViews();
    loyaltyCirclesLayout.refresh();
  }

  /**
   * The emitted state is ignored; updateLoyaltyViews reads the injected basket field instead.
   */
  private void onBasketUpdated(BasketState basketState) {
    Log.d("FEO4","basket update onResume");
      updateLoyaltyViews();
      loyaltyCirclesLayout.refresh();
  }

  private void onPointsChanged(Integer points){
    // Only a summary of exactly 0 points re-renders here; any other count leaves the views as they
    // are on this callback, and a null emission would throw on equals.
    if (points.equals(0)) {
      updateLoyaltyViews();
      loyaltyCirclesLayout.refresh();
    }
  }

  /**
   * Starts by making both buttons and the header visible and the hint gone; the branches below
   * then only hide what does not apply, so every call fully resets these views.
   */
  public void updateLoyaltyViews() {
    btnRedeem5Points.setText(getString(R.string.loyalty_circles_redeem_button, profile.loyaltyOrders5));
    btnRedeem10Points.setText(getString(R.string.loyalty_circles_redeem_button, profile.loyaltyOrders10));
    btnRedeem10Points.setVisibility(View.VISIBLE);
    btnRedeem5Points.setVisibility(View.VISIBLE);
    tvSumUpInfo.setVisibility(View.GONE);
    tvLoyaltyPointsHeader.setVisibility(View.VISIBLE);
    // A cost already deducted by a redemption is added back, so the basket is judged on its
    // pre-discount value: a total of 18.00 with deductCost 5.00 is checked as 23.00.
    LoyaltyPoints basketPoints = basket.loyalty;
    double basketCost = basket.getTotalCost();
    if (basketPoints != null && basketPoints.deductCost > 0) {
      basketCost += basketPoints.deductCost;
    }
    // -1 remains when getSummary throws; the header then shows -1, and every threshold below
    // treats it as having no points.
    int loyaltyPoints = -1;
    try {
      loyaltyPoints = loyaltyPointsProvider.getSummary().orderPoints;
    } catch (Exception e) {
    }

    tvLoyaltyPointsHeader.setText(getString(R.string.loyalty_circles_fragment_header_points_count, profile.loyaltyPointsName,
      String.valueOf(loyaltyPoints)));

    double minimumBasket = profile.loyaltyMinimumBasketValue;

    // With no loyalty system configured, both buttons are hidden whatever the points are, and the
    // header is hidden too when the count is zero or -1.
    if (basket == null || profile.loyaltySystem == null) {
      btnRedeem10Points.setVisibility(View.GONE);
      btnRedeem5Points.setVisibility(View.GONE);
      if (loyaltyPoints <= 0) {
        tvLoyaltyPointsHeader.setVisibility(View.GONE);
      }
    } else {
      Log.d("FEO4","minimum: "+minimumBasket+", basket :"+basketCost);
      // Both buttons need at least 10 points, a cost at or over the minimum, and a cost strictly
      // above loyaltyOrders10. For example, 12 points and a 23.00 basket with a 10.00 minimum
      // qualify if loyaltyOrders10 is below 23.
      if (loyaltyPoints >= 10 && basketCost >= minimumBasket && basketCost > Double.valueOf(profile.loyaltyOrders10)) {
        btnRedeem10Points.setVisibility(View.VISIBLE);
        btnRedeem5Points.setVisibility(View.VISIBLE);
      } else if (loyaltyPoints >= 5 && basketCost >= minimumBasket) {
        btnRedeem10Points.setVisibility(View.GONE);
        btnRedeem5Points.setVisibility(View.VISIBLE);
      } else {
        btnRedeem10Points.setVisibility(View.GONE);
        btnRedeem5Points.setVisibility(View.GONE);
        if (loyaltyPoints <= 0) {
          tvLoyaltyPointsHeader.setVisibility(View.GONE);
        }
        Log.d("FEO1", "test 1");
        if (basketCost < minimumBasket) {
          Log.d("FEO1", "test 2");
          tvSumUpInfo.setVisibility(View.VISIBLE);
          tvSumUpInfo.setText(getString(R.string.loyalty_circles_redeem_sum_up_info, minimumBasket));
        }
      }
    }
    // The description depends on the points alone, not on the basket. Ten or more uses text 1 with
    // both order values, 5 to 9 uses text 2, and anything lower, including -1, uses text 3 with
    // the minimum earning basket value.
    if (loyaltyPoints >= 10) {
      tvLoyaltyPointsDescription.setText(getString(R.string.loyalty_circles_fragment_description_1,
        profile.loyaltyOrders5, profile.loyaltyOrders10));
    } else if (loyaltyPoints >= 5) {
      tvLoyaltyPointsDescription.setText(getString(R.string.loyalty_circles_fragment_description_2,
        profile.loyaltyOrders10));
    } else {
      tvLoyaltyPointsDescription.setText(getString(R.string.loyalty_circles_fragment_description_3,
        profile.loyaltyOrderMinimumEarnBasketValue));
    }
  }

  @OnClick(R.id.btnRedeem5Points)
  void onButtonRedeem5Points() {
    // The "basket" key must match the hide calls in both callbacks, or the indicator stays up.
    progressHandler.show(R.string.progress_basket_change, "basket");
    // On completion the screen closes only when the use case reports true; on failure the handler
    // just hides the progress and keeps the screen, so the user can retry.
    redeemLoyaltyPointsUseCase.execute(5).subscribe(this::onRedeem5Finished, true, this::onRedeem5Failed);
  }

  private void onRedeem5Finished(Boolean response) {
    progressHandler.hide("basket");
    if (response) {
      onBackPressed();
    }
  }

  private void onRedeem5Failed() {
    progressHandler.hide("basket");
  }

  @OnClick(R.id.btnRedeem10Points)
  void onButtonRedeem10Points() {
    progressHandler.show(R.string.progress_basket_change, "basket");
    // Same flow as the 5-point path, but with 10 points and its own callbacks.
    redeemLoyaltyPointsUseCase.execute(10).subscribe(this::onRedeem10Finished, true, this::onRedeem10Failed);
  }

  private void onRedeem10Finished(Boolean response) {
    progressHandler.hide("basket");
    if (response) {
      onBackPressed();
    }
  }

  private void onRedeem10Failed() {
    progressHandler.hide("basket");
  }

  @OnClick(R.id.tvHowItWorks)
  void onHowItWorksClicked() {
    // When the store has no loyalty page, the user gets an error message instead of navigation.
    HelpPage loyaltyPage = loyaltyInfoProvider.getLoyaltyPage();
    if (loyaltyPage != null) {
      // The help page opens on the same tab index as this fragment.
      navigateTo(YMSTopicDetailsFragment.class, YMSTopicDetailsFragment.newInstance(getTabIndex(), loyaltyPage));
    } else {
      showMessage(getString(R.string.yms_loyalty_points_how_it_works_error_header),
        getString(R.string.yms_loyalty_points_how_it_works_error_content),null);
    }
  }
}
