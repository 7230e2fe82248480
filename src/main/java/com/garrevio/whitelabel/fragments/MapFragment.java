/*
 * Store detail screen showing one store's phone number, address and marker image, plus a Google
 * map with the user's and the store's positions. onCreate injects dependencies and picks the store
 * by the "STORE_ID" argument. onViewCreated fills the views and, after a short post, adds a child
 * SupportMapFragment whose ready callback lands in onMapReady. There the map gets two markers, the
 * store marker's icon is replaced once Picasso loads the image, and the camera is fitted to both
 * points once the map has loaded. The phone button opens the dialer, and back pops the tab's
 * stack.
 */
package com.garrevio.whitelabel.fragments;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import timber.log.Timber;

public final class MapFragment extends BaseFragment implements OnMapReadyCallback {

    @BindView(R.id.cbTelephone)
    Button cbTelephone;

    @BindView(R.id.tvStoreAddress)
    TextView tvStoreAddress;

    @BindView(R.id.ivMarker)
    ImageView ivMarker;

    BusinessProfile orderSession;

    AppConfig mapConfig;

    UserSession userSession;

    Picasso picasso;

    AnalyticsTracker tracker;

    /**
     * Image URL shared by the ImageView in onViewCreated and the store marker icon in onMapReady.
     */
    private String markerUrl;

    private StoreProfile store;

    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the listener until the
     * marker bitmap arrives. Without it the callback could be garbage-collected and the icon never
     * set.
     */
    private Target markerTarget;


    private int tabIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the next lines, which read orderSession and tracker.
        AppComponentHolder.getInstance().inject(this);

        Bundle bundle = getArguments();
        int storeId = bundle.getInt("STORE_ID");
        // storeId is the key into the business profile's stores; every later step uses the result.
        store = orderSession.stores.get(storeId);

        tracker.trackScreen("Store Map: " + store.name);

        tabIndex = bundle.getInt("TAB_IDX");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.map_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // mapConfig must already be injected here; the index into imageUrls is fixed.
        markerUrl = mapConfig.imageUrls.get(3);

        cbTelephone.setText(store.contactPhoneNumber);
        tvStoreAddress.setText(buildAddress(store));
        picasso.load(markerUrl).into(ivMarker);

        showMessage(tabIndex, store.name);

        // Adding the child map fragment is deferred by 10 ms through the view's message queue
        // rather than done inside onViewCreated itself.
        view.postDelayed(this::addMapFragment, 10);
    }

    private void addMapFragment() {
        // add the map fragment into the container and request the map from it
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapContainer);
        // Reuses a map fragment that is already in the container, such as one the child
        // FragmentManager restored after recreation, so a second one is not added on top.
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();

            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.mapContainer, mapFragment)
                    .commit();
        }

        // This fragment receives the map in onMapReady(GoogleMap) once it is ready.
        mapFragment.getMapAsync((OnMapReadyCallback)this);
    }

    /**
     * Joins the non-empty parts with ", " in the order address1, address2, address3, city,
     * postcode. Example: "1 High St", null, "", "Leeds", "LS1 4AB" gives "1 High St, Leeds, LS1
     * 4AB". If all parts are empty, the text is empty.
     */
    private StringBuilder buildAddress(StoreProfile store) {
        StringBuilder builder = new StringBuilder();
        appendIfPresent(builder, store.address1);
        appendIfPresent(builder, store.address2);
        appendIfPresent(builder, store.address3);
        appendIfPresent(builder, store.city);
        appendIfPresent(builder, store.postcode);
        return builder;
    }

    /**
     * The separator is written only when the builder already holds text, so no leading or doubled
     * comma appears.
     */
    private void appendIfPresent(StringBuilder builder, String address) {
        if (address != null && !address.isEmpty()) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(address);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {

        // The user's position comes from the session's latitude and longitude, not from the map's
        // location layer.
        LatLng origin = new LatLng(
                userSession.latitude,
                userSession.longitude);

        LatLng target = new LatLng(
                store.latitude,
                store.longitude);

        map.addMarker(
                new MarkerOptions()
                    .position(origin)
                    .title("You"));

        final Marker storeMarker = map.addMarker(
                new MarkerOptions()
                        .position(target)
                        .title(store.name));

        // Until the bitmap loads, the store marker keeps the default icon; a failed load leaves it
        // that way.
        picasso
                .load(markerUrl)
                .into(markerTarget = new Target() {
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
                });

        // newLatLngBounds needs the map to have been laid out, so the camera move waits for the
        // loaded callback. 60 is the padding in pixels around the two points.
        map.setOnMapLoadedCallback(() -> map.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                        new LatLngBounds.Builder()
                                .include(origin)
                                .include(target)
                                .build(), 60)));
    }

    @OnClick(R.id.cbTelephone)
    // mapped onto telephone button
    void onPhoneNumberPressed() {

        try {
            // Whitespace is trimmed before the number is used for tracking and for the "tel:" URI.
            String phoneNumber = store.contactPhoneNumber.trim();
            tracker.trackButtonPress("store_telephone_" + phoneNumber);

            String target = "tel:" + phoneNumber;

            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(target));

            // ACTION_DIAL opens the dialer with the number filled in without placing the call.
            // Querying for handlers first avoids starting an intent that nothing on the device can
            // handle.
            List<ResolveInfo> activities = getContext().getPackageManager().queryIntentActivities(intent, 0);
            if(activities.size() > 0) {
                startActivity(intent);
            }
            else {
                Timber.w("no activities on the user's device can handle the intent: %s", intent.getAction());
            }


        } catch (Exception ex) {
            // Any failure, including a null phone number reaching trim(), is logged and swallowed,
            // so the button press does not crash the screen.
            Timber.e(ex, "phone call failed: %s", ex.getMessage());
        }
    }

    @Override
    public boolean onBackPressed() {
        // Pops this tab's stack and reports the press as handled.
        navigate(new FragmentRequest()
                .withContainerId(tabIndex)
                .withPop());

        return true;
    }
}
