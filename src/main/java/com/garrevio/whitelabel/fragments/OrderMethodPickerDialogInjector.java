package com.garrevio.whitelabel.fragments;

import com.garrevio.whitelabel.business.BusinessProfile;

/**
 * Sets the dialog's orderSession, which onCreateDialog(Bundle) reads when choosing the headline.
 */
public final class OrderMethodPickerDialogInjector {
  public static void injectOrderSession(OrderMethodPickerDialog instance,
      BusinessProfile orderSession) {
    instance.orderSession = orderSession;
  }
}
