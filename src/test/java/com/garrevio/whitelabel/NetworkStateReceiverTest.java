package com.garrevio.whitelabel;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.activities.ActivityFlags;
import com.garrevio.whitelabel.youmesushistyling.CustomerSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Network changes as the system reports them to the receiver the app registers at start. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateReceiverTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theStartScreenAsksForWiFiOfflineAndGoesOnWhenTheNetworkReturns() throws Exception {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The default active network is kept before it is cleared, so the same Wi-Fi info can be
        // restored later.
        NetworkInfo wifi = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network, the start screen finds itself offline during setup.
        connectivity.setActiveNetworkInfo(null);
        Robolectric.buildActivity(YMSStartActivity.class).setup();
        // The dialog appears from posted work, so it is polled for rather than checked at once.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("No internet connection", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The Wi-Fi settings intent is read from the application's shadow, where the started
        // activity is recorded.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // While offline, the start screen has not loaded the business profile.
        assertFalse(ActivityFlags.businessProfileLoaded);
        // Syncs counted so far; a larger count at the end proves a fresh sync happened after the
        // network returned.
        int timeSyncs = timeSyncs();

        connectivity.setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Polls at most 50 times for 100 ms each, about 5 seconds, and stops early once the
        // profile is loaded.
        for (int i = 0; i < 50 && !ActivityFlags.businessProfileLoaded; i++) TestSupport.idleFor(100);
        assertTrue(ActivityFlags.businessProfileLoaded);
        assertTrue(timeSyncs() > timeSyncs);
    }

    /** Images still load after the network drops and comes back on Wi-Fi: a postcode search opens the menu. */
    @Test
    public void theMenuOpensAfterTheNetworkDropsAndReturns() throws Exception {
        YMSStartActivity start = CustomerSteps.coldStart();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // First null (offline), then a connected Wi-Fi network, each followed by the broadcast.
        for (NetworkInfo network : new NetworkInfo[]{null, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)}) {
            connectivity.setActiveNetworkInfo(network);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Lets the app handle each change before the next one is reported.
            TestSupport.idleFor(100);
        }

        YMSMainActivity main = CustomerSteps.openMenu(start, "M1");
        waitUntil(() -> TestSupport.withText(main.findViewById(R.id.viewpager), "California Roll") != null);
    }

    /** WhitelabelApp logs each clock sync with the time server. */
    private static int timeSyncs() {
        // Counts the entries under that tag whose message starts with the sync text.
        return (int) ShadowLog.getLogsForTag("WhitelabelApp").stream()
                .filter(log -> log.msg.startsWith("TrueTime was initialized")).count();
    }
}
