/*
 * Provides the ReviewPromptState returned by AppModule.provideCommonHelper. The factory resolves
 * nothing else, so get() comes down to one module call guarded against null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.bootstrap.ReviewPromptState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ReviewPromptState from AppModule.provideCommonHelper. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class AppModule_ProvideFeedbackManagerFactory implements Factory<ReviewPromptState> {
    /**
     * Passed in by the constructor or create() and used on every get().
     */
    private final AppModule module;

    public AppModule_ProvideFeedbackManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ReviewPromptState get() {
        return provideFeedbackManager(this.module);
    }

    public static AppModule_ProvideFeedbackManagerFactory create(AppModule module) {
        return new AppModule_ProvideFeedbackManagerFactory(module);
    }

    /**
     * A null from provideCommonHelper throws NullPointerException with the message below instead
     * of being injected.
     */
    public static ReviewPromptState provideFeedbackManager(AppModule module) {
        return Preconditions.checkNotNull(module.provideCommonHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
