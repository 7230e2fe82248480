/*
 * Callbacks a basket row uses to pass increase, decrease and tap actions on one basket line back
 * to whoever owns the list.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import com.garrevio.whitelabel.basket.BasketLine;

interface BasketItemListener {
    void onItemIncrease(BasketLine item);

    void onItemDecrease(BasketLine item);

    void onItemTapped(BasketLine item);
}
