/*
 * Supplies YMSStorePickerAdapter instances to the dependency graph. Each get pulls a
 * StoreSelection, a BusinessProfile and a FontCache from the providers.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.youmesushistyling.FontCache;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds YMSStorePickerAdapter through its constructor. Nothing is cached here; ComponentImpl
 * wraps it in DoubleCheck, so every picker shares one adapter.
 */
public final class YMSStorePickerAdapter_Factory implements Factory<YMSStorePickerAdapter> {
    /**
     * The providers are read only in get, so building the factory resolves none of them.
     */
    private final Provider<StoreSelection> storeSelectionProvider;
    private final Provider<BusinessProfile> businessProfileProvider;
    private final Provider<FontCache> fontCacheProvider;

    public YMSStorePickerAdapter_Factory(Provider<StoreSelection> storeSelectionProvider, Provider<BusinessProfile> businessProfileProvider, Provider<FontCache> fontCacheProvider) {
        this.storeSelectionProvider = storeSelectionProvider;
        this.businessProfileProvider = businessProfileProvider;
        this.fontCacheProvider = fontCacheProvider;
    }

    @Override
    public YMSStorePickerAdapter get() {
        // The arguments follow the adapter's constructor order: selection, then profile, then font
        // cache.
        return new YMSStorePickerAdapter(storeSelectionProvider.get(), businessProfileProvider.get(), fontCacheProvider.get());
    }

    /**
     * Same as calling the constructor; nothing is kept between calls.
     */
    public static YMSStorePickerAdapter_Factory create(Provider<StoreSelection> storeSelectionProvider, Provider<BusinessProfile> businessProfileProvider, Provider<FontCache> fontCacheProvider) {
        return new YMSStorePickerAdapter_Factory(storeSelectionProvider, businessProfileProvider, fontCacheProvider);
    }
}
