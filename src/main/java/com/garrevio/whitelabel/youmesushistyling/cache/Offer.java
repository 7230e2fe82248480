/*
 * Immutable offer built from server data, with an image URL made by putting a prefix in front of
 * the image name.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import com.garrevio.whitelabel.logic.usecases.UCGetOffers;

public final class Offer
{
    public final String  code;
    public final String  name;
    public final String  image;
    public final boolean special;
    public final String  termsAndConditions;

    // derived data
    public final String imageUrl;

    Offer( UCGetOffers.JOffer offer, String prefixUrl )
    {
        this.code = offer.code;
        this.name = offer.name;
        this.image = offer.image;
        this.special = offer.isSpecial;
        this.termsAndConditions = offer.termsAndConditions;

        // derived data
        if (this.image != null && !this.image.isEmpty() && prefixUrl != null && !prefixUrl.isEmpty())
        {
            // The prefix is joined with no separator, so "P/" and "a.png" give "P/a.png". A null
            // or empty image or prefix leaves imageUrl null.
            this.imageUrl = prefixUrl + this.image;
        }
        else this.imageUrl = null;
    }
}
