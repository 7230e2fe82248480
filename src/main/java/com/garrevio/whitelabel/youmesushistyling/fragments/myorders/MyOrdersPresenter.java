/*
 * Loads past orders through a use case and hands them to an OrderListView as OrderItem display
 * models. The use case reports only a Boolean, and the orders themselves are read from the shared
 * PastOrdersSubject. The list therefore reflects whatever that subject holds when the callback
 * runs. setView must be called before a result arrives, because view is used without a null check.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import android.util.Log;

import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.orders.PastOrdersSubject;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersPresenter {

    private UCMyOrdersGet ordersUseCase;
    private OrderListView view;
    private List<OrderItem> orders;
    private PastOrdersSubject response;

    public MyOrdersPresenter(UCMyOrdersGet ordersUseCase, PastOrdersSubject response) {
        this.ordersUseCase = ordersUseCase;
        this.response = response;
    }

    /**
     * Asks for all orders, not just the latest, with checkout state included. timeFormat24Hour is
     * passed on to each OrderItem to choose its time pattern.
     */
    public void loadOrders(boolean timeFormat24Hour) {
        UCMyOrdersGet.Request request = new UCMyOrdersGet.Request();
        request.includeCheckoutState = true;
        request.latestOnly = false;
        ordersUseCase.execute(request).subscribe(success -> {
            onOrdersLoaded(timeFormat24Hour, success);
        }, true, () -> {
            onOrdersFailed();
        });
    }

    private void onOrdersLoaded(boolean timeFormat24Hour, Boolean success) {
        // Success with a null orders array still shows an empty list. Only a false result or the
        // failure callback passes null, so the view can tell an empty history from an error.
        if (success) {
            orders = new ArrayList<>();
            if (response.orders != null) {
                for (int i = 0; i < response.orders.length; i++) {
                    PastOrder rawOrder = response.orders[i];
                    OrderItem item = new OrderItem(rawOrder, timeFormat24Hour);
                    orders.add(item);
                }
            }
            view.showOrders(orders);
        } else {
            Log.d("FEO5", "Fail");
            view.showOrders(null);
        }
    }

    private void onOrdersFailed() {
        view.showOrders(null);
    }

    public void setView(OrderListView orderListView) {
        view = orderListView;
    }
}
