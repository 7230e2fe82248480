package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrder;

public abstract class OrderItemBinder {

  private io.a.a.a.c_2 client;

  public OrderItemBinder(io.a.a.a.c_2 client) {
    this.client = client;
  }

  /**
   * The position goes through client.g before indexing getOrders(), so the list index is whatever
   * g returns.
   */
  public void bind(OrderListAdapter adapter, int position) {
    DriverOrder order = adapter.getOrders().get(client.g(position));
    onBind(order);
  }

  protected abstract void onBind(DriverOrder order);
}
