package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;

/**
 * @noinspection ALL
 */
public final class TimeStrategyInjector {
    /**
     * Each method assigns one dependency directly to a TimeStrategy field. Those fields must
     * therefore stay non-private and in this package.
     */
    public static void injectPrimary(TimeStrategy object, BusinessProfile value) {
        object.settings = value;
    }

    public static void injectQuaternary(TimeStrategy object, StoreSelection value) {
        object.addressState = value;
    }

    public static void injectTertiary(TimeStrategy object, BasketState value) {
        object.dateRangeState = value;
    }

    public static void injectSecondary(TimeStrategy object, AnalyticsTracker value) {
        object.analytics = value;
    }

    public static void injectQuinary(TimeStrategy object, RegistrationFormState value) {
        object.userSession = value;
    }
}
