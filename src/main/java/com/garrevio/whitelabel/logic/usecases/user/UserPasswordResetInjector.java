/*
 * Puts the given UserSession into UCUserPasswordReset's sessionHolder field.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.session.UserSession;

public final class UserPasswordResetInjector {
    public static void injectSession(UCUserPasswordReset target, UserSession t) {
        target.sessionHolder = t;
    }
}
