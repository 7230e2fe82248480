/*
 * Runs the card-payment step of checkout. It shows the basket total plus any Stripe surcharge,
 * reads the card from a CardInputWidget, turns it into a Stripe token and asks the backend to
 * verify that token against the current order. Dependencies are injected in onCreate, views are
 * bound in onViewCreated and the basket subscription starts in onStart, and each later step reads
 * what an earlier one set. A payment goes from onPayNow, through a basket refresh when loyalty
 * points are redeemed, to createStripeToken, verifyPayment and onPaymentVerified. Every spinner on
 * that path is shown and hidden under the shared "stripe" tag.
 */
package com.garrevio.whitelabel.fragments.stripe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.model.BasketCharge;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.basket.LoyaltyPoints;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardInputWidget;
import com.youmesushi.app.R;

import java.util.Locale;

public final class StripeFragment extends BaseFragment {

    /**
     * Both views are set by StripeFragment_ViewBinding and set back to null on unbind, so they can
     * only be used between onViewCreated and onDestroyView.
     */
    @BindView(R.id.cardInputWidget) CardInputWidget cardInputWidget;
    @BindView(R.id.tvTotalCost) TextView tvTotalCost;

    private Unbinder unbinder;

    /**
     * These fields are package-private so that StripeFragmentInjector, in the same package, can
     * assign them.
     */
    ProgressIndicator progress;

    BasketState basket;

    BusinessProfile config;
    StoreSelection session;
    PastOrdersSubject order;

    UCOrderVerifyPayment verifyPayment;
    UCBasketGet basketGet;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so every injected field is set before views are bound or the
        // basket is observed.
        AppComponentHolder.getInstance().inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.checkout_stripe_fragment, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding has to come before updateTotalCost below, which writes to tvTotalCost.
        unbinder = ButterKnife.bind(this, view);

        view.setOnTouchListener((v, me) -> hideKeyboardOnTouch(v, me));

        showMessage(1, getString(R.string.stripe_fragment_title));

        updateTotalCost();
    }

    /**
     * Returning false leaves the touch unconsumed, so the view's normal touch handling still runs
     * after the keyboard is hidden.
     */
    private boolean hideKeyboardOnTouch(View v, MotionEvent me) {
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return false;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind throws if it is called twice, so the reference is cleared after the
        // first call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override public void onStart() {
        super.onStart();

        // While the fragment is started, each basket emission recomputes the displayed total.
        subscriptions.add(basket.observe().subscribe(state -> onBasketChanged(state)));
    }

    private void onBasketChanged(BasketState state) {
        // The emitted state is ignored; updateTotalCost reads the injected basket field instead.
        updateTotalCost();
    }

    private void updateTotalCost() {
        double surcharge = 0;

        // The Stripe payment surcharge, if any, is added to the basket total
        BasketCharge[] paymentSurcharges = this.basket.paymentSurcharges;
        if (paymentSurcharges != null) {
            for (BasketCharge charge : paymentSurcharges) {
                // Only the first charge whose type matches "stripe", ignoring case, is used, and a
                // null array means no surcharge. Example: a basket total of 12.50 with charges
                // [delivery 1.00, STRIPE 0.50] shows 13.00.
                if (charge.type.equalsIgnoreCase("stripe")) {
                    surcharge = charge.cost;
                    break;
                }
            }
        }

        final double totalCost = surcharge + this.basket.getTotalCost();
        // The number is formatted with the device locale, so the decimal separator follows the
        // user's settings.
        tvTotalCost.setText(String.format(Locale.getDefault(), getString(R.string.price_pounds_2decimal_places), totalCost));
    }

    @OnClick(R.id.cbPayNow) void onPayNow() {
        final Card card = cardInputWidget.getCard();
        // A null card from the widget falls through to the invalid-details dialog.
        if (card != null) {
            // The point count is captured before the refresh so that placeOrderAfterCheck can
            // compare it with basket.loyalty read afterwards. Baskets that redeem no points skip
            // the refresh and go straight to tokenising.
            final LoyaltyPoints previousLoyaltyPoints = basket.loyalty;
            if (previousLoyaltyPoints != null && previousLoyaltyPoints.points > 0) {
                progress.show(R.string.progress_basket_change, "stripe");
                // The success flag goes to placeOrderAfterCheck, and the last argument hides the
                // "stripe" spinner.
                basketGet.execute(null).subscribe(success -> placeOrderAfterCheck(previousLoyaltyPoints, card, success), true, () -> hideProgress());
            } else {
                createStripeToken(card);
            }
        } else {
            showErrorDialog(R.string.select_time_dialog_invalid_details_title, R.string.select_time_dialog_invalid_details_body);
        }
    }

    private void placeOrderAfterCheck(LoyaltyPoints previousLoyaltyPoints, Card card, Boolean success) {
        if (success) {
            final LoyaltyPoints afterLoyalty = basket.loyalty;
            // Redeemed points changed after the basket refresh, so the user goes back to the basket
            if (afterLoyalty == null || afterLoyalty.points != previousLoyaltyPoints.points) {
                navigate(new FragmentRequest().withContainerId(1).withClear().withFragmentClass(BasketFragment.class));

                showDialog(getString(R.string.order_redemptions_conflict), getString(R.string.order_redemptions_conflict_body, config.loyaltyPointsName), null);
            } else {
                createStripeToken(card);
            }
        } else {
            // A failed refresh stops here: the spinner is removed and no token is created.
            progress.hide("stripe");
        }
    }

    private void hideProgress() {
        progress.hide("stripe");
    }

    private void createStripeToken(Card card) {
        // The store's own publishable key is used when it has one, and the business-wide key is
        // the fallback.
        final StoreProfile store = session.firstDeliveryOption.store;
        final boolean hasDefaultStripeKey = store.hasPublicStripeKey();
        String stripeKey = hasDefaultStripeKey ? store.stripeKeyPublic : config.stripeKeyPublic;
        final boolean valid = card.validateCard();

        if (valid) {
            final Stripe stripe = new Stripe(getActivity());
            // Tokenising is asynchronous, so the result arrives later in one of the two callbacks.
            stripe.createToken(card, stripeKey, new TokenCallback() {
                public void onSuccess(Token token) {
                    verifyPayment(token);
                }

                public void onError(Exception error) {
                    progress.hide("stripe");
                    showStripeError(error);
                }
            });
            // Shown once the token request has started. On success, verifyPayment shows its next
            // message under the same tag; on error, the callback hides it.
            progress.show(R.string.progress_creating_payment, "stripe");
        } else {
            showErrorDialog(R.string.select_time_dialog_invalid_details_title, R.string.select_time_dialog_invalid_details_body);
        }
    }

    private void showStripeError(Exception error) {
        showDialog(getString(R.string.stripe_error_title), error.getLocalizedMessage(), null);
    }

    private void verifyPayment(Token token) {
        final UCOrderVerifyPayment.Request request = new UCOrderVerifyPayment.Request();
        // The server receives only the token id, as paymentGatewayRef, together with the order id
        // held by the injected PastOrdersSubject.
        request.paymentGatewayRef = token.getId();
        request.orderId = order.orderId;

        progress.show(R.string.progress_verifying_payment, "stripe");
        verifyPayment.execute(request).subscribe(success -> onPaymentVerified(success), true, () -> hideVerifyProgress());
    }

    private void onPaymentVerified(Boolean success) {
        progress.hide("stripe");

        // A false result means the backend refused the payment, and the user stays on this screen
        // to try another card.
        if (success) {
            openOrderComplete();
        } else {
            showErrorDialog(R.string.stripe_card_declined_title, R.string.stripe_card_declined_body);
        }
    }

    private void hideVerifyProgress() {
        progress.hide("stripe");
    }

    private void openOrderComplete() {
        // Opens the completion screen in container 1, passing this fragment as the target and
        // reusing its tag.
        navigate(new FragmentRequest()
                .withContainerId(1)
                .withTarget(this)
                .withTag(getTag())
                .withFragmentClass(OrderCompleteFragment.class));
    }

    @Override public boolean onBackPressed() {
        // Pops container 1, and returning true reports the back press as handled.
        navigate(new FragmentRequest().withPop().withContainerId(1));
        return true;
    }
}
