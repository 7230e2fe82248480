package com.garrevio.whitelabel.util.location;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.garrevio.whitelabel.activities.BaseActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.youmesushi.app.R;

import timber.log.Timber;

/**
 * Finds the device's location once for a screen, asking for the location permission first when it
 * is missing, and reports to the callback exactly once. Constructing it starts the lookup.
 * While it waits, the activity's progress indicator shows under the tag "gps"; the callback's
 * owner hides that tag.
 */
public final class UtilHost implements ActivityCompat.OnRequestPermissionsResultCallback {

    private static final int REQUEST_LOCATION = 35;

    /**
     * How long to wait for a fresh fix when the device knows no last location.
     */
    private static final long FIX_TIMEOUT_MS = 15000L;

    private final BaseActivity activity;
    private final LocationCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FusedLocationProviderClient client;
    private com.google.android.gms.location.LocationCallback updates;
    private final Runnable timeout = () -> deliver(null);
    private boolean finished;

    public UtilHost(BaseActivity activity, LocationCallback callback) {
        this.activity = activity;
        this.callback = callback;

        activity.progressIndicator.show(R.string.progress_location, "gps");
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            findLocation();
        } else {
            // The answer comes back through BaseActivity.onRequestPermissionsResult.
            activity.addPermissionListener(this);
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        // Removed on the main thread after the activity's listener loop, which must not change.
        handler.post(() -> activity.removePermissionListener(this));
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            findLocation();
        } else {
            fail(null);
        }
    }

    /**
     * Takes the last known location; without one, waits for one fresh fix up to the timeout.
     */
    private void findLocation() {
        try {
            client = LocationServices.getFusedLocationProviderClient(activity);
            client.getLastLocation().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    fail(task.getException());
                } else if (task.getResult() != null) {
                    deliver(task.getResult());
                } else {
                    requestFreshLocation();
                }
            });
        } catch (SecurityException e) {
            fail(e);
        }
    }

    private void requestFreshLocation() {
        updates = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                deliver(result.getLastLocation());
            }
        };
        final LocationRequest request = new LocationRequest()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000L)
                .setFastestInterval(1000L);
        try {
            client.requestLocationUpdates(request, updates, Looper.getMainLooper());
            handler.postDelayed(timeout, FIX_TIMEOUT_MS);
        } catch (SecurityException e) {
            fail(e);
        }
    }

    private void deliver(Location location) {
        if (finish()) {
            callback.onLocationReceived(location);
        }
    }

    private void fail(Exception error) {
        if (error != null) {
            Timber.w(error, "location lookup failed");
        }
        if (finish()) {
            callback.onLocationFailed();
        }
    }

    /**
     * Stops any pending update and timeout; true only for the first outcome.
     */
    private boolean finish() {
        if (finished) {
            return false;
        }
        finished = true;
        handler.removeCallbacks(timeout);
        if (updates != null) {
            client.removeLocationUpdates(updates);
        }
        return true;
    }
}
