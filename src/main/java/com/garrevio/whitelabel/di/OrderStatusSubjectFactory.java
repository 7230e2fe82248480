/*
 * A Dagger factory that supplies the OrderStatusSubject from AppModule. get calls provide, which
 * calls provideFrom, which calls provideNonNull; that calls the module method on every request and
 * throws through Preconditions.checkNotNull if it returns null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderStatusSubjectFactory implements Factory<OrderStatusSubject> {
  private final AppModule module;

  public OrderStatusSubjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OrderStatusSubject get() {
    return provide();
  }

  public OrderStatusSubject provide() {
    return provideFrom(module);
  }

  public static OrderStatusSubject provideFrom(AppModule module) {
    return provideNonNull(module);
  }

  public static OrderStatusSubjectFactory create(AppModule module) {
    return new OrderStatusSubjectFactory(module);
  }

  public static OrderStatusSubject provideNonNull(AppModule module) {
    return Preconditions.checkNotNull(module.provideOrderStatusSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
