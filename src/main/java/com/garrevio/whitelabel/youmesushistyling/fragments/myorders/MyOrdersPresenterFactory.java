/*
 * Dagger Factory that builds a new MyOrdersPresenter on every get(), taking the use case and the
 * PastOrdersSubject from their providers at that moment. provideInstance and create offer the same
 * construction without needing a factory instance.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.orders.PastOrdersSubject;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrdersPresenterFactory implements Factory<MyOrdersPresenter> {

    private final Provider<UCMyOrdersGet> useCaseProvider;
    private final Provider<PastOrdersSubject> responseProvider;

    @Override
    public MyOrdersPresenter get() {
        // Nothing is cached, so two calls return two presenters, whatever the providers hand out.
        return provideInstance(useCaseProvider, responseProvider);
    }

    public MyOrdersPresenterFactory(Provider<UCMyOrdersGet> useCaseProvider,
            Provider<PastOrdersSubject> responseProvider) {
        this.useCaseProvider = useCaseProvider;
        this.responseProvider = responseProvider;
    }

    public static MyOrdersPresenter provideInstance(Provider<UCMyOrdersGet> useCaseProvider,
            Provider<PastOrdersSubject> responseProvider) {
        return new MyOrdersPresenter(useCaseProvider.get(), responseProvider.get());
    }

    public static MyOrdersPresenterFactory create(Provider<UCMyOrdersGet> useCaseProvider,
            Provider<PastOrdersSubject> responseProvider) {
        return new MyOrdersPresenterFactory(useCaseProvider, responseProvider);
    }
}
