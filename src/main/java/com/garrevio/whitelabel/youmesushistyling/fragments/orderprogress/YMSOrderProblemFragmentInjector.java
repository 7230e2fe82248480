/*
 * Writes four dependencies into a YMSOrderProblemFragment: the analytics tracker, the order status
 * subject, the business profile and the font cache, with one static setter per field.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;

/**
 * Field injection helper class.
 *
 */
public final class YMSOrderProblemFragmentInjector {

  public static void injectAnalytics(YMSOrderProblemFragment target, AnalyticsTracker analytics) {
    target.analytics = analytics;
  }

  public static void injectOrderStatusManager(YMSOrderProblemFragment target,
      OrderStatusSubject orderStatusManager) {
    // The parameter and field names differ here and in the setter below: the status subject goes
    // into orderRepository, and the business profile goes into businessProfile.
    target.orderRepository = orderStatusManager;
  }

  public static void injectBranchRepository(YMSOrderProblemFragment target,
      BusinessProfile branchRepository) {
    target.businessProfile = branchRepository;
  }

  public static void injectFontProvider(YMSOrderProblemFragment target, FontCache fontProvider) {
    target.fontProvider = fontProvider;
  }
}
