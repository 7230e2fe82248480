/*
 * Immutable copy of one cash-owed record from the driver orders response: the store id, the cash
 * amount as a float, and a name.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;

public class CashOwedItem
{
    public final int    storeId;
    public final float  cash;
    public final String name;

    public CashOwedItem( UCGetDriverOrders.JCashOwedItem cashOwedItem )
    {
        storeId   = cashOwedItem.storeId;
        cash      = cashOwedItem.cash;
        name      = cashOwedItem.name;
    }
}
