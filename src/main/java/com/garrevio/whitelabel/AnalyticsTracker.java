package com.garrevio.whitelabel;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.garrevio.whitelabel.business.BusinessProfile;
import timber.log.Timber;

public final class AnalyticsTracker {

    private final Tracker tracker;

    /**
     * A null or empty id leaves tracker null. Every tracking call then only logs instead of
     * sending, so callers need no checks of their own.
     */
    public AnalyticsTracker(WhitelabelApp app, BusinessProfile businessProfile) {
        if (businessProfile.googleAnalyticsId == null || businessProfile.googleAnalyticsId.length() == 0) {
            tracker = null;
            Timber.w("attempt to initialize google analytics without google analytics id");
        } else {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(app);
            tracker = analytics.newTracker(businessProfile.googleAnalyticsId);
        }
    }

    /**
     * Tracks a hit on a single screen with the given screen name.
     */
    public void trackScreen(String name) {
        if (tracker == null) {
            Timber.d("screenHit(%s) with null tracker", name);
        } else {
            tracker.setScreenName(name);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * Tracks a simple button press.
     */
    public void trackButtonPress(String name) {
        // Passes a null value, so the event is sent without any value.
        trackButtonPressWithValue(name, null);
    }

    /**
     * Tracks a button press with the given value. This is helpful for tracking things like
     * the index of the button pressed out of several buttons.
     */
    public void trackButtonPressWithValue(String name, Integer value) {
        // All button presses share one category and action, and only the label tells them apart.
        // trackButtonPressWithValue("checkout", 2) sends ui_action / button_press / checkout / 2.
        trackEvent("ui_action", "button_press", name, value);
    }

    /**
     * Tracks a single event with the given category, action, and label. Provides an optional value as well.
     */
    public void trackEvent(String category, String action, String label, Integer value) {
        if (tracker == null) {
            Timber.d("action hit(%s, %s, %s, %s) with null tracker", category, action, label, value);
        } else {
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            builder.setCategory(category);
            builder.setAction(action);
            builder.setLabel(label);
            // When value is null, the hit carries no value at all, not zero.
            if (value != null) {
                builder.setValue(value);
            }
            tracker.send(builder.build());
        }
    }


}
