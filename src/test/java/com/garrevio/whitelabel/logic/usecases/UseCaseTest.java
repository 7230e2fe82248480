/*
 * Tests the checks made around each use case's request. When the server requires a newer app
 * version, the start screen stops with an update dialog and the business profile never loads; the
 * dialog's button opens the store listing. With no network, a search fails with the no-connection
 * dialog, and that dialog appears only when the request is tried.
 */
package com.garrevio.whitelabel.logic.usecases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.activities.ActivityFlags;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.view.View;

/** What every use case checks around its request: the network first, then the app version the server asks for. */
@RunWith(RobolectricTestRunner.class)
public class UseCaseTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();
    /**
     * The application is kept so the test can shadow its connectivity service and read the
     * activities it starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aServerThatRequiresANewerAppStopsTheStartWithTheUpdateDialog() throws Exception {
        // The fake backend answers that this version or newer is required, which the app under
        // test is expected not to meet.
        host.backend.requireAppVersion(2001301);
        Robolectric.buildActivity(YMSStartActivity.class).setup();
        // The dialog shows only after the start screen's request has been answered, hence the
        // wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update required", dialog.getTitleView().getText().toString());
        // The profile flag staying false shows the version check halted the start before the
        // profile loaded.
        assertFalse(ActivityFlags.businessProfileLoaded);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        // The positive button opens the store listing for the app's package through a market URI.
        assertEquals("market://details?id=com.youmesushi.app", store.getDataString());
    }

    @Test
    public void aSearchWhileOfflineFailsWithTheNoConnectionMessage() throws Exception {
        YMSStartActivity start = Robolectric.buildActivity(YMSStartActivity.class).setup().get();
        // Waits until the start screen has finished loading online, so only the search below runs
        // without a network.
        waitUntil(() -> start.findViewById(R.id.mainContent).getVisibility() == View.VISIBLE);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The broadcast tells the app that connectivity changed, after the network info was set to
        // none.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // Going offline on its own shows no dialog; the message must come from the search's
        // request.
        assertNull(ShadowDialog.getLatestDialog());
        ((EditText) start.findViewById(R.id.etPostcode)).setText("M1 1AA");
        start.findViewById(R.id.cbSearch).performClick();
        // The idle gives the failing request time to show its dialog before it is read.
        TestSupport.idleFor(300);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("No internet connection", dialog.getTitleView().getText().toString());
        assertEquals("OK", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
    }
}
