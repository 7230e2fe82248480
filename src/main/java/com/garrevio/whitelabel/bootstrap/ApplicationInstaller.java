package com.garrevio.whitelabel.bootstrap;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrevio.whitelabel.WhitelabelApp;

/**
 * Records the app's first start after installation. {@link #install} runs in
 * WhitelabelApp.attachBaseContext and marks a fresh installation as pending; the instance answers
 * {@link ReviewPromptState} until the notice of the first order clears the mark. The mark is kept
 * in preferences, so it survives restarts until cleared.
 */
public final class ApplicationInstaller implements ReviewPromptState {

    private static final String PREFERENCES = "installation";
    private static final String KEY_PENDING = "reviewPromptPending";

    private static volatile SharedPreferences preferences;

    public static void install(WhitelabelApp app) {
        final SharedPreferences prefs = app.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Only the first start of an installation finds no entry.
        if (!prefs.contains(KEY_PENDING)) {
            prefs.edit().putBoolean(KEY_PENDING, true).apply();
        }
        preferences = prefs;
    }

    /**
     * False until {@link #install} has run.
     */
    @Override public boolean isPending() {
        final SharedPreferences prefs = preferences;
        return prefs != null && prefs.getBoolean(KEY_PENDING, false);
    }

    @Override public void setPending(boolean pending) {
        final SharedPreferences prefs = preferences;
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_PENDING, pending).apply();
        }
    }
}
