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
import com.garrevio.whitelabel.model.config.AppConfig;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.squareup.picasso.ac;
import com.squareup.picasso.t;
import com.youmesushi.app.R;

/**
 * Shows one store's phone number and address, with a map of the user's position and the store's.
 */
public final class MapFragment extends BaseFragment implements com.google.android.gms.maps.e_2 {

    @BindView
    Button cbTelephone;

    @BindView
    TextView tvStoreAddress;

    @BindView
    ImageView ivMarker;

    BusinessProfile orderSession;

    AppConfig mapConfig;

    UserSession userSession;

    t picasso;

    AnalyticsTracker tracker;

    private String markerUrl;

    private StoreProfile store;


    private int tabIndex;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        AppComponentHolder.getInstance().inject(this);

        Bundle bundle = m();
        int storeId = bundle.getInt("STORE_ID");
        // STORE_ID selects the store; store must be non-null, since its name is used on the next
        // line.
        store = orderSession.stores.get(storeId);

        tracker.trackScreen("Store Map: " + store.name);

        tabIndex = bundle.getInt("TAB_IDX");
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.map_fragment, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        ButterKnife.a(this, view);

        // Set before the map is added, because the map callback reuses markerUrl for the store
        // marker icon.
        markerUrl = mapConfig.imageUrls.get(3);

        cbTelephone.setText(store.contactPhoneNumber);
        tvStoreAddress.setText(buildAddress(store));
        picasso.a(markerUrl).a(ivMarker);

        showMessage(tabIndex, store.name);

        // Deferred by 10 ms, so the child map fragment is added after this method has returned,
        // not while the view is being created.
        view.postDelayed(this::addMapFragment, 10);
    }

    private void addMapFragment() {
        // add the map fragment into the container and request the map from it
        com.google.android.gms.maps.g mapFragment = new com.google.android.gms.maps.g();

        s()
                .a()
                .a(R.id.mapContainer, mapFragment)
                .c();

        // This fragment receives the map in a(c_2) once it is ready.
        mapFragment.a((com.google.android.gms.maps.e_2)this);
    }

    /**
     * Joins non-empty parts with ", "; e.g. "1 High St", null, "", "Leeds", "LS1" gives "1 High
     * St, Leeds, LS1".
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

    private void appendIfPresent(StringBuilder builder, String address) {
        if (address != null && !address.isEmpty()) {
            // The separator is added only between parts, never before the first.
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(address);
        }
    }

    @Override
    public void a(com.google.android.gms.maps.c_2 map) {

        // Origin is the position held in userSession, shown as the "You" marker.
        LatLng origin = new LatLng(
                userSession.latitude,
                userSession.longitude);

        LatLng target = new LatLng(
                store.latitude,
                store.longitude);

        map.a(
                new com.google.android.gms.maps.model.d_2()
                    .a(origin)
                    .a("You"));

        final com.google.android.gms.maps.model.c_2 storeMarker = map.a(
                new com.google.android.gms.maps.model.d_2()
                        .a(target)
                        .a(store.name));

        // The store marker first appears with the default icon; it changes only if the image
        // loads, and errors leave it unchanged.
        picasso
                .a(markerUrl)
                .a(new ac() {
                    @Override
                    public void a(Bitmap bitmap, t.d_2 from) {
                        storeMarker.a(com.google.android.gms.maps.model.b_2.a(bitmap));
                    }

                    @Override
                    public void a(Drawable errorDrawable) {

                    }

                    @Override
                    public void b(Drawable placeHolderDrawable) {

                    }
                });

        // Bounds are built from the two points only, so both markers fit on screen; 60 is passed
        // with them.
        map.a(
                com.google.android.gms.maps.b_2.a(
                        new LatLngBounds.a_2()
                                .a(origin)
                                .a(target)
                                .a(), 60));
    }

    @OnClick
    // mapped onto telephone button
    void onPhoneNumberPressed() {

        try {
            // A null number throws here and ends in the catch below, so nothing is dialled.
            String phoneNumber = store.contactPhoneNumber.trim();
            tracker.trackButtonPress("store_telephone_" + phoneNumber);

            String target = "tel:" + phoneNumber;

            // ACTION_DIAL opens the dialler with the number filled in; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(target));

            List<ResolveInfo> activities = o().getPackageManager().queryIntentActivities(intent, 0);
            // Started only if an app can handle the intent; otherwise it is just logged.
            if(activities.size() > 0) {
                a(intent);
            }
            else {
                e.a.a_2.b("no activities on the user's device can handle the intent: %s", intent.getAction());
            }


        } catch (Exception ex) {
            e.a.a_2.a(ex, "phone call failed: %s", ex.getMessage());
        }
    }

    @Override
    public boolean onBackPressed() {
        navigate(new FragmentRequest()
                .withContainerId(tabIndex)
                .withPop());

        return true;
    }
}
