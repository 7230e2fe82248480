/*
 * Fills the past order details fragment's dependencies, with one static setter per field. Each
 * setter copies its argument into a package-visible field of the target. Several setter names
 * differ from the fields and types they set, so match each one by its parameter type rather than
 * its name.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;

/**
 * Field setters for PastOrderDetailsFragment, called by ComponentImpl in this order. Each one
 * assigns a single dependency with no checks.
 */
public final class PastOrderDetailsFragment_MembersInjector {
    /**
     * Stores the UserSession in sessionStore.
     */
    public static void injectUserManager(PastOrderDetailsFragment target, UserSession sessionStore) {
        target.sessionStore = sessionStore;
    }

    /**
     * Fills the field appConfig, and with a BusinessProfile rather than an AppConfig.
     */
    public static void injectSessionManager(PastOrderDetailsFragment target, BusinessProfile appConfig) {
        target.appConfig = appConfig;
    }

    /**
     * Sets progressHelper to a ProgressIndicator.
     */
    public static void injectUiHelper(PastOrderDetailsFragment target, ProgressIndicator progressHelper) {
        target.progressHelper = progressHelper;
    }

    public static void injectBasketManager(PastOrderDetailsFragment target, BasketState basketState) {
        target.basketState = basketState;
    }

    /**
     * Sets analytics; the argument is an AnalyticsTracker.
     */
    public static void injectAppController(PastOrderDetailsFragment target, AnalyticsTracker analytics) {
        target.analytics = analytics;
    }

    /**
     * The PastOrdersSubject goes into pastOrdersStore.
     */
    public static void injectOrdersManager(PastOrderDetailsFragment target, PastOrdersSubject pastOrdersStore) {
        target.pastOrdersStore = pastOrdersStore;
    }

    public static void injectMyOrdersRepeatOrder(PastOrderDetailsFragment target, UCMyOrdersRepeatOrder repeatOrderUseCase) {
        target.repeatOrderUseCase = repeatOrderUseCase;
    }

    /**
     * The StoreSelection is stored in the field named userSession.
     */
    public static void injectUserSettings(PastOrderDetailsFragment target, StoreSelection userSession) {
        target.userSession = userSession;
    }
}
