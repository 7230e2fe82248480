package com.stripe.android.model;

/**
 * Stand-in for Stripe's Source: a reusable reference to a card.
 */
public final class Source {

    private final String id;

    public Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
