/*
 * Static setters that fill the eleven dependency fields of StorePickerFragment, one field per
 * method and with no checks. The fragment reads serviceConfig, themeProvider, storeSelection and
 * basketState inside onViewCreated right after its inject call. It reads the rest later, when the
 * map loads or a choice is confirmed, so every field should be set before the view is created.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.squareup.picasso.Picasso;

public final class StorePickerFieldInjector {

  public static void injectServiceConfig(StorePickerFragment target, BusinessProfile serviceConfig) {
    target.serviceConfig = serviceConfig;
  }

  public static void injectThemeProvider(StorePickerFragment target, AppSettings themeProvider) {
    target.themeProvider = themeProvider;
  }

  public static void injectStoreSelection(StorePickerFragment target, StoreSelection storeSelection) {
    target.storeSelection = storeSelection;
  }

  public static void injectBasketState(StorePickerFragment target, BasketState basketState) {
    target.basketState = basketState;
  }

  /**
   * The UserSession supplies the latitude and longitude that setupMap turns into the user's map
   * marker and camera bound.
   */
  public static void injectStoreLocation(StorePickerFragment target, UserSession storeLocation) {
    target.storeLocation = storeLocation;
  }

  /**
   * The imageUrls list of this AppConfig supplies the logo that onMapReady loads as the store
   * marker icon.
   */
  public static void injectStoreMetadata(StorePickerFragment target, AppConfig storeMetadata) {
    target.storeMetadata = storeMetadata;
  }

  public static void injectPicasso(StorePickerFragment target, Picasso picasso) {
    target.picasso = picasso;
  }

  public static void injectChangeStoreUseCase(StorePickerFragment target,
      UCUserChangeSelectedStore changeStoreUseCase) {
    target.changeStoreUseCase = changeStoreUseCase;
  }

  public static void injectProgressIndicator(StorePickerFragment target,
      ProgressIndicator progressIndicator) {
    target.progressIndicator = progressIndicator;
  }

  public static void injectClearBasketUseCase(StorePickerFragment target,
      UCBasketClear clearBasketUseCase) {
    target.clearBasketUseCase = clearBasketUseCase;
  }

  /**
   * This MenuCache is reset when a confirmed choice moves to another store or when the basket is
   * cleared.
   */
  public static void injectBasketRefresher(StorePickerFragment target, MenuCache basketRefresher) {
    target.basketRefresher = basketRefresher;
  }

}
