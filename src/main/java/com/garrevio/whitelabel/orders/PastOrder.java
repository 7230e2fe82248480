/*
 * Builds an immutable view of one past order from its raw record. It copies the scalar fields and
 * converts the nested records into OrderLine, DeliveryDetails, Surcharge and loyalty summary
 * objects. An absent or empty nested array becomes null rather than an empty array, so readers
 * must null-check lines and surcharges as well as the single nested objects. The tag is a value
 * supplied by the caller and stored as given.
 */
package com.garrevio.whitelabel.orders;

import com.garrevio.whitelabel.model.PaymentGateway;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;

public final class PastOrder {

    public final String status;

    public final String tag;

    public final String checkOutStatus;

    public final String lastFourDigits;
    public final PaymentDetails coupon;
    public final int businessId;

    public final int businessOrderId;

    public final PaymentGateway paymentGateway;

    public final Surcharge[] surcharges;

    public final String rejectionReason;

    public final double totalCost;

    public final String orderMessage;

    public final OrderLine[] lines;
    
    public final DeliveryDetails delivery;

    public final String currencyCode;

    public final String currencySymbol;

    public final String storeName;

    public final org.joda.time.DateTime orderTime;

    public final int menuGroupId;

    public final String storePostcode;

    public final LoyaltyPointsSummary loyaltyPoints;

    public final LoyaltyOrdersSummary loyaltyOrders;

    public PastOrder(UCMyOrdersGet.JPastOrder jorder, String tag) {

        this.checkOutStatus = jorder.checkOutStatus;
        this.lastFourDigits = jorder.lastFourDigits;
        // The coupon object is taken by reference from the raw record.
        this.coupon = jorder.coupon;
        this.businessId = jorder.businessId;
        this.businessOrderId = jorder.businessOrderId;
        this.status = jorder.status;
        this.rejectionReason = jorder.rejectionReason;
        this.totalCost = jorder.totalCost;
        this.orderMessage = jorder.orderMessage;

        // A missing lines array and a zero-length one both give null. For three raw lines, the
        // array holds three OrderLine entries in the same order.
        if (jorder.lines != null && jorder.lines.length > 0) {
            int lineCount = jorder.lines.length;
            lines = new OrderLine[lineCount];
            for (int i = 0; i < lineCount; i++) {
                lines[i] = new OrderLine(jorder.lines[i]);
            }
        } else {
            lines = null;
        }

        if (jorder.delivery != null) {

            delivery = new DeliveryDetails(jorder.delivery);

        } else {
            delivery = null;
        }

        // Each surcharge keeps only the name and cost of its raw entry, in the raw order, and the
        // same null rule as lines applies.
        if (jorder.surcharges != null && jorder.surcharges.length > 0) {
            int surchargeCount = jorder.surcharges.length;
            surcharges = new Surcharge[surchargeCount];
            for (int i = 0; i < surchargeCount; i++) {
                UCMyOrdersGet.JPastSurcharge jsurcharge = jorder.surcharges[i];
                surcharges[i] = new Surcharge(jsurcharge.name, jsurcharge.cost);
            }
        } else {
            surcharges = null;
        }

        // Each loyalty summary is null when its raw record is absent, and the two are independent
        // of each other.
        if (jorder.loyaltyPoints != null) {

            this.loyaltyPoints = new LoyaltyPointsSummary(jorder.loyaltyPoints);

        } else {
            this.loyaltyPoints = null;
        }

        if (jorder.loyaltyOrders != null) {

            this.loyaltyOrders = new LoyaltyOrdersSummary(jorder.loyaltyOrders);

        } else {
            this.loyaltyOrders = null;
        }

        // The raw gateway value is mapped to the PaymentGateway type through its fromValue lookup.
        this.paymentGateway = PaymentGateway.fromValue(jorder.paymentGateway);
        this.currencyCode = jorder.currencyCode;
        this.currencySymbol = jorder.currencyCharSymbol;
        this.storeName = jorder.storeName;
        // The raw order time is converted to a Joda DateTime.
        this.orderTime = new org.joda.time.DateTime(jorder.orderTime);
        this.menuGroupId = jorder.menuGroupId;
        this.storePostcode = jorder.storePostcode;
        this.tag = tag;
    }
}
