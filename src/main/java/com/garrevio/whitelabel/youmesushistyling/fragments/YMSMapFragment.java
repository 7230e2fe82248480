/*
 * Shows one store on a Google map next to the user's location from the session, with the store
 * address, a marker image, a call row and a directions link. onCreate looks up the store by the
 * STORE_ID argument, and onViewCreated fills the toolbar and address and schedules map setup.
 * onMapReady then adds both markers, swaps in a downloaded store icon and fits the camera to both
 * points. The same marker image URL from the app config feeds both the header image and the map
 * pin. Calls and directions use intents that are started only when some activity can handle them.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.session.UserSession;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.youmesushi.app.R;

import java.util.List;

import timber.log.Timber;

/**
 * Shows a store and the user's location on a map
 */
public final class YMSMapFragment  extends TabFragment  implements OnMapReadyCallback {

    private StoreProfile store;
    private ActionBar actionBar;
	private String markerImageUrl;
    /**
     * Kept in a field so the Picasso target outlives onMapReady; Picasso holds targets only
     * weakly, so a local one could be collected before the bitmap arrives.
     */
    private Target markerTarget;

    Picasso picasso;
    AnalyticsTracker analytics;
    BusinessProfile storeCatalog;
    AppConfig assetCatalog;
    UserSession userLocation;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.ivMarker) ImageView ivMarker;
    @BindView(R.id.tvStoreAddress) TextView tvStoreAddress;
    @BindView(R.id.tvGetDirections) TextView tvGetDirections;
    @BindView(R.id.llCallBranch) LinearLayout llCallBranch;

    /**
     * Returns only the arguments Bundle, not a fragment; whoever creates the fragment must pass
     * these arguments to it.
     */
    public static Bundle newInstance(int tabIndex, int storeId) {
        Bundle args = TabFragment.createArguments(tabIndex);
        args.putInt("STORE_ID", storeId);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().inject(this);
        setHasOptionsMenu(true);

        // getInt yields 0 when STORE_ID is absent, and the id goes straight to stores.get; every
        // later method reads store without a null check, so the id must match an entry.
        int storeId = getArguments().getInt("STORE_ID");
        store = storeCatalog.stores.get(storeId);

        analytics.trackScreen("Store Map: " + store.name);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home runs the back handling; the return below reports every other item as
                // handled as well.
                onBackPressed();
                return true;
        }
        return true;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_map_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // standard chrome and activity title
        getHostActivity().setSupportActionBar(this.toolbar);
        actionBar = getHostActivity().getSupportActionBar();
        actionBar.setTitle(store.name);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

		// Map icon
		markerImageUrl = assetCatalog.imageUrls.get(3);
        // Example: address1 1 Main St, empty address2 and address3, city Town and postcode AB1
        // give 1 Main St, Town, AB1.
        tvStoreAddress.setText(formatAddress(store));

        // get the image for the marker icon
        picasso.load(markerImageUrl).into(ivMarker);

        // set up the map shortly after the view is created
        view.postDelayed(this::initMap, 10);
    }

    private void initMap() {
        // Reuses a map fragment already held by the child manager and adds a new one only when
        // none is found; getMapAsync then calls onMapReady on this fragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapContainer);
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            getChildFragmentManager().beginTransaction().add(R.id.mapContainer, mapFragment).commit();
        }
        mapFragment.getMapAsync(this);
    }

    private StringBuilder formatAddress(StoreProfile store) {
        StringBuilder storeAddress = new StringBuilder();
        appendAddressPart(storeAddress, store.address1);
        appendAddressPart(storeAddress, store.address2);
        appendAddressPart(storeAddress, store.address3);
        appendAddressPart(storeAddress, store.city);
	    appendAddressPart(storeAddress, store.postcode);

	    return storeAddress;
    }

    private void appendAddressPart(StringBuilder builder, String part) {
        if (part != null && !part.isEmpty()) {
            // The separator is written only before a second or later part, so null or empty parts
            // leave no leading or doubled commas.
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(part);
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng userLatLng = new LatLng(userLocation.latitude, userLocation.longitude);
        LatLng storeLatLng = new LatLng(store.latitude, store.longitude);

        // Both markers start with default pins; only the store pin is replaced once its image
        // loads.
        googleMap.addMarker(new MarkerOptions()
                .position(userLatLng)
                .title("You"));

        // Set up custom store marker - fire up a request for the marker, and then update the map marker
        // with the pin we fetched.
        final Marker storeMarker = googleMap.addMarker(new MarkerOptions().position(storeLatLng).title(store.name));
        markerTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The downloaded bitmap replaces the default store pin; on failure the default pin
                // stays.
                storeMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }

            @Override
            public void onBitmapFailed(Drawable drawable) {
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
            }
        };
        picasso.load(markerImageUrl).into(markerTarget);

        // Zoom map to fit both location
        googleMap.setOnMapLoadedCallback(() -> googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                new LatLngBounds.Builder().include(userLatLng).include(storeLatLng).build(), 60)));
    }

    @OnClick(R.id.llCallBranch)
    void onPhoneNumberPressed() {
        try {
            // A null phone number throws here and, like any failure in this block, is only logged
            // by the catch below.
            String phoneNumber = store.contactPhoneNumber.trim();
            analytics.trackButtonPress("store_telephone_" + phoneNumber);
            // Example: a stored number with spaces around it, such as " 0123 456 ", is trimmed and
            // dialled as tel:0123 456.
            String uri = "tel:" + phoneNumber; 
	        final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
            PackageManager manager = getContext().getPackageManager();
            List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
            // ACTION_DIAL opens a dialer with the number filled in rather than placing the call;
            // with no matching activity only a warning is logged.
            if (infos.size() > 0) {
                startActivity(intent);
            } else {
                Timber.w( "no activities on the user's device can handle the intent: %s", intent.getAction());
            }
        } catch (Exception ex) {
            Timber.e(ex, "phone call failed: %s", ex.getMessage());
        }
    }

    @OnClick(R.id.tvGetDirections)
    void onGetDirections() {
        // The query is loc: followed by latitude, a comma, longitude and the store name in
        // parentheses, e.g. loc:51.5,-0.1 (Shop); the name is appended without encoding.
        String url = "http://maps.google.com/maps?q=loc:" + store.latitude + "," + store.longitude + " (" + store.name + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The explicit class limits the intent to the Google Maps app, so the check below fails
        // when that app is missing even if another app could open the URL.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        PackageManager manager = getContext().getPackageManager();
        List activities = manager.queryIntentActivities(intent, 0);
        if (activities.size() > 0) {
            startActivity(intent);
        } else {
            showMessage(getString(R.string.yms_error_dialog_header), getString(R.string.yms_google_maps_not_found), null);
        }
    }
}
