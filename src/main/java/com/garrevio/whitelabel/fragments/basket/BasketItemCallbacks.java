/*
 * Package-private callbacks that pass the BasketLine a row acts on.
 */
package com.garrevio.whitelabel.fragments.basket;

import com.garrevio.whitelabel.basket.BasketLine;

interface BasketItemCallbacks {
    void onEditLine(BasketLine line);
    void onIncrement(BasketLine line);
    void onDecrement(BasketLine line);
}
