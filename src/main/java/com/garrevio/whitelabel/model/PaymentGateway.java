package com.garrevio.whitelabel.model;

/**
 * The ways an order can be paid. The code is what the server sends and expects, and what a
 * basket's payment surcharge names; the description is shown to the user.
 */
public enum PaymentGateway {
    CASH("cash", "Cash"),
    PAYPAL("paypal", "PayPal"),
    STRIPE("stripe", "Card"),
    LOYALTY_POINTS("loyalty_points", "Loyalty points");

    public final String code;
    public final String description;

    PaymentGateway(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * The gateway with that code, ignoring case; null for null or an unknown code.
     */
    public static PaymentGateway fromValue(String code) {
        if (code != null) {
            for (PaymentGateway gateway : values()) {
                if (gateway.code.equalsIgnoreCase(code)) {
                    return gateway;
                }
            }
        }
        return null;
    }
}
