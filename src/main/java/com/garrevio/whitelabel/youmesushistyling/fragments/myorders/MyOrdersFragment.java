/*
 * Shows the user's past orders in a pull-to-refresh list, with a basket summary panel at the
 * bottom of the tab. The presenter loads the orders and answers through showOrders, which fills
 * OrderRecyclerAdapter. A row's button comes back through showOrder. That opens an active-order
 * dialog for orders placed less than 24 hours ago, and a details dialog for older ones. From the
 * details the user can repeat the order into the basket, which asks whether to merge or clear when
 * the basket already has lines, or open an enquiry dialog. Dependencies are injected in onCreate,
 * views are bound in onViewCreated, and the basket panel starts following basket changes in
 * onResume.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.orders.LoyaltyOrdersSummary;
import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialog;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationDialog;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;
import com.garrevio.whitelabel.util.AppUtils;
import com.garrevio.whitelabel.youmesushistyling.BasketPanel;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSOrderProgressActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.ReorderMergeIssueDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;
import com.youmesushi.app.R;

import org.joda.time.DateTime;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.functions.Action1;

public class MyOrdersFragment extends TabFragment implements OrderListView {

    @Inject
    MyOrdersPresenter presenter;

    @BindView(R.id.rvOrders)
    RecyclerView recycler;
    @BindView(R.id.srlSwipeToRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    AnalyticsTracker analyticsTracker;
    /**
     * Created in initViews, but attached to the recycler only once showOrders receives a non-null
     * list.
     */
    OrderRecyclerAdapter ordersAdapter;
    @Inject
    BusinessProfile businessProfile;

    //YMS basket panel items
    @BindView(R.id.llBasketPanel)
    LinearLayout llBasketPanel;
    @BindView(R.id.tvItemsAddedCount)
    TextView tvItemsAddedCount;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvViewBasket)
    TextView tvViewBasket;
    @Inject
    BasketState basket;
    /**
     * reorder stores the chosen order here before starting YMSOrderProgressActivity.
     */
    @Inject
    OrderStatusSubject orderTracker;
    @Inject
    UserSession userSession;
    @Inject
    ProgressIndicator progressIndicator;
    @Inject
    UCMyOrdersRepeatOrder repeatOrderUseCase;
    /**
     * Built in onViewCreated around llBasketPanel; the basket subscriber and onResume both use it,
     * so they depend on the view having been created first.
     */
    private BasketPanel basketPanel;
    @Inject
    FontCache fontCache;
    @Inject
    AppSettings preferences;
    /**
     * Redraws the basket panel summary for each basket state it receives; onResume both subscribes
     * it and calls it once directly.
     */
    private final Action1<BasketState> basketSubscriber = new Action1<BasketState>() {
        @Override
        public void call(final BasketState basketState) {
            basketPanel.updateSummary(basketState);
        }
    };

    /**
     * Packs the tab position into the arguments through TabFragment.createArguments, so a
     * recreated instance still carries it.
     */
    public static MyOrdersFragment newInstance(int position) {
        MyOrdersFragment myOrdersFragment = new MyOrdersFragment();
        Bundle args = TabFragment.createArguments(position);
        myOrdersFragment.setArguments(args);
        return myOrdersFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Inject field here, before any view exists, so presenter, businessProfile
        // and fontCache are ready when onViewCreated runs.
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public boolean keepsState() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.yms_fragment_16, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first, because BasketPanel and initViews read the @BindView fields.
        ButterKnife.bind(this, view);
        basketPanel = new BasketPanel(getContext(), businessProfile, fontCache, llBasketPanel);
        initViews();
    }

    private void initViews() {
        // Registers this fragment as the presenter's view before the first load, since showOrders
        // is the callback that load answers with.
        presenter.setView(this);
        ordersAdapter = new OrderRecyclerAdapter(this);
        recycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // A pull runs refresh, which turns the spinner on and asks the presenter for the list
        // again.
        swipeRefreshLayout.setOnRefreshListener(MyOrdersFragment.this::refresh);
        // Starts the first load with the spinner showing.
        setLoading(true);
    }

    private void refresh() {
        final boolean refresh = true;
        setLoading(refresh);
    }

    /**
     * With refresh false the orders still load, just without turning the spinner on; the device's
     * 24-hour clock setting is passed along with every load.
     */
    public void setLoading(boolean refresh) {
        if (refresh) {
            swipeRefreshLayout.setRefreshing(true);
        }

        presenter.loadOrders(DateFormat.is24HourFormat(getContext()));
    }

    @Override
    public void showOrders(List<OrderItem> orders) {
        // The spinner is stopped even when orders is null, and in that case the list on screen is
        // left as it was.
        swipeRefreshLayout.setRefreshing(false);

        if (orders != null) {
            ordersAdapter.setOrders(orders);
            // Setting the adapter here is also what first attaches it, so getItemCount never runs
            // before setOrders has supplied a list.
            recycler.setAdapter(ordersAdapter);
        }
    }

    @Override
    public void showOrder(final OrderItem order) {


        DateTime selDate = order.rawOrder.orderTime;
        DateTime today = AppUtils.now();

        final PastOrder pastOrder =  order.rawOrder;
        // Whole hours since the order was placed, truncated: 23h59m gives 23 and opens the
        // active-order dialog, while exactly 24h gives 24 and goes straight to the details. An
        // order time in the future gives a negative number and also counts as active.
        Long timeDifferenceInHours = TimeUnit.HOURS.convert(today.getMillis() - selDate.getMillis(), TimeUnit.MILLISECONDS);


        // orders from the last 24 hours offer driver location and live updates
        if(timeDifferenceInHours < 24) {
            // Each callback leads back into this fragment. Driver location needs a host activity
            // and the order. Follow-updates opens the progress screen through reorder. The order
            // button opens the same details dialog that older orders get.
            ActiveOrderDialog activeOrderDialog = ActiveOrderDialog.newInstance(new ActiveOrderDialog.ActiveOrderListener() {
                @Override
                public void onDriverLocationRequested() {
                    if(getHostActivity() != null && pastOrder != null) {
                        DriverLocationDialog.show(getHostActivity(), pastOrder);
                    }
                }

                @Override
                public void onFollowUpdatesRequested() {
                    reorder(order);
                }

                @Override
                public void onOrderRequested() {
                    showOrderDetails(order);
                }
            }, pastOrder);

            activeOrderDialog.show(getHostActivity().getSupportFragmentManager(), ActiveOrderDialog.class.getSimpleName());
        } else {
            showOrderDetails(order);
        }
    }

    public void reorder(OrderItem order) {
        // The tracker session is set before the activity starts, so it is already in place when
        // the progress screen opens.
        orderTracker.setSession(order.rawOrder);

        Intent intent = new Intent(getContext(), YMSOrderProgressActivity.class);
        startActivity(intent);
    }

    public void showOrderDetails(final OrderItem order) {
        // Pads the reference number to five digits, so "42" is shown as "#00042".
        final DecimalFormat f = new DecimalFormat("00000");
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflated with a null parent because the view is handed to the AlertDialog builder below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.yms_fragment_17, null, false);

        TextView tvDate = ((TextView) view.findViewById(R.id.tv_date));
        tvDate.setText(order.weekday + " " + order.day + " " + order.month + " at " + order.time);

        ((TextView) view.findViewById(R.id.tv_cooker_name)).setText(order.storeName);
        ((TextView) view.findViewById(R.id.tv_reference_number))
                .setText("#"+f.format(Integer.parseInt(order.referenceNumber)));

        //show the loyalty points the user has spent on this order
        LinearLayout llLoyaltyRow = ((LinearLayout)view.findViewById(R.id.llLoyaltyRow));
        TextView tvLoyaltyPointsText = (TextView) view.findViewById(R.id.tvLoyaltyPointsText);
        TextView tvLoyaltyPointsDeduction = (TextView) view.findViewById(R.id.tvLoyaltyPointsDeduction);

        LoyaltyOrdersSummary loyaltyOrdersSummary = order.rawOrder.loyaltyOrders;
        // The row is hidden when there is no summary, when deductCost is zero, negative or NaN
        // (the negated > test also catches NaN), or when no points were used. For example, 150
        // points worth 1.5 show "Points (150)" and " - " + currencySymbol + "1.50".
        if(loyaltyOrdersSummary == null || !(loyaltyOrdersSummary.deductCost > 0) || loyaltyOrdersSummary.pointsUsed <= 0) {
            llLoyaltyRow.setVisibility(View.GONE);
        } else {
            llLoyaltyRow.setVisibility(View.VISIBLE);
            tvLoyaltyPointsText.setText("Points (" + loyaltyOrdersSummary.pointsUsed + ")");
            tvLoyaltyPointsDeduction.setText(" - " + order.currencySymbol + String.format("%.2f", loyaltyOrdersSummary.deductCost));
        }

        ((TextView) view.findViewById(R.id.tv_date))
                .setText(order.weekday + " " + order.day + " " + order.month + " at " + order.time);

        String orderTotalString;
        // An exact zero total shows FREE; otherwise the symbol is followed by two decimals, so
        // 12.5 becomes the symbol plus "12.50", with the default locale's decimal separator from
        // String.format.
        if (order.total == 0.00) {
            orderTotalString = "FREE";
        } else {
            orderTotalString = order.currencySymbol + String.format("%.2f", order.total);
        }
        ((TextView) view.findViewById(R.id.tv_total_amount))
                .setText(orderTotalString);

        //show what the order was paid with when known, otherwise hide it
        TextView tvPaid = (TextView) view.findViewById(R.id.tvPaid);
        TextView tvPaidWith = (TextView) view.findViewById(R.id.tvPaidWith);
        // Stays empty unless a known payment method or usable card digits are found; if it is
        // still empty, both the label and the value are hidden below.
        String tvPaidWithTxt = "";

        if(String.valueOf(order.referenceNumber).equals("1014")) {
            Log.d("asdf", "asdf");
        }

        if(order.paymentMethod != null) {
            // Matching ignores case, so "PayPal" and "PAYPAL" both map; any other method leaves
            // the text empty.
            switch(order.paymentMethod.toLowerCase()){
                case "paypal":
                    tvPaidWithTxt =  "PayPal";
                    break;
                case "cash":
                    tvPaidWithTxt =  "Cash";
                    break;
            }
        }

        // Card digits win over the method when they parse as an int, e.g. "4242" gives "****
        // 4242".
        if(order.cardLastDigits != null) {
            if (isNumeric(order.cardLastDigits)) {
                tvPaidWithTxt = "**** " + order.cardLastDigits;
            }
        }

        if(!tvPaidWithTxt.equals("")){
            tvPaidWith.setText(tvPaidWithTxt);
        } else {
            tvPaid.setVisibility(View.GONE);
            tvPaidWith.setVisibility(View.GONE);
        }

        builder.setView(view);
        builder.setCancelable(true);
        // The window is styled after create and before show, so the rounded background and the
        // up-down animation apply when the dialog first appears.
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);

        dialog.getWindow().getAttributes().windowAnimations
                = R.style.AlertDialogUpDownAnim;

        dialog.show();
        // The view can still be filled after show because the dialog displays this same view
        // instance.
        view.findViewById(R.id.iv_close)
                .setOnClickListener((View v) -> dialog.dismiss());


        TextView tvCollection = ((TextView) view.findViewById(R.id.tvCollection_Delivery));

        // Collection orders show the store address and a FREE delivery price; delivery orders show
        // the customer's address, the delivery price and any instructions.
        if (order.isCollection) {
            tvCollection.setText(getContext().getString(R.string.yms_collection_from));

            // Non-empty store address parts are joined with ", ", while city and postcode are
            // written without empty checks.
            String addrLines = "";
            if (!(order.collectionAddress1 == null || order.collectionAddress1.length() <= 0)) {
                addrLines = addrLines + order.collectionAddress1;
            }
            if (!(order.collectionAddress2 == null || order.collectionAddress2.length() <= 0)) {
                addrLines = addrLines + ", " + order.collectionAddress2;
            }
            if (!(order.collectionAddress3 == null || order.collectionAddress3.length() <= 0)) {
                addrLines = addrLines + ", " + order.collectionAddress3;
            }

            ((TextView) view.findViewById(R.id.tv_address_line_1)).setText(addrLines);
            ((TextView) view.findViewById(R.id.tv_address_line_2)).setText(order.collectionCity + ", " + order.collectionPostcode);
            ((TextView) view.findViewById(R.id.tv_delivery_price)).setText("FREE");
        } else {
            tvCollection.setText(getContext().getString(R.string.yms_delivered_to));

            // Line one is addressLine1 plus a comma followed directly by addressLine2, e.g. "1
            // High St,Flat 2"; line two is the city, a space, then the postcode.
            String addrLine1 = "";
            String addrLine2 = "";

            if (!(order.addressLine1 == null || order.addressLine1.length() <= 0)) {
                addrLine1 += order.addressLine1 + ",";
            }
            if (!(order.addressLine2 == null || order.addressLine2.length() <= 0)) {
                addrLine1 += order.addressLine2;
            }


            if (!(order.getDeliveryCity() == null || order.getDeliveryCity().length() <= 0)) {
                addrLine2 += order.getDeliveryCity() + " ";
            }
            if (!(order.getDeliveryPostcode() == null || order.getDeliveryPostcode().length() <= 0)) {
                addrLine2 += order.getDeliveryPostcode();
            }

            ((TextView) view.findViewById(R.id.tv_address_line_1)).setText(addrLine1);
            ((TextView) view.findViewById(R.id.tv_address_line_2)).setText(addrLine2);

            String deliveryPriceString;
            // A zero delivery price shows FREE; otherwise it shows the symbol and two decimals, as
            // for the total.
            if (order.deliveryPrice == 0.0) {
                deliveryPriceString = "FREE";
            } else {
                deliveryPriceString = order.currencySymbol + String.format("%.2f", order.deliveryPrice);
            }
            ((TextView) view.findViewById(R.id.tv_delivery_price)).setText(deliveryPriceString);

            LinearLayout llInstructions = (LinearLayout) view.findViewById(R.id.llInstructions);
            TextView tvInstructions = (TextView) view.findViewById(R.id.tvInstructions);

            // The instructions row appears only when the text is non-null and non-empty.
            if (order.instructions != null && order.instructions.length() > 0) {
                llInstructions.setVisibility(View.VISIBLE);
                tvInstructions.setText(order.instructions);
            } else {
                llInstructions.setVisibility(View.GONE);
            }

        }

        // Both buttons start their action first and then dismiss the dialog.
        view.findViewById(R.id.btn_reorder).setOnClickListener(view1 -> {
            reorderAndDismiss(order, dialog, view1);
        });

        view.findViewById(R.id.btn_enquire).setOnClickListener(view1 -> {
            enquireAndDismiss(order, dialog, view1);
        });

        RecyclerView allergensRecycler = (RecyclerView) view.findViewById(R.id.rv_allergens_icons);
        allergensRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the item list does not scroll on its own inside the dialog.
        allergensRecycler.setNestedScrollingEnabled(false);
        MyOrdersAdapter adapter = new MyOrdersAdapter(Arrays.asList(order.getItems()), order);

        // Totals are passed only when present; otherwise the adapter gets just the items.
        if (order.totals != null) {
            adapter.setTotals(order.totals);
        }

        allergensRecycler.setAdapter(adapter);
    }

    private void reorderAndDismiss(final OrderItem order, final AlertDialog dialog, final View v) {
        checkMergeAndRepeat(order.rawOrder);
        dialog.dismiss();
    }

    private void enquireAndDismiss(final OrderItem order, final AlertDialog dialog, final View v) {
        enquire(order.rawOrder);
        dialog.dismiss();
    }

    /**
     * Returns true only when the whole string parses as an int: "0123" and "-5" pass, while
     * "12a4", an empty string and values past the int range such as "99999999999" fail.
     */
    private boolean isNumeric(String test)
    {
        try {
            Integer.parseInt(test);
        } catch (NumberFormatException nfe) {
            return false;
        }
        // only got here if we didn't return false
        return true;
    }

    /**
     * basket implementation
     */
    @Override
    public void onResume() {
        super.onResume();
        // The subscription goes into the inherited subscriptions collection. The direct call right
        // after fills the panel with the current basket at once instead of waiting for the next
        // emission.
        subscriptions.add(basket.observe().subscribe(basketSubscriber));
        basketSubscriber.call(basket);
    }

    @OnClick(R.id.llBasketPanel)
    void onBasketPanelClicked() {
        // Clicking the panel does nothing while the basket is empty.
        if(basket.getItemCount() == 0) {
            return;
        }
        Intent intent = new Intent(getHostActivity(), YMSBasketActivity.class);
        startActivity(intent);
    }

    private void repeatOrder(final boolean refreshBasket, PastOrder pastOrder) {
        // The request carries the clear-or-merge choice, the current basket's delivery mode and
        // the order to repeat.
        final UCMyOrdersRepeatOrder.Request r = new UCMyOrdersRepeatOrder.Request();
        r.clearBasket = refreshBasket;
        r.delivery = basket.delivery.forDelivery;
        r.pastOrder = pastOrder;

        // The indicator is shown and hidden under the same "basket" tag; hideProgress is passed as
        // the third argument, so the indicator is hidden on that path too and not only in
        // onRepeatOrderResult.
        progressIndicator.show(R.string.progress_basket_change, "basket");
        repeatOrderUseCase.execute(r).subscribe(this::onRepeatOrderResult, true, this::hideProgress);
    }

    private void onRepeatOrderResult(final Boolean success) {
        progressIndicator.hide("basket");
        // The basket screen opens only when the use case reports success; on false the user stays
        // here with the spinner gone.
        if (success) {
            Intent intent = new Intent(getHostActivity(), YMSBasketActivity.class);
            startActivity(intent);
        }
    }

    private void hideProgress() {
        progressIndicator.hide("basket");
    }

    private void checkMergeAndRepeat(PastOrder pastOrder) {
        // If the basket already has lines, the user picks merge (clearBasket false) or clear
        // (true). An empty basket repeats with clearBasket true, since there are no lines to lose.
        if (basket.hasLines()) {
            ReorderMergeIssueDialog.newInstance(new ReorderMergeIssueDialog.Listener() {
                @Override
                public void onMergeRequested() {
                    repeatOrder(false, pastOrder);
                }

                @Override
                public void onClearRequested() {
                    repeatOrder(true, pastOrder);
                }
            }).show(getHostActivity().getSupportFragmentManager(), OrderMethodPickerDialog.class.getSimpleName());
        } else {
            repeatOrder(true, pastOrder);
        }
    }

    private void enquire(PastOrder pastOrder) {
        // A fresh OrderItem is built from the raw order with the current 24-hour setting and
        // handed to the enquiry dialog.
        boolean is24Hour = DateFormat.is24HourFormat(getContext());
        EnquiryForOrderDialog.newInstance(new OrderItem(pastOrder, is24Hour)).show(getHostActivity().getSupportFragmentManager(), EnquiryForOrderDialog.class.getSimpleName());
    }
}
