package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrder;

import java.util.List;

/**
 * The orders of one section of the driver's order list, in row order. OrderItemBinder reads the
 * clicked row's order from it; OrderSection's getOrders is the source.
 */
public interface OrderListAdapter {
    List<DriverOrder> getOrders();
}
