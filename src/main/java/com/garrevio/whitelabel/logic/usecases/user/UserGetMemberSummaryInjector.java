/*
 * Three setters, each assigning its argument straight to one field of UCUserGetMemberSummary with
 * no checks, so the fields hold exactly the instances passed in.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.youmesushistyling.cache.MemberSummaryStore;

/**
 * Fills UCUserGetMemberSummary: the BusinessProfile into sessionProvider, the StoreSelection into
 * storeProvider, the MemberSummaryStore into summaryHolder.
 */
public final class UserGetMemberSummaryInjector {
    public static void injectBusinessSettings(UCUserGetMemberSummary target, BusinessProfile t) {
        target.sessionProvider = t;
    }

    public static void injectStoreList(UCUserGetMemberSummary target, StoreSelection t) {
        target.storeProvider = t;
    }

    public static void injectStyling(UCUserGetMemberSummary target, MemberSummaryStore t) {
        target.summaryHolder = t;
    }
}
