package com.garrevio.whitelabel.fragments.driverlocation;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.youmesushi.app.R;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows where the driver of one order is: the store, the delivery address and the driver on a
 * map, with the delivery status. While the dialog is started the position is asked for again every
 * 15 seconds (the driver's phone sends it every 12), until the delivery has finished. Each reply
 * goes through DriverLocationTracker, whose lastLocation this dialog then draws.
 */
public class DriverLocationDialog extends DialogFragment implements OnMapReadyCallback {

    private static final String TAG = "DriverLocationDialog";
    private static final String ARG_ORDER_ID = "businessOrderId";
    private static final String STATE_LOCATION = "location";

    @Inject BusinessProfile businessProfile;
    @Inject AppSettings appSettings;
    @Inject DriverLocationTracker driverLocationTracker;
    @Inject Picasso picasso;
    @Inject UCGetDriverLocationForOrder getDriverLocation;
    @Inject AppConfig appConfig;
    @Inject Gson gson;

    private int businessOrderId;
    /**
     * The last reply for this order, or null before the first one.
     */
    private UCGetDriverLocationForOrder.Result location;
    private GoogleMap map;
    private Marker storeMarker, deliveryMarker, driverMarker;
    /**
     * Picasso keeps only a weak reference to a Target, so the dialog holds the store icon's one.
     */
    private Target storeIconTarget;
    private TextView tvDriverStatus;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Opens the dialog for an order of the customer's order list.
     */
    public static void show(FragmentActivity activity, PastOrder order) {
        showForOrder(activity, order.businessOrderId);
    }

    /**
     * Opens the dialog for the order the tracker follows. Without one (e.g. a push arrived after
     * the app was restarted), the customer's latest order is fetched first and shown unless it is
     * for collection.
     */
    public static void show(FragmentActivity activity, UCMyOrdersGet myOrdersGet, PastOrdersSubject pastOrders,
                            DriverLocationTracker tracker) {
        if (tracker.trackedOrderId != 0) {
            showForOrder(activity, tracker.trackedOrderId);
        } else {
            UCMyOrdersGet.Request request = new UCMyOrdersGet.Request();
            request.latestOnly = true;
            myOrdersGet.execute(request).subscribe(found -> {
                PastOrder latest = pastOrders.order;
                if (found && latest != null && (latest.delivery == null || !latest.delivery.isCollection)) {
                    showForOrder(activity, latest.businessOrderId);
                }
            }, false, null);
        }
    }

    /**
     * The screens ask again on every tracker state, so a dialog already showing is kept. A screen
     * that is going away or has saved its state shows none.
     */
    private static void showForOrder(FragmentActivity activity, int businessOrderId) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (activity.isFinishing() || fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(TAG) != null) {
            return;
        }

        DriverLocationDialog dialog = new DriverLocationDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_ORDER_ID, businessOrderId);
        dialog.setArguments(args);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().inject(this);
        setCancelable(true);

        businessOrderId = getArguments().getInt(ARG_ORDER_ID);
        // The reply is no Parcelable, so it is kept as JSON across a recreation. Otherwise the
        // tracker's last reply is drawn at once when it is for this order.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_LOCATION) != null) {
            location = gson.fromJson(savedInstanceState.getString(STATE_LOCATION), UCGetDriverLocationForOrder.Result.class);
        } else if (driverLocationTracker.lastLocation != null && driverLocationTracker.lastLocation.orderId == businessOrderId) {
            location = driverLocationTracker.lastLocation;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.driver_location_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tvDriverStatus = (TextView) view.findViewById(R.id.tvDriverStatus);
        view.findViewById(R.id.btnClose).setOnClickListener(this::onCloseClicked);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapContainer);
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            getChildFragmentManager().beginTransaction().add(R.id.mapContainer, mapFragment).commit();
        }
        mapFragment.getMapAsync(this);

        if (location != null) {
            showStatus();
        }
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (location == null || isDeliveryActive(location.deliveryStatus)) {
            subscriptions.add(Observable.interval(0, 15, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> requestLocation()));
        }
    }

    @Override
    public void onStop() {
        subscriptions.clear();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (location != null) {
            outState.putString(STATE_LOCATION, gson.toJson(location));
        }
    }

    private void requestLocation() {
        subscriptions.add(getDriverLocation
                .execute(UCGetDriverLocationForOrder.createByBusinessOrderId(businessOrderId))
                .subscribe(this::onLocationReply, false, null));
    }

    /**
     * A true reply has been stored in the tracker by the use case. A false one (no driver yet, or
     * no such order) keeps the last drawn state and the polling.
     */
    private void onLocationReply(Boolean found) {
        if (found) {
            location = driverLocationTracker.lastLocation;
            showStatus();
            if (!isDeliveryActive(location.deliveryStatus)) {
                subscriptions.clear();
            }
        } else if (location == null) {
            tvDriverStatus.setText("The driver's location is not available yet");
        }
    }

    /**
     * 0 waits for a driver; 1 and 2 are the states in which the screens open this dialog, when
     * the driver has the order and is on the way; anything else ends the delivery.
     */
    private static boolean isDeliveryActive(int deliveryStatus) {
        return deliveryStatus >= 0 && deliveryStatus <= 2;
    }

    private void showStatus() {
        switch (location.deliveryStatus) {
            case 0:  tvDriverStatus.setText("Your order is waiting for a driver"); break;
            case 1:
            case 2:  tvDriverStatus.setText("Your driver is on the way"); break;
            default: tvDriverStatus.setText("This delivery has finished"); break;
        }
        if (map != null) {
            showMarkers();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.setOnMapLoadedCallback(() -> {
            map = googleMap;
            if (location != null) {
                showMarkers();
            }
        });
    }

    /**
     * Places or moves the markers of the points the reply has, then fits the camera to them with
     * 60 px padding. The driver's point is sent only while the driver is on the way.
     */
    private void showMarkers() {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        boolean hasPoint = false;

        if (location.storeLat != null && location.storeLng != null) {
            LatLng store = new LatLng(location.storeLat, location.storeLng);
            if (storeMarker == null) {
                storeMarker = map.addMarker(new MarkerOptions().position(store).title("Store"));
                loadStoreIcon();
            } else {
                storeMarker.setPosition(store);
            }
            bounds.include(store);
            hasPoint = true;
        }
        if (location.deliveryLat != null && location.deliveryLng != null) {
            LatLng delivery = new LatLng(location.deliveryLat, location.deliveryLng);
            if (deliveryMarker == null) {
                deliveryMarker = map.addMarker(new MarkerOptions().position(delivery).title("You"));
            } else {
                deliveryMarker.setPosition(delivery);
            }
            bounds.include(delivery);
            hasPoint = true;
        }
        if (location.driverLat != null && location.driverLng != null) {
            LatLng driver = new LatLng(location.driverLat, location.driverLng);
            if (driverMarker == null) {
                driverMarker = map.addMarker(new MarkerOptions().position(driver).title("Driver"));
            } else {
                driverMarker.setPosition(driver);
            }
            bounds.include(driver);
            hasPoint = true;
        }

        if (hasPoint) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 60));
        }
    }

    /**
     * The store marker takes the app style's map marker image; on an error it keeps the default
     * pin.
     */
    private void loadStoreIcon() {
        storeIconTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                storeMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        picasso.load(appConfig.imageUrls.get(3)).into(storeIconTarget);
    }
}
