/*
 * Base holder for every option row: it keeps the shared listener, and subclasses render an ItemRow
 * from the selection mode and the option's selected value ids.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract class ItemOptionViewHolder extends RecyclerView.ViewHolder {
    protected final ItemOptionListener listener;

    abstract void bind(ItemRow row, int selectionMode, int[] selectedValues);

    ItemOptionViewHolder(View itemView, ItemOptionListener listener) {
        super(itemView);
        this.listener = listener;
    }

}
