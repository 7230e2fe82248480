/*
 * Copies one server surcharge line into fixed fields, including whether it can be removed and
 * whether it is removed. BasketState builds a new array of these on each update.
 */
package com.garrevio.whitelabel.basket;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

public final class Surcharge
{
    public final String name;
    public final double cost;
    public final int typeId;
    public final boolean canRemove;
    public final boolean removed;

    Surcharge(JBasket.JSurchargeLine line)
    {
        this.name = line.name;
        this.cost = line.cost;
        this.typeId = line.type_id;
        this.canRemove = line.can_remove;
        this.removed = line.removed;
    }
}
