package com.stripe.android.exception;

/**
 * Stand-in for Stripe's CardException: a card that Stripe refused, with the refusal's error code.
 */
public class CardException extends Exception {

    private final String code;

    public CardException(String code) {
        super(code);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
