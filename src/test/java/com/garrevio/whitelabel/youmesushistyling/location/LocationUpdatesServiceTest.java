/*
 * Checks that locations simulated on Robolectric's LocationManager reach the backend's record of
 * the driver's position, and when. The main looper's clock is moved on by hand, while the backend
 * is polled in real time between steps.
 */
package com.garrevio.whitelabel.youmesushistyling.location;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.DriverDoor;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LocationUpdatesServiceTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void theDevicesLocationReachesTheBackendOnceLocationIsAllowed() throws Exception {
        DriverActivity driver = DriverDoor.startShift();

        setDeviceLocation(driver, 53.4774, -2.2309);
        // 12 s is one push interval, so a push falls due after the simulated location.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        GenericSteps.waitUntil(() -> Math.abs(host.backend.position(DriverDoor.DRIVER)[0] - 53.4774) < 1e-5);
        assertArrayEquals(new double[]{53.4774, -2.2309}, host.backend.position(DriverDoor.DRIVER), 1e-5);
    }

    /** Fixes are pushed every 12 s from the start of updates, not sooner. */
    @Test
    public void locationsArePushedEvery12Seconds() throws Exception {
        DriverActivity driver = (DriverActivity) DriverDoor.logIn(DriverDoor.open(), DriverDoor.DRIVER, DriverDoor.DRIVER_PASSWORD);
        // This is the seeded position, which must stand until the first 12 s are up.
        double[] seeded = host.backend.position(DriverDoor.DRIVER);
        shadowOf(driver.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Updates start here, so the 12 s intervals count from this call.
        driver.hideProgress().requestLocationUpdates();
        setDeviceLocation(driver, 53.4774, -2.2309);

        // At 11.9 s no push has gone out; 0.1 s more reaches 12.0 s, and the first location
        // arrives.
        assertPositionAfter(11900, seeded);
        assertPositionAfter(100, 53.4774, -2.2309);

        setDeviceLocation(driver, 53.4700, -2.2400);
        // The next push is due at 24 s, so at 23.9 s the backend still holds the first location
        // and at 24.0 s the new one.
        assertPositionAfter(11900, 53.4774, -2.2309);
        assertPositionAfter(100, 53.4700, -2.2400);
    }

    private static void setDeviceLocation(Context context, double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /**
     * Moves the device clock on, then, the clock held still, lets what fell due reach the backend:
     * at least 400 ms, up to 10 s for the expected position.
     */
    private void assertPositionAfter(long millis, double... expected) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // && binds tighter than ||, so the loop runs at least 20 rounds of 20 ms, then goes on
        // while the latitude is off, up to 10 s. idle() runs only tasks already due and leaves the
        // clock where idleFor put it.
        for (int waited = 0; waited < 400 || Math.abs(host.backend.position(DriverDoor.DRIVER)[0] - expected[0]) > 1e-5 && waited < 10000; waited += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertArrayEquals(expected, host.backend.position(DriverDoor.DRIVER), 1e-5);
    }
}
