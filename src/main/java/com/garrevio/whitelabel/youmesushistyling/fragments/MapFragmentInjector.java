/*
 * Static setters that copy dependencies into fields of a YMSMapFragment: a Picasso image loader,
 * an AnalyticsTracker, a BusinessProfile, an AppConfig and a UserSession. Several method names
 * differ from the field they set, so go by the parameter type. Each setter assigns only its own
 * field and overwrites any earlier value.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.squareup.picasso.Picasso;

public final class MapFragmentInjector {
  public static void injectPicasso(final YMSMapFragment target, final Picasso picasso) {
    target.picasso = picasso;
  }

  public static void injectContentRepository(final YMSMapFragment target,
      final AnalyticsTracker analytics) {
    target.analytics = analytics;
  }

  public static void injectConfig(final YMSMapFragment target, final BusinessProfile storeCatalog) {
    target.storeCatalog = storeCatalog;
  }

  public static void injectAssetCatalog(final YMSMapFragment target, final AppConfig assetCatalog) {
    target.assetCatalog = assetCatalog;
  }

  public static void injectUserLocation(final YMSMapFragment target,
      final UserSession userLocation) {
    target.userLocation = userLocation;
  }
}
