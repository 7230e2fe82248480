/*
 * Injects a YMSPureDriverStartActivity by writing each dependency straight into a field of the
 * given instance, one static method per field. Most dependencies are wrapped in dagger.Lazy, which
 * builds its object on the first get() and returns that same object afterwards. UserSession,
 * NetworkStateSubject, StoreSelection, FontCache, UCUserLogout, UCAddressLookUp and
 * BusinessProfile are passed direct instead. No method reads another field or checks its argument
 * for null, so the calls can run in any order, and a repeated call simply replaces the earlier
 * value.
 */
package com.garrevio.whitelabel.youmesushistyling.activities.startactivity;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.NetworkStateSubject;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.util.AddressLookup;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

/**
 * Holds no state of its own and has only static setters. The activity fields it assigns must be
 * visible from this package, so none of them can be private.
 */
public final class YMSPureDriverStartActivityInjector {
  public static void injectTrackerProvider(
      YMSPureDriverStartActivity instance, Lazy<AnalyticsTracker> trackerProvider) {
    // The Lazy is stored as given, without calling get(). No AnalyticsTracker is built at
    // injection time; it is built the first time the activity asks the wrapper for it.
    instance.trackerProvider = trackerProvider;
  }

  /**
   * Fills geocoderProvider with a wrapped AddressLookup.
   */
  public static void injectUtilProvider(
      YMSPureDriverStartActivity instance, Lazy<AddressLookup> geocoderProvider) {
    instance.geocoderProvider = geocoderProvider;
  }

  public static void injectPicassoProvider(
      YMSPureDriverStartActivity instance, Lazy<Picasso> picassoProvider) {
    instance.picassoProvider = picassoProvider;
  }

  /**
   * Fills businessProfileProvider with a wrapped BusinessProfile.
   */
  public static void injectRepositoryProvider(
      YMSPureDriverStartActivity instance, Lazy<BusinessProfile> businessProfileProvider) {
    instance.businessProfileProvider = businessProfileProvider;
  }

  public static void injectApiProvider(
      YMSPureDriverStartActivity instance, Lazy<AppConfig> imageConfigProvider) {
    // The AppConfig wrapper goes into imageConfigProvider and stays unresolved until the activity
    // first calls get() on it.
    instance.imageConfigProvider = imageConfigProvider;
  }

  public static void injectSessionProvider(
      YMSPureDriverStartActivity instance, Lazy<StoreSelection> storeCacheProvider) {
    // storeCacheProvider and storeCache (set by injectStoreCache) both hold a StoreSelection, one
    // through a Lazy and one direct. Nothing here makes them the same object; that depends
    // entirely on what the caller passes.
    instance.storeCacheProvider = storeCacheProvider;
  }

  /**
   * basketStateProvider receives a wrapped BasketState. This activity has no setter for a
   * direct BasketState.
   */
  public static void injectStorageProvider(
      YMSPureDriverStartActivity instance, Lazy<BasketState> basketStateProvider) {
    instance.basketStateProvider = basketStateProvider;
  }

  /**
   * userSessionProvider holds a wrapped UserSession, while storeSession holds a direct one.
   */
  public static void injectPreferencesProvider(
      YMSPureDriverStartActivity instance, Lazy<UserSession> userSessionProvider) {
    instance.userSessionProvider = userSessionProvider;
  }

  public static void injectUserSession(
      YMSPureDriverStartActivity instance, UserSession storeSession) {
    // Unlike the Lazy setters, this takes a UserSession the caller has already built, so the
    // object exists from the moment of injection.
    instance.storeSession = storeSession;
  }

  public static void injectNavigator(
      YMSPureDriverStartActivity instance, NetworkStateSubject networkMonitor) {
    // The NetworkStateSubject is stored itself rather than wrapped, so it is held from injection
    // onward under the field networkMonitor.
    instance.networkMonitor = networkMonitor;
  }

  public static void injectGetVersionUrlProvider(
      YMSPureDriverStartActivity instance, Lazy<UCGetVersionUrl> versionUrlUseCase) {
    // The use-case setters from here down store Lazy wrappers. A use case is built only when the
    // activity first calls get() on its wrapper, so one the activity never uses is never built.
    instance.versionUrlUseCase = versionUrlUseCase;
  }

  public static void injectGetBusinessProfileProvider(
      YMSPureDriverStartActivity instance, Lazy<UCGetBusinessProfile> businessProfileUseCase) {
    instance.businessProfileUseCase = businessProfileUseCase;
  }

  public static void injectCheckUpdateProvider(
      YMSPureDriverStartActivity instance, Lazy<UCAppStyleCheckUpdate> appStyleUpdateUseCase) {
    instance.appStyleUpdateUseCase = appStyleUpdateUseCase;
  }

  public static void injectSetLocationProvider(
      YMSPureDriverStartActivity instance, Lazy<UCUserSetLocation> setLocationUseCase) {
    instance.setLocationUseCase = setLocationUseCase;
  }

  public static void injectUserProvider(
      YMSPureDriverStartActivity instance, Lazy<UCUserGetBestStores> bestStoresUseCase) {
    instance.bestStoresUseCase = bestStoresUseCase;
  }

  public static void injectRestoreSessionProvider(
      YMSPureDriverStartActivity instance, Lazy<UCRestoreSession> restoreSessionUseCase) {
    instance.restoreSessionUseCase = restoreSessionUseCase;
  }

  public static void injectGetCategoriesProvider(
      YMSPureDriverStartActivity instance, Lazy<UCItemGetCategories> categoriesUseCase) {
    instance.categoriesUseCase = categoriesUseCase;
  }

  public static void injectGalleryProvider(
      YMSPureDriverStartActivity instance, Lazy<UCGalleryGet> galleryUseCase) {
    instance.galleryUseCase = galleryUseCase;
  }

  public static void injectClearBasketProvider(
      YMSPureDriverStartActivity instance, Lazy<UCBasketClear> basketClearUseCase) {
    instance.basketClearUseCase = basketClearUseCase;
  }

  public static void injectChangeStoreProvider(
      YMSPureDriverStartActivity instance, Lazy<UCUserChangeSelectedStore> changeStoreUseCase) {
    instance.changeStoreUseCase = changeStoreUseCase;
  }

  public static void injectDataProvider(
      YMSPureDriverStartActivity instance, Lazy<MenuCache> menuCacheProvider) {
    instance.menuCacheProvider = menuCacheProvider;
  }

  public static void injectRegisterFcmProvider(
      YMSPureDriverStartActivity instance, Lazy<UCUserRegisterFCM> registerFcmUseCase) {
    instance.registerFcmUseCase = registerFcmUseCase;
  }

  public static void injectStoreCache(
      YMSPureDriverStartActivity instance, StoreSelection storeCache) {
    // Direct counterpart of storeCacheProvider: this StoreSelection must already exist when it is
    // passed in.
    instance.storeCache = storeCache;
  }

  public static void injectAppProvider(
      YMSPureDriverStartActivity instance, FontCache fontLoader) {
    // The FontCache is stored direct into fontLoader, with no Lazy around it.
    instance.fontLoader = fontLoader;
  }

  public static void injectLogoutUseCase(
      YMSPureDriverStartActivity instance, UCUserLogout logoutUseCase) {
    // UCUserLogout, and UCAddressLookUp below, are the only use cases here passed direct rather
    // than in a Lazy, so both are built before injection instead of on demand.
    instance.logoutUseCase = logoutUseCase;
  }

  public static void injectAddressLookUpUseCase(
      YMSPureDriverStartActivity instance, UCAddressLookUp addressLookUpUseCase) {
    instance.addressLookUpUseCase = addressLookUpUseCase;
  }

  /**
   * businessProfile receives a BusinessProfile. The AnalyticsTracker itself arrives only in
   * wrapped form, through injectTrackerProvider.
   */
  public static void injectPreferences(YMSPureDriverStartActivity instance,
      BusinessProfile businessProfile) {
    instance.businessProfile = businessProfile;
  }
}
