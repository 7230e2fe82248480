/*
 * Copies the dependencies of a LoginFragment into its fields through static setters, one field per
 * call, with no validation; repeating a call replaces the earlier value.
 */
package com.garrevio.whitelabel.fragments.checkout;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;

public final class LoginFragmentInjector {
    public static void injectCheckoutSession(LoginFragment instance, BusinessProfile checkoutSession) {
        instance.checkoutSession = checkoutSession;
    }

    public static void injectProgress(LoginFragment instance, ProgressIndicator progress) {
        instance.progress = progress;
    }

    /**
     * The AnalyticsTracker passed as appComponent is kept in the analytics field.
     */
    public static void injectAppComponent(LoginFragment instance, AnalyticsTracker appComponent) {
        instance.analytics = appComponent;
    }

    /**
     * The AppSettings passed as imageLoader is stored in the theme field.
     */
    public static void injectImageLoader(LoginFragment instance, AppSettings imageLoader) {
        instance.theme = imageLoader;
    }

    public static void injectLoginUseCase(LoginFragment instance, UCUserLogin loginUseCase) {
        instance.loginUseCase = loginUseCase;
    }
}
