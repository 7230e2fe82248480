/*
 * Flattens a past order's delivery record into immutable fields, copying the nested delivery
 * address into separate name and address fields. The constructor is package-private, so only code
 * in this package can create instances.
 */
package com.garrevio.whitelabel.orders;

import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;

public final class DeliveryDetails {

    public final CollectionAddress collectionAddress;
    public final String deliveryPolicyText;

    public final double cost;
    public final String name;

    public final boolean isCollection;

    public final String requestedDate;
    public final String requestedTime;

    public final String firstName;
    public final String lastName;
    public final String address1;
    public final String address2;
    public final String city;
    public final String postcode;

    DeliveryDetails(UCMyOrdersGet.JPastDelivery jdelivery) {

        // The collection address is kept by reference and is null when the record has none.
        if (jdelivery.collectionAddress != null) {
            this.collectionAddress = jdelivery.collectionAddress;
        } else {
            this.collectionAddress = null;
        }

        this.name = jdelivery.name;
        this.cost = jdelivery.cost;

        // The requested date is null when the record has none; the requested time is copied as it
        // is.
        if (jdelivery.requestedDate != null) {
            this.requestedDate = jdelivery.requestedDate;
        } else {
            this.requestedDate = null;
        }

        this.requestedTime = jdelivery.requestedTime;
        this.isCollection = jdelivery.isCollection;
        this.deliveryPolicyText = jdelivery.deliveryPolicyText;

        // When the record has no delivery address, all six name and address fields are null, so
        // callers must check them before use.
        if (jdelivery.deliveryAddress != null) {
            this.firstName = jdelivery.deliveryAddress.firstname;
            this.lastName = jdelivery.deliveryAddress.lastname;
            this.address1 = jdelivery.deliveryAddress.address1;
            this.address2 = jdelivery.deliveryAddress.address2;
            this.city = jdelivery.deliveryAddress.city;
            this.postcode = jdelivery.deliveryAddress.postcode;
        } else {
            this.firstName = null;
            this.lastName = null;
            this.address1 = null;
            this.address2 = null;
            this.city = null;
            this.postcode = null;
        }
    }
}
