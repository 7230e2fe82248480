/*
 * Static setters writing the send-code use case and the progress indicator into
 * PasswordResetCodeSender's package-private fields. The constructor's inject call must leave both
 * set before sendResetCode runs.
 */
package com.garrevio.whitelabel.fragments;

import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;

public final class PasswordResetCodeSenderInjector {
  public static void injectProgressManager(PasswordResetCodeSender instance,
      ProgressIndicator progressManager) {
    instance.progressManager = progressManager;
  }

  public static void injectSendCodeUseCase(PasswordResetCodeSender instance,
      UCUserSendPasswordResetCode sendCodeUseCase) {
    instance.sendCodeUseCase = sendCodeUseCase;
  }
}
