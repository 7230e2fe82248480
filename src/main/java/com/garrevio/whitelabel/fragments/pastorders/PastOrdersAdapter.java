/*
 * Feeds a RecyclerView with a logout row followed by one row per past order, taken from the array
 * held by a shared PastOrdersSubject. The array is re-read only in reloadOrders, so callers must
 * call it after the subject changes. Both row kinds pass their clicks to the same
 * PastOrdersListener.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.orders.PastOrdersSubject;

import com.youmesushi.app.R;

// Position 0 holds the logout row; the past orders follow it.
final class PastOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final PastOrdersListener listener;
    private final PastOrdersSubject repository;
    private LayoutInflater inflater;
    /**
     * Copy of repository.orders taken by reloadOrders; while null only the logout row is listed.
     */
    private PastOrder[] orders;

    public PastOrdersAdapter(@NonNull final PastOrdersSubject pastOrdersSubject, @NonNull final PastOrdersListener listener) {
        repository = pastOrdersSubject;
        this.listener = listener;
    }

    public void reloadOrders() {
        orders = repository.orders;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once, from the context of the first parent it is asked for.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        View view;
        if (viewType == 1) {
            view = inflater.inflate(R.layout.past_order_view_holder, parent, false);

            return new OrderClickListener(view, listener);

        } else {
            view = inflater.inflate(R.layout.past_order_logout_holder, parent, false);

            return new LogoutViewHolder(view, listener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PastOrder order = getOrderAt(position);

        // position - 1 is the order's index in the array, handed to the holder for the listener.
        if (order != null) {
            ((OrderClickListener) holder).bind(order, position - 1);
        }
    }

    private PastOrder getOrderAt(int position) {
        // Position 3 reads orders[2]; position 0 gives null, so the logout holder is never bound.
        return position != 0 ? orders[position - 1] : null;
    }

    @Override
    public int getItemCount() {
        // For example, 4 orders give 5 rows.
        return (orders != null ? orders.length : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0 and 1 must match the check in onCreateViewHolder.
        return position == 0 ? 0 : 1;
    }
}
