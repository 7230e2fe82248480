/*
 * Checks the location-permission panel that the driver screen shows after a driver logs in at the
 * driver door. In one test a rationale is due, so the panel's snackbar, its settings shortcut and
 * its permission request are all used before the permission is granted. In the other test the
 * request is denied. Each test runs under the TestSupport.Host rule.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.DriverDoor;
import com.garrevio.whitelabel.youmesushistyling.location.LocationUpdatesState;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DriverActivityTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void locationPermissionPanelRationaleSettingsAndGrant() throws Exception {
        // Makes the shadow package manager say a rationale is due for fine location, so the
        // snackbar is expected to carry permission_rationale; the denial test leaves this unset.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true);
        DriverActivity driver = (DriverActivity) DriverDoor.logIn(DriverDoor.open(), DriverDoor.DRIVER, DriverDoor.DRIVER_PASSWORD);

        assertTrue(driver.findViewById(R.id.llPermissions).isShown());
        assertEquals(driver.getString(R.string.permission_rationale),
                ((TextView) driver.permissionSnackbar.getView().findViewById(R.id.snackbar_text)).getText().toString());

        driver.findViewById(R.id.btnSettings).performClick();
        // getNextStartedActivity takes the settings intent off the shadow's queue, so it is
        // checked once and later reads don't see it.
        Intent settings = shadowOf(driver).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.youmesushi.app", settings.getDataString());

        driver.permissionSnackbar.getView().findViewById(R.id.snackbar_action).performClick();
        // Only the first permission of the last request is checked.
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(driver).getLastRequestedPermission().requestedPermissions[0]);
        TestSupport.answerPermissions(driver, true);
        // Waits for rvOrders to exist before the panel and the location state are read after the
        // grant.
        GenericSteps.waitUntil(() -> driver.findViewById(R.id.rvOrders) != null);

        assertFalse(driver.findViewById(R.id.llPermissions).isShown());
        assertTrue(LocationUpdatesState.isRequesting(driver));
    }

    @Test
    public void deniedLocationKeepsThePanelAndNoUpdates() throws Exception {
        DriverActivity driver = (DriverActivity) DriverDoor.logIn(DriverDoor.open(), DriverDoor.DRIVER, DriverDoor.DRIVER_PASSWORD);

        // No waitUntil follows this answer, so the asserts read the state as answerPermissions
        // leaves it.
        TestSupport.answerPermissions(driver, false);

        assertTrue(driver.findViewById(R.id.llPermissions).isShown());
        assertFalse(LocationUpdatesState.isRequesting(driver));
    }
}
