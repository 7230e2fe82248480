package com.garrevio.whitelabel.logic.usecases.appstyle;

/**
 * Assigns UCAppStyleGet's fields directly, so they must stay package-visible and non-final. The
 * executor field is not injected; it is created with each instance.
 */
@SuppressWarnings("all")
public final class UCAppStyleGetInjector {
  /**
   * Injects dependencies into the fields in {@code com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet}. */
  public static void injectApp(com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet target, com.garrevio.whitelabel.WhitelabelApp app) {
    target.app = app;
  }

  /**
   * Injects dependencies into the fields in {@code com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet}. */
  public static void injectStyleStore(com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet target, com.garrevio.whitelabel.data.theme.AppConfig styleStore) {
    target.styleStore = styleStore;
  }

  /**
   * Injects dependencies into the fields in {@code com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet}. */
  public static void injectDbHelper(com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet target, com.garrevio.whitelabel.model.theme.database.DatabaseHelper dbHelper) {
    target.dbHelper = dbHelper;
  }
}
