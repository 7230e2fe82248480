/*
 * Factory for UCUpdateUserAddress. get() delegates to provideInstance, which asks both providers
 * for a value on every call and passes them to the constructor, and create() only wraps the two
 * providers.
 */
package com.garrevio.whitelabel.logic.usecases.addresses;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.business.BusinessProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UCUpdateUserAddressFactory implements Factory<UCUpdateUserAddress> {
    private final Provider<UseCaseDependencies> dependenciesProvider;
    private final Provider<BusinessProfile> businessProvider;

    public UCUpdateUserAddressFactory(Provider<UseCaseDependencies> dependenciesProvider, Provider<BusinessProfile> businessProvider) {
        this.dependenciesProvider = dependenciesProvider;
        this.businessProvider = businessProvider;
    }

    @Override
    public UCUpdateUserAddress get() {
        return provideInstance(dependenciesProvider, businessProvider);
    }

    public static UCUpdateUserAddress provideInstance(Provider<UseCaseDependencies> dependenciesProvider, Provider<BusinessProfile> businessProvider) {
        // Each call builds a separate use case holding the BusinessProfile returned at that
        // moment.
        return new UCUpdateUserAddress(dependenciesProvider.get(), businessProvider.get());
    }

    public static UCUpdateUserAddressFactory create(Provider<UseCaseDependencies> dependenciesProvider, Provider<BusinessProfile> businessProvider) {
        return new UCUpdateUserAddressFactory(dependenciesProvider, businessProvider);
    }
}
