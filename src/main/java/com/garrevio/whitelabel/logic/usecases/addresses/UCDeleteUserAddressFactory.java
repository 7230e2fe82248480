/*
 * Factory for UCDeleteUserAddress: get() and provideInstance() ask the UseCaseDependencies
 * provider for a value on each call and construct a fresh use case from it, while create() only
 * wraps the provider.
 */
package com.garrevio.whitelabel.logic.usecases.addresses;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UCDeleteUserAddressFactory implements Factory<UCDeleteUserAddress> {
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UCDeleteUserAddressFactory(Provider<UseCaseDependencies> dependenciesProvider) {
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCDeleteUserAddress get() {
        return provideInstance(dependenciesProvider);
    }

    public static UCDeleteUserAddress provideInstance(Provider<UseCaseDependencies> dependenciesProvider) {
        // A new instance per call.
        return new UCDeleteUserAddress(dependenciesProvider.get());
    }

    public static UCDeleteUserAddressFactory create(Provider<UseCaseDependencies> dependenciesProvider) {
        return new UCDeleteUserAddressFactory(dependenciesProvider);
    }
}
