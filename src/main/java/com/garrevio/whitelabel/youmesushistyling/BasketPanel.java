/*
 * Binds the three basket summary text views inside a panel. On each updateSummary call it writes
 * the price, the item count and the view-basket or empty-basket label from a BasketState.
 */
package com.garrevio.whitelabel.youmesushistyling;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.youmesushi.app.R;

public class BasketPanel
{
    private final Context context;
    private final boolean ignoreDiscount;

    @BindView(R.id.tvItemsAddedCount)
    TextView tvItemsAddedCount;

    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;

    @BindView(R.id.tvViewBasket)
    TextView tvViewBasket;

    public BasketPanel( Context context, BusinessProfile settings, FontCache fontCache, LinearLayout panel )
    {
        // ButterKnife fills the annotated fields through BasketPanel_ViewBinding, which throws if
        // any of the three views is missing from the panel.
        ButterKnife.bind(this, panel);

        this.context = context;
        this.ignoreDiscount = settings.overviewPriceIncludesDelivery;

        if (tvOrderPrice != null)
            tvOrderPrice.setTypeface(fontCache.getTypeface("Roboto-Medium.ttf"));

        if (tvViewBasket != null)
            tvViewBasket.setTypeface(fontCache.getTypeface("Roboto-Medium.ttf"));
    }

    public void updateSummary( BasketState basketState)
    {
        double subtotal = basketState.getTotalCost();
        int items       = basketState.getItemCount();

        // Delivery cost is removed only from a positive total, and only when
        // overviewPriceIncludesDelivery is false. The price text is written even when it is zero.
        if (subtotal > 0 && !this.ignoreDiscount && basketState.delivery.forDelivery)
            subtotal -= basketState.delivery.deliveryCost;

        tvOrderPrice.setText(context.getString(R.string.yms_pound_two_decimal, subtotal));

        tvItemsAddedCount.setText(String.valueOf(items));

        // With no items the count badge is hidden and the label switches to the empty-basket
        // string.
        if (items > 0)
        {
            tvItemsAddedCount.setVisibility(View.VISIBLE);

            tvViewBasket.setText(context.getString(R.string.yms_view_basket));
        }
        else
        {
            tvItemsAddedCount.setVisibility(View.GONE);

            tvViewBasket.setText(context.getString(R.string.yms_empty_basket));
        }
    }
}
