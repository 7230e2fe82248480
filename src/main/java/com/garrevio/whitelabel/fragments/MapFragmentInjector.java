/*
 * Five static setters, each writing one dependency into the MapFragment field of the same role.
 */
package com.garrevio.whitelabel.fragments;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.session.UserSession;
import com.squareup.picasso.Picasso;

/**
 * Sets MapFragment's package-private fields directly; all five must be set before onCreate(Bundle) runs,
 * which reads orderSession and tracker.
 */
public final class MapFragmentInjector {
  /**
   * picasso loads the marker image twice: into the ImageView and into the store marker's icon.
   */
  public static void injectPicasso(MapFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectTracker(MapFragment instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectOrderSession(MapFragment instance, BusinessProfile orderSession) {
    instance.orderSession = orderSession;
  }

  /**
   * mapConfig is first read in onViewCreated, to pick the marker image URL.
   */
  public static void injectMapConfig(MapFragment instance, AppConfig mapConfig) {
    instance.mapConfig = mapConfig;
  }

  /**
   * userSession is read only in onMapReady, for the user's marker and the camera bounds.
   */
  public static void injectUserSession(MapFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
