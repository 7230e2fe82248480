package com.stripe.android.model;

/**
 * Stand-in for Stripe's SourceParams: what a source is made from.
 */
public final class SourceParams {

    public final Card card;
    private String currency;

    private SourceParams(Card card) {
        this.card = card;
    }

    public static SourceParams createCardParams(Card card) {
        return new SourceParams(card);
    }

    public SourceParams setCurrency(String currency) {
        this.currency = currency;
        return this;
    }
}
