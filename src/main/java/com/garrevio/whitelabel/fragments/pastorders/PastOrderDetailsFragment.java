/*
 * Shows one past order in detail and lets the user copy it into the basket. onViewCreated binds
 * views and injects services, then takes the order from the shared PastOrdersSubject array at the
 * "PO_POS" argument index. It fills in order number, status, delivery or collection details,
 * costs, line items, surcharges and loyalty rows, and keeps the order in pastOrder for the repeat
 * flow. While resumed it watches the login state and swaps itself for the login screen when the
 * user is logged out. Repeat asks whether to clear or merge the basket, runs the repeat use case
 * behind a progress indicator tagged "basket", and pops back when the result is true.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.fragments.basket.SurchargesAdapter;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.orders.LoyaltyOrdersSummary;
import com.garrevio.whitelabel.orders.LoyaltyPointsSummary;
import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.garrevio.whitelabel.views.DialogFactory;
import com.youmesushi.app.R;

import com.garrevio.whitelabel.util.ErrorReporter;

import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public final class PastOrderDetailsFragment extends BaseFragment {

    @BindView(R.id.llDeliveryCostLayout)
    View deliveryCostRoot;

    @BindView(R.id.tvDeliveryMethodName)
    TextView deliveryMethodName;

    @BindView(R.id.tvDeliveryMethodCost)
    TextView deliveryMethodCost;

    @BindView(R.id.divDeliveryCost)
    View deliveryCostDivider;

    @BindView(R.id.tvDeliveryAddress)
    TextView tvDeliveryAddress;

    @BindView(R.id.tvCost)
    TextView bottomTotalCostView;

    @BindView(R.id.llCollectionRoot)
    View llCollectionRoot;

    @BindView(R.id.tvCollectionPoint)
    TextView tvCollectionPoint;

    @BindView(R.id.tvCollectionPointName)
    TextView tvCollectionPointName;

    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;

    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;

    @BindView(R.id.btRepeatOrder)
    Button btRepeatOrder;

    @BindView(R.id.tvCannotRepeatOrder)
    TextView tvCannotRepeatOrder;

    @BindView(R.id.llPreviousOrderFromRoot)
    View llPreviousOrderFromRoot;

    @BindView(R.id.tvPreviousOrderFrom)
    TextView tvPreviousOrderFrom;

    @BindView(R.id.llRequestedForDate)
    View llRequestedForDate;

    @BindView(R.id.tvRequestedForDate)
    TextView tvRequestedForDate;

    @BindView(R.id.llDeliveryPolicy)
    View llDeliveryPolicy;

    @BindView(R.id.tvDeliveryPolicyText)
    TextView tvDeliveryPolicyText;

    @BindView(R.id.llLoyaltyPoints)
    View llLoyaltyPoints;

    @BindView(R.id.tvPointsEarned)
    TextView tvPointsEarned;

    @BindView(R.id.tvPointsCounter)
    TextView tvPointsCounter;

    @BindView(R.id.llLoyaltyCost)
    View llLoyaltyCost;

    @BindView(R.id.tvLoyaltyCostName)
    TextView tvLoyaltyCostName;

    @BindView(R.id.tvLoyaltyCostAmount)
    TextView tvLoyaltyCostAmount;

    @BindView(R.id.divLoyaltyCost)
    View divLoyaltyCost;

    @BindView(R.id.tvDeliveryTitle)
    TextView tvDeliveryTitle;

    /**
     * Supplies the flags that shape this screen: useMenuGroups, businessNameModel,
     * showOrderDateOnly and loyaltyPointsName.
     */
    BusinessProfile appConfig;

    UCMyOrdersRepeatOrder repeatOrderUseCase;

    BasketState basketState;

    ProgressIndicator progressHelper;

    AnalyticsTracker analytics;

    PastOrdersSubject pastOrdersStore;

    /**
     * Its firstDeliveryOption store's menuGroupId decides whether the order can be repeated.
     */
    StoreSelection userSession;

    /**
     * Source of the logged-in stream watched while this screen is resumed.
     */
    UserSession sessionStore;

    /**
     * Set only when the shared order array is non-null; repeatOrder sends this order in its
     * request.
     */
    private PastOrder pastOrder;

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Not attached here; the container attaches the returned view.
        return inflater.inflate(R.layout.past_order_repeat_fragment, container, false);
    }

    @SuppressWarnings("ConstantConditions")
    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(final View v, @Nullable final Bundle savedInstanceState) {
        // Views and injected services are both filled before any of them is read below; using a
        // field before these two calls would hit null.
        ButterKnife.bind(this, v);
        AppComponentHolder.getInstance().inject(this);

        // The lines adapter is created even if the order array turns out null, so the list always
        // has an adapter.
        final PastOrderLinesAdapter linesAdapter = setupOrdersList(
                (RecyclerView) ButterKnife.findById(v, R.id.recyclerView));

        // Only the index comes from the arguments; the order itself is read from the shared array.
        PastOrder[] orders = pastOrdersStore.orders;
        if (orders != null) {
            // Must be a valid index into the current array, and getArguments must be non-null.
            final int posInArray = getArguments().getInt("PO_POS");
            pastOrder = orders[posInArray];

            // Repeat availability is decided only with menu groups on; otherwise the button and
            // notice keep their layout settings.
            if (appConfig.useMenuGroups) {
                // An order from a different menu group than the selected store's cannot be
                // repeated, so the button is hidden and the notice and origin row are shown.
                if (pastOrder.menuGroupId != userSession.firstDeliveryOption.store.menuGroupId) {
                    btRepeatOrder.setVisibility(View.GONE);
                    llPreviousOrderFromRoot.setVisibility(View.VISIBLE);
                    tvCannotRepeatOrder.setVisibility(View.VISIBLE);

                    // Notice wording follows the business naming model; any model not listed gets
                    // the takeaway text.
                    switch (appConfig.businessNameModel) {
                        case STORE:
                            tvCannotRepeatOrder.setText(R.string.past_cannot_repeat_store);
                            break;
                        case RESTAURANT:
                            tvCannotRepeatOrder.setText(R.string.past_cannot_repeat_restaurant);
                            break;
                        case DROP_POINT:
                            tvCannotRepeatOrder.setText(R.string.past_cannot_repeat_drop_point);
                            break;
                        case COLLECTION_POINT:
                            tvCannotRepeatOrder.setText(R.string.past_cannot_repeat_collection_point);
                            break;
                        case BRANCH:
                            tvCannotRepeatOrder.setText(R.string.past_cannot_repeat_branch);
                            break;
                        case TAKEOUT:
                            tvCannotRepeatOrder.setText(R.string.past_cannot_repeat_takeout);
                            break;
                        default:
                            tvCannotRepeatOrder.setText(R.string.past_cannot_repeat_takeaway);
                            break;
                    }

                    // Without a store name the origin reads "UNKNOWN", even if a postcode exists;
                    // name Central with postcode X1 gives "Central, X1".
                    String restAddress = "UNKNOWN";
                    if (pastOrder.storeName != null) {
                        restAddress = pastOrder.storeName;
                        if (pastOrder.storePostcode != null) {
                            restAddress += ", " + pastOrder.storePostcode;
                        }
                    }
                    tvPreviousOrderFrom.setText(restAddress);
                } else {
                    btRepeatOrder.setVisibility(View.VISIBLE);
                    llPreviousOrderFromRoot.setVisibility(View.GONE);
                    tvCannotRepeatOrder.setVisibility(View.GONE);
                }
            }

            tvOrderNo.setText(String.valueOf(pastOrder.businessOrderId));
            tvOrderStatus.setText(pastOrder.status);

            // Format string filled with the default locale for the delivery and total costs.
            String pricePattern = getString(R.string.price_pounds_2decimal_places);

            // The delivery block is filled only when the order has delivery data; otherwise these
            // views stay as laid out.
            if (pastOrder.delivery != null) {
                deliveryCostRoot.setVisibility(View.VISIBLE);
                deliveryCostDivider.setVisibility(View.VISIBLE);

                String deliveryOptionName;
                // A non-empty delivery name wins; null or empty falls back to a fixed "Collection"
                // or "Delivery" label.
                if (pastOrder.delivery.name != null && pastOrder.delivery.name.length() > 0) {
                    deliveryOptionName = pastOrder.delivery.name;
                } else if (pastOrder.delivery.isCollection) {
                    deliveryOptionName = "Collection";
                } else {
                    deliveryOptionName = "Delivery";
                }

                final String deliveryTitle;
                // showOrderDateOnly drops the requested time, giving "Name (place)" instead of
                // "Name (time, place)"; place is the store name for collection and the city for
                // delivery.
                if (appConfig.showOrderDateOnly) {
                    deliveryTitle = String.format("%s (%s)",
                            deliveryOptionName,
                            pastOrder.delivery.isCollection ? pastOrder.storeName : pastOrder.delivery.city);
                } else {
                    deliveryTitle = String
                            .format("%s (%s, %s)",
                                    deliveryOptionName,
                                    pastOrder.delivery.requestedTime,
                                    pastOrder.delivery.isCollection ? pastOrder.storeName : pastOrder.delivery.city);
                }

                deliveryMethodName.setText(deliveryTitle);

                deliveryMethodCost.setText(
                        String.format(Locale.getDefault(), pricePattern, pastOrder.delivery.cost));

                // Delivery orders show a postal address; collection orders show where to pick up.
                if (!pastOrder.delivery.isCollection) {
                    // Full name first, then each non-empty part on its own line: names A and B,
                    // address1 "1 Road", no address2, city "Town" give "A B\n1 Road\nTown", then
                    // the postcode.
                    String addressLine = pastOrder.delivery.firstName + " " + pastOrder.delivery.lastName;
                    addressLine = appendLine(addressLine, pastOrder.delivery.address1);
                    addressLine = appendLine(addressLine, pastOrder.delivery.address2);
                    addressLine = appendLine(addressLine, pastOrder.delivery.city);
                    addressLine = appendLine(addressLine, pastOrder.delivery.postcode);

                    tvDeliveryAddress.setVisibility(View.VISIBLE);
                    tvDeliveryAddress.setText(addressLine);
                    tvDeliveryTitle.setVisibility(View.VISIBLE);

                } else {
                    // The pickup label follows the naming model, with the same takeaway fallback
                    // as the repeat notice.
                    llCollectionRoot.setVisibility(View.VISIBLE);
                    switch (appConfig.businessNameModel) {
                        case STORE:
                            tvCollectionPoint.setText(R.string.past_collection_store);
                            break;
                        case RESTAURANT:
                            tvCollectionPoint.setText(R.string.past_collection_restaurant);
                            break;
                        case DROP_POINT:
                            tvCollectionPoint.setText(R.string.past_collection_drop_point);
                            break;
                        case COLLECTION_POINT:
                            tvCollectionPoint.setText(R.string.past_collection_collection_point);
                            break;
                        case BRANCH:
                            tvCollectionPoint.setText(R.string.past_collection_branch);
                            break;
                        case TAKEOUT:
                            tvCollectionPoint.setText(R.string.past_collection_takeout);
                            break;
                        default:
                            tvCollectionPoint.setText(R.string.past_collection_takeaway);
                            break;
                    }
                    tvCollectionPointName.setText(pastOrder.storeName);
                }

                // Policy text takes precedence: the requested-date row shows only when there is no
                // policy text.
                final boolean hasPolicyText =
                        pastOrder.delivery != null && pastOrder.delivery.deliveryPolicyText != null;

                // "0000-00-00" is treated the same as a null date.
                if (pastOrder.delivery.requestedDate != null &&
                        !"0000-00-00".equals(pastOrder.delivery.requestedDate) && !hasPolicyText) {
                    llRequestedForDate.setVisibility(View.VISIBLE);

                    // LocalDate parses the ISO string; longDate prints it in a long,
                    // locale-dependent form.
                    tvRequestedForDate.setText(DateTimeFormat.longDate().print(
                            new LocalDate(pastOrder.delivery.requestedDate)));
                } else {
                    llRequestedForDate.setVisibility(View.GONE);
                }

                if (hasPolicyText) {
                    llDeliveryPolicy.setVisibility(View.VISIBLE);
                    tvDeliveryPolicyText.setText(pastOrder.delivery.deliveryPolicyText);
                } else {
                    llDeliveryPolicy.setVisibility(View.GONE);
                }

            }

            // The total is shown whether or not the order has delivery data.
            bottomTotalCostView.setText(
                    String.format(Locale.getDefault(), pricePattern, pastOrder.totalCost));

            linesAdapter.setLines(pastOrder.lines);
            // Order time is formatted as a medium date-time in the default locale.
            showMessage(2, DateTimeFormat.mediumDateTime()
                    .withLocale(Locale.getDefault())
                    .print(pastOrder.orderTime));

            // The surcharge list is configured and shown only when the order has surcharges.
            if (pastOrder.surcharges != null) {
                RecyclerView rv = (RecyclerView) ButterKnife.findById(v, R.id.recyclerViewSurcharges);
                rv.setVisibility(View.VISIBLE);
                final SurchargesAdapter surchargesAdapter = setupSurchargesList(rv);
                surchargesAdapter.setPastSurcharges(pastOrder.surcharges);
            }

            // Each loyalty row shows only for a positive value, and nothing here hides it again.
            final LoyaltyPointsSummary lps = pastOrder.loyaltyPoints;
            if (lps != null) {
                if (lps.pointsEarned > 0) {
                    llLoyaltyPoints.setVisibility(View.VISIBLE);
                    tvPointsEarned.setText(appConfig.loyaltyPointsName + " earned:");
                    tvPointsCounter.setText(String.valueOf(lps.pointsEarned));
                }

                if (lps.deductCost > 0) {
                    llLoyaltyCost.setVisibility(View.VISIBLE);
                    tvLoyaltyCostName.setText(appConfig.loyaltyPointsName + " (" + lps.pointsRedeemed + ")");
                    // The deduction is shown with a leading "- " before the formatted amount.
                    tvLoyaltyCostAmount.setText("- " + getString(R.string.price_pounds_2decimal_places,
                            lps.deductCost));
                    divLoyaltyCost.setVisibility(View.VISIBLE);
                }
            }

            // Both summaries write into the same views; when both have positive values, these
            // loyaltyOrders values replace the ones just set from loyaltyPoints.
            final LoyaltyOrdersSummary los = pastOrder.loyaltyOrders;
            if (los != null) {
                if (los.pointsEarned > 0) {
                    llLoyaltyPoints.setVisibility(View.VISIBLE);
                    tvPointsEarned.setText(appConfig.loyaltyPointsName + " earned:");
                    tvPointsCounter.setText(String.valueOf(los.pointsEarned));
                }

                if (los.deductCost > 0) {
                    llLoyaltyCost.setVisibility(View.VISIBLE);
                    tvLoyaltyCostName.setText(appConfig.loyaltyPointsName + " (" + los.pointsUsed + ")");
                    tvLoyaltyCostAmount.setText("- " + getString(R.string.price_pounds_2decimal_places,
                            los.deductCost));
                    divLoyaltyCost.setVisibility(View.VISIBLE);
                }
            }

            // The screen is tracked only after the order has been rendered.
            analytics.trackScreen("Past Order");
        } else {
            // With no order array there is nothing to show, so the problem is reported and the
            // screen pops itself.
            ErrorReporter.report(new IllegalStateException("past Orders array unexpectedly null!"));
            onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribed on each resume; every login-state value is checked by showLoginIfNeeded.
        subscriptions.add(
                sessionStore.observeLoggedIn()
                        .subscribe(this::showLoginIfNeeded));

    }

    /**
     * On a false value the container is cleared and the past-orders login screen takes its place;
     * a true value does nothing.
     */
    private void showLoginIfNeeded(final Boolean loggedIn) {
        if (!loggedIn) {
            navigate(new FragmentRequest()
                    .withClear()
                    .withContainerId(2)
                    .withFragmentClass(LoginForPastOrdersFragment.class));
        }
    }

    /**
     * Adds textToAppend on a new line only if it is non-empty; null or empty leaves text
     * unchanged.
     */
    private String appendLine(@SuppressWarnings("SameParameterValue") String text, String textToAppend) {
        if (textToAppend != null && textToAppend.length() > 0) {
            text += "\n" + textToAppend;
        }
        return text;
    }

    @SuppressWarnings("SameParameterValue")
    private PastOrderLinesAdapter setupOrdersList(RecyclerView rv) {
        // Stops the list taking part in nested scrolling; the call is made only on API 21 and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rv.setNestedScrollingEnabled(false);
        }

        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        final PastOrderLinesAdapter adapter = new PastOrderLinesAdapter(getContext());
        rv.setAdapter(adapter);
        return adapter;
    }

    @SuppressWarnings("SameParameterValue")
    private SurchargesAdapter setupSurchargesList(RecyclerView rv) {
        // Same setup as setupOrdersList, applied to the surcharge list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rv.setNestedScrollingEnabled(false);
        }

        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        final SurchargesAdapter adapter = new SurchargesAdapter(null);
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * Positive clears the basket before repeating and negative merges into it. The tap is tracked
     * as soon as the dialog opens, whatever the user picks.
     */
    @OnClick(R.id.btRepeatOrder)
    void onRepeatOrderTapped() {
        MaterialDialog.Builder mdb = DialogFactory.baseDialogBuilder(getContext());
        mdb.title(R.string.past_order_repeat_dialog_title);
        mdb.content(R.string.past_order_repeat_dialog_body);
        mdb.positiveText(R.string.past_order_repeat_dialog_clear);
        mdb.onPositive(this::onClearBasketConfirmed);
        mdb.negativeText(R.string.past_order_repeat_dialog_merge);
        mdb.onNegative(this::onMergeBasketConfirmed);
        mdb.show();
        analytics.trackButtonPress("repeat_order");
    }

    private void onClearBasketConfirmed(@SuppressWarnings("UnusedParameters") MaterialDialog dialog, @SuppressWarnings("UnusedParameters") DialogAction which) {
        dialog.dismiss();
        repeatOrder(true);
    }

    private void onMergeBasketConfirmed(@SuppressWarnings("UnusedParameters") MaterialDialog dialog, @SuppressWarnings("UnusedParameters") DialogAction which) {
        dialog.dismiss();
        repeatOrder(false);
    }

    /**
     * The request combines the clear-or-merge choice, the basket's current delivery mode and the
     * order chosen in onViewCreated.
     */
    private void repeatOrder(final boolean clearCurrentBasket) {
        UCMyOrdersRepeatOrder.Request request = new UCMyOrdersRepeatOrder.Request();
        request.clearBasket = clearCurrentBasket;
        request.delivery = basketState.delivery.forDelivery;
        request.pastOrder = pastOrder;

        // Progress is tagged "basket"; both callbacks below hide that same tag.
        progressHelper.show(R.string.progress_basket_change, "basket");

        repeatOrderUseCase.execute(request)
                .subscribe(this::onRepeatOrderResult, true, this::hideProgress);
    }

    /**
     * Hides progress, then pops back only on true; on false the user stays here.
     */
    private void onRepeatOrderResult(Boolean aBoolean) {
        progressHelper.hide("basket");

        if (aBoolean) {
            onBackPressed();
        }
    }

    private void hideProgress() {
        progressHelper.hide("basket");
    }

    @Override
    public boolean onBackPressed() {
        navigate(new FragmentRequest()
                .withContainerId(2)
                .withPop());
        return true;
    }
}
