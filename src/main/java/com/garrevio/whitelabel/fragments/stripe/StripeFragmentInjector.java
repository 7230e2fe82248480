/*
 * Assigns StripeFragment's seven injected dependencies, one static setter per field, reaching the
 * package-private fields from the same package. The setters accept any value, null included, and
 * do no checks. StripeFragment dereferences these fields from onStart and on payment taps, so each
 * setter must have run before then.
 */
package com.garrevio.whitelabel.fragments.stripe;

import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;

public final class StripeFragmentInjector {

    /**
     * Each setter overwrites its field, so a second injection replaces the earlier dependency.
     */
    @SuppressWarnings("unused") public static void setProgress(StripeFragment fragment, ProgressIndicator progress) { fragment.progress = progress; }

    @SuppressWarnings("unused") public static void setBasket(StripeFragment fragment, BasketState basket) { fragment.basket = basket; }

    @SuppressWarnings("unused") public static void setConfig(StripeFragment fragment, BusinessProfile config) { fragment.config = config; }

    @SuppressWarnings("unused") public static void setSession(StripeFragment fragment, StoreSelection session) { fragment.session = session; }

    @SuppressWarnings("unused") public static void setOrder(StripeFragment fragment, PastOrdersSubject order) { fragment.order = order; }

    @SuppressWarnings("unused") public static void setVerifyPayment(StripeFragment fragment, UCOrderVerifyPayment verifyPayment) { fragment.verifyPayment = verifyPayment; }

    @SuppressWarnings("unused") public static void setBasketGet(StripeFragment fragment, UCBasketGet basketGet) { fragment.basketGet = basketGet; }
}
