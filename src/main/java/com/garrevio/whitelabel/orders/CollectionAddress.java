package com.garrevio.whitelabel.orders;

import android.support.annotation.Keep;

/**
 * JSON DTO: the store address a past collection order was picked up from.
 */
@Keep
public final class CollectionAddress {
    public String address1;
    public String address2;
    public String address3;
    public String city;
    public String postcode;
}
