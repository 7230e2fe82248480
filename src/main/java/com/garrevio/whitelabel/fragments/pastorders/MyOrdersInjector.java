/*
 * Static setters that assign MyOrdersFragment's package-visible fields: analytics, progress
 * indicator, the shared past-orders subject, app settings, user session and the get-orders and
 * logout use cases. Each setter does one plain assignment with no null check. The fragment
 * therefore depends on all of them having run before it uses these fields.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.UserSession;

public final class MyOrdersInjector {
    public static void injectAnalytics(MyOrdersFragment target, AnalyticsTracker analyticsTracker) {
        target.analytics = analyticsTracker;
    }

    public static void injectProgressIndicator(MyOrdersFragment target, ProgressIndicator progressIndicator) {
        target.progressIndicator = progressIndicator;
    }

    public static void injectPastOrdersStore(MyOrdersFragment target, PastOrdersSubject pastOrdersSubject) {
        // The shared PastOrdersSubject lands in the field named orderRepository, which is where
        // the fragment reads the order array.
        target.orderRepository = pastOrdersSubject;
    }

    public static void injectAppPreferences(MyOrdersFragment target, AppSettings appPreferences) {
        // AppSettings is stored in the field named theme.
        target.theme = appPreferences;
    }

    public static void injectUserSession(MyOrdersFragment target, UserSession userSession) {
        target.userSession = userSession;
    }

    public static void injectMyOrdersGet(MyOrdersFragment target, UCMyOrdersGet getMyOrdersUseCase) {
        target.getMyOrdersUseCase = getMyOrdersUseCase;
    }

    public static void injectUserLogout(MyOrdersFragment target, UCUserLogout UCUserLogout) {
        target.logoutUseCase = UCUserLogout;
    }
}
