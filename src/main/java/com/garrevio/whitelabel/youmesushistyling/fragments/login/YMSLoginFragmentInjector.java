/*
 * Static setters that write injected collaborators directly into the package-visible fields of a
 * YMSLoginFragment, one field per method. None of them checks its argument, so a null leaves the
 * field null, and a repeated call keeps only the last value. They share no state, so the order of
 * calls does not matter.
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
 * Method names differ from the fields they fill; for example, setAppComponent fills tracker and
 * setAppPreferences fills appSettings, so trace a value by its field rather than by its setter.
 */
public final class YMSLoginFragmentInjector {
  public static void setAppComponent(YMSLoginFragment target, AnalyticsTracker value) {
    target.tracker = value;
  }

  public static void setBasketProgressHandler(YMSLoginFragment target, ProgressIndicator value) {
    target.progressIndicator = value;
  }

  public static void setAppPreferences(YMSLoginFragment target, AppSettings value) {
    target.appSettings = value;
  }

  public static void setUserLogin(YMSLoginFragment target, UCUserLogin value) {
    target.loginUseCase = value;
  }

  public static void setPasswordResetCode(YMSLoginFragment target, UCUserSendPasswordResetCode value) {
    target.resetPasswordUseCase = value;
  }

  public static void setBusinessProfile(YMSLoginFragment target, BusinessProfile value) {
    target.businessProfile = value;
  }

  public static void setBasketState(YMSLoginFragment target, BasketState value) {
    target.basketState = value;
  }

  public static void setFontCache(YMSLoginFragment target, FontCache value) {
    target.fontCache = value;
  }
}
