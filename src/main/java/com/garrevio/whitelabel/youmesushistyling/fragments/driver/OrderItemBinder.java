package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public abstract class OrderItemBinder {

  private SectionedRecyclerViewAdapter client;

  public OrderItemBinder(SectionedRecyclerViewAdapter client) {
    this.client = client;
  }

  /**
   * The position goes through client.getPositionInSection before indexing getOrders(), so the list
   * index is whatever getPositionInSection returns.
   */
  public void bind(OrderListAdapter adapter, int position) {
    DriverOrder order = adapter.getOrders().get(client.getPositionInSection(position));
    onBind(order);
  }

  protected abstract void onBind(DriverOrder order);
}
