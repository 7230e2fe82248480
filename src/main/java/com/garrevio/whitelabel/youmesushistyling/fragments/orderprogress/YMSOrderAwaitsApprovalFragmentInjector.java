/*
 * Copies the checkout status use case and the order status subject into the matching fields of a
 * YMSOrderAwaitsApprovalFragment, with one static setter per field and no checks on the values.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress;

import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;

/**
 * Field injection helper class.
 *
 */
public final class YMSOrderAwaitsApprovalFragmentInjector {

  public static void injectCheckoutStatus(YMSOrderAwaitsApprovalFragment target,
      UCGetOrderCheckoutStatus checkoutStatus) {
    target.checkoutStatusUseCase = checkoutStatus;
  }

  public static void injectOrderStatusManager(YMSOrderAwaitsApprovalFragment target,
      OrderStatusSubject orderStatusManager) {
    // The subject goes into a field named orderStatusRepository, which differs from the parameter
    // name.
    target.orderStatusRepository = orderStatusManager;
  }
}
