/*
 * Immutable view of one saved payment source. It is either a card built from a customer response,
 * with brand, last four digits, expiry and billing address, or a placeholder whose type is the
 * given string and whose other fields are empty or zero.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import com.garrevio.whitelabel.logic.usecases.UCGetStripeCustomer;

public final class PaymentSource {

    public static String CASH_SELECTED = "cashSelected";

    public final String id;
    public final String type;
    public final String brand;
    public final String last4;
    public final int expMonth;
    public final int expYear;
    public final String country;
    public final String addressLine1;
    public final String postalCode;

    /**
     * Package-private, so only this package builds card sources; the nested card, owner and
     * address objects must all be present.
     */
    PaymentSource(UCGetStripeCustomer.JSourcesData data) {

        this.id = data.id;
        this.type = data.type;
        this.brand = data.card.brand;
        this.last4 = data.card.last4;
        this.expMonth = data.card.exp_month;
        this.expYear = data.card.exp_year;
        this.country = data.owner.address.country;
        this.addressLine1 = data.owner.address.line1;
        this.postalCode = data.owner.address.postal_code;

    }

    /**
     * Placeholder constructor; new PaymentSource(CASH_SELECTED) gives type "cashSelected" and an
     * empty id.
     */
    public PaymentSource(String cash) {

        this.id = "";
        this.type = cash;
        this.brand = "";
        this.last4 = "";
        this.expMonth = 0;
        this.expYear = 0;
        this.country = "";
        this.addressLine1 = "";
        this.postalCode = "";

    }
}
