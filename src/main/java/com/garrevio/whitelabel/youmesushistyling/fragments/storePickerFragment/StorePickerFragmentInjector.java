/*
 * Injects the store picker fragment's dependencies, one static method per field, each assigning
 * its argument straight into a field of the given YMSStorePickerFragment. There are no null checks
 * and no ordering between calls, so a value is stored as given and a second call for the same
 * field replaces the first.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment;

import dagger.Lazy;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;

public final class StorePickerFragmentInjector {
  /**
   * Writes the storePickerPresenter field, the only field this method touches.
   */
  public static void setLocationProvider(YMSStorePickerFragment instance, StorePickerPresenter storePickerPresenter) {
    instance.storePickerPresenter = storePickerPresenter;
  }

  public static void setChangeSelectedStore(YMSStorePickerFragment instance, UCUserChangeSelectedStore changeSelectedStore) {
    instance.changeSelectedStore = changeSelectedStore;
  }

  /**
   * The fragment receives the Lazy wrapper, not a UCBasketClear instance; the same holds for every
   * Lazy parameter below.
   */
  public static void setClearBasketUseCase(YMSStorePickerFragment instance, Lazy<UCBasketClear> clearBasketUseCase) {
    instance.clearBasketUseCase = clearBasketUseCase;
  }

  public static void setStoreSelection(YMSStorePickerFragment instance, StoreSelection StoreSelection) {
    instance.storeSelection = StoreSelection;
  }

  public static void setProgressIndicator(YMSStorePickerFragment instance, ProgressIndicator progressIndicator) {
    instance.progressIndicator = progressIndicator;
  }

  /**
   * The UserSession is stored in the cartSource field.
   */
  public static void setCartSource(YMSStorePickerFragment instance, UserSession cartSource) {
    instance.cartSource = cartSource;
  }

  /**
   * cartObserver receives a Lazy<BusinessProfile>, which is a different field from the direct
   * businessProfile set by setBusinessProfile.
   */
  public static void setCartObserver(YMSStorePickerFragment instance, Lazy<BusinessProfile> cartObserver) {
    instance.cartObserver = cartObserver;
  }

  /**
   * storeListObserver receives a Lazy<BasketState>.
   */
  public static void setStoreListObserver(YMSStorePickerFragment instance, Lazy<BasketState> storeListObserver) {
    instance.storeListObserver = storeListObserver;
  }

  /**
   * Writes menuCacheProvider, which holds a Lazy<MenuCache>.
   */
  public static void setAddressObserver(YMSStorePickerFragment instance, Lazy<MenuCache> menuCacheProvider) {
    instance.menuCacheProvider = menuCacheProvider;
  }

  /**
   * storeRepositoryObserver is separate from storeSelection, so one fragment can hold both a
   * direct StoreSelection and a Lazy one.
   */
  public static void setStoreRepositoryObserver(YMSStorePickerFragment instance, Lazy<StoreSelection> StoreRepositoryObserver) {
    instance.storeRepositoryObserver = StoreRepositoryObserver;
  }

  /**
   * In the same way, changeStoreObserver is the Lazy counterpart of the direct changeSelectedStore
   * field.
   */
  public static void setChangeStoreObserver(YMSStorePickerFragment instance, Lazy<UCUserChangeSelectedStore> changeStoreObserver) {
    instance.changeStoreObserver = changeStoreObserver;
  }

  public static void setBusinessProfile(YMSStorePickerFragment instance, BusinessProfile businessProfile) {
    instance.businessProfile = businessProfile;
  }

  public static void setStorePickerAdapter(YMSStorePickerFragment instance, YMSStorePickerAdapter StorePickerAdapter) {
    instance.storePickerAdapter = StorePickerAdapter;
  }
}
