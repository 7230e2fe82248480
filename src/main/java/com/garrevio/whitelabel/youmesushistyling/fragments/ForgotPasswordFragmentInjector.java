/*
 * Static setters that each write one dependency into a field of a YMSForgotPasswordFragment: an
 * AnalyticsTracker, a ProgressIndicator, the UserSession, and the password-reset and login use
 * cases. Each setter only assigns its own field, with no null check. The calls can run in any
 * order, and calling a setter again replaces the value it set before.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;

public final class ForgotPasswordFragmentInjector {
  public static void injectTracker(
      final YMSForgotPasswordFragment target, final AnalyticsTracker tracker) {
    target.tracker = tracker;
  }

  public static void injectService(
      final YMSForgotPasswordFragment target, final ProgressIndicator progressIndicator) {
    target.progressController = progressIndicator;
  }

  public static void injectUserSession(
      final YMSForgotPasswordFragment target, final UserSession userSession) {
    target.userSession = userSession;
  }

  public static void injectPasswordReset(
      final YMSForgotPasswordFragment target, final UCUserPasswordReset resetPasswordUseCase) {
    target.resetPasswordUseCase = resetPasswordUseCase;
  }

  public static void injectUserLogin(
      final YMSForgotPasswordFragment target, final UCUserLogin loginUseCase) {
    target.loginUseCase = loginUseCase;
  }
}
