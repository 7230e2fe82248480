/*
 * Shows the confirmation screen after an order is placed. onCreate reads the requested time and
 * date from the fragment arguments. onViewCreated then fills read-only item and surcharge lists
 * and the delivery, coupon, loyalty and total rows from the injected basket, past-orders subject
 * and business profile. The basket is reset only after every one of those rows has read it, so
 * each row reflects the basket as it stood before the reset. Back navigation clears the container
 * and opens the basket screen, and the rate button opens the app rating dialog.
 */
package com.garrevio.whitelabel.fragments.ordercomplete;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.bootstrap.ReviewPromptState;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.basket.BasketItemAdapter;
import com.garrevio.whitelabel.fragments.basket.SurchargesAdapter;
import com.garrevio.whitelabel.model.BasketCharge;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.basket.Coupon;
import com.garrevio.whitelabel.basket.DeliveryInfo;
import com.garrevio.whitelabel.basket.LoyaltyPoints;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.garrevio.whitelabel.util.AppRater;
import com.garrevio.whitelabel.views.FacebookShareButton;
import com.youmesushi.app.R;

import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import timber.log.Timber;

public final class OrderCompleteFragment extends BaseFragment {

    /**
     * Long-style date formatter shared by all instances; it turns the date argument into the text
     * shown beside the requested time.
     */
    private static final DateTimeFormatter dateTimeFormatter = DateTimeFormat.longDate();

    /**
     * These dependencies must be assigned by the time onViewCreated runs, because it reads them
     * without null checks.
     */
    BusinessProfile settings;
    AnalyticsTracker analytics;
    BasketState basket;
    PastOrdersSubject loyalty;
    ReviewPromptState reviewPromptState;

    @BindView(R.id.tvPleaseDontKillApp) TextView tvPleaseDontKillApp;

    @BindView(R.id.llRequestedTime) View llRequestedTime;
    @BindView(R.id.tvRequestedTime) TextView tvRequestedTime;

    @BindView(R.id.llDeliveryCostLayout) View deliveryCostRoot;
    @BindView(R.id.tvDeliveryMethodName) TextView deliveryMethodName;
    @BindView(R.id.tvDeliveryMethodCost) TextView deliveryMethodCost;
    @BindView(R.id.divDeliveryCost) View deliveryCostDivider;

    @BindView(R.id.llCouponLayout) View couponDeductCostRoot;
    @BindView(R.id.tvCouponName) TextView couponName;
    @BindView(R.id.tvCouponDeductCost) TextView couponDeductCost;
    @BindView(R.id.divCoupon) View couponDeductCostDivider;

    @BindView(R.id.llLoyaltyDeduction) View llLoyaltyDeduction;
    @BindView(R.id.divLoyaltyDeduction) View divLoyaltyDeduction;
    @BindView(R.id.btnRemoveLoyalty) View btnRemoveLoyalty;
    @BindView(R.id.tvLoyaltyDeductionName) TextView tvLoyaltyDeductionName;
    @BindView(R.id.tvLoyaltyDeductionCost) TextView tvLoyaltyDeductionCost;
    @BindView(R.id.tvLoyaltyPointsEarned) TextView tvLoyaltyPointsEarned;

    @BindView(R.id.tvCost) TextView bottomTotalCostView;
    @BindView(R.id.facebookShareButton) FacebookShareButton facebookShareButton;

    /**
     * Each stays null when its argument is absent. onViewCreated hides the time row when
     * requestedTime is null, and shows the time alone when requestedDate is null.
     */
    private String requestedTime = null;
    private String requestedDate = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().inject(this);

        requestedTime = getArguments().getString("orderTimePls", null);
        // A missing time is only logged, not thrown, so the screen still opens without the time
        // row. A range such as "12:00 - 12:30" is cut one character before the dash: indexOf gives
        // 6, so substring(0, 5) keeps "12:00" and drops the space.
        if(requestedTime == null) {
            Timber.e(new IllegalArgumentException("no requested time passed for given order"));

        } else if(requestedTime.contains("-")) {
            // only the start of a time range is kept
            requestedTime = requestedTime.substring(0, requestedTime.indexOf("-")-1);
        }

        String strRequestedDate = getArguments().getString("orderDatePls", null);
        if(strRequestedDate != null) {
            // LocalDate parses the argument as an ISO date, so a value in another form throws
            // here; a valid one is printed in the formatter's long style.
            requestedDate = dateTimeFormatter.print(new LocalDate(strRequestedDate));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_complete_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // The share button is shown and given the main activity only when the profile enables
        // sharing; otherwise it keeps its layout visibility.
        if (settings.shareOnOrderConfirmation) {
            facebookShareButton.setVisibility(View.VISIBLE);
            facebookShareButton.setActivityBase(getMainActivity());
        }

        // Item rows are switched to read-only before they are loaded.
        BasketItemAdapter basketItemAdapter = setupBasketList(ButterKnife.findById(view, R.id.recyclerView));
        basketItemAdapter.setReadOnly();
        basketItemAdapter.loadItems();

        SurchargesAdapter adapter = setupSurchargesList(ButterKnife.findById(view, R.id.recyclerViewSurcharges));
        adapter.showExtraSurcharge();
        adapter.loadBasketSurcharges();

        // If showOrderDateOnly is set and a date is known, the time is left out and only the
        // formatted date is shown.
        if (requestedTime != null) {
            llRequestedTime.setVisibility(View.VISIBLE);
            if(settings.showOrderDateOnly && requestedDate != null) {
                tvRequestedTime.setText(requestedDate);
            } else {
                if(requestedDate != null) {
                    tvRequestedTime.setText(requestedDate + " " + requestedTime);
                } else {
                    tvRequestedTime.setText(requestedTime);
                }
            }
        } else {
            llRequestedTime.setVisibility(View.GONE);
        }

        // Currency pattern with one double argument, reused as a format string for the delivery,
        // coupon and total amounts.
        String currencyFormat = getString(R.string.price_pounds_2decimal_places);

        final DeliveryInfo delivery = basket.delivery;
        // The delivery row is made visible only for a delivery order with a positive cost;
        // otherwise its visibility is left as the layout set it.
        if(delivery.deliveryCost > 0d && delivery.forDelivery) {
            deliveryCostRoot.setVisibility(View.VISIBLE);
            deliveryCostDivider.setVisibility(View.VISIBLE);

            String deliveryMethodNameValue = delivery.deliveryCost > 0d ? "Delivery" : "Free Delivery";
            deliveryMethodName.setText(deliveryMethodNameValue);
            deliveryMethodCost.setText(String.format(Locale.getDefault(), currencyFormat, delivery.deliveryCost));
        }

        // The keep-app-open notice shows only for a non-delivery order while a review prompt is
        // pending. The flag is cleared at once, so a later completion shows the notice only if the
        // flag is set pending again.
        if(!delivery.forDelivery && reviewPromptState.isPending()) {
            reviewPromptState.setPending(false);

            tvPleaseDontKillApp.setVisibility(View.VISIBLE);

        } else {
            tvPleaseDontKillApp.setVisibility(View.GONE);
        }

        Coupon coupon = basket.getCoupon();
        if(coupon != null) {
            couponDeductCostRoot.setVisibility(View.VISIBLE);
            couponDeductCostDivider.setVisibility(View.VISIBLE);

            couponName.setText(coupon.name);
            // The minus sign is joined to the pattern rather than to the number, so a positive
            // deductCost prints as a negative amount.
            couponDeductCost.setText(String.format(Locale.getDefault(), "-" + currencyFormat, coupon.deductCost));
        }

        // Any pending payment on the past-orders subject is added on top of the basket total. A
        // basket total of 12.50 with a pending charge of 1.00 shows 13.50; with no pending charge,
        // only the basket total is shown.
        double basketCharge = 0d;
        BasketCharge pendingCharge = loyalty.pendingPayment;
        if(pendingCharge != null) {
            basketCharge = pendingCharge.cost;
        }
        double totalCost = basket.getTotalCost() + basketCharge;
        bottomTotalCostView.setText(String.format(Locale.getDefault(), currencyFormat, totalCost));

        LoyaltyPoints loyaltyPoints = basket.loyalty;
        // The loyalty row appears only when points are positive, and its remove button is hidden
        // on this screen. With a loyalty name of "Stars" and 120 points, the name reads "Stars
        // (120)".
        if(loyaltyPoints != null && loyaltyPoints.points > 0) {
            llLoyaltyDeduction.setVisibility(View.VISIBLE);
            divLoyaltyDeduction.setVisibility(View.VISIBLE);

            btnRemoveLoyalty.setVisibility(View.GONE);

            String loyaltyName = String.format("%s (%s)", settings.loyaltyPointsName, loyaltyPoints.points);
            tvLoyaltyDeductionName.setText(loyaltyName);

            // Here getString fills the pattern with deductCost, and the result is prefixed with "-
            // " including a space, unlike the coupon row.
            String loyaltyCost = "- " + getString(R.string.price_pounds_2decimal_places, loyaltyPoints.deductCost);
            tvLoyaltyDeductionCost.setText(loyaltyCost);

        } else {
            llLoyaltyDeduction.setVisibility(View.GONE);
            divLoyaltyDeduction.setVisibility(View.GONE);
        }

        // The loaded-orders count is shown as the earned figure: a count of 3 with the name
        // "Stars" gives "Stars earned: 3". At zero, the text keeps its layout visibility.
        final int loadedOrdersCount = loyalty.getLoadedCount();
        if(loadedOrdersCount > 0) {
            String value = settings.loyaltyPointsName + " earned: " + loadedOrdersCount;
            tvLoyaltyPointsEarned.setText(value);
            tvLoyaltyPointsEarned.setVisibility(View.VISIBLE);
        }

        // The reset comes after every row above has read the basket; moving it earlier would fill
        // those rows from the reset state.
        basket.reset();

        showMessage(1, getString(R.string.order_complete_toolbar_title));
        // Scrolls the root view back to the top once all rows are filled.
        view.scrollTo(0, 0);

        analytics.trackScreen("Order Complete");
    }

    /**
     * Disables nested scrolling on API 21 and up, so the list moves with the page's own scrolling.
     * It then attaches an adapter built over the injected basket and leaves configuring and
     * loading that adapter to the caller.
     */
    private BasketItemAdapter setupBasketList(RecyclerView rv) {
        if(Build.VERSION.SDK_INT >= 21) {
            rv.setNestedScrollingEnabled(false);
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        BasketItemAdapter adapter = new BasketItemAdapter(getContext(), basket);
        rv.setAdapter(adapter);

        return adapter;
    }

    /**
     * Same list setup as setupBasketList, except that the surcharges adapter is constructed from
     * null instead of from the basket.
     */
    private SurchargesAdapter setupSurchargesList(RecyclerView rv) {
        if(Build.VERSION.SDK_INT >= 21) {
            rv.setNestedScrollingEnabled(false);
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        SurchargesAdapter adapter = new SurchargesAdapter(null);
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * Wired to the rate button by the view binding, which debounces repeated taps.
     */
    @OnClick(R.id.btRateOurApp) void onRateOurApp() {
        AppRater.showRateDialog(getContext(), false);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks back as handled, so the default back handling does not run after
        // the basket screen is opened with the clear flag.
        navigate(new FragmentRequest()
                .withContainerId(1)
                .withClear()
                .withFragmentClass(BasketFragment.class));
        return true;
    }
}
