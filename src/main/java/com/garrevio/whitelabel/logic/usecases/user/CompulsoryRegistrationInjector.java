package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;

/**
 * Each setter assigns one field, and the field name differs from the type. Go by parameter type:
 * the AgeGate goes into sessionProvider and the app into context.
 */
public final class CompulsoryRegistrationInjector {
    public static void injectAgeGate(UCCompulsoryRegistration target, AgeGate t) {
        target.sessionProvider = t;
    }

    public static void injectBasket(UCCompulsoryRegistration target, BasketState t) {
        target.basketHolder = t;
    }

    public static void injectSession(UCCompulsoryRegistration target, UserSession t) {
        target.userSession = t;
    }

    public static void injectBusinessSettings(UCCompulsoryRegistration target, BusinessProfile t) {
        target.businessProvider = t;
    }

    public static void injectApp(UCCompulsoryRegistration target, WhitelabelApp t) {
        target.context = t;
    }
}
