package com.garrevio.whitelabel.youmesushistyling.cache;

import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;

/**
 * The last checkout status fetched for one order.
 */
public final class OrderStatus {
    public final int businessOrderId;

    /**
     * The server's checkout status, e.g. "notAccepted", "withKitchen" or "enRoute".
     */
    public final String status;

    /**
     * Why the store rejected the order; null unless it did.
     */
    public final String rejectionReason;

    public OrderStatus(int businessOrderId, UCGetOrderCheckoutStatus.JCheckOutStatus checkOutStatus) {
        this.businessOrderId = businessOrderId;
        this.status = checkOutStatus.checkOutStatus;
        this.rejectionReason = checkOutStatus.rejectionReason;
    }
}
