/*
 * Shows one basket line in a list row with no quantity buttons. It behaves like the button
 * variant, but only the row tap is wired. The constructor binds the texts and resolves the two
 * backgrounds once. bind stores the line and the listener for onRowClick and refreshes the texts
 * and the background. Read-only rows lose their background at construction, and bind never sets it
 * again for them.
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
 * View holder that binds to a basket line, without plus/minus buttons
 */
final class YMSBasketItemVHNoButtons extends RecyclerView.ViewHolder {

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

    private BasketLine item;
    private BasketItemListener listener;

    /**
     * Besides the row view, only isReadOnly is taken; it controls the background and nothing else
     * here.
     */
    YMSBasketItemVHNoButtons(final View itemView, boolean isReadOnly) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        readOnly = isReadOnly;
        itemView.setOnClickListener(this::onRowClick);

        if (readOnly) {
            itemView.setBackground(null);
        }
        // Keeps the resource id of the theme's selectable background so bind can restore it after
        // the unavailable colour was used on a recycled row.
        TypedValue typedValue = new TypedValue();
        itemView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        selectableBackgroundRes = typedValue.resourceId;

        unavailableColor = StyleResources.getColour(38, Color.WHITE);
    }

    private void onRowClick(View view) {
        // Does nothing until bind has supplied a listener.
        if (listener != null) {
            listener.onItemTapped(item);
        }
    }

    public void bind(BasketLine basketItem, DeliveryInfo deliveryInfo, BasketItemListener listener) {
        item = basketItem;
        this.listener = listener;

        tvName.setText(item.description);
        tvCount.setText(String.valueOf(item.quantity));
        Resources res = tvCost.getResources();
        // Formats quantity times unitPrice with the price string resource in the default locale;
        // for example, 2 items at 4.25 format 8.5.
        tvCost.setText(String.format(Locale.getDefault(),
                res.getString(R.string.price_pounds_2decimal_places), item.quantity * item.unitPrice));

        // Both option values and a details string must be present for the extra text to show;
        // otherwise it is hidden.
        if (basketItem.optionValues != null && item.descriptionDetails != null) {
            tvOptionsDescription.setText(item.descriptionDetails);
            tvOptionsDescription.setVisibility(View.VISIBLE);
        } else {
            tvOptionsDescription.setVisibility(View.GONE);
        }

        if (!readOnly) {
            // The background reflects whether the line is compatible with the current delivery
            // info, and is set again on every bind for editable rows.
            if (basketItem.isCompatibleWith(deliveryInfo)) {
                itemView.setBackgroundResource(selectableBackgroundRes);
            } else {
                itemView.setBackgroundColor(unavailableColor);
            }
        }
    }
}
