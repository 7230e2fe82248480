/*
 * Static setters that assign each injected dependency directly to a MainActivity field. Several
 * method names do not match the field they fill, so the field named in each body is the one that
 * receives the value. Every dependency is passed as a ready instance except the FCM registration
 * use case, which is wrapped in a dagger Lazy.
 */
package com.garrevio.whitelabel.activities;

import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.bootstrap.ReviewPromptState;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

public final class MainActivityInjector {

    public static void injectPicasso(final MainActivity target, final Picasso picasso) {
        target.picasso = picasso;
    }

    /**
     * Stores the AppConfig in the tabImages field.
     */
    public static void injectAppStyleDependency(final MainActivity target, final AppConfig dependency) {
        target.tabImages = dependency;
    }

    /**
     * Stores the AppSettings in the theme field.
     */
    public static void injectSettings(final MainActivity target, final AppSettings dependency) {
        target.theme = dependency;
    }

    /**
     * Stores the BusinessProfile in the config field.
     */
    public static void injectCartDependency(final MainActivity target, final BusinessProfile dependency) {
        target.config = dependency;
    }

    public static void injectSession(final MainActivity target, final UserSession dependency) {
        target.session = dependency;
    }

    public static void injectLocationChoice(final MainActivity target, final StoreSelection dependency) {
        target.locationChoice = dependency;
    }

    public static void injectBasket(final MainActivity target, final BasketState dependency) {
        target.basket = dependency;
    }

    /**
     * Stores the MenuCache in the orderSession field.
     */
    public static void injectMenuDependency(final MainActivity target, final MenuCache dependency) {
        target.orderSession = dependency;
    }

    /**
     * Stores the ReviewPromptState in the screenTracker field.
     */
    public static void injectOrderSession(final MainActivity target, final ReviewPromptState dependency) {
        target.screenTracker = dependency;
    }

    public static void injectGetBusinessProfile(final MainActivity target, final UCGetBusinessProfile dependency) {
        target.businessProfile = dependency;
    }

    public static void injectUserSetLocation(final MainActivity target, final UCUserSetLocation dependency) {
        target.locationUseCase = dependency;
    }

    public static void injectBasketClear(final MainActivity target, final UCBasketClear dependency) {
        target.clearBasketUseCase = dependency;
    }

    /**
     * Through dagger's Lazy, the use case is created only on MainActivity's first get() call.
     * Later get() calls return that same instance.
     */
    public static void injectRegisterFcm(final MainActivity target, final Lazy<UCUserRegisterFCM> dependency) {
        target.registerFcmUseCase = dependency;
    }

    public static void injectMemberSummary(final MainActivity target, final UCUserGetMemberSummary dependency) {
        target.memberSummaryUseCase = dependency;
    }
}
