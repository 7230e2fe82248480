/*
 * Hands dependencies to a TimeStrategy by writing its fields directly from static methods, one
 * value per method: business profile, store selection, basket state, analytics tracker and
 * registration form state. Nothing checks or converts the values, and the TimeStrategy fields must
 * be visible to this package for these assignments to compile.
 */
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
    public static void injectSettings(TimeStrategy object, BusinessProfile value) {
        object.settings = value;
    }

    public static void injectStoreSelection(TimeStrategy object, StoreSelection value) {
        object.storeSelection = value;
    }

    public static void injectBasketState(TimeStrategy object, BasketState value) {
        object.basketState = value;
    }

    public static void injectAnalytics(TimeStrategy object, AnalyticsTracker value) {
        object.analytics = value;
    }

    public static void injectRegistrationFormState(TimeStrategy object, RegistrationFormState value) {
        object.registrationFormState = value;
    }
}
