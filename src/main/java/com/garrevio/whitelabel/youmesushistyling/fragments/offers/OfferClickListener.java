/*
 * Callback contract letting a caller react when a single offer is clicked.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.offers;

import com.garrevio.whitelabel.youmesushistyling.cache.Offer;

interface OfferClickListener {
    void onOfferClicked(Offer offer);
}
