/*
 * A Dagger factory for the SelectedIndexSubject from AppModule. get, provide and provideFrom all
 * lead to provideNonNull, which calls module.provideSelectedIndexSubject on every request, with no
 * caching here, and fails through Preconditions.checkNotNull when the result is null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.cache.SelectedIndexSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectedIndexSubjectFactory implements Factory<SelectedIndexSubject> {
  private final AppModule module;

  public SelectedIndexSubjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SelectedIndexSubject get() {
    return provide();
  }

  public SelectedIndexSubject provide() {
    return provideFrom(module);
  }

  public static SelectedIndexSubject provideFrom(AppModule module) {
    return provideNonNull(module);
  }

  public static SelectedIndexSubjectFactory create(AppModule module) {
    return new SelectedIndexSubjectFactory(module);
  }

  public static SelectedIndexSubject provideNonNull(AppModule module) {
    return Preconditions.checkNotNull(module.provideSelectedIndexSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
