/*
 * Starts process-wide services in a fixed order and keeps the network-time clock fresh by
 * re-running the TrueTime sync whenever the injected network subject reports a connection. It also
 * restarts driver location tracking three seconds after the app comes to the foreground, unless
 * the app goes to the background first. Injection must finish before the receiver, the
 * subscription and the lifecycle callbacks use the injected fields.
 */
package com.garrevio.whitelabel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;
import com.garrevio.whitelabel.bootstrap.ApplicationInstaller;
import com.garrevio.whitelabel.util.PerfTimer;

import java.util.Date;

import io.fabric.sdk.android.Fabric;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.instacart.library.truetime.TrueTimeRx;
import net.danlew.android.joda.JodaTimeAndroid;
import timber.log.Timber;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public final class WhitelabelApp extends Application implements LifecycleObserver {

    /**
     * Holds the id returned by PerfTimer.start at the top of onCreate, kept public and static so
     * it is readable without an app reference.
     */
    public static int startupTimerId;

    /**
     * Captured once in onCreate, so a later change of the device's clock setting is not seen until
     * the process restarts.
     */
    private static boolean is24Hour;
    private Subscription networkSubscription;
    /**
     * Created while the Application is constructed on the main thread, so its posted callbacks run
     * on the main looper.
     */
    private Handler handler = new Handler();
    DriverLocationTracker driverLocationTracker;
    NetworkStateSubject networkStateSubject;

    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ApplicationInstaller.install(this);
    }

    @Override public void onCreate() {
        super.onCreate();

        startupTimerId = PerfTimer.start();

        Timber.plant(new ReleaseLogTree());

        // Crash reporting.
        Fabric.with(this, new Crashlytics());

        JodaTimeAndroid.init(this);

        // Initializes the component for dependency injection.
        AppComponentHolder.init(this);
        // Must follow init and come before the receiver registration and the subscription below.
        // The receiver's constructor injects itself through the same holder, and the subscription
        // reads networkStateSubject.
        AppComponentHolder.getInstance().inject(this);
        // Apps targeting Android 7+ get connectivity changes only through a receiver registered at run time.
        registerReceiver(new NetworkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

        is24Hour = android.text.format.DateFormat.is24HourFormat(this);

        // Tracks whether the app is in the background or foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        initTrueTime();

        // Whenever we get network connectivity, refresh the clock time.
        if (networkSubscription == null) {
            // observeOn moves handleNetworkInfo to the main thread. Because the subject replays
            // its latest value, a connected state already published triggers a second sync right
            // away.
            networkSubscription = networkStateSubject.observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Action1<NetworkInfo>) this::handleNetworkInfo);
        }
    }

    private void handleNetworkInfo(NetworkInfo networkState) {
        if (networkState == null) {
            return;
        }
        if (networkState.isConnected()) {
            initTrueTime();
        }
    }

    public void initTrueTime() {
        // Queries time.google.com on an io thread; the result or error is only logged.
        TrueTimeRx.build()
                .initializeRx("time.google.com")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(WhitelabelApp::logTrueTime, WhitelabelApp::logTrueTimeError);
    }

    private static void logTrueTime(Date date) throws Exception {
        Log.v("WhitelabelApp", "TrueTime was initialized and we have a time: " + date);
    }

    private static void logTrueTimeError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        // Nothing is posted if tracking is already running; otherwise the restart waits 3000 ms.
        if (!driverLocationTracker.isTracking()) {
            handler.postDelayed(this::restartLocationTracking, 3000);
        }
    }

    private void restartLocationTracking() {
        driverLocationTracker.startTracking();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        // Passing null removes every pending callback and message on this handler, which cancels a
        // restart posted less than three seconds before.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Whether the phone is set to use twenty-four hour time.
     *
     * @return True if hours should be represented 0-23, false if they should be represented 1-12
     */
    public static boolean is24HourFormat() {
        return is24Hour;
    }

    /**
     * Forwards every log above debug level to the crash reporter.
     */
    private static class ReleaseLogTree extends Timber.Tree {
        @Override protected void log(int priority, String tag, String message, Throwable t) {
            // Drops verbose and debug. Error gets the [ERROR]: prefix, and every other level, info
            // and assert included, gets [WARNING]:, so a warning "x" is logged as "[WARNING]:x".
            if (priority != Log.VERBOSE && priority != Log.DEBUG) {
                String prefix = priority == Log.ERROR ? "[ERROR]:" : "[WARNING]:";
                Crashlytics.log(prefix + message);
                if (t != null) {
                    Crashlytics.logException((t));
                }
            }
        }
    }

}
