/*
 * Sets the collaborators of a UserDetailsFragment from outside through static setters. Each one
 * assigns a single field without checks, so a null argument is kept and a repeated call overwrites
 * the earlier value. Field names often differ from parameter names, so rely on the assignment
 * itself.
 */
package com.garrevio.whitelabel.fragments.checkout;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;

public final class UserDetailsFragmentInjector {
    public static void injectProgress(UserDetailsFragment instance, ProgressIndicator progress) {
        instance.progress = progress;
    }

    public static void injectAppComponent(UserDetailsFragment instance, AnalyticsTracker appComponent) {
        instance.analytics = appComponent;
    }

    /**
     * The AppSettings goes to theme even though the parameter is called imageLoader.
     */
    public static void injectImageLoader(UserDetailsFragment instance, AppSettings imageLoader) {
        instance.theme = imageLoader;
    }

    /**
     * The UserSession is stored in userProfile.
     */
    public static void injectAddressModel(UserDetailsFragment instance, UserSession addressModel) {
        instance.userProfile = addressModel;
    }

    /**
     * A BasketState arrives as checkoutState and is stored under that same name.
     */
    public static void injectCheckoutState(UserDetailsFragment instance, BasketState checkoutState) {
        instance.checkoutState = checkoutState;
    }

    public static void injectCheckoutSession(UserDetailsFragment instance, BusinessProfile checkoutSession) {
        instance.checkoutSession = checkoutSession;
    }

    public static void injectLogoutUseCase(UserDetailsFragment instance, UCUserLogout logoutUseCase) {
        instance.logoutUseCase = logoutUseCase;
    }

    public static void injectSetAddressUseCase(UserDetailsFragment instance, UCBasketSetAddress setAddressUseCase) {
        instance.setAddressUseCase = setAddressUseCase;
    }
}
