/*
 * Holds one static AppComponent built by init from the app and new module objects; getInstance
 * returns null until init runs, and each later init replaces the stored component.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;

public final class AppComponentHolder {

  private static AppComponent instance;

  public static AppComponent getInstance() {
    return instance;
  }

  public static void init(WhitelabelApp app) {
    instance = ComponentImpl.builder()
            .appModule(new AppModule(app))
            .networkModule(new NetworkModule())
            .storageModule(new UseCaseModule())
            .build();
  }
}
