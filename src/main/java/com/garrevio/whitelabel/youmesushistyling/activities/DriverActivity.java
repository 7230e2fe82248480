/*
 * Hosts the driver's order list in a fragment pager, but only after fine location permission is
 * granted. Until then it shows a permissions panel and asks for the permission, sometimes behind a
 * rationale snackbar. The visibility of llPermissions is the state that onResume and onBackPressed
 * read to tell which mode is active. From onStart to onStop it binds LocationUpdatesService, and
 * location updates start once both the binding and the permission are in place. While resumed it
 * watches the session's login state and restarts at the start activity with a cleared task
 * whenever the driver is not logged in.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.navigation.FragmentRequest;
import com.garrevio.whitelabel.youmesushistyling.navigation.FragmentStackAdapter;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderListFragment;
import com.garrevio.whitelabel.youmesushistyling.location.LocationUpdatesService;
import com.youmesushi.app.R;

public class DriverActivity extends YMSBaseActivity {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Created in setupPager, so it is null while permission is missing; showFragment and
     * onBackPressed dereference it, and onBackPressed does so only when the permissions panel is
     * hidden.
     */
    public FragmentStackAdapter pagerAdapter;

    @BindView(R.id.mainContent)
    LinearLayout mainContent;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.llPermissions)
    LinearLayout llPermissions;

    /**
     * Kept so that onResume can dismiss the rationale snackbar once permission turns up; it stays
     * null when no rationale was needed.
     */
    Snackbar permissionSnackbar;

    /**
     * Filled by DriverActivityInjector during the component's inject call in onCreate; onResume
     * reads it, so injection must have happened first.
     */
    UserSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ymsdriver);

        AppComponentHolder.getInstance().inject(this);

        // Binds mainContent, viewpager and llPermissions, so it must run before the permission
        // branch below, which touches all three.
        ButterKnife.bind(this);


        // Chooses the starting mode. With permission the pager is built now. Without it the panel
        // is shown and a request or rationale is raised, and the pager is built later by onResume
        // or onRequestPermissionsResult.
        if(hasLocationPermission()) {

            mainContent.setVisibility(View.VISIBLE);
            llPermissions.setVisibility(View.GONE);

            setupPager();

            viewpager.setEnabled(true);

        } else {

            mainContent.setVisibility(View.GONE);
            llPermissions.setVisibility(View.VISIBLE);

            requestLocationPermission();

            viewpager.setEnabled(false);
        }

    }

    private void setupPager() {
        // The root page is the order list fragment for index 0; later pages arrive through
        // showFragment, which schedules requests on this adapter.
        pagerAdapter = new FragmentStackAdapter(this, DriverOrderListFragment.newInstance(0));
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOffscreenPageLimit(1);
        pagerReady = true;

    }

    boolean pagerReady = false;

    @Override
    public void onBackPressed() {

        // While the permissions panel is up there is no pager to ask, so back goes straight to the
        // default handling. Otherwise the primary fragment gets the first chance, and the activity
        // handles back only when the fragment returns false.
        if(llPermissions.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else if(!pagerAdapter.getPrimaryFragment().onBackPressed()) {
            super.onBackPressed();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checks the stored credentials immediately, then also reacts to each login state the
        // session emits.
        redirectIfLoggedOut(session.hasCredentials());

        subscriptions.add(session
                .observeLoggedIn()
                .subscribe(this::onLoginState));

        // Covers permission granted outside the app, for example on the settings screen opened
        // from btnSettings: on return the panel is swapped for the content and the pager is built.
        if(llPermissions.getVisibility() == View.VISIBLE) {

            if(hasLocationPermission()) {

                mainContent.setVisibility(View.VISIBLE);
                llPermissions.setVisibility(View.GONE);

                setupPager();

                if(permissionSnackbar != null && permissionSnackbar.isShown()) {
                    permissionSnackbar.dismiss();
                }

            }

        }

    }

    private void onLoginState(Boolean loggedIn) {
        redirectIfLoggedOut(loggedIn);
    }

    /**
     * Only false acts. NEW_TASK together with CLEAR_TASK removes this activity and the rest of its
     * task, so back cannot return here.
     */
    public void redirectIfLoggedOut(boolean loggedIn) {
        if(!loggedIn) {
            Log.d("FEO11", "Driver logged in");
            Intent restartApp = new Intent(this, YMSStartActivity.class);
            restartApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(restartApp);

        }
    }

    @OnClick(R.id.btnSettings)
    public void openSettings() {

        openAppSettings();

    }

    @Override
    public void showFragment(FragmentRequest request) {
        // pagerAdapter is null until setupPager has run.
        pagerAdapter.schedule(request);
    }

    /**
     * Set from bindService's result in onStart, and cleared in onServiceDisconnected and in onStop
     * after unbinding.
     */
    private boolean bound = false;

    /**
     * Non-null only between onServiceConnected and a disconnect; hideProgress returns it.
     */
    private LocationUpdatesService locationService = null;
    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast to the service's own LocationBinder only succeeds for the in-process
            // service bound in onStart.
            LocationUpdatesService.LocationBinder binder = (LocationUpdatesService.LocationBinder) iBinder;
            locationService = binder.getService();
            bound = true;
            Log.d("FEO20", "onServiceConnected");

            // Updates start here only if permission is already granted; otherwise the request is
            // raised, and onRequestPermissionsResult starts updates when the grant arrives.
            if(!hasLocationPermission()) {

                requestLocationPermission();

            } else {

                locationService.requestLocationUpdates();

            }

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            locationService = null;
            bound = false;
        }

    };

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("FEO20", "bindService");

        // BIND_AUTO_CREATE creates the service if it is not running; bound records whether the
        // bind was accepted, which happens before onServiceConnected fires.
        bound = bindService(new Intent(this, LocationUpdatesService.class), serviceConnection, Context.BIND_AUTO_CREATE);

    }

    @Override
    protected void onStop() {
        // Unbinds only while the binding made in onStart is held.
        if (bound) {
            unbindService(serviceConnection);
            bound = false;
        }
        super.onStop();
    }

    private boolean hasLocationPermission() {
        int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission() {
        // shouldShowRequestPermissionRationale is true after an earlier denial. In that case the
        // system dialog appears only when the user taps OK on an indefinite snackbar; otherwise it
        // is requested straight away.
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.");
            permissionSnackbar = Snackbar.make(findViewById(R.id.activity_ymsdriver), R.string.permission_rationale, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Request permission
                            ActivityCompat.requestPermissions(DriverActivity.this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    REQUEST_CONTINUOUSLY);
                        }
                    });
            permissionSnackbar.show();
        } else {
            Log.i(TAG, "Requesting permission");
            ActivityCompat.requestPermissions(this,
                    new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CONTINUOUSLY);
        }

    }

    /**
     * Request code that links both requestPermissions calls to onRequestPermissionsResult; results
     * with any other code are ignored there.
     */
    static final int REQUEST_CONTINUOUSLY = 34;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");

        if (requestCode == REQUEST_CONTINUOUSLY) {

            // An empty result array means the request was interrupted, and the UI is left as it
            // was.
            if (grantResults.length <= 0) {
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted.

                setupPager();

                locationService.requestLocationUpdates();

                viewpager.setEnabled(true);
                mainContent.setVisibility(View.VISIBLE);
                llPermissions.setVisibility(View.GONE);
            } else {
                // Permission denied.

                viewpager.setEnabled(false);
                // On denial the panel stays or returns, leaving btnSettings as the way to grant
                // permission later.
                mainContent.setVisibility(View.GONE);
                llPermissions.setVisibility(View.VISIBLE);
            }

        }

    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Targets a fixed package name rather than the running context's package.
        Uri uri = Uri.fromParts("package", "com.youmesushi.app" , null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Returns the bound location service, or null while not connected.
     */
    public LocationUpdatesService hideProgress() {
        return locationService;
    }
}
