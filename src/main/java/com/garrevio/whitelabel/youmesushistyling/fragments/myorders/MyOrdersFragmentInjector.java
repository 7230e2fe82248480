/*
 * Static setters, each putting one dependency into a package-visible field of a given
 * MyOrdersFragment instance. They share no state and need no order among themselves. Each one
 * overwrites its field, so a repeated call keeps the last value. The fragment needs them all
 * before it reads those fields.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;

/**
 * Member injectors. Each method assigns exactly one fragment field, so those fields cannot be
 * private. Parameter names do not match the types they carry: for example, appConfig is an
 * AnalyticsTracker and a FontCache goes into fontCache. Go by the field assigned.
 */
public final class MyOrdersFragmentInjector
{
    /**
     * The OrderStatusSubject lands in orderTracker.
     */
    public static void injectNavigator(MyOrdersFragment instance, OrderStatusSubject navigator) {
        instance.orderTracker = navigator;
    }

    public static void injectAppConfig(MyOrdersFragment instance, AnalyticsTracker appConfig) {
        instance.analyticsTracker = appConfig;
    }

    public static void injectPreferences(MyOrdersFragment instance, AppSettings preferences) {
        instance.preferences = preferences;
    }

    public static void injectUserSession(MyOrdersFragment instance, UserSession userSession) {
        instance.userSession = userSession;
    }

    /**
     * Gives the fragment its MyOrdersPresenter; that presenter still needs setView before any
     * result can be shown.
     */
    public static void injectPresenter(MyOrdersFragment instance, MyOrdersPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * A BusinessProfile goes into businessProfile.
     */
    public static void injectConfigRepository(MyOrdersFragment instance, BusinessProfile configRepository) {
        instance.businessProfile = configRepository;
    }

    /**
     * Here the fragment arrives as basket and the BasketState as state.
     */
    public static void injectBasket(MyOrdersFragment basket, BasketState state) {
        basket.basket = state;
    }

    /**
     * The fragment is the first parameter, named progressIndicator.
     */
    public static void injectProgressIndicator(MyOrdersFragment progressIndicator,
            ProgressIndicator state) {
        progressIndicator.progressIndicator = state;
    }

    /**
     * Stores the repeat-order use case; the fragment arrives as usecase.
     */
    public static void injectRepeatOrderUseCase(MyOrdersFragment usecase,
            UCMyOrdersRepeatOrder value) {
        usecase.repeatOrderUseCase = value;
    }

    /**
     * Sets only fontCache; no basket field is touched.
     */
    public static void injectBasketRepository(MyOrdersFragment repo, FontCache value) {
        repo.fontCache = value;
    }
}
