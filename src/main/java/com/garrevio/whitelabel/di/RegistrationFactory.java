/*
 * Supplies RegistrationFormState from AppModule.provideRegistrationFragmentHelper, which takes no
 * arguments. get() and provideRegistration both route to provideRegistrationChecked, the one place
 * a null result is rejected.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationFactory implements Factory<RegistrationFormState> {
  private final AppModule component;

  public RegistrationFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public RegistrationFormState get() {
    return provideRegistration(component);
  }

  public static RegistrationFormState provideRegistration(AppModule component) {
    return provideRegistrationChecked(component);
  }

  public static RegistrationFactory create(AppModule component) {
    return new RegistrationFactory(component);
  }

  public static RegistrationFormState provideRegistrationChecked(AppModule component) {
    // No caching happens here. Whether repeated get() calls share one form state depends only on
    // what the module returns each time.
    return Preconditions.checkNotNull(component.provideRegistrationFragmentHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
