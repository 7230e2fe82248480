/*
 * Walks the About screen reached from the Account tab while logged out: the business text and
 * branding, then the privacy policy link, then a store's map page. The map page's call and
 * directions buttons are checked by the intents they start. Dialer and maps activities are
 * registered with the shadow package manager first, so those intents can be asserted.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.about;

import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.shows;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.tap;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.view;
import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.widget.TextView;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.AccountSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** About us from the Account tab: the business text, the privacy policy, the stores and a store's map. */
@RunWith(RobolectricTestRunner.class)
public class YMSAboutFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void showsTheBusinessAndAStoresMapWithCallAndDirections() throws Exception {
        YMSMainActivity main = AccountSteps.openMain();
        AccountSteps.tab(main, 3);
        tap(main, "About us"); // on the login form, while logged out
        assertTrue(text(main, R.id.tvAbout).startsWith("Yume Sushi has rolled fresh sushi"));
        assertEquals("powered by Yume", text(main, R.id.tvBranding));

        view(main, R.id.tvPrivacyPolicyLink).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each later call
        // reads the next activity started.
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https", policy.getData().getScheme());

        tap(main, "Piccadilly");
        waitUntil(() -> shows(main, "Map"));
        // The rendered map text lists one marker for the user's position and one for the store,
        // with its latitude and longitude.
        assertTrue(shows(main, "Map\nmarker You at (53.4775, -2.233)\nmarker Piccadilly at (53.481, -2.236)"));
        assertEquals("40 Piccadilly, Manchester, M1 2BP", text(main, R.id.tvStoreAddress));

        // a phone with a dialer and the maps app
        install(new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity"), Intent.ACTION_DIAL, "tel");
        // The directions intent is expected to name the maps app's package, so an activity in that
        // package with an http VIEW filter is registered before the tap.
        install(new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"), Intent.ACTION_VIEW, "http");
        view(main, R.id.llCallBranch).performClick();
        TestSupport.idleFor(100); // ButterKnife takes the next click once the looper has run
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        view(main, R.id.tvGetDirections).performClick();
        Intent directions = shadowOf(main).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", directions.getComponent().getPackageName());
        // The query carries the same coordinates as the store's map marker, followed by the store
        // name in brackets.
        assertEquals("http://maps.google.com/maps?q=loc:53.481,-2.236 (Piccadilly)", directions.getDataString());
    }

    private static String text(YMSMainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    /**
     * Adds the activity to the shadow package manager if needed, then gives it a filter for the
     * action and scheme. CATEGORY_DEFAULT is included because an implicit intent passed to
     * startActivity resolves only to activities whose filter has that category.
     */
    private static void install(ComponentName activity, String action, String scheme) throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(activity, filter);
    }
}
