/*
 * Tracks the driver's location while a shift runs. A bound client obtains the service from
 * LocationBinder and calls requestLocationUpdates, which registers one LocationBroadcastReceiver
 * for two local actions, starts the service in the foreground and asks the fused client for
 * high-accuracy fixes. onNewLocation turns each fix into a broadcast that the receiver buffers,
 * while a runnable on a background HandlerThread broadcasts a push request every 12 s. The
 * requesting flag kept by LocationUpdatesState links requestLocationUpdates, removeLocationUpdates
 * and onUnbind. removeLocationUpdates unregisters the receiver, stops the updates and stops the
 * service.
 */
package com.garrevio.whitelabel.youmesushistyling.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.youmesushi.app.R;

/**
 * Bound and started service that requests fused location updates, relays each location as a
 * local broadcast and periodically asks the receiver to push the collected locations to the server.
 */
public class LocationUpdatesService extends Service {

    private static final String TAG = LocationUpdatesService.class.getSimpleName();
    /**
     * Most recent fix from onNewLocation, shared statically so other code can read it without
     * binding; it is null until the first fix arrives.
     */
    public static Location lastLocation;

    private final IBinder binder = new LocationBinder();

    private static final String CHANNEL_ID = "channel_01";

    private NotificationManager notificationManager;
    private LocationRequest locationRequest;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private Handler handler;

    /**
     * Set on a configuration change and cleared on bind or rebind, so onUnbind can tell an unbind
     * caused by a configuration change from the client leaving.
     */
    private boolean isConfigurationChanging = false;

    /**
     * Created once per service instance and reused by every register and unregister call, so its
     * buffer survives between push cycles.
     */
    private LocationBroadcastReceiver locationReceiver;

    @Override
    public void onCreate() {

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                onNewLocation(locationResult.getLastLocation());
            }
        };

        createLocationRequest();

        // The push loop runs on this thread so its delays do not depend on the main thread, though
        // LocalBroadcastManager still delivers the broadcasts on the main looper.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            NotificationChannel notificationChannel =
                    new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        locationReceiver = new LocationBroadcastReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "Service started");

        // Only an intent carrying the started_from_notification extra stops tracking. The plain
        // self-start issued by requestLocationUpdates falls through and keeps the service alive.
        boolean startedFromNotification = intent.getBooleanExtra("com.garrevio.whitelabel.youmesushistyling.location.started_from_notification",
                false);

        if (startedFromNotification) {
            removeLocationUpdates();
            stopSelf();
        }

        // With START_NOT_STICKY, the system does not recreate the service on its own if the
        // process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isConfigurationChanging = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "in onBind()");
        isConfigurationChanging = false;
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        Log.i(TAG, "in onRebind()");
        isConfigurationChanging = false;
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "Last client unbound from service");

        if (!isConfigurationChanging && LocationUpdatesState.isRequesting(this)) {
            Log.i(TAG, "Starting foreground service");

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                Log.d("FEO21", "service target O");
            } else {
                Log.d("FEO21", "service target LESS O");
            }
        }
        // Returning true makes the system call onRebind, not onBind, when a client binds again.
        return true;
    }

    @Override
    public void onDestroy() {
        // Cancels the 12 s push runnable and anything else posted, then quits the HandlerThread's
        // looper so the thread can end.
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quit();
    }

    /**
     * Makes a request for location updates.
     */
    public void requestLocationUpdates() {

        Log.i(TAG, "Requesting location updates");
        // Set first so onUnbind sees tracking as active; it is reset to false if the permission
        // check below fails.
        LocationUpdatesState.setRequesting(this, true);

        IntentFilter locationFilter = new IntentFilter();
        locationFilter.addAction("com.garrevio.whitelabel.youmesushistyling.location.broadcastlocation");
        locationFilter.addAction("com.garrevio.whitelabel.youmesushistyling.location.pushlocationtoserver");

        // The receiver is registered before updates start so the first broadcast location is not
        // missed.
        LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver, locationFilter);

        // Starting itself turns the bound service into a started one that outlives unbinding. On
        // Android O and later, startForegroundService requires the startForeground call that
        // follows within a short time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d("FEO21", "requestLocationUpdates service target O");
            Intent startServiceIntent = new Intent(getApplicationContext(), LocationUpdatesService.class);
            startForegroundService(startServiceIntent);
        } else {
            Log.d("FEO21", "requestLocationUpdates service target LESS O");
            Intent startServiceIntent = new Intent(getApplicationContext(), LocationUpdatesService.class);
            startService(startServiceIntent);
        }

        startForeground(12345678, buildNotification());

        try {
            Log.d("FEO20", "2 mFusedLocationClient");
            // Fixes are delivered on the looper of the thread that calls this method.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            Runnable loopService = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent("com.garrevio.whitelabel.youmesushistyling.location.pushlocationtoserver");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    // The runnable reposts itself, so one call starts an endless 12 s cycle, and
                    // each extra call of requestLocationUpdates adds another cycle.
                    handler.postDelayed(this, 12000L);
                }
            };
            handler.postDelayed(loopService, 12000L);

        } catch (SecurityException e) {
            Log.d("FEO20", "3 SecurityException");
            LocationUpdatesState.setRequesting(this, false);
            Log.e(TAG, "Lost location permission. Could not request updates. " + e);
        }
    }

    /**
     * Removes location updates from the fused location client.
     */
    public void removeLocationUpdates() {
        Log.d("FEO22", "onFinishShift 3");
        Log.i(TAG, "Removing location updates");

        try {
            // After unregistering, the receiver's unsent buffered points are not pushed.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
            fusedLocationClient.removeLocationUpdates(locationCallback);
            stopForeground(true);
            LocationUpdatesState.setRequesting(this, false);

            stopSelf();
        } catch (SecurityException e) {
            // If removal fails on permissions, the flag goes back to true because updates may
            // still be active.
            LocationUpdatesState.setRequesting(this, true);
            Log.e(TAG, "Lost location permission. Could not remove updates. " + e);
        }
    }

    /**
     * Builds the notification text and pending intent
     */
    private Notification buildNotification() {

        final Intent intent = new Intent(this, LocationUpdatesService.class);
        intent.putExtra("com.garrevio.whitelabel.youmesushistyling.location.started_from_notification", true);
        // FLAG_UPDATE_CURRENT keeps a single pending intent for request code 0 and refreshes its
        // extras.
        PendingIntent servicePendingIntent = PendingIntent.getService(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent notificationIntent = new Intent(this, DriverActivity.class);
        PendingIntent activityPendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);

        // setOngoing keeps the notification from being swiped away while tracking, and its action
        // reopens DriverActivity.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .addAction(R.drawable.ic_launch, getString(R.string.launch_driver_screen), activityPendingIntent)
                .setContentTitle((CharSequence) getString(R.string.tracking_driver_location))
                .setOngoing(true)
                .setPriority(1)
                .setSmallIcon(R.drawable.yms_ic_location)
                .setTicker(getString(R.string.tracking_driver_location))
                .setWhen(System.currentTimeMillis());

        // Android O and later will not show a notification without a channel; CHANNEL_ID matches
        // the channel created in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }

        return builder.build();
    }

    private void onNewLocation(Location location) {
        Log.i(TAG, "New location: " + location);
        Log.i("FEO30", "New location: " + location);
        // Stored before broadcasting so lastLocation is current when the receiver handles the
        // intent.
        lastLocation = location;

        Intent intent = new Intent("com.garrevio.whitelabel.youmesushistyling.location.broadcastlocation");
        intent.putExtra("com.garrevio.whitelabel.youmesushistyling.location.location", location);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Sets the location request parameters.
     */
    private void createLocationRequest() {
        // Fixes come about every 5 s and never faster than 2.5 s, so each 12 s push cycle sees
        // roughly two or three candidates for the buffer.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(5000L);
        locationRequest.setFastestInterval(2500L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Lets a bound client in the same process call requestLocationUpdates and
     * removeLocationUpdates directly.
     */
    public class LocationBinder extends Binder {
        public LocationUpdatesService getService() {
            return LocationUpdatesService.this;
        }
    }
}
