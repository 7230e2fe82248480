/*
 * Builds UCAddressLookUp instances for dependency injection. get() delegates to the static
 * provideInstance, which pulls one UseCaseDependencies and one BusinessProfile from their
 * providers and calls the constructor. Every get() creates a new use case and queries both
 * providers again, so any sharing of instances depends on those providers. create() only wraps the
 * two providers.
 */
package com.garrevio.whitelabel.logic.usecases.addresses;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.business.BusinessProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UCAddressLookUpFactory implements Factory<UCAddressLookUp> {
    private final Provider<UseCaseDependencies> dependenciesProvider;
    private final Provider<BusinessProfile> businessProvider;

    public UCAddressLookUpFactory(Provider<UseCaseDependencies> dependenciesProvider, Provider<BusinessProfile> businessProvider) {
        this.dependenciesProvider = dependenciesProvider;
        this.businessProvider = businessProvider;
    }

    @Override
    public UCAddressLookUp get() {
        return provideInstance(dependenciesProvider, businessProvider);
    }

    public static UCAddressLookUp provideInstance(Provider<UseCaseDependencies> dependenciesProvider, Provider<BusinessProfile> businessProvider) {
        return new UCAddressLookUp(dependenciesProvider.get(), businessProvider.get());
    }

    public static UCAddressLookUpFactory create(Provider<UseCaseDependencies> dependenciesProvider, Provider<BusinessProfile> businessProvider) {
        return new UCAddressLookUpFactory(dependenciesProvider, businessProvider);
    }
}
