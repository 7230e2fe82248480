/*
 * Fills the dependency fields of YMSItemDetailsFragment through static setters. Each setter
 * assigns one field directly with no checks, so those fields must be visible within this package.
 * Setter names don't always match the field they fill, so go by parameter type: setNavigator
 * stores a ProgressIndicator in progressDialogHelper, and setBasketManager stores a
 * BusinessProfile in businessProfile.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.squareup.picasso.Picasso;

public final class YMSItemDetailsFragmentInjector {
  public static void setNavigator(YMSItemDetailsFragment fragment, ProgressIndicator progressDialogHelper) {
    fragment.progressDialogHelper = progressDialogHelper;
  }

  public static void setImageLoader(YMSItemDetailsFragment fragment, Picasso picasso) {
    fragment.picasso = picasso;
  }

  public static void setBasketManager(YMSItemDetailsFragment fragment, BusinessProfile businessProfile) {
    fragment.businessProfile = businessProfile;
  }

  public static void setAnalyticsTracker(YMSItemDetailsFragment fragment, AnalyticsTracker analytics) {
    fragment.analytics = analytics;
  }

  /**
   * The MenuCache goes into itemRepository.
   */
  public static void setItemCatalog(YMSItemDetailsFragment fragment, MenuCache itemRepository) {
    fragment.itemRepository = itemRepository;
  }

  public static void setBasketState(YMSItemDetailsFragment fragment, BasketState basketState) {
    fragment.basketState = basketState;
  }

  public static void setSettingsProvider(YMSItemDetailsFragment fragment, StoreSelection settingsProvider) {
    fragment.settingsProvider = settingsProvider;
  }

  public static void setFontProvider(YMSItemDetailsFragment fragment, FontCache fontProvider) {
    fragment.fontProvider = fontProvider;
  }

  /**
   * The AppConfig goes into appConfig.
   */
  public static void setImageRepository(YMSItemDetailsFragment fragment, AppConfig appConfig) {
    fragment.appConfig = appConfig;
  }

  /**
   * The three use-case setters here each store one use case in the field of the same name.
   */
  public static void setGetItemUseCase(YMSItemDetailsFragment fragment,
      UCItemGetItem getItemUseCase) {
    fragment.getItemUseCase = getItemUseCase;
  }

  public static void setRemoveLineUseCase(YMSItemDetailsFragment fragment,
      UCBasketRemoveLine removeLineUseCase) {
    fragment.removeLineUseCase = removeLineUseCase;
  }

  public static void setChangeQuantityUseCase(YMSItemDetailsFragment fragment,
      UCBasketChangeItemQuantity changeQuantityUseCase) {
    fragment.changeQuantityUseCase = changeQuantityUseCase;
  }
}
