/*
 * Keeps the applied coupon's code, name and deducted amount as fixed values copied from the server
 * basket.
 */
package com.garrevio.whitelabel.basket;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

public final class Coupon
{
    public final String code;
    public final String name;
    public final double deductCost;

    Coupon(JBasket.JCoupon coupon)
    {
        this.code = coupon.code;
        this.name = coupon.name;
        this.deductCost = coupon.deductCost;
    }
}
