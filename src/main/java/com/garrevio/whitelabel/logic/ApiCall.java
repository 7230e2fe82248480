package com.garrevio.whitelabel.logic;

import rx.Single;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * A use case's request paired with the {@link ErrorHandler} that reports its failures. Nothing is
 * sent until {@link #subscribe} is called.
 *
 * @param <R> the use case's result type
 */
public final class ApiCall<R> {

    private final Single<R> request;
    private final ErrorHandler errorHandler;

    private ApiCall(Single<R> request, ErrorHandler errorHandler) {
        this.request = request;
        this.errorHandler = errorHandler;
    }

    public static <R> ApiCall<R> create(Single<R> request, ErrorHandler errorHandler) {
        return new ApiCall<>(request, errorHandler);
    }

    /**
     * Sends the request. The result goes to onSuccess; an error goes to the ErrorHandler, which
     * shows its dialog only when showErrors is true and then runs onError (which may be null).
     * onError is not run after a success.
     */
    public Subscription subscribe(Action1<R> onSuccess, boolean showErrors, Action0 onError) {
        errorHandler.setShowDialog(showErrors);
        errorHandler.setOnDismiss(onError);
        return request.subscribe(onSuccess, errorHandler);
    }

    /**
     * Same as {@link #subscribe(Action1, boolean, Action0)}.
     */
    public Subscription then(Action1<R> onSuccess, boolean showErrors, Action0 onError) {
        return subscribe(onSuccess, showErrors, onError);
    }
}
