/*
 * Shows one basket line of an item without sizes or options as a quantity and a line total, and
 * passes minus taps to the shared MenuItemListener. bind must run before any tap, because the
 * click handler reads the line that bind stored.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrevio.whitelabel.basket.BasketLine;
import com.youmesushi.app.R;

import java.util.Locale;

/**
 * Holds a view showing the menu item that has been added to the basket. One such viewholder per
 * basket line.
 */
final class BasketItemViewHolder extends RecyclerView.ViewHolder
{
    private final TextView quantityView;
    private final TextView priceView;

    private BasketLine basketLine;

    public BasketItemViewHolder(View itemView, MenuItemListener listener)
    {
        super(itemView);
        quantityView = itemView.findViewById(R.id.tvQuantity);
        priceView = itemView.findViewById(R.id.tvPrice);

        itemView.findViewById(R.id.btMinus).setOnClickListener(v -> onMinusClicked(listener, v));
    }

    private void onMinusClicked(MenuItemListener listener, View v)
    {
        // Lines with a size or options are removed as a whole line; plain lines go to the
        // item-level removal callback.
        if (basketLine.hasSizeOrOptions()) {
            listener.onBasketLineRemove(basketLine);
        } else {
            listener.onBasketItemRemove(basketLine);
        }
    }

    public void bind(BasketLine basketLine, String currencySymbol)
    {
        this.basketLine = basketLine;
        String qtyText = "Qty " + basketLine.quantity;
        quantityView.setText(qtyText);

        // The line total is unit price times quantity, e.g. 2.5 × 3 = 7.5, which shows as "£7.50"
        // with symbol "£"; the default locale may change the decimal separator.
        double totalItemCost = basketLine.unitPrice * basketLine.quantity;
        String price = String.format(Locale.getDefault(), "%s%.2f", currencySymbol, totalItemCost);
        priceView.setText(price);
    }
}
