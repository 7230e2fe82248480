package com.paypal.android.sdk.payments;

import java.io.Serializable;

/**
 * Stand-in for PayPal's PayPalConfiguration: the environment ("live", "sandbox" or "mock") and
 * the merchant's client id.
 */
public final class PayPalConfiguration implements Serializable {

    String environment = "live";
    String clientId;

    public PayPalConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }

    public PayPalConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }
}
