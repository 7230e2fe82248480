package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.exception.CardException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;
import com.stripe.android.model.Token;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Stripe's Stripe client. No payment service can be reached here: a token or source
 * is made on the device from the card, once a publishable key is given and the card passes the
 * checks (number, expiry month, expiry date, CVC, in that order). A refusal reaches the
 * callback's onError with the Stripe error code as its message. Callbacks come later on the main
 * thread, as with the real client.
 */
public class Stripe {

    /**
     * The cards of the sources made here, by source id: what Stripe's servers keep, and where the
     * backend stand-in reads a source's card, as the real backend asks Stripe.
     */
    public static final Map<String, Card> SOURCES = new ConcurrentHashMap<>();

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final String publishableKey;

    public Stripe(Context context) {
        this(context, null);
    }

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public void createToken(Card card, String publishableKey, TokenCallback callback) {
        String error = refusal(card, publishableKey);
        mainThread.post(() -> {
            if (error != null) {
                callback.onError(new Exception(error));
            } else {
                callback.onSuccess(new Token(newId("tok_")));
            }
        });
    }

    public void createSource(SourceParams params, SourceCallback callback) {
        String error = refusal(params.card, publishableKey);
        mainThread.post(() -> {
            if (error != null) {
                callback.onError("invalid_publishable_key".equals(error) ? new Exception(error) : new CardException(error));
            } else {
                Source source = new Source(newId("src_"));
                SOURCES.put(source.getId(), params.card);
                callback.onSuccess(source);
            }
        });
    }

    /** A key is needed, and a secret key ("sk_") must never be used on a device. */
    private static String refusal(Card card, String key) {
        if (key == null || key.trim().isEmpty() || key.startsWith("sk_")) {
            return "invalid_publishable_key";
        }
        if (!card.validateNumber()) {
            return "invalid_number";
        }
        if (!card.validateExpMonth()) {
            return "invalid_expiry_month";
        }
        if (!card.validateExpiryDate()) {
            return "invalid_expiry_year";
        }
        return card.validateCVC() ? null : "invalid_cvc";
    }

    /** An id for something made from a card, e.g. "tok_" and 24 hex digits. */
    private static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }
}
