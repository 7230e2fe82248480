/*
 * Copies the basket's loyalty block into fixed fields, including point counts, spend limits and
 * conversion ratios. The loyalty system key is turned into a LoyaltySystem value.
 */
package com.garrevio.whitelabel.basket;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

public final class LoyaltyPoints
{
    public final int points;
    public final double deductCost;
    public final int accumulatedPoints;
    public final LoyaltySystem loyaltySystem;
    public final int minimumPointsSpend, maximumPointsSpend;
    public final double pointsToCurrencyRatio, currencyToPointsRatio, minimumBasketValue;

    LoyaltyPoints(JBasket.JLoyaltyPoints pts)
    {
        this.points = pts.loyaltyPoints;
        this.deductCost = pts.deductCost;
        this.accumulatedPoints = pts.accumulatedPoints;
        // fromKey never returns null: a null or unknown key gives NONE.
        this.loyaltySystem = LoyaltySystem.fromKey(pts.loyaltySystem);
        this.currencyToPointsRatio = pts.currencyToPointsRatio;
        this.pointsToCurrencyRatio = pts.pointsToCurrencyRatio;
        this.maximumPointsSpend = pts.maximumPointsSpend;
        this.minimumPointsSpend = pts.minimumPointsSpend;
        this.minimumBasketValue = pts.minimumBasketValue;
    }
}
