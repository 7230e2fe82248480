/*
 * Flat, mostly immutable snapshot of one driver order built from the server's JDriverOrder. Scalar
 * fields are copied one for one, with id becoming orderId and message becoming
 * latestStatusMessage, and each item is wrapped in a DriverOrderItem.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;

public class DriverOrder
{
    public final int orderId;
    public final int businessOrderId;

    public final String status;
    public final String latestStatusMessage;

    public final String paymentType;
    public final String lastUpdatedTime;

    public final String requestedDeliveryTime;
    /**
     * The only non-final field, so the estimated delivery time can be reassigned after
     * construction; every other field is fixed once the constructor ends.
     */
    public       String estimatedDeliveryTime;

    public final String email;
    public final String contactNumber;

    public final String storeContactNumber;

    /**
     * Latitude and longitude come straight from the server as floats, with no range check.
     */
    public final float latitude;
    public final float longitude;

    public final float totalCost;

    // cash collection
    public final float cashToReturn;

    // member details
    public final String firstname;
    public final String lastname;

    // address details
    public final String addressLine1;
    public final String addressLine2;
    public final String city;
    public final String postcode;

    // status
    public final String processedEndTime;
    public final String undeliveredType;
    public final String undeliveredNotes;

    // store details
    public final String storeName;

    // order contents
    public final DriverOrderItem[] items;


    /**
     * Strings are copied as references and may be null; DriverOrderStore.getOrdersByStoreMatching
     * drops orders that lack any of five of them.
     */
    public DriverOrder( UCGetDriverOrders.JDriverOrder dataOrder )
    {
        // orderId is the key DriverOrderStore uses to find, replace, merge and remove orders;
        // businessOrderId is copied but not used there.
        this.orderId                = dataOrder.id;
        this.businessOrderId        = dataOrder.businessOrderId;

        this.status                 = dataOrder.status;
        this.latestStatusMessage    = dataOrder.message;

        this.paymentType            = dataOrder.paymentType;
        this.lastUpdatedTime        = dataOrder.lastUpdatedTime;

        this.requestedDeliveryTime  = dataOrder.requestedDeliveryTime;
        this.estimatedDeliveryTime  = dataOrder.estimatedDeliveryTime;
        this.email                  = dataOrder.email;
        this.contactNumber          = dataOrder.contactNumber;
        this.storeContactNumber     = dataOrder.storeContactNumber;
        this.latitude               = dataOrder.latitude;
        this.longitude              = dataOrder.longitude;

        this.totalCost              = dataOrder.totalCost;

        this.cashToReturn           = dataOrder.cashToReturn;

        this.firstname              = dataOrder.firstname;
        this.lastname               = dataOrder.lastname;

        this.addressLine1           = dataOrder.addressLine1;
        this.addressLine2           = dataOrder.addressLine2;
        this.city                   = dataOrder.city;
        this.postcode               = dataOrder.postcode;

        this.processedEndTime       = dataOrder.processedEndTime;
        this.undeliveredType        = dataOrder.undeliveredType;
        this.undeliveredNotes       = dataOrder.undeliveredNotes;

        this.storeName              = dataOrder.storeName;

        // A null item list and an empty one both yield a null items field rather than an empty
        // array, so readers must null-check it.
        if (dataOrder.items != null && dataOrder.items.length > 0)
        {
            final int len = dataOrder.items.length;

            this.items = new DriverOrderItem[len];
            for (int i = 0; i < len; ++i)
            {
                this.items[i] = new DriverOrderItem(dataOrder.items[i]);
            }
        }
        else this.items = null;
    }
}
