/*
 * Shows a basket line whose item has sizes or options, with a line total and a description built
 * from the menu item and the line. A tap on the minus button or anywhere on the row asks the
 * listener to remove the whole line.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrevio.whitelabel.basket.BasketLine;
import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.util.AppUtils;
import com.youmesushi.app.R;

import java.util.Locale;

/**
 * View holder displaying a basket line. That is a menu item that has variants or options.
 */
final class BasketLineViewHolder extends RecyclerView.ViewHolder
{
    private final TextView priceView;
    private final TextView descriptionView;

    private MenuItemListener listener;
    private BasketLine basketLine;

    public BasketLineViewHolder(View itemView)
    {
        super(itemView);

        priceView = itemView.findViewById(R.id.tvPrice);
        descriptionView = itemView.findViewById(R.id.tvDescription);

        View btMinus = itemView.findViewById(R.id.btMinus);
        // One handler instance serves both the minus button and the row, so both taps do the same
        // removal.
        View.OnClickListener onClickListener = this::onMinusClicked;
        btMinus.setOnClickListener(onClickListener);
        itemView.setOnClickListener(onClickListener);
    }

    private void onMinusClicked(View v)
    {
        // listener stays null until bind runs, so a tap before binding does nothing.
        if (listener != null) {
            listener.onBasketLineRemove(basketLine);
        }
    }

    public void bind(BasketLine basketLine, ItemModel menuItem, MenuItemListener listener)
    {
        this.listener = listener;
        this.basketLine = basketLine;

        String priceFormat = priceView.getResources().getString(R.string.price_pounds_2decimal_places);
        // The format string comes from a resource and receives the line total, unit price times
        // quantity, as its only argument.
        priceView.setText(String.format(Locale.getDefault(), priceFormat, basketLine.unitPrice * basketLine.quantity));
        descriptionView.setText(AppUtils.describeLine(menuItem, basketLine));
    }
}
