/*
 * Fills UCUserSendPasswordResetCode by parameter type: the BusinessProfile into businessProvider
 * and the UserSession into registerHolder.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;

public final class UserSendPasswordResetCodeInjector {
    public static void injectBusinessSettings(UCUserSendPasswordResetCode target, BusinessProfile t) {
        target.businessProvider = t;
    }

    public static void injectSession(UCUserSendPasswordResetCode target, UserSession t) {
        target.registerHolder = t;
    }
}
