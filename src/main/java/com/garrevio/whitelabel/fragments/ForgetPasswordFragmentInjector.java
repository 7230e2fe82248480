/*
 * Static setters that write each dependency straight into ForgetPasswordFragment's package-private
 * fields. onCreateView reads userSession and tracker after its inject(this) call, and submitReset
 * uses resetUseCase and progressManager, so all four must be set before the view is created.
 */
package com.garrevio.whitelabel.fragments;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;
import com.garrevio.whitelabel.session.UserSession;

public final class ForgetPasswordFragmentInjector {
  public static void injectResetUseCase(ForgetPasswordFragment instance, UCUserPasswordReset resetUseCase) {
    instance.resetUseCase = resetUseCase;
  }

  public static void injectTracker(ForgetPasswordFragment instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectProgressManager(ForgetPasswordFragment instance,
      ProgressIndicator progressManager) {
    instance.progressManager = progressManager;
  }

  public static void injectUserSession(ForgetPasswordFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
