/*
 * Fills the five dependency fields of YMSOrderProgressFragment from outside the class, one static
 * setter per field, using plain assignments that accept any value, including null.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;

/**
 * Field injection helper class.
 *
 */
public final class YMSOrderProgressFragmentInjector {

  /**
   * Each setter fills one package-private field of YMSOrderProgressFragment. All five must run
   * before onCreate(Bundle) reads orderStatusManager and branchRepository.
   */
  public static void injectFontProvider(YMSOrderProgressFragment target, FontCache fontProvider) {
    target.fontProvider = fontProvider;
  }

  public static void injectCheckoutStatus(YMSOrderProgressFragment target,
      UCGetOrderCheckoutStatus checkoutStatus) {
    target.checkoutStatus = checkoutStatus;
  }

  public static void injectOrderStatusManager(YMSOrderProgressFragment target,
      OrderStatusSubject orderStatusManager) {
    // onCreate(Bundle) takes the session order from this subject, and onResume subscribes to its
    // status stream and reads the cached status from it.
    target.orderStatusManager = orderStatusManager;
  }

  public static void injectBranchRepository(YMSOrderProgressFragment target,
      BusinessProfile branchRepository) {
    // onCreate(Bundle) uses this profile to find the store by the session order's store name and
    // to get its contact phone number.
    target.branchRepository = branchRepository;
  }

  public static void injectAnalytics(YMSOrderProgressFragment target, AnalyticsTracker analytics) {
    target.analytics = analytics;
  }
}
