/*
 * Hands an OrderTimeFragment its collaborators through static setters, each a single unchecked
 * assignment to a field visible within the package. Null is stored as given, a later call
 * overwrites an earlier one, and this code requires no order between the setters. Several setters
 * write to a field whose name differs from the setter's, so the assignment target, not the method
 * name, shows where a value ends up.
 */
package com.garrevio.whitelabel.fragments.checkout;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderCreate;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;

public final class OrderTimeFragmentInjector {
    /**
     * The BasketState is kept in basketState, not in a field named basket.
     */
    public static void injectBasket(OrderTimeFragment instance, BasketState basket) {
        instance.basketState = basket;
    }

    public static void injectBusinessProfile(OrderTimeFragment instance, BusinessProfile businessProfile) {
        instance.businessProfile = businessProfile;
    }

    public static void injectAppConfig(OrderTimeFragment instance, AppConfig appConfig) {
        instance.config = appConfig;
    }

    public static void injectStoreSelection(OrderTimeFragment instance, StoreSelection storeSelection) {
        instance.storeSelection = storeSelection;
    }

    public static void injectProgressIndicator(OrderTimeFragment instance, ProgressIndicator progressIndicator) {
        instance.progressIndicator = progressIndicator;
    }

    public static void injectPastOrders(OrderTimeFragment instance, PastOrdersSubject pastOrders) {
        instance.pastOrders = pastOrders;
    }

    /**
     * An AnalyticsTracker, despite being called addressRepository, is stored in analytics.
     */
    public static void injectAddressRepository(OrderTimeFragment instance, AnalyticsTracker addressRepository) {
        instance.analytics = addressRepository;
    }

    /**
     * Stored as orderCreate, and the two setters below likewise use the shorter field names
     * verifyPayment and basketGet.
     */
    public static void injectCreateOrderUseCase(OrderTimeFragment instance, UCOrderCreate createOrderUseCase) {
        instance.orderCreate = createOrderUseCase;
    }

    public static void injectVerifyPaymentUseCase(OrderTimeFragment instance, UCOrderVerifyPayment verifyPaymentUseCase) {
        instance.verifyPayment = verifyPaymentUseCase;
    }

    public static void injectGetBasketUseCase(OrderTimeFragment instance, UCBasketGet getBasketUseCase) {
        instance.basketGet = getBasketUseCase;
    }
}
