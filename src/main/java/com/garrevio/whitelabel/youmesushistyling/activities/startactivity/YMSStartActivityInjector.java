/*
 * Injects a YMSStartActivity by writing each dependency straight into a field of the given
 * instance, one static method per field. It follows the same pattern as
 * YMSPureDriverStartActivityInjector, but BasketState arrives direct rather than in a Lazy. It
 * also sets three more direct dependencies: UCMyOrdersGet, PastOrdersSubject and
 * DriverLocationTracker. Lazy values are stored without calling get(), so each wrapped object is
 * built only when the activity first asks for it. No method checks for null or depends on another,
 * so call order does not matter, and a repeat call replaces the field.
 */
package com.garrevio.whitelabel.youmesushistyling.activities.startactivity;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.NetworkStateSubject;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.util.AddressLookup;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

/**
 * Has no state of its own. The fields it writes must be visible from this package, so they cannot
 * be private.
 */
public final class YMSStartActivityInjector {
  public static void injectTrackerProvider(
      YMSStartActivity instance, Lazy<AnalyticsTracker> trackerProvider) {
    // The tracker wrapper lands in analyticsProvider here, while in the pure-driver activity the
    // same Lazy goes into trackerProvider.
    instance.analyticsProvider = trackerProvider;
  }

  /**
   * Fills geocoderHelperProvider with a wrapped AddressLookup.
   */
  public static void injectUtilProvider(
      YMSStartActivity instance, Lazy<AddressLookup> geocoderProvider) {
    instance.geocoderHelperProvider = geocoderProvider;
  }

  public static void injectPicassoProvider(
      YMSStartActivity instance, Lazy<Picasso> picassoProvider) {
    instance.picassoProvider = picassoProvider;
  }

  /**
   * Fills businessProfileProvider with a wrapped BusinessProfile.
   */
  public static void injectRepositoryProvider(
      YMSStartActivity instance, Lazy<BusinessProfile> postcodeConfigProvider) {
    instance.businessProfileProvider = postcodeConfigProvider;
  }

  /**
   * Fills appConfigProvider with a wrapped AppConfig.
   */
  public static void injectApiProvider(
      YMSStartActivity instance, Lazy<AppConfig> imageConfigProvider) {
    instance.appConfigProvider = imageConfigProvider;
  }

  /**
   * storeSelectionProvider holds a wrapped StoreSelection. The direct StoreSelection is set
   * separately into storeSelection.
   */
  public static void injectSessionProvider(
      YMSStartActivity instance, Lazy<StoreSelection> storeSelectionProvider) {
    instance.storeSelectionProvider = storeSelectionProvider;
  }

  public static void injectPreferencesProvider(
      YMSStartActivity instance, Lazy<UserSession> userSessionProvider) {
    // userSessionProvider (lazy) and userSession (direct) both hold a UserSession. Whether they
    // share one object depends only on what the caller passes.
    instance.userSessionProvider = userSessionProvider;
  }

  public static void injectUserSession(YMSStartActivity instance, UserSession userSession) {
    // The direct UserSession goes into userSession here, whereas the pure-driver activity keeps it
    // in storeSession.
    instance.userSession = userSession;
  }

  /**
   * Sets networkStateSubject, a NetworkStateSubject.
   */
  public static void injectNavigator(
      YMSStartActivity instance, NetworkStateSubject networkMonitor) {
    // Held direct, so the activity has the NetworkStateSubject itself from injection onward rather
    // than a wrapper.
    instance.networkStateSubject = networkMonitor;
  }

  public static void injectGetVersionUrlProvider(
      YMSStartActivity instance, Lazy<UCGetVersionUrl> versionUrlUseCase) {
    // From here on, the use-case setters store Lazy wrappers in fields ending in Provider. Each
    // use case is built only on the activity's first get() of that field.
    instance.versionUrlProvider = versionUrlUseCase;
  }

  public static void injectGetBusinessProfileProvider(
      YMSStartActivity instance, Lazy<UCGetBusinessProfile> businessProfileUseCase) {
    instance.getBusinessProfileProvider = businessProfileUseCase;
  }

  public static void injectCheckUpdateProvider(
      YMSStartActivity instance, Lazy<UCAppStyleCheckUpdate> appStyleUpdateUseCase) {
    instance.checkUpdateProvider = appStyleUpdateUseCase;
  }

  public static void injectSetLocationProvider(
      YMSStartActivity instance, Lazy<UCUserSetLocation> setLocationUseCase) {
    instance.setLocationProvider = setLocationUseCase;
  }

  public static void injectUserProvider(
      YMSStartActivity instance, Lazy<UCUserGetBestStores> bestStoresUseCase) {
    instance.bestStoresProvider = bestStoresUseCase;
  }

  public static void injectRestoreSessionProvider(
      YMSStartActivity instance, Lazy<UCRestoreSession> restoreSessionUseCase) {
    instance.restoreSessionProvider = restoreSessionUseCase;
  }

  public static void injectGetCategoriesProvider(
      YMSStartActivity instance, Lazy<UCItemGetCategories> categoriesUseCase) {
    instance.getCategoriesProvider = categoriesUseCase;
  }

  public static void injectGalleryProvider(
      YMSStartActivity instance, Lazy<UCGalleryGet> galleryUseCase) {
    instance.galleryProvider = galleryUseCase;
  }

  public static void injectClearBasketProvider(
      YMSStartActivity instance, Lazy<UCBasketClear> basketClearUseCase) {
    instance.clearBasketProvider = basketClearUseCase;
  }

  public static void injectChangeStoreProvider(
      YMSStartActivity instance, Lazy<UCUserChangeSelectedStore> changeStoreUseCase) {
    instance.changeStoreProvider = changeStoreUseCase;
  }

  public static void injectDataProvider(
      YMSStartActivity instance, Lazy<MenuCache> menuCacheProvider) {
    instance.menuCacheProvider = menuCacheProvider;
  }

  public static void injectRegisterFcmProvider(
      YMSStartActivity instance, Lazy<UCUserRegisterFCM> registerFcmUseCase) {
    instance.registerFcmProvider = registerFcmUseCase;
  }

  public static void injectBasketState(YMSStartActivity instance, BasketState basketState) {
    // BasketState is held direct in this activity, so it must already exist at injection time. The
    // pure-driver activity only receives a Lazy<BasketState>.
    instance.basketState = basketState;
  }

  public static void injectStoreCache(YMSStartActivity instance, StoreSelection storeCache) {
    instance.storeSelection = storeCache;
  }

  /**
   * Sets fontCache.
   */
  public static void injectAppProvider(YMSStartActivity instance, FontCache fontLoader) {
    // FontCache is stored direct, not wrapped, so it is available as soon as injection finishes.
    instance.fontCache = fontLoader;
  }

  public static void injectLogoutUseCase(
      YMSStartActivity instance, UCUserLogout logoutUseCase) {
    // UCUserLogout, and UCAddressLookUp below, are stored direct, unlike the Lazy-wrapped use
    // cases above. Both must be built before injection.
    instance.logoutUseCase = logoutUseCase;
  }

  public static void injectAddressLookUpUseCase(
      YMSStartActivity instance, UCAddressLookUp addressLookUpUseCase) {
    instance.addressLookUpUseCase = addressLookUpUseCase;
  }

  /**
   * businessProfile receives a BusinessProfile. The AnalyticsTracker comes only in wrapped form,
   * via injectTrackerProvider.
   */
  public static void injectConfigProvider(YMSStartActivity instance,
      BusinessProfile analyticsTracker) {
    instance.businessProfile = analyticsTracker;
  }

  public static void injectMyOrdersGetUseCase(YMSStartActivity instance,
      UCMyOrdersGet myOrdersUseCase) {
    // This setter and the two after it exist only for YMSStartActivity, with no counterpart in the
    // pure-driver injector. Each stores its object direct, with no Lazy.
    instance.myOrdersGet = myOrdersUseCase;
  }

  public static void injectPastOrdersSubject(YMSStartActivity instance,
      PastOrdersSubject pastOrdersSubject) {
    instance.pastOrdersSubject = pastOrdersSubject;
  }

  public static void injectDriverLocationTracker(YMSStartActivity instance,
      DriverLocationTracker driverLocationTracker) {
    // The DriverLocationTracker is passed in already built and kept for the activity's lifetime
    // unless another call replaces it.
    instance.driverLocationTracker = driverLocationTracker;
  }
}
