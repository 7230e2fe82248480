/*
 * Static setters that place each dependency into a field of a YMSOffersFragment instance; several
 * setter names do not match the field they write.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.offers;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.logic.usecases.UCGetOffers;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.OffersSubject;
import com.squareup.picasso.Picasso;

public final class YMSOffersFragmentMembersInjector {
  public static void setGetOffers(YMSOffersFragment instance, UCGetOffers getOffers) {
    instance.offersUseCase = getOffers;
  }

  public static void setAnalytics(YMSOffersFragment instance, AnalyticsTracker analytics) {
    // The AnalyticsTracker is stored in the field named settings.
    instance.settings = analytics;
  }

  public static void setOffersRepository(YMSOffersFragment instance, UserSession userSession) {
    // Takes a UserSession, not an OffersSubject, and writes userSession.
    instance.userSession = userSession;
  }

  public static void setNavigator(YMSOffersFragment instance, AppSettings navigator) {
    // The AppSettings goes into the field named preferences.
    instance.preferences = navigator;
  }

  public static void setOffersData(YMSOffersFragment instance, OffersSubject offersData) {
    instance.offerRepository = offersData;
  }

  public static void setPicasso(YMSOffersFragment instance, Picasso picasso) {
    instance.imageLoader = picasso;
  }
}
