package com.garrevio.whitelabel.data;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server session token, kept in preferences so it survives restarts, and the age the user
 * has confirmed for age-restricted items during this run.
 */
public final class AgeGate {

    private static final String KEY_SESSION_TOKEN = "sessionToken";

    private final SharedPreferences preferences;
    private final AtomicInteger submissions = new AtomicInteger();
    private volatile String sessionToken;

    /**
     * The highest age limit confirmed so far; 0 until the user confirms one. Items up to this
     * limit are not asked about again.
     */
    public volatile int age;

    public AgeGate(SharedPreferences preferences) {
        this.preferences = preferences;
        this.sessionToken = preferences.getString(KEY_SESSION_TOKEN, null);
    }

    /**
     * The token to send with requests; null before the server has issued one.
     */
    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
        preferences.edit().putString(KEY_SESSION_TOKEN, sessionToken).apply();
    }

    /**
     * A new number for each basket change sent, so the server can tell a repeated submission from
     * a new one.
     */
    public int getSubmissionId() {
        return submissions.incrementAndGet();
    }

    /**
     * Continues the numbering from the last submission the server has seen (a restored session).
     */
    public void setSubmissionId(int submissionId) {
        submissions.set(submissionId);
    }
}
