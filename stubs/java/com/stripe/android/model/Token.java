package com.stripe.android.model;

/**
 * Stand-in for Stripe's Token: a one-time reference to a card.
 */
public final class Token {

    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
