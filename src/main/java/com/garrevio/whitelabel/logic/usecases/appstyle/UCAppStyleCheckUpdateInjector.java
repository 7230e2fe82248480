package com.garrevio.whitelabel.logic.usecases.appstyle;

/**
 * Writes straight into UCAppStyleCheckUpdate's fields, so those fields must stay package-visible
 * and non-final for this class to compile.
 */
@SuppressWarnings("all")
public final class UCAppStyleCheckUpdateInjector {
  /**
   * Injects dependencies into the fields in {@code com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate}. */
  public static void injectApp(com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate target, com.garrevio.whitelabel.WhitelabelApp app) {
    target.app = app;
  }

  /**
   * Injects dependencies into the fields in {@code com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate}. */
  public static void injectStyleStore(com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate target, com.garrevio.whitelabel.data.theme.AppConfig styleStore) {
    target.styleStore = styleStore;
  }

  /**
   * Injects dependencies into the fields in {@code com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate}. */
  public static void injectDbHelper(com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate target, com.garrevio.whitelabel.model.theme.database.DatabaseHelper dbHelper) {
    target.dbHelper = dbHelper;
  }

  /**
   * Injects dependencies into the fields in {@code com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate}. */
  public static void injectGetProvider(com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate target, dagger.Lazy<com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet> getProvider) {
    // Stores the provider itself. handleResponse uses it only when the server timestamp differs
    // from the stored one.
    target.getProvider = getProvider;
  }
}
