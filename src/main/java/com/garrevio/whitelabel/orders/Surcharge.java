/*
 * An immutable pair of name and cost for one surcharge on a past order.
 */
package com.garrevio.whitelabel.orders;

public final class Surcharge {

    public final String name;

    public final double cost;

    Surcharge(String name, double cost) {
        this.name = name;
        this.cost = cost;
    }
}
