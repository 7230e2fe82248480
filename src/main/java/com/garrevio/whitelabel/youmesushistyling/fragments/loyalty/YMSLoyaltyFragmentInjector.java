/*
 * Static setters that fill each injectable field of YMSLoyaltyFragment, one field per method and
 * without checks, so a null argument leaves that field null and the order of calls does not
 * matter. The fragment dereferences basket, profile, loyaltyPointsProvider, progressHandler,
 * redeemLoyaltyPointsUseCase and loyaltyInfoProvider while rendering or handling taps, so those
 * setters must have run before its view is used.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.loyalty;

import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.youmesushistyling.cache.HelpPageStore;
import com.garrevio.whitelabel.youmesushistyling.cache.MemberSummaryStore;
import com.squareup.picasso.Picasso;

public final class YMSLoyaltyFragmentInjector {
  public static void setPicasso(YMSLoyaltyFragment target, Picasso value) {
    target.picasso = value;
  }

  public static void setConfig(YMSLoyaltyFragment target, AppConfig value) {
    target.config = value;
  }

  /**
   * The basket is both observed for updates and read directly for its loyalty deduction and total
   * cost.
   */
  public static void setBasket(YMSLoyaltyFragment target, BasketState value) {
    target.basket = value;
  }

  public static void setProfile(YMSLoyaltyFragment target, BusinessProfile value) {
    target.profile = value;
  }

  public static void setProgressHandler(YMSLoyaltyFragment target, ProgressIndicator value) {
    target.progressHandler = value;
  }

  public static void setRedeemLoyaltyPointsUseCase(YMSLoyaltyFragment target,
      UCBasketRedeemLoyaltyPoints value) {
    target.redeemLoyaltyPointsUseCase = value;
  }

  public static void setBasketGetUseCase(YMSLoyaltyFragment target, UCBasketGet value) {
    target.basketGetUseCase = value;
  }

  public static void setSessionPreferences(YMSLoyaltyFragment target, UserSession value) {
    target.sessionPreferences = value;
  }

  /**
   * The HelpPageStore supplies the page that the fragment's how-it-works link opens.
   */
  public static void setLoyaltyInfoProvider(YMSLoyaltyFragment target, HelpPageStore value) {
    target.loyaltyInfoProvider = value;
  }

  /**
   * The MemberSummaryStore is both observed for point changes and read synchronously for the
   * current order points.
   */
  public static void setLoyaltyPointsProvider(YMSLoyaltyFragment target,
      MemberSummaryStore value) {
    target.loyaltyPointsProvider = value;
  }
}
