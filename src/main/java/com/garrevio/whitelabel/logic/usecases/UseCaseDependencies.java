package com.garrevio.whitelabel.logic.usecases;

import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.garrevio.whitelabel.AppConfig;
import com.garrevio.whitelabel.NetworkStateSubject;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.deferred.ActivityProvider;
import com.garrevio.whitelabel.logic.Api;
import com.garrevio.whitelabel.data.AgeGate;

import dagger.Lazy;

/**
 * This class is the use cases dependency group.
 */
public class UseCaseDependencies {

    /**
     * The dependency group is immutable: every field is final and set once in the constructor.
     */
    public final NetworkStateSubject application;
    /**
     * The network api
     */
    public final Api api;
    /**
     * The GSON parser
     */
    public final Gson gson;
    /**
     * Gives the use case access to the current activity.
     */
    public final ActivityProvider<BaseActivity> activityProvider;

    /**
     * Used by UseCase to skip requests when no active network is reported.
     */
    public final ConnectivityManager connectivityManager;
    /**
     * The application defined endpoints configuration.
     */
    public final AppConfig endpoints;

    /**
     * Lazy so the AgeGate is created on first use, not when this group is built.
     */
    public final Lazy<AgeGate> sessionProvider;

    /**
     * @param application     {@link #application}
     * @param api             {@link #api}
     * @param gson            {@link #gson}
     * @param activityFactory {@link #activityProvider}
     * @param endpoints       {@link #endpoints}
     */
    public UseCaseDependencies(
                    NetworkStateSubject application,
                    Api api,
                    Gson gson,
                    ActivityProvider<BaseActivity> activityFactory,
                    AppConfig endpoints,
                    Lazy<AgeGate> sessionProvider,
                    ConnectivityManager ccmg
    ) {
        this.application = application;
        this.api = api;
        this.gson = gson;
        this.activityProvider = activityFactory;
        this.endpoints = endpoints;
        this.sessionProvider = sessionProvider;
        // The ccmg argument is kept as connectivityManager, and UseCase reads it from there.
        this.connectivityManager = ccmg;

    }


}
