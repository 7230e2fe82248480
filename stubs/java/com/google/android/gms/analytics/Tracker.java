package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Stand-in for Google Analytics' Tracker. A hit is the tracker's own parameters (its id and the
 * current screen) with the hit's on top, in Measurement Protocol names; it is logged through
 * Timber, since no analytics service can be reached here.
 */
public final class Tracker {

    private final Map<String, String> params = new HashMap<>();

    Tracker(String trackingId) {
        params.put("&tid", trackingId);
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(params);
        sent.putAll(hit);
        Timber.tag("Analytics").d("hit %s", sent);
    }
}
