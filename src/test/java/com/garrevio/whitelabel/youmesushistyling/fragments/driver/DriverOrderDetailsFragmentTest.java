/*
 * Drives a driver's order detail screen through its actions and checks what each one hands to the
 * system. Directions must produce a geo intent for the maps package, the postcode must land on the
 * clipboard and the call must produce a dial intent. The status taps end with the order listed as
 * processed. The maps activity is registered before any tap so that the directions intent can
 * resolve.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.DriverDoor;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverOrderDetailsFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void detailsGiveDirectionsPostcodeCallAndDelivery() throws Exception {
        DriverActivity driver = DriverDoor.startShift();
        // This runs before the directions tap, because the assertion below expects the intent
        // addressed to the maps package registered here.
        installMaps(driver);
        DriverDoor.tap(driver, "20 Deansgate");

        DriverDoor.tap(driver, "Directions");
        Intent directions = shadowOf(driver).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", directions.getPackage());
        // The URI puts 0,0 as the map centre and the coordinates in the query. A label in
        // parentheses follows, so only the prefix is checked.
        assertTrue(directions.getDataString().startsWith("geo:0,0?q=53.483,-2.248("));

        DriverDoor.tap(driver, "Copy postcode");
        ClipboardManager clipboard = (ClipboardManager) driver.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("M3 4LX", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        DriverDoor.tap(driver, "Call customer");
        DriverDoor.tap(driver, "Call");
        // The call goes out as ACTION_DIAL with a tel: URI, which opens the dialler without
        // placing the call.
        Intent call = shadowOf(driver).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:07700900321", call.getDataString());

        DriverDoor.tap(driver, "On my way");
        DriverDoor.tap(driver, "Delivered");
        DriverDoor.tap(driver, "Delivered");

        // Both the section title and the order must be shown, so the delivered order has moved
        // under the processed heading.
        assertTrue(GenericSteps.shows(driver, "Processed") && GenericSteps.shows(driver, "20 Deansgate"));
    }

    /** The phone's maps app, which the directions button hands the address to. */
    private static void installMaps(Context context) {
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        // The filter needs the DEFAULT category, because an implicit startActivity only resolves
        // to activities that declare it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("geo");
        // The activity is added first, because the intent filter below is attached to an activity
        // that already exists.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(maps);
        try {
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(maps, filter);
        } catch (Exception e) {
            // The filter registration throws a checked exception. It is rethrown unchecked, so a
            // failed registration fails the test at once and the helper needs no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
