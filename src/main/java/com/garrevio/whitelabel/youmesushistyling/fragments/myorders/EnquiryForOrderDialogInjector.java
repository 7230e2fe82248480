/*
 * Hands a UCSendOrderEnquiry to an EnquiryForOrderDialog by storing it in the dialog's
 * enquirySender field; nothing else is set.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import com.garrevio.whitelabel.logic.usecases.orders.UCSendOrderEnquiry;

public final class EnquiryForOrderDialogInjector {

  public static void inject(final EnquiryForOrderDialog enquiryForOrderDialog, UCSendOrderEnquiry enquirySender) {
    enquiryForOrderDialog.enquirySender = enquirySender;
  }
}
