/*
 * Static setters that fill the injectable fields of a YMSPureDriverLoginFragment, with the same
 * eight dependency types as the login injector. Each method assigns one field without checks, so a
 * null argument leaves that field null. Because the setters share no state, they can be called in
 * any order.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.login;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.youmesushistyling.FontCache;

/**
 * Setter names follow a different scheme from the fields they fill: setBasketProgressHandler
 * writes progressIndicator and setUserLogin writes loginUseCase.
 */
public final class YMSPureDriverLoginFragmentInjector {
  public static void setAppComponent(YMSPureDriverLoginFragment target, AnalyticsTracker value) {
    target.tracker = value;
  }

  public static void setBasketProgressHandler(YMSPureDriverLoginFragment target,
      ProgressIndicator value) {
    target.progressIndicator = value;
  }

  public static void setAppPreferences(YMSPureDriverLoginFragment target, AppSettings value) {
    target.appSettings = value;
  }

  public static void setUserLogin(YMSPureDriverLoginFragment target, UCUserLogin value) {
    target.loginUseCase = value;
  }

  /**
   * Assigns the password reset use case to resetPasswordUseCase.
   */
  public static void setPasswordResetCode(YMSPureDriverLoginFragment target,
      UCUserSendPasswordResetCode value) {
    target.resetPasswordUseCase = value;
  }

  public static void setBasketState(YMSPureDriverLoginFragment target, BasketState value) {
    target.basketState = value;
  }

  public static void setFontCache(YMSPureDriverLoginFragment target, FontCache value) {
    target.fontCache = value;
  }

  /**
   * Its position last in the class has no effect, since each setter touches only its own field.
   */
  public static void setBusinessProfile(YMSPureDriverLoginFragment target, BusinessProfile value) {
    target.businessProfile = value;
  }
}
