/*
 * Gson-mapped member record inside the session-restore response, from which UCRestoreSession reads
 * the last postcode, the last collection store id and the billing details after a successful
 * restore.
 */
package com.garrevio.whitelabel.logic.usecases;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

@Keep
public final class JMember {

    public String type;
    public String id;
    @SerializedName("last_postcode")
    public String last_postcode;
    public String deliveryAddressCount;
    public String last_collection_store_id;
    @SerializedName("phone_orders")
    public String phoneOrders;
    @SerializedName("loyalty_orders")
    public String loyaltyOrders;
    public JBasket.JBillingDetails billingDetails;
}
