/*
 * Writes the given PastOrdersSubject straight into the orderStore field of a UCSendOrderEnquiry
 * instance.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.orders.PastOrdersSubject;

public final class OrderEnquiryAccessor {
    public static void setEnquiryValue(final UCSendOrderEnquiry enquiry, final PastOrdersSubject value) {
        enquiry.orderStore = value;
    }
}
