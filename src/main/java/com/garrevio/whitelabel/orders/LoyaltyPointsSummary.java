/*
 * Copies the points redeemed, the deducted cost and the points earned from a past order's
 * loyalty-points record into immutable fields; only code in this package can build it.
 */
package com.garrevio.whitelabel.orders;

import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;

public final class LoyaltyPointsSummary {

    public final int pointsRedeemed;

    public final double deductCost;

    public final int pointsEarned;

    LoyaltyPointsSummary(UCMyOrdersGet.JPastLoyaltyPoints jpoints) {

        this.pointsRedeemed = jpoints.pointsRedeemed;

        this.deductCost = jpoints.deductCost;

        this.pointsEarned = jpoints.pointsEarned;
    }
}
