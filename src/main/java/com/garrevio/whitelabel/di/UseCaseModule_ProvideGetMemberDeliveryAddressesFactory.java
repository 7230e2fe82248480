/*
 * Exposes UseCaseModule.createGetMemberDeliveryAddresses as a Factory of
 * UCGetMemberDeliveryAddresses. Each get() first resolves a UseCaseDependencies through the held
 * provider, then calls the static method with it and the module. That method returns the module's
 * use case and refuses null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCGetMemberDeliveryAddresses through UseCaseModule.createGetMemberDeliveryAddresses.
 * Nothing is cached here; ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideGetMemberDeliveryAddressesFactory implements Factory<UCGetMemberDeliveryAddresses> {
    private final UseCaseModule module;
    /**
     * A Provider rather than an instance, so the dependencies are fetched anew on every get() and
     * not at construction.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideGetMemberDeliveryAddressesFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCGetMemberDeliveryAddresses get() {
        return provideGetMemberDeliveryAddresses(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideGetMemberDeliveryAddressesFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideGetMemberDeliveryAddressesFactory(module, dependenciesProvider);
    }

    public static UCGetMemberDeliveryAddresses provideGetMemberDeliveryAddresses(UseCaseModule module, UseCaseDependencies dependencies) {
        // Usable directly when a UseCaseDependencies is already at hand; a null from the module
        // becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(module.createGetMemberDeliveryAddresses(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
