/*
 * Static setters that place a YMSAboutFragment's dependencies into its package-private fields: an
 * AnalyticsTracker into tracker, the BusinessProfile into config, a StoreSelection into
 * storeStatusProvider and an AppConfig into contentRepository. The fragment reads all four while
 * its view is being set up, so they must be assigned before onViewCreated runs.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.about;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.data.theme.AppConfig;

public final class AboutFragmentInjector {
  public static void injectContentRepository(
      final YMSAboutFragment target, final AnalyticsTracker tracker) {
    target.tracker = tracker;
  }

  public static void injectConfig(final YMSAboutFragment target, final BusinessProfile config) {
    target.config = config;
  }

  public static void injectStoreStatusProvider(final YMSAboutFragment target,
      final StoreSelection storeStatusProvider) {
    target.storeStatusProvider = storeStatusProvider;
  }

  public static void injectAppConfig(final YMSAboutFragment target,
      final AppConfig contentRepository) {
    target.contentRepository = contentRepository;
  }
}
