/*
 * Static setters that assign each injected dependency directly to a StartActivity field. Every
 * dependency except networkStateSubject comes wrapped in a dagger Lazy. None of these objects is
 * built until StartActivity calls get() on it, and each is then reused on later calls. Many method
 * names do not match the field or type they fill, so the field in each body is the one that
 * receives the value.
 */
package com.garrevio.whitelabel.activities;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.NetworkStateSubject;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.util.AddressLookup;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

public final class StartActivityInjector {

  /**
   * Stores the lazy AnalyticsTracker in the analyticsTracker field.
   */
  public static void injectAppConfig(final StartActivity target, final Lazy<AnalyticsTracker> dependency) {
    target.analyticsTracker = dependency;
  }

  /**
   * Stores the lazy AddressLookup in the geocoderHelper field.
   */
  public static void injectUtil(final StartActivity target, final Lazy<AddressLookup> dependency) {
    target.geocoderHelper = dependency;
  }

  public static void injectPicasso(final StartActivity target, final Lazy<Picasso> dependency) {
    target.picasso = dependency;
  }

  /**
   * Stores the lazy BusinessProfile in the businessProfile field.
   */
  public static void injectCartDependency(final StartActivity target, final Lazy<BusinessProfile> dependency) {
    target.businessProfile = dependency;
  }

  /**
   * Stores the lazy AppConfig in the appConfig field.
   */
  public static void injectAppStyleDependency(final StartActivity target, final Lazy<AppConfig> dependency) {
    target.appConfig = dependency;
  }

  /**
   * Stores the lazy StoreSelection in the storeSelection field.
   */
  public static void injectHomeDependencyAlt(final StartActivity target, final Lazy<StoreSelection> dependency) {
    target.storeSelection = dependency;
  }

  /**
   * Stores the lazy BasketState in the basketState field.
   */
  public static void injectOrderDependency(final StartActivity target, final Lazy<BasketState> dependency) {
    target.basketState = dependency;
  }

  /**
   * Stores the lazy UserSession in the userSession field.
   */
  public static void injectHomeDependency(final StartActivity target, final Lazy<UserSession> dependency) {
    target.userSession = dependency;
  }

  /**
   * Only this dependency is passed as a ready instance rather than a Lazy, so it exists as soon as
   * injection runs.
   */
  public static void injectGlobalConfig(final StartActivity target, final NetworkStateSubject dependency) {
    target.networkStateSubject = dependency;
  }

  public static void injectGetVersionUrl(final StartActivity target, final Lazy<UCGetVersionUrl> dependency) {
    target.versionUrlUseCase = dependency;
  }

  public static void injectGetBusinessProfile(final StartActivity target, final Lazy<UCGetBusinessProfile> dependency) {
      target.businessProfileUseCase = dependency;
  }

  public static void injectAppStyleCheckUpdate(final StartActivity target, final Lazy<UCAppStyleCheckUpdate> dependency) {
    target.appStyleCheckUpdateUseCase = dependency;
  }

  public static void injectUserSetLocation(final StartActivity target, final Lazy<UCUserSetLocation> dependency) {
    target.userLocationUseCase = dependency;
  }

  /**
   * Stores the lazy UCUserGetBestStores use case in the bestStoresUseCase field.
   */
  public static void injectUserSession(final StartActivity target, final Lazy<UCUserGetBestStores> dependency) {
    target.bestStoresUseCase = dependency;
  }

  public static void injectRestoreSession(final StartActivity target, final Lazy<UCRestoreSession> dependency) {
      target.restoreSessionUseCase = dependency;
  }

  public static void injectItemCategories(final StartActivity target, final Lazy<UCItemGetCategories> dependency) {
    target.itemCategoriesUseCase = dependency;
  }

  public static void injectGalleryGet(final StartActivity target, final Lazy<UCGalleryGet> dependency) {
      target.galleryGetUseCase = dependency;
  }

  public static void injectBasketClear(final StartActivity target, final Lazy<UCBasketClear> dependency) {
    target.basketClearUseCase = dependency;
  }

  public static void injectChangeSelectedStore(final StartActivity target, final Lazy<UCUserChangeSelectedStore> dependency) {
    target.changeSelectedStoreUseCase = dependency;
  }

  public static void injectMenuDependency(final StartActivity target, final Lazy<MenuCache> dependency) {
    target.menuCache = dependency;
  }

    public static void injectUserRegisterFCM(final StartActivity target, final Lazy<UCUserRegisterFCM> registerFcmUseCase) {
      target.registerFcmUseCase = registerFcmUseCase;
    }
}
