/*
 * Callbacks through which loaded orders reach the screen; showOrders receives null when loading
 * failed.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import java.util.List;

public interface OrderListView {

    void showOrders(List<OrderItem> orders);

    void showOrder(OrderItem order);
}
