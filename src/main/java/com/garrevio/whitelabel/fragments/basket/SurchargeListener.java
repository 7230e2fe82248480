/*
 * Single callback; SurchargesAdapter passes the surcharge and a flag it derives from its checkbox.
 */
package com.garrevio.whitelabel.fragments.basket;

import com.garrevio.whitelabel.basket.Surcharge;

public interface SurchargeListener {
    void onSurchargeTapped(Surcharge item, boolean shouldAdd);
}
