/*
 * Shows one basket line in a list row that has plus and minus buttons. The constructor binds the
 * row's text views, wires the row, minus and plus clicks to private handlers, and resolves two
 * background values once. bind then fills the texts and picks the background for each line. Every
 * click handler calls the listener passed to the most recent bind with the line stored by that
 * same call. In read-only mode both buttons are hidden and the background is never changed after
 * construction, but tapping the row still reaches the listener.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.basket.BasketLine;
import com.garrevio.whitelabel.basket.DeliveryInfo;
import com.garrevio.whitelabel.views.StyleResources;
import com.youmesushi.app.R;

import java.util.Locale;

/**
 * View holder that binds to a basket line.
 */
final class YMSBasketItemVHButtons extends RecyclerView.ViewHolder {

    /**
     * Fixed at construction; decides whether the buttons are usable and whether bind changes the
     * background.
     */
    private final boolean readOnly;
    private final int selectableBackgroundRes;
    private final int unavailableColor;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tvOptionsDescription)
    TextView tvOptionsDescription;

    /**
     * Replaced on every bind, so after the holder is recycled, clicks report the line now shown
     * rather than the earlier one.
     */
    private BasketLine item;
    private BasketItemListener listener;

    YMSBasketItemVHButtons(final View itemView, boolean isReadOnly) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        readOnly = isReadOnly;
        // The row itself stays clickable even when read-only.
        itemView.setOnClickListener(this::onRowClick);

        View btRemove = ButterKnife.findById(itemView, R.id.btMinus);
        if (readOnly) {
            // INVISIBLE rather than GONE, so the hidden buttons still take up their space and the
            // row layout does not shift.
            btRemove.setVisibility(View.INVISIBLE);
        } else {
            btRemove.setOnClickListener(this::onMinusClick);
        }

        View btAdd = ButterKnife.findById(itemView, R.id.btPlus);
        if (readOnly) {
            btAdd.setVisibility(View.INVISIBLE);
        } else {
            btAdd.setOnClickListener(this::onPlusClick);
        }

        if (readOnly) {
            itemView.setBackground(null);
        }

        TypedValue typedValue = new TypedValue();
        // Resolves the theme's selectableItemBackground attribute to a drawable resource id once,
        // so bind can restore the tappable background on rows that were previously tinted as
        // unavailable.
        itemView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        selectableBackgroundRes = typedValue.resourceId;

        // Resolved once through StyleResources, with white as the second argument, and used for
        // lines that fail the delivery check.
        unavailableColor = StyleResources.getColour(38, Color.WHITE);
    }

    private void onRowClick(View view) {
        // The listener is null until bind runs, so a click before then does nothing.
        if (listener != null) {
            listener.onItemTapped(item);
        }
    }

    private void onMinusClick(View view) {
        if (listener != null) {
            listener.onItemDecrease(item);
        }
    }

    private void onPlusClick(View view) {
        if (listener != null) {
            listener.onItemIncrease(item);
        }
    }

    public void bind(BasketLine basketItem, DeliveryInfo deliveryInfo, BasketItemListener listener) {
        item = basketItem;
        this.listener = listener;

        tvName.setText(item.description);
        tvCount.setText(String.valueOf(item.quantity));
        Resources res = tvCost.getResources();
        // The cost shown is the line total, quantity times unitPrice, formatted for the device
        // locale with the price string resource; for example, a quantity of 3 at 2.5 passes 7.5 to
        // the format.
        tvCost.setText(String.format(Locale.getDefault(),
                res.getString(R.string.price_pounds_2decimal_places), item.quantity * item.unitPrice));

        // The options text is shown only when the line has option values and a details string;
        // otherwise the view is GONE, which also clears text left over from a recycled row.
        if (basketItem.optionValues != null && item.descriptionDetails != null) {
            tvOptionsDescription.setText(item.descriptionDetails);
            tvOptionsDescription.setVisibility(View.VISIBLE);
        } else {
            tvOptionsDescription.setVisibility(View.GONE);
        }

        // Editable rows switch background on every bind, because a recycled holder may still show
        // the other state. A line incompatible with the delivery info gets the flat colour instead
        // of the selectable background.
        if (!readOnly) {
            if (basketItem.isCompatibleWith(deliveryInfo)) {
                itemView.setBackgroundResource(selectableBackgroundRes);
            } else {
                itemView.setBackgroundColor(unavailableColor);
            }
        }
    }
}
