/*
 * Static setters that fill YMSBasketActivity's three package-private dependency fields, one setter
 * per dependency, so code outside the class can assign them during injection.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;

public final class YMSBasketInjector {
    public static void injectSession(YMSBasketActivity activity, UserSession session) {
        activity.session = session;
    }
    public static void injectBasketState(YMSBasketActivity activity, BasketState basketState) {
        activity.basketState = basketState;
    }
    public static void injectOrderStatus(YMSBasketActivity activity, OrderStatusSubject orderStatus) {
        activity.orderStatus = orderStatus;
    }
}
