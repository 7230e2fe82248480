package com.stripe.android;

import com.stripe.android.model.Source;

/**
 * Stand-in for Stripe's SourceCallback.
 */
public interface SourceCallback {
    void onError(Exception error);

    void onSuccess(Source source);
}
