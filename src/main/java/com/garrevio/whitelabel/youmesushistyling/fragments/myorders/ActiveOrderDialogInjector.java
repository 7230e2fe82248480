/*
 * Hands a BusinessProfile to an ActiveOrderDialog by writing it straight into the dialog's
 * orderRepository field.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import com.garrevio.whitelabel.business.BusinessProfile;

public final class ActiveOrderDialogInjector {

  public static void inject(final ActiveOrderDialog activeOrderDialog, BusinessProfile orderRepository) {
    activeOrderDialog.orderRepository = orderRepository;
  }
}
