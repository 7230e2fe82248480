/*
 * Puts the given UserSession into UCUserLogout's registerHolder field.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.session.UserSession;

public final class UserLogoutInjector {
    public static void injectSession(UCUserLogout target, UserSession t) {
        target.registerHolder = t;
    }
}
