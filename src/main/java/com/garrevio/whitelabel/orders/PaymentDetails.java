/*
 * Plain holder for a reference, label, taxable flag and amount; the boxed types mean any of these
 * values may be null.
 */
package com.garrevio.whitelabel.orders;

public class PaymentDetails {

    String reference;
    String label;
    Boolean taxable;
    Double amount;

    public String getReference() {
        return reference;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getTaxable() {
        return taxable;
    }

    public Double getAmount() {
        return amount;
    }
}
