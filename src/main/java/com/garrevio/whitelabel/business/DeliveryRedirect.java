/*
 * Holds one delivery redirect's name and url, copied from the business profile response.
 */
package com.garrevio.whitelabel.business;

import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;

public final class DeliveryRedirect
{
    public final String name;
    public final String url;

    public DeliveryRedirect(UCGetBusinessProfile.JDeliveryRedirect red)
    {
        name = red.name;
        url = red.url;
    }
}
