/*
 * Callback that receives a tapped surcharge together with a checked flag.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import com.garrevio.whitelabel.basket.Surcharge;

interface SurchargeTapListener {
    void onSurchargeTapped(Surcharge basketSurcharge, boolean is_checked);
}
