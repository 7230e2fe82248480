/*
 * Static setters let code outside the instance assign the fragment's five package-private
 * dependency fields, which are the same fields onViewCreated reads. Each method is a plain field
 * write with no null check, so a null argument is stored as is and only fails later, when the
 * fragment uses that field.
 */
package com.garrevio.whitelabel.fragments.ordercomplete;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.bootstrap.ReviewPromptState;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.orders.PastOrdersSubject;

public final class OrderCompleteFragmentSetters {

    public static void setSettings(final OrderCompleteFragment target, final BusinessProfile settings) {
        target.settings = settings;
    }

    public static void setAnalytics(final OrderCompleteFragment target, final AnalyticsTracker analytics) {
        target.analytics = analytics;
    }

    public static void setBasket(final OrderCompleteFragment target, final BasketState basket) {
        target.basket = basket;
    }

    public static void setLoyalty(final OrderCompleteFragment target, final PastOrdersSubject loyalty) {
        target.loyalty = loyalty;
    }

    public static void setReviewPromptState(final OrderCompleteFragment target, final ReviewPromptState reviewPromptState) {
        target.reviewPromptState = reviewPromptState;
    }
}
