package com.garrevio.whitelabel.logic.usecases;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.garrevio.whitelabel.AppConfig;
import com.garrevio.whitelabel.NetworkStateSubject;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.deferred.ActivityProvider;
import com.garrevio.whitelabel.logic.Api;
import com.garrevio.whitelabel.logic.ApiCall;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.ErrorHandler;
import com.garrevio.whitelabel.logic.NoNetworkException;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.util.AppRater;

import dagger.Lazy;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Use Cases are objects that permit to perform a single network operation.
 * Use cases require Use Case Dependencies, please see {@link UseCaseDependencies} for more details
 * What does UC do:
 * <ul>
 * <li>Invoke network requests</li>
 * <li>Save the session token from responses</li>
 * <li>Check for application update requirement</li>
 * </ul>
 */
public abstract class UseCase<T, R> {

    /**
     * Checked before each request to decide whether the network call is attempted at all.
     */
    private final ConnectivityManager connectivityManager;
    private final String endpointPath;
    private final String tag = getClass().getSimpleName();

    /**
     * Use cases require Use Case Dependencies, please see {@link UseCaseDependencies} for more
     * details
     *
     * @param dependencies use case dependencies
     * @param endpointPath what is the endpoint url for this use case
     */
    public UseCase(UseCaseDependencies dependencies, String endpointPath) {
        // All collaborators are copied once here, so a subclass cannot swap them per request.
        this.endpoints = dependencies.endpoints;
        this.application = dependencies.application;
        this.api = dependencies.api;
        this.gson = dependencies.gson;
        this.activityProvider = dependencies.activityProvider;
        this.endpointPath = endpointPath;
        this.sessionProvider = dependencies.sessionProvider;
        this.connectivityManager = dependencies.connectivityManager;
    }

    /**
     * Use this method to invoke the network request.
     *
     * @param data the request input
     */
    public ApiCall<R> execute(T data) {
        // The returned call pairs the request with an ErrorHandler bound to this use case.
        return ApiCall.<R>create(executeIfOnline(data),newSubscriber());
    }
    /**
     * Connectivity is sampled when this method runs, not when the Single is subscribed. A Single
     * built while online still runs if the network drops before subscription.
     */
    public Single<R> executeIfOnline(T data) {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network and counts as offline. A connecting network
        // counts as online.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // The request runs on the io scheduler and results arrive on the Android main thread,
            // so subscribers may touch views.
            return performRequest(data)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
        } else {
            // Offline is reported as an error signal, not a thrown exception, and performRequest
            // is never called.
            return Single.error(new NoNetworkException());
        }
    }

    public abstract Single<R> performRequest(T data);

    protected final String getNonceUrl() {
        // Concatenated as-is; any separator must already end the base returned by getToken().
        return endpoints.getToken() + "getNonce.json";
    }

    protected final String getEndpointUrl() {
        return endpoints.getToken() + endpointPath;
    }

    protected final ActivityProvider<BaseActivity> activityProvider;

    protected final AppConfig endpoints;

    protected final NetworkStateSubject application;
    protected final Api api;
    protected final Gson gson;

    /**
     * Lazy, so the AgeGate is only resolved on the first get() and reused after that.
     */
    protected final Lazy<AgeGate> sessionProvider;

    /**
     * Stores the session token of the response, if it has one, to the class implementing
     * the {@link AgeGate} interface.
     *
     * @param parsed the parsed endpoint response
     */
    protected final void storeSessionToken(BaseResponse parsed) {
        // A response without a token leaves the stored token unchanged.
        if (parsed.sessionToken != null) {
            sessionProvider.get().setSessionToken(parsed.sessionToken);
        }
    }

    protected final void onResponse(Object object) {
        // Hook for inspecting the response; does nothing here.
    }

    protected final void onRequest(Object object) {
        // Hook for inspecting the request; does nothing here.
    }

    /**
     * Checks if the response requires a newer application version. If it does, the
     * dialog is shown on the current activity.
     *
     * @param object the parsed endpoint response
     */
    protected final boolean isUpdateRequired(BaseResponse object) {
        // Strictly greater: 2001300 passes, 2001301 requires an update.
        boolean updateRequired = object.minAndroidAppVersion > 2001300;
        if (updateRequired) {
            // The dialog is handed to the provider's onAvailable callback rather than shown
            // directly here.
            activityProvider.get()
                            .onAvailable(UseCase::showUpdateDialog);
        }
        return updateRequired;
    }

    private static void showUpdateDialog(BaseActivity baseActivity) {
        AppRater.showRateDialog(baseActivity, true);
    }

    /**
     * This method creates a new {@link ErrorHandler}.
     *
     * @return {@link ErrorHandler}
     */
    public ErrorHandler newSubscriber() {
        // Unlike newSubscriberFor, this handler is given the use case itself.
        return new ErrorHandler(activityProvider, this);
    }

    /**
     * This method creates a new {@link ErrorHandler}.
     *
     * @return {@link ErrorHandler}
     */
    public ErrorHandler newSubscriberFor(boolean nonFatalNetworkError, Action0 onComplete) {
        return new ErrorHandler(activityProvider, nonFatalNetworkError,onComplete);
    }


    @Override
    public String toString() {
        return "Call to " + endpointPath;
    }
}
