/*
 * Puts the home fragment's dependencies in place by writing each one straight into a matching
 * field, through one overloaded static inject per dependency type. Java picks the overload by
 * argument type, so each call sets exactly one field and leaves the rest untouched. Any field
 * whose method is not called stays unset.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.home;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.squareup.picasso.Picasso;

public final class YMSHomeFragmentInjector {
  public static void inject(YMSHomeFragment instance, UCMyOrdersRepeatOrder repeatOrderUseCase) {
    instance.repeatOrderUseCase = repeatOrderUseCase;
  }

  public static void inject(YMSHomeFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void inject(YMSHomeFragment instance, AppConfig settings) {
    instance.settings = settings;
  }

  /**
   * Overwrites any presenter already stored. There is no null check, so passing null clears the
   * field.
   */
  public static void inject(YMSHomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void inject(YMSHomeFragment instance, BasketState basketManager) {
    instance.basketManager = basketManager;
  }

  public static void inject(YMSHomeFragment instance, ProgressIndicator progressDialogs) {
    instance.progressDialogs = progressDialogs;
  }

  /**
   * The FontCache goes into the field named fontCache, while the AppConfig goes into settings.
   * Keep this pairing when renaming.
   */
  public static void inject(YMSHomeFragment instance, FontCache fontCache) {
    instance.fontCache = fontCache;
  }
}
