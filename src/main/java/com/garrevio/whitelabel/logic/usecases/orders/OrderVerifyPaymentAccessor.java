/*
 * Writes the given PastOrdersSubject straight into the orderStore field of a UCOrderVerifyPayment
 * instance.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.orders.PastOrdersSubject;

public final class OrderVerifyPaymentAccessor {
    public static void setVerifyPaymentValue(final UCOrderVerifyPayment payment, final PastOrdersSubject value) {
        payment.orderStore = value;
    }
}
