/*
 * Static setters that each assign one dependency to a field of a YMSOfferDetailsFragment instance,
 * with no null checks and no order required between calls; the fragment's fields must be visible
 * in this package for these assignments to compile.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.offers;

import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.youmesushistyling.cache.OffersSubject;
import com.squareup.picasso.Picasso;

public final class YMSOfferDetailsFragmentMembersInjector {
  /**
   * The field is named imageLoader. The Picasso type is used as it stands.
   */
  public static void setPicasso(YMSOfferDetailsFragment instance, Picasso picasso) {
    instance.imageLoader = picasso;
  }

  public static void setAppConfig(YMSOfferDetailsFragment instance, AppConfig appConfig) {
    // The AppConfig lands in the field named tracker.
    instance.tracker = appConfig;
  }

  public static void setOffersData(YMSOfferDetailsFragment instance, OffersSubject offersData) {
    // Stores the OffersSubject in the field named offerRepository.
    instance.offerRepository = offersData;
  }

  public static void setApplyCoupon(YMSOfferDetailsFragment instance, UCBasketApplyCoupon applyCoupon) {
    instance.applyCouponUseCase = applyCoupon;
  }

  public static void setProgressIndicator(YMSOfferDetailsFragment instance, ProgressIndicator progressIndicator) {
    instance.progressIndicator = progressIndicator;
  }

  public static void setBasketRepository(YMSOfferDetailsFragment instance, BasketState basketState) {
    // The BasketState goes into the field basketState, despite the setter's name.
    instance.basketState = basketState;
  }
}
