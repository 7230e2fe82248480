/*
 * Copies the delivery block of a server basket into fixed fields. The integer flags are turned
 * into booleans: only the value 1 counts as true.
 */
package com.garrevio.whitelabel.basket;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

public final class DeliveryInfo
{
    public final boolean forDelivery;
    public final boolean deliveryAvailable;
    public final int distanceMetres;
    public final double deliveryCost;
    public final double minSpend;
    public final int buildTime;
    public final int deliveryTime;
    public final String deliveryName;

    public DeliveryInfo(JBasket.JDeliveryInformation basket)
    {
        // Any value other than exactly 1, including 0 or 2, gives false.
        forDelivery = basket.for_delivery == 1;
        distanceMetres = basket.deliveryDistanceMetres;
        deliveryAvailable = basket.delivery_available == 1;
        deliveryCost = basket.delivery_cost;
        minSpend = basket.delivery_min_spend;
        buildTime = basket.build_time;
        deliveryTime = basket.delivery_time;
        deliveryName = basket.delivery_name;
    }

    @Override
    public String toString()
    {
        // Includes only the delivery flag, the availability flag and the distance.
        return "{isForDelivery=" + this.forDelivery + ", isDeliveryAvailable=" + this.deliveryAvailable + ", distanceMetres=" + this.distanceMetres + "}";
    }
}
