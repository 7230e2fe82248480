/*
 * Copies the points used, the deducted cost and the points earned from a past order's
 * loyalty-orders record into immutable fields; only code in this package can build it.
 */
package com.garrevio.whitelabel.orders;

import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;

public final class LoyaltyOrdersSummary {

    public final int pointsUsed;

    public final double deductCost;

    public final int pointsEarned;

    LoyaltyOrdersSummary(UCMyOrdersGet.JPastLoyaltyOrders jorders) {

        this.pointsUsed = jorders.pointsUsed;

        this.deductCost = jorders.deductCost;

        this.pointsEarned = jorders.pointsEarned;
    }
}
