/*
 * Static entry points that wire YMSBasketFragment's dependencies: settings and sessions, the
 * shared basket state, a progress indicator, the basket, store and order use cases, and several
 * cached subjects. None of these methods reads or uses the value it is given. Each call writes one
 * reference into the fragment, so every dependency must be injected before the fragment first
 * reads it. Several method names differ from the type they take or the field they fill, so go by
 * the parameter type and the assigned field.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.cache.DeliveryAddressStore;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSourcesSubject;
import com.garrevio.whitelabel.youmesushistyling.cache.SelectedIndexSubject;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;

/**
 * Field injection for YMSBasketFragment done by hand. Each method only assigns one field, with no
 * null check, so the fragment's fields must stay reachable from this package. Every method writes
 * a different field, so call order does not matter; calling one twice keeps the last value.
 */
public final class YMSBasketFragmentInjector {
    /**
     * Despite the parameter name session, the argument is an AppSettings and is stored in
     * appSettings, not in userSession.
     */
    public static void injectSession(YMSBasketFragment fragment, AppSettings session) {
        fragment.appSettings = session;
    }

    /**
     * Only stores the tracker in analytics; no event is sent here.
     */
    public static void injectAnalytics(YMSBasketFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }

    /**
     * The fragment keeps this same BasketState object, so changes made to it elsewhere show
     * through the fragment's field.
     */
    public static void injectBasket(YMSBasketFragment fragment, BasketState basket) {
        fragment.basket = basket;
    }

    public static void injectBusinessProfile(YMSBasketFragment fragment, BusinessProfile businessProfile) {
        fragment.businessProfile = businessProfile;
    }

    public static void injectStoreSelection(YMSBasketFragment fragment, StoreSelection storeSelection) { fragment.storeSelection = storeSelection; }

    /**
     * Separate from injectSession: this one fills userSession, while the AppSettings goes to
     * appSettings.
     */
    public static void injectUserSession(YMSBasketFragment fragment, UserSession userSession) { fragment.userSession = userSession; }

    public static void injectProgressIndicator(YMSBasketFragment fragment, ProgressIndicator progressIndicator) { fragment.progressIndicator = progressIndicator; }

    public static void injectToggleSurchargeUseCase(YMSBasketFragment fragment, UCBasketToggleSurcharge useCase) { fragment.toggleSurchargeUseCase = useCase; }

    /**
     * The quantity use case goes into changeLineQuantity, which has no UseCase suffix, unlike
     * toggleSurchargeUseCase.
     */
    public static void injectChangeLineQuantityUseCase(YMSBasketFragment fragment, UCBasketChangeLineQuantity useCase) { fragment.changeLineQuantity = useCase; }

    /**
     * The UCUserGetBestStores use case is stored as getBestStores.
     */
    public static void injectUserProfileUseCase(YMSBasketFragment fragment, UCUserGetBestStores useCase) { fragment.getBestStores = useCase; }

    public static void injectChangeSelectedStoreUseCase(YMSBasketFragment fragment, UCUserChangeSelectedStore useCase) { fragment.changeSelectedStore = useCase; }

    /**
     * Applying and removing a coupon are two use cases in two fields; setting one leaves the other
     * unchanged.
     */
    public static void injectApplyCouponUseCase(YMSBasketFragment fragment, UCBasketApplyCoupon useCase) { fragment.applyCoupon = useCase; }

    public static void injectRemoveCouponUseCase(YMSBasketFragment fragment, UCBasketRemoveCoupon useCase) { fragment.removeCoupon = useCase; }

    public static void injectRemoveRestrictedItemsUseCase(YMSBasketFragment fragment, UCBasketRemoveRestrictedItems useCase) { fragment.removeRestrictedItems = useCase; }

    public static void injectRedeemLoyaltyPointsUseCase(YMSBasketFragment fragment, UCBasketRedeemLoyaltyPoints useCase) { fragment.redeemLoyaltyPoints = useCase; }

    public static void injectRemoveLoyaltyPointsUseCase(YMSBasketFragment fragment, UCBasketRemoveLoyaltyPoints useCase) { fragment.removeLoyaltyPoints = useCase; }

    /**
     * UCBasketGet goes into getBasket, which is a different field from the basket state set by
     * injectBasket.
     */
    public static void injectGetBasketUseCase(YMSBasketFragment fragment, UCBasketGet getBasket) { fragment.getBasket = getBasket; }

    /**
     * The registration form state is stored under the short field name state.
     */
    public static void injectRegistrationFormState(YMSBasketFragment fragment, RegistrationFormState registrationFormState) { fragment.state = registrationFormState; }

    /**
     * Despite the method name, the argument is a SelectedIndexSubject and it is stored in
     * recentOrder.
     */
    public static void injectYmsPreferences(YMSBasketFragment fragment, SelectedIndexSubject recentOrder) { fragment.recentOrder = recentOrder; }

    /**
     * UCCreateSourceOrder is stored as createOrder.
     */
    public static void injectCreateOrderUseCase(YMSBasketFragment fragment, UCCreateSourceOrder useCase){ fragment.createOrder = useCase; }

    /**
     * UCMyOrdersGet is stored as myOrders.
     */
    public static void injectMyOrdersUseCase(YMSBasketFragment fragment, UCMyOrdersGet useCase){ fragment.myOrders = useCase; }

    /**
     * The PaymentSourcesSubject fills paymentSources.
     */
    public static void injectYmsOrderHelper(YMSBasketFragment fragment, PaymentSourcesSubject yms){ fragment.paymentSources = yms; }

    /**
     * The DeliveryAddressStore fills addressStore.
     */
    public static void injectBasketRepository(YMSBasketFragment fragment, DeliveryAddressStore yms){ fragment.addressStore = yms; }

    /**
     * The FontCache is passed by reference, like every other value here.
     */
    public static void injectFontCache(YMSBasketFragment fragment, FontCache fontCache){ fragment.fontCache = fontCache; }

    /**
     * The argument is a PastOrdersSubject and it is stored in orderProgressRepository.
     */
    public static void injectOrderProgressRepository(YMSBasketFragment fragment, PastOrdersSubject yms){ fragment.orderProgressRepository = yms; }

    /**
     * The argument is an OrderStatusSubject and it is stored in orderProgressTracker; the method
     * name matches neither.
     */
    public static void injectYmsTracker(YMSBasketFragment fragment, OrderStatusSubject yms){ fragment.orderProgressTracker = yms; }
}
