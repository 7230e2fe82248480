package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;

/**
 * Fills the three fields UCUserSetLocation reads: the BusinessProfile into userLocation, the
 * UserSession into userLocation2, and the StoreSelection into storeList.
 */
public final class UserSetLocationInjector {
    public static void injectBusinessSettings(UCUserSetLocation target, BusinessProfile t) {
        target.userLocation = t;
    }

    public static void injectSession(UCUserSetLocation target, UserSession t) {
        target.userLocation2 = t;
    }

    public static void injectStoreList(UCUserSetLocation target, StoreSelection t) {
        target.storeList = t;
    }
}
