/*
 * Static setters that fill the injected fields of the main tab activity: settings, session, store
 * selection, member summary store, the lazy FCM registration holder, the orders use case, the
 * past-orders subject, the driver location tracker, the member summary use case and the basket
 * state. Each method assigns one field directly with no checks, which works only because those
 * fields are package-visible to this class.
 */
package com.garrevio.whitelabel.youmesushistyling.activities.mainactivity;

import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.youmesushistyling.cache.MemberSummaryStore;

import dagger.Lazy;

public final class YMSMainActivity_MembersInjector {
  /**
   * Assigns the field as given; it does not check the value or copy it.
   */
  public static void injectAppSettings(YMSMainActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectUserSession(YMSMainActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectStoreSelection(YMSMainActivity instance,
      StoreSelection storeSelection) {
    instance.storeSelection = storeSelection;
  }

  public static void injectMemberSummaryStore(YMSMainActivity instance,
      MemberSummaryStore memberSummaryStore) {
    instance.memberSummaryStore = memberSummaryStore;
  }

  /**
   * The field receives the holder, not the use case. The activity calls get() on it only when a
   * token arrives.
   */
  public static void injectRegisterFcmHolder(YMSMainActivity instance,
      Lazy<UCUserRegisterFCM> registerFcmHolder) {
    instance.registerFcmHolder = registerFcmHolder;
  }

  /**
   * The orders use case and past-orders subject set below are passed unchanged to the driver
   * location dialog.
   */
  public static void injectMyOrdersUseCase(YMSMainActivity instance,
      UCMyOrdersGet myOrdersUseCase) {
    instance.myOrdersUseCase = myOrdersUseCase;
  }

  public static void injectPastOrdersSubject(YMSMainActivity instance,
      PastOrdersSubject pastOrdersSubject) {
    instance.pastOrdersSubject = pastOrdersSubject;
  }

  /**
   * The tracker set here is both observed for driver status and passed to the dialog it opens.
   */
  public static void injectDriverLocationTracker(YMSMainActivity instance,
      DriverLocationTracker driverLocationTracker) {
    instance.driverLocationTracker = driverLocationTracker;
  }

  public static void injectMemberSummaryUseCase(YMSMainActivity instance,
      UCUserGetMemberSummary memberSummaryUseCase) {
    instance.memberSummaryUseCase = memberSummaryUseCase;
  }

  /**
   * The activity keeps this reference for the dirty check behind the item-removed alert.
   */
  public static void injectBasketState(YMSMainActivity instance, BasketState basketState) {
    instance.basketState = basketState;
  }
}
