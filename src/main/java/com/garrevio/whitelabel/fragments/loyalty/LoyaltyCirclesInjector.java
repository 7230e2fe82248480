/*
 * Static setters that each write one package-private dependency field of a LoyaltyCircles instance
 * directly. loyaltyConfig and loyaltyState must be set before that instance's constructor reaches
 * initCircles, which reads them.
 */
package com.garrevio.whitelabel.fragments.loyalty;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.MemberSummaryStore;

public final class LoyaltyCirclesInjector {
    public static void setLoyaltyData(LoyaltyCircles instance, BasketState loyaltyData) {
        instance.loyaltyData = loyaltyData;
    }

    public static void setLoyaltyConfig(LoyaltyCircles instance, BusinessProfile loyaltyConfig) {
        instance.loyaltyConfig = loyaltyConfig;
    }

    public static void setStyleConfig(LoyaltyCircles instance, UserSession styleConfig) {
        instance.styleConfig = styleConfig;
    }

    public static void setLoyaltyState(LoyaltyCircles instance, MemberSummaryStore loyaltyState) {
        instance.loyaltyState = loyaltyState;
    }
}
