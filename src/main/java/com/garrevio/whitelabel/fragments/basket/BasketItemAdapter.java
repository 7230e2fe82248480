/*
 * Shows each line of a shared BasketState as a row in a RecyclerView, with one
 * BasketItemViewHolder per line. Rows stay empty until loadItems copies the array reference from
 * basket.lines and refreshes. Each holder gets the read-only flag when it is inflated, and gets
 * the line, the basket's delivery info and the callbacks when it is bound.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrevio.whitelabel.basket.BasketLine;
import com.garrevio.whitelabel.basket.BasketState;
import com.youmesushi.app.R;

public final class BasketItemAdapter extends RecyclerView.Adapter {
    /**
     * Read only in createItemViewHolder, so setReadOnly affects only holders inflated after it is
     * called.
     */
    private       boolean   readOnly = false;
    private final LayoutInflater inflater;
    private final BasketState    basket;
    private       BasketLine[]   items;
    private BasketItemCallbacks listener;

    public BasketItemAdapter(Context context, BasketState basket) {
        this.inflater = LayoutInflater.from(context);
        this.basket = basket;
    }

    /**
     * Keeps the array reference rather than a copy. If basket.lines is later replaced by another
     * array, the new one isn't shown until loadItems runs again.
     */
    public void loadItems() {
        items = basket.lines;
        notifyDataSetChanged();
    }

    public void setReadOnly() {
        readOnly = true;
    }

    public void setListener(BasketItemCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BasketItemViewHolder) holder, position);
    }

    public BasketItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.basket_item_view_holder, parent, false);
        return new BasketItemViewHolder(view, readOnly);
    }

    public void bindItem(BasketItemViewHolder holder, int position) {
        if (items != null) {
            // Delivery info is read live from the basket at bind time, not from the snapshot taken
            // by loadItems.
            holder.bind(items[position], basket.delivery, listener);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public long getItemId(int position) {
        if (items != null) {
            // Uses the line's own id. Before loadItems the count is 0, so the -1 return is reached
            // only when items is null.
            return items[position].id;
        }
        return -1;
    }
}
