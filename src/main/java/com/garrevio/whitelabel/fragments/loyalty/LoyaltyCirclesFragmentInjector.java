/*
 * Static setters that assign each of the fragment's four package-private injectables; they reach
 * those fields because they share its package. onViewCreated reads customer and loyaltyInfo right
 * after injection, and the redeem buttons use the progress indicator and the use case. Each of
 * these must therefore be set before its field is first read.
 */
package com.garrevio.whitelabel.fragments.loyalty;

import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;

public final class LoyaltyCirclesFragmentInjector {
  public static void setCustomer(LoyaltyCirclesFragment instance, BasketState customer) {
    instance.customer = customer;
  }

  public static void setLoyaltyInfo(LoyaltyCirclesFragment instance,
      BusinessProfile loyaltyInfo) {
    instance.loyaltyInfo = loyaltyInfo;
  }

  public static void setProgressController(LoyaltyCirclesFragment instance,
      ProgressIndicator progressController) {
    instance.progressController = progressController;
  }

  public static void setRedeemLoyaltyPointsUseCase(LoyaltyCirclesFragment instance,
      UCBasketRedeemLoyaltyPoints redeemLoyaltyPointsUseCase) {
    instance.redeemLoyaltyPointsUseCase = redeemLoyaltyPointsUseCase;
  }
}
