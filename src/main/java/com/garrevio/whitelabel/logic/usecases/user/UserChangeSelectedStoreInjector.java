/*
 * Fills UCUserChangeSelectedStore's four fields, one per setter: besides the two named below, the
 * BasketState goes into basketHolder and the StoreSelection into storeHolder. No setter checks its
 * argument, so a null is stored as given.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;

/**
 * Go by parameter type when wiring: the BusinessProfile goes into businessProfile and the
 * UserSession into userSession.
 */
public final class UserChangeSelectedStoreInjector {
    public static void injectBusinessSettings(UCUserChangeSelectedStore target, BusinessProfile t) {
        target.businessProfile = t;
    }

    public static void injectBasket(UCUserChangeSelectedStore target, BasketState t) {
        target.basketHolder = t;
    }

    public static void injectStoreSelection(UCUserChangeSelectedStore target, StoreSelection t) {
        target.storeHolder = t;
    }

    public static void injectSession(UCUserChangeSelectedStore target, UserSession t) {
        target.userSession = t;
    }
}
