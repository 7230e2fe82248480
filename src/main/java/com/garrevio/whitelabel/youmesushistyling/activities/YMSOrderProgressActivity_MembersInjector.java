/*
 * Static setters that give an order-progress activity its session, its checkout-status use case
 * and its order-status subject. Each one writes the given object straight into the matching field
 * of the instance with no check, so a null argument leaves that field null.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;

public final class YMSOrderProgressActivity_MembersInjector {
  public static void injectSession(YMSOrderProgressActivity instance, UserSession session) {
    instance.session = session;
  }

  public static void injectCheckoutStatus(YMSOrderProgressActivity instance,
      UCGetOrderCheckoutStatus checkoutStatus) {
    instance.checkoutStatus = checkoutStatus;
  }

  public static void injectOrderStatus(YMSOrderProgressActivity instance,
      OrderStatusSubject orderStatus) {
    instance.orderStatus = orderStatus;
  }
}
