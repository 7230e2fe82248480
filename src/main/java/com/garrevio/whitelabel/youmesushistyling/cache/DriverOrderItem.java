/*
 * Immutable copy of one ordered item's name and quantity, taken from an entry in a driver-orders
 * response.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;

public class DriverOrderItem {

    public final String name;
    public final int quantity;

    public DriverOrderItem(UCGetDriverOrders.JOrderedItem e) {
        name = e.name;
        quantity = e.quantity;

    }

}
