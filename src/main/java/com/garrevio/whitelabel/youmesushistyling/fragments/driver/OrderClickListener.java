package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.support.v7.widget.RecyclerView;

import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * Receives the clicks on an OrderSection's rows. The section reports the row's adapter position;
 * the adapter given here turns it into the index in that section's orders, and subclasses get the
 * order itself.
 */
public abstract class OrderClickListener extends OrderItemBinder {

    public OrderClickListener(SectionedRecyclerViewAdapter adapter) {
        super(adapter);
    }

    /**
     * A row that is being removed has no position any more, so its click is dropped.
     */
    public void onOrderClicked(OrderSection section, int adapterPosition) {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            bind(section::getOrders, adapterPosition);
        }
    }

    @Override
    protected final void onBind(DriverOrder order) {
        onDriverOrderClicked(order);
    }

    protected abstract void onDriverOrderClicked(DriverOrder dispatchedOrder);
}
