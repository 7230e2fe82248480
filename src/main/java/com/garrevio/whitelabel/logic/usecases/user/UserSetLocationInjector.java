package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;

/**
 * Fills the three fields UCUserSetLocation reads: the BusinessProfile into businessProfile, the
 * UserSession into userSession, and the StoreSelection into storeList.
 */
public final class UserSetLocationInjector {
    public static void injectBusinessSettings(UCUserSetLocation target, BusinessProfile t) {
        target.businessProfile = t;
    }

    public static void injectSession(UCUserSetLocation target, UserSession t) {
        target.userSession = t;
    }

    public static void injectStoreList(UCUserSetLocation target, StoreSelection t) {
        target.storeList = t;
    }
}
