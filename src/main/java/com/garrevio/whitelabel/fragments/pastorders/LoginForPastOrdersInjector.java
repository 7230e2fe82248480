/*
 * Static setters that write each dependency straight into a package-visible field of
 * LoginForPastOrdersFragment, one setter per dependency, so an injection component can fill the
 * fragment. They only assign and check nothing, so the fragment must receive them all before it
 * reads any of these fields.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.session.UserSession;

public final class LoginForPastOrdersInjector {
    public static void injectAnalytics(LoginForPastOrdersFragment target, AnalyticsTracker analyticsTracker) {
        target.analytics = analyticsTracker;
    }

    public static void injectProgressHelper(LoginForPastOrdersFragment target, ProgressIndicator progressIndicator) {
        target.progressIndicator = progressIndicator;
    }

    public static void injectAppPreferences(LoginForPastOrdersFragment target, AppSettings appPreferences) {
        // The AppSettings value is stored in the fragment's field named theme.
        target.theme = appPreferences;
    }

    public static void injectUserSession(LoginForPastOrdersFragment target, UserSession userSession) {
        target.userSession = userSession;
    }

    public static void injectUserLogin(LoginForPastOrdersFragment target, UCUserLogin UCUserLogin) {
        target.loginUseCase = UCUserLogin;
    }
}
