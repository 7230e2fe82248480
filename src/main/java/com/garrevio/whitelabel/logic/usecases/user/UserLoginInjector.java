/*
 * Fills UCUserLogin by parameter type: the UserSession into memberHolder, the PastOrdersSubject
 * into sessionHolder.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.UserSession;

public final class UserLoginInjector {
    public static void injectAuthService(UCUserLogin target, UserSession t) {
        target.memberHolder = t;
    }

    public static void injectPastOrders(UCUserLogin target, PastOrdersSubject t) {
        target.sessionHolder = t;
    }
}
