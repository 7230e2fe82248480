package com.garrevio.whitelabel.youmesushistyling.location;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.DriverDoor;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class LocationBroadcastReceiverTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();
    private DriverActivity driver;
    private final LocationBroadcastReceiver receiver = new LocationBroadcastReceiver();

    @Before
    public void logInAsDriver() throws Exception {
        driver = (DriverActivity) DriverDoor.logIn(DriverDoor.open(), DriverDoor.DRIVER, DriverDoor.DRIVER_PASSWORD);
    }

    /**
     * A fix under 5 m from the last buffered one is dropped; a batch goes up only when its newest fix
     * is 5 m or more from its oldest, or from the last one sent. The backend keeps a batch's newest
     * fix, at 4 decimals (about 11 m), so the latitudes here sit either side of a rounding step: a
     * fix wrongly sent would show.
     */
    @Test
    public void fixesCloserThan5MetresAreNeitherBufferedNorSent() throws Exception {
        fix(53.48004);
        fix(53.48005); // 1.1 m on: dropped, else the batch's newest would read 53.4801
        assertPushed(53.4800);

        fix(53.48007); // 3.3 m from the fix sent: held
        assertPushed(53.4800);

        fix(53.48050); // 48 m on: the batch goes up
        assertPushed(53.4805);
    }

    /** A fix taken minutes before the push goes up stamped with the time it was taken, not the time of sending. */
    @Test
    public void aPushedFixCarriesTheTimeItWasTaken() throws Exception {
        long taken = System.currentTimeMillis() - 7 * 60_000;
        fix(53.4810, taken);
        assertPushed(53.4810);

        String sent = null; // the app logs each fix it sends as "ts:<time>, lt: <lat>, <lng>"
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FEO88")) {
            if (item.msg.startsWith("ts:") && item.msg.contains("lt: 53.481,")) sent = item.msg.substring(3, item.msg.indexOf(", lt:"));
        }
        assertEquals(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").format(new Date(taken)), sent);
    }

    private void fix(double latitude) {
        fix(latitude, System.currentTimeMillis());
    }

    private void fix(double latitude, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(-2.24);
        location.setTime(time);
        Intent intent = new Intent("com.garrevio.whitelabel.youmesushistyling.location.broadcastlocation");
        intent.putExtra("com.garrevio.whitelabel.youmesushistyling.location.location", location);
        receiver.onReceive(driver, intent);
    }

    /** Asks for a push; the backend then holds this latitude for the driver (waits at least 400 ms, up to 10 s). */
    private void assertPushed(double latitude) throws InterruptedException {
        receiver.onReceive(driver, new Intent("com.garrevio.whitelabel.youmesushistyling.location.pushlocationtoserver"));
        TestSupport.idleFor(400);
        GenericSteps.waitUntil(() -> Math.abs(host.backend.position(DriverDoor.DRIVER)[0] - latitude) < 1e-5);
    }
}
