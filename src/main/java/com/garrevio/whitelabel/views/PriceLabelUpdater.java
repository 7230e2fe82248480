/*
 * Keeps a toggle button's text in step with the basket. The constructor subscribes to BasketState
 * emissions and also renders once straight away, and each update either shows a pound price or
 * hides the button.
 */
package com.garrevio.whitelabel.views;

import android.view.View;

import java.util.Locale;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;

import rx.Subscription;

/**
 * updates the price on a button everytime a {@link BasketState} is emitted, updates the price accordingly to the
 * {@link com.garrevio.whitelabel.business.BusinessProfile#overviewPriceIncludesDelivery}
 */
public final class PriceLabelUpdater implements Subscription
{

private final CustomToggleButton button;
private final boolean            ignoreDiscount;
private final Subscription       subscription;

public PriceLabelUpdater(CustomToggleButton button, BasketState basketState, BusinessProfile businessProfile)
{
    button.setState(true);
    this.button = button;
    ignoreDiscount = businessProfile.overviewPriceIncludesDelivery;

    subscription = basketState.observe().subscribe(this::updatePriceLabel);
    updatePriceLabel(basketState);
}

public void updatePriceLabel(BasketState basketState)
{

    double subtotal = basketState.getTotalCost();

    // When overviewPriceIncludesDelivery is false and the order is for delivery, the delivery cost
    // is taken out. For example, a total of 25.50 with 2.50 delivery shows £23.00.
    if (!ignoreDiscount && basketState.delivery.forDelivery)
    {
        subtotal -= basketState.delivery.deliveryCost;
    }
    // An empty basket or a subtotal of zero or less hides the button with GONE.
    if (subtotal > 0 && basketState.getItemCount() > 0)
    {
        button.setVisibility(View.VISIBLE);
        final String orderLabel = "£" + formatPrice(subtotal);
        button.setText(orderLabel);
    }
    else
    {
        button.setVisibility(View.GONE);
    }
}

private String formatPrice(double value)
{
    // Above 100 the price is rounded up to whole pounds, so 100.01 shows as 101, while exactly 100
    // shows as 100.00. The default locale decides the decimal separator.
    if (value > 100) // don't show pence for prices over 100
    {
        value = Math.ceil(value);
        return String.format(Locale.getDefault(), "%.0f", value);
    }
    return String.format(Locale.getDefault(), "%.2f", value);
}


/*
 *
 * boiler-plate implementation for {@link Subscription}
 * */

@Override
public void unsubscribe()
{
    subscription.unsubscribe();
}

@Override
public boolean isUnsubscribed()
{
    return subscription.isUnsubscribed();
}
}
