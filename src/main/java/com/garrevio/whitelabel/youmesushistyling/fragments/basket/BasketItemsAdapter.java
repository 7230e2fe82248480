/*
 * RecyclerView adapter that shows the lines of a BasketState. It reads basket.lines only when
 * refreshItems is called, so no rows appear until refreshItems has run, and a basket change shows
 * only after another refreshItems call. A constructor flag picks one of two row layouts for every
 * position. Each holder is bound with its line, the basket's delivery value and whatever listener
 * is set at bind time.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrevio.whitelabel.basket.BasketLine;
import com.garrevio.whitelabel.basket.BasketState;
import com.youmesushi.app.R;

public final class BasketItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private BasketItemListener listener;
    private boolean buttonsEnabled = false;
    private BasketLine[] items;
    private boolean noButtonsLayout;
    private final BasketState basket;

    public BasketItemsAdapter(Context context, BasketState basket, boolean noButtonsLayout) {
        inflater = LayoutInflater.from(context);
        this.basket = basket;
        this.noButtonsLayout = noButtonsLayout;
    }

    /**
     * Takes the array reference rather than a copy, then notifyDataSetChanged makes RecyclerView
     * rebind every visible row.
     */
    public void refreshItems(){
        this.items = basket.lines;
        notifyDataSetChanged();
    }

    /**
     * Only rows bound after this call get the new listener, because onBindViewHolder reads the
     * field each time it binds.
     */
    public void setListener(BasketItemListener listener){
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 1 only when noButtonsLayout was set, so a given adapter builds
        // one kind of holder.
        if(viewType == 1){
            View view = inflater.inflate(R.layout.yms_basket_item_vh_no_buttons, parent, false);
            return new YMSBasketItemVHNoButtons(view, this.buttonsEnabled);
        } else {
            View view = inflater.inflate(R.layout.yms_basket_item_vh_buttons, parent, false);
            return new YMSBasketItemVHButtons(view, this.buttonsEnabled);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Until refreshItems runs, items is null, getItemCount reports 0 and nothing is bound.
        if(items != null) {
            if(holder instanceof YMSBasketItemVHNoButtons){
                ((YMSBasketItemVHNoButtons)holder).bind(items[position], basket.delivery, this.listener);
            } else if(holder instanceof YMSBasketItemVHButtons){
                ((YMSBasketItemVHButtons)holder).bind(items[position], basket.delivery, this.listener);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.length : 0;
    }

    @Override
    public long getItemId(int position) {
        // Returns -1 when no lines have been loaded yet.
        if(items != null){
            return this.items[position].id;
        } else {
            return -1;
        }
    }

    // 1 selects the layout without quantity buttons
    @Override
    public int getItemViewType(int position){
        if(this.noButtonsLayout){
            return 1;
        } else {
            return 0;
        }
    }
}
