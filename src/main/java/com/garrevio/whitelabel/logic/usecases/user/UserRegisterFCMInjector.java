/*
 * Fills UCUserRegisterFCM by parameter type: the UserSession into registerHolder and the
 * BusinessProfile into businessProvider.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;

public final class UserRegisterFCMInjector {
    public static void injectSession(UCUserRegisterFCM target, UserSession t) {
        target.registerHolder = t;
    }

    public static void injectBusinessSettings(UCUserRegisterFCM target, BusinessProfile t) {
        target.businessProvider = t;
    }
}
