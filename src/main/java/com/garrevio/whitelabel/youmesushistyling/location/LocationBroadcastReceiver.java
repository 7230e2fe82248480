/*
 * Buffers driver locations that arrive as local broadcasts and forwards them to the server through
 * UCUpdateDriverLocation. A broadcastlocation action appends the carried Location when
 * shouldAddLocation accepts it. A pushlocationtoserver action checks whether the buffer has moved
 * far enough, then sends every buffered point as a LocationData list and starts a new buffer.
 * pendingLocations and lastSentLocation persist between broadcasts, so one instance must stay
 * registered for the whole tracking session.
 */
package com.garrevio.whitelabel.youmesushistyling.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.DateFormatter;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class LocationBroadcastReceiver extends BroadcastReceiver {

    /**
     * Accepted points in arrival order; consecutive entries are at least 5 m apart because
     * shouldAddLocation compares each new point with the last one.
     */
    private List<Location> pendingLocations = new ArrayList<>();
    /**
     * Newest point of the last push, used as the reference only when the buffer holds a single
     * point.
     */
    private Location lastSentLocation;

    UCUpdateDriverLocation updateDriverLocation;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Injection runs on every broadcast, so updateDriverLocation is set before pushLocations
        // can use it.
        AppComponentHolder.getInstance().inject(this);

        if (intent.getAction().equals("com.garrevio.whitelabel.youmesushistyling.location.broadcastlocation") && intent.getExtras().containsKey("com.garrevio.whitelabel.youmesushistyling.location.location")) {
            Location location = intent.getParcelableExtra("com.garrevio.whitelabel.youmesushistyling.location.location");
            if(shouldAddLocation(location)) {
                pendingLocations.add(location);
            }
        } else if (intent.getAction().equals("com.garrevio.whitelabel.youmesushistyling.location.pushlocationtoserver") && !pendingLocations.isEmpty()) {
            // Example: a buffer [A, B, C] compares C with A, and a buffer [D] compares D with
            // lastSentLocation, or pushes at once if nothing was sent yet. A move under 5 m keeps
            // the buffer for the next push broadcast.
            Location location = pendingLocations.get(pendingLocations.size() - 1);
            Location prevLoc = null;
            if(pendingLocations.size() >= 2) {
                prevLoc = pendingLocations.get(0);
            } else if(lastSentLocation != null) {
                prevLoc = lastSentLocation;
            }
            boolean shouldPush = prevLoc == null || location.distanceTo(prevLoc) >= 5;
            if(shouldPush) {
                Log.d("FEO30", "Action push to server");
                pushLocations(pendingLocations);
                // The buffer is replaced right after subscribing, whatever the server answers, so
                // these points are not sent again.
                lastSentLocation = pendingLocations.get(pendingLocations.size() - 1);
                pendingLocations = new ArrayList<>();
            } else {
                Log.d("FEO30", "No min distance. Location not pushed to the sever!");
            }
        }
    }

    /**
     * Rejects null and accepts any point into an empty buffer, even one close to lastSentLocation.
     * Otherwise the point must be 5 m or more from the newest buffered point.
     */
    private boolean shouldAddLocation(Location location) {
        if(location == null) {
            Log.d("FEO30", "location null");
            return false;
        }
        if(pendingLocations == null || pendingLocations.isEmpty()) {
            return true;
        } else if(pendingLocations != null) {
            Location prevLoc = pendingLocations.get(pendingLocations.size() - 1);
            float distance = prevLoc.distanceTo(location);
            Log.d("FEO30", "The distance is: "+distance+" metres");
            return distance >= 5.0;
        }
        return false;
    }

    public void pushLocations(List<Location> locations) {
        List<LocationData> locationsToSend = new ArrayList<>();
        DateFormatter dateFormatter = DateFormatter.getInstance();

        for (Location location : locations) {
            String ts = dateFormatter.formatTimestamp(location.getTime());

            Log.d("FEO88","updateDriverLocations");
            Log.d("FEO88","location.getLatitude() :"+location.getLatitude());
            Log.d("FEO88","location.getLongitude() :"+location.getLongitude());
            // Rounds to four decimals before the float cast: 52.123456 becomes 521234.56, rounds
            // to 521235, then 52.1235.
            float latitude = (float) (Math.round(location.getLatitude() * 10000.) / 10000.);
            float longitude = (float)(Math.round(location.getLongitude() * 10000.) / 10000.);

            Log.d("FEO88","location.getLatitude() R :"+latitude);
            Log.d("FEO88","location.getLongitude() R :"+longitude);
            locationsToSend.add(new LocationData(
                    latitude,
                    longitude,
                    ts));

            Log.d("FEO88", "ts:" + ts + ", lt: " + latitude + ", " + longitude);
        }

        UCUpdateDriverLocation.Request request = new UCUpdateDriverLocation.Request();
        request.locations = locationsToSend;

        Log.d("FEO30", "ucUpdateDriverLocation call");

        // The success callback only logs the boolean, and the Action0 passed after it only logs an
        // error; neither retries nor touches pendingLocations.
        updateDriverLocation
                .execute(request)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean success) {
                        handleResult(success);
                    }

                    public void handleResult(Boolean success) {
                        if (success) {
                            Log.d("FEO30", "ucUpdateDriverLocation success");
                        } else {
                            Log.d("FEO30", "ucUpdateDriverLocation NOT success");
                        }
                    }
                }, true, new Action0() {
                    @Override
                    public void call() {
                        Log.d("FEO18", "ucUpdateDriverLocation error ");
                    }
                });
    }
}
