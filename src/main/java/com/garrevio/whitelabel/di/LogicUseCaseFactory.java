/*
 * Assembles UseCaseDependencies, the type every UseCaseModule method takes, by resolving seven
 * collaborators and handing them to AppModule.provideUseCaseProvider. get() goes through the
 * provider overload, which unwraps each provider and delegates to the instance overload that
 * null-checks the module's result. Six inputs are resolved eagerly on every call. The AgeGate is
 * instead wrapped in a Lazy, so it is created only when something asks for it.
 */
package com.garrevio.whitelabel.di;

import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.garrevio.whitelabel.AppConfig;
import com.garrevio.whitelabel.NetworkStateSubject;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.deferred.ActivityProvider;
import com.garrevio.whitelabel.logic.Api;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogicUseCaseFactory implements Factory<UseCaseDependencies> {
  private final AppModule component;

  /**
   * Field names here do not follow their types. appProvider yields a NetworkStateSubject,
   * busProvider an ActivityProvider<BaseActivity>, sessionProvider an AppConfig and storeProvider
   * an AgeGate, so go by the generic type when rewiring.
   */
  private final javax.inject.Provider<NetworkStateSubject> appProvider;

  private final javax.inject.Provider<Api> apiProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<ActivityProvider<BaseActivity>> busProvider;

  /**
   * This AppConfig is com.garrevio.whitelabel.AppConfig, not the data.theme AppConfig that
   * AppProviderFactory uses.
   */
  private final javax.inject.Provider<AppConfig> sessionProvider;

  private final javax.inject.Provider<AgeGate> storeProvider;

  private final javax.inject.Provider<ConnectivityManager> connectivityProvider;

  /**
   * Only stores the providers; none is queried until get() runs.
   */
  public LogicUseCaseFactory(AppModule component,
      javax.inject.Provider<NetworkStateSubject> appProvider, javax.inject.Provider<Api> apiProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<ActivityProvider<BaseActivity>> busProvider,
      javax.inject.Provider<AppConfig> sessionProvider, javax.inject.Provider<AgeGate> storeProvider,
      javax.inject.Provider<ConnectivityManager> connectivityProvider) {
    this.component = component;
    this.appProvider = appProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.busProvider = busProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public UseCaseDependencies get() {
    // Each call builds a new UseCaseDependencies from freshly resolved inputs, because this
    // factory keeps no result between calls.
    return provideUseCaseDependencies(component, appProvider, apiProvider, gsonProvider,
        busProvider, sessionProvider, storeProvider, connectivityProvider);
  }

  public static UseCaseDependencies provideUseCaseDependencies(AppModule component,
      javax.inject.Provider<NetworkStateSubject> appProvider, javax.inject.Provider<Api> apiProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<ActivityProvider<BaseActivity>> busProvider,
      javax.inject.Provider<AppConfig> sessionProvider, javax.inject.Provider<AgeGate> storeProvider,
      javax.inject.Provider<ConnectivityManager> connectivityProvider) {
    // DoubleCheck.lazy wraps storeProvider so the Lazy calls it at most once and then reuses that
    // AgeGate. That caching belongs to the Lazy made here, and each get() makes a new one. The
    // other six providers are called in argument order on every call, so one that throws stops the
    // ones after it.
    return provideUseCaseDependencies(component, appProvider.get(), apiProvider.get(), gsonProvider.get(), busProvider.get(), sessionProvider.get(), DoubleCheck.lazy(storeProvider), connectivityProvider.get());
  }

  public static LogicUseCaseFactory create(AppModule component,
      javax.inject.Provider<NetworkStateSubject> appProvider, javax.inject.Provider<Api> apiProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<ActivityProvider<BaseActivity>> busProvider,
      javax.inject.Provider<AppConfig> sessionProvider, javax.inject.Provider<AgeGate> storeProvider,
      javax.inject.Provider<ConnectivityManager> connectivityProvider) {
    return new LogicUseCaseFactory(component, appProvider, apiProvider, gsonProvider, busProvider, sessionProvider, storeProvider, connectivityProvider);
  }

  /**
   * Takes the AgeGate as Lazy rather than as a value, so the module receives it unresolved and
   * decides whether to resolve it.
   */
  public static UseCaseDependencies provideUseCaseDependencies(AppModule component,
      NetworkStateSubject networkStateSubject, Api api, Gson gson,
      ActivityProvider<BaseActivity> activityProvider, AppConfig appConfig,
      Lazy<AgeGate> ageGate, ConnectivityManager connectivityManager) {
    // A null from provideUseCaseProvider throws NullPointerException here instead of reaching the
    // use cases.
    return Preconditions.checkNotNull(component.provideUseCaseProvider(networkStateSubject, api, gson, activityProvider, appConfig, ageGate, connectivityManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
