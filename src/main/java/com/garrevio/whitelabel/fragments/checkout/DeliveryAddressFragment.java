package com.garrevio.whitelabel.fragments.checkout;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.KeyboardFocusHelper;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.basket.DeliveryInfo;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.garrevio.whitelabel.util.AppUtils;
import com.garrevio.whitelabel.util.AddressLookup;
import com.garrevio.whitelabel.util.location.LocationCallback;
import com.garrevio.whitelabel.util.location.UtilHost;
import com.youmesushi.app.R;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Single;
import org.joda.time.DateTime;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public final class DeliveryAddressFragment extends BaseFragment {
    /**
     * Used as the progress tag for the address submit; it is the same string as the postcode
     * lookup tag.
     */
    private final String deliveryType     = "delivery";
    /**
     * Basket delivery cost recorded just before submitting. onDeliveryCostChecked compares the new
     * cost against it.
     */
    private       double lastDeliveryCost = 0;
    private       int    selectedStoreId;

    @Inject ProgressIndicator loader;
    @Inject AnalyticsTracker analytics;
    @Inject UserSession userSession;
    @Inject StoreSelection storeDeliveryInfo;
    @Inject BasketState basket;
    @Inject BusinessProfile config;
    @Inject UCUserSetLocation locationUseCase;
    @Inject UCBasketSetAddress addressUseCase;
    @Inject AddressLookup geocoder;

    @BindView(R.id.etDeliveryAddress1) EditText etAddress1;
    @BindView(R.id.etDeliveryAddress2) EditText etAddress2;
    @BindView(R.id.etDeliveryTown) EditText etTown;
    @BindView(R.id.etDeliveryPostcode) EditText etPostcode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.checkout_delivery_fragment, container, false);
        // Views must be bound before the typeface, colour, filter and text steps below touch them.
        ButterKnife.bind(this, view);
        // Must run before fillAddressFields, which reads the injected userSession.
        AppComponentHolder.getInstance().inject(this);
        EditText[] inputBoxes = { etAddress1, etAddress2, etTown, etPostcode };
        // InputFilters also apply to setText, so prefilled and geocoded postcodes are uppercased
        // too.
        etPostcode.setFilters(new InputFilter[]{ new InputFilter.AllCaps() });
        applyTypeface(3, inputBoxes);
        applyTextColor(getResources().getInteger(R.integer.color_base_lighter), inputBoxes);
        new KeyboardFocusHelper(getContext()).watchViews(inputBoxes);
        fillAddressFields();
        showMessage(1, getString(R.string.delivery_fragment_title));
        analytics.trackScreen("Delivery Address");
        return view;
    }

    private void fillAddressFields() {
        etAddress1.setText(userSession.getDeliveryAddressLine1());
        etAddress2.setText(userSession.getDeliveryAddressLine2());
        etTown.setText(userSession.getDeliveryTown());
        etPostcode.setText(userSession.getDeliveryPostcode());
    }

    /**
     * Overwrites all four fields, even with empty billing values.
     */
    @OnClick(R.id.cbUseBilling) void onUseBillingAddress() {
        etAddress1.setText(userSession.getBillingAddressLine1());
        etAddress2.setText(userSession.getBillingAddressLine2());
        etTown.setText(userSession.getBillingTown());
        etPostcode.setText(userSession.getBillingPostcode());
        analytics.trackButtonPressWithValue("checkout_use_billing_address", null);
    }

    @OnClick(R.id.cbUseCurrent) void onUseCurrentLocation() {
        new UtilHost((BaseActivity) getActivity(), new LocationCallback() {
            @Override
            public void onLocationReceived(Location location) {
                // A null location is treated as a timeout: progress under "gps" is hidden and the
                // timeout error dialog appears.
                if (location != null) {
                    geocodeCurrentLocation(location);
                } else {
                    loader.hide("gps");
                    showErrorDialog(R.string.gps_dialog_timeout_error_title,
                            R.string.gps_dialog_timeout_error_body);
                }
            }

            @Override
            public void onLocationFailed() {
                loader.hide("gps");
            }
        });
        analytics.trackButtonPressWithValue("checkout_use_current_location", null);
    }

    /**
     * The lookup runs on the io scheduler, off the main thread. Results and errors are observed on
     * the main thread, so both handlers can update views.
     */
    private void geocodeCurrentLocation(Location location) {
        loader.show(R.string.progress_geocode_address_from_location, "gps");
        Single.fromCallable(() -> geocodeLocation(location))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1<List>) this::applyGeocodeResult, this::onGeocodeFailed);
    }

    private void onGeocodeFailed(Throwable error) {
        loader.hide("gps");
        Timber.e(error);
        showErrorDialog(R.string.delivery_dialog_address_not_found_title,
                R.string.delivery_dialog_address_not_found_body);
    }

    /**
     * Declared to throw, so fromCallable routes any lookup failure to onGeocodeFailed.
     */
    private List geocodeLocation(Location location) throws Exception {
        return geocoder.fromLocation(location);
    }

    /**
     * Uses only the first address. The fields are filled even when the postcode later proves too
     * short, and then a dialog only warns that it is approximate.
     */
    private void applyGeocodeResult(List results) {
        loader.hide("gps");
        if (results != null && results.size() > 0) {
            Address addr = (Address) results.get(0);
            etAddress1.setText(addr.getAddressLine(0));
            etAddress2.setText(addr.getAddressLine(1));
            String postcode = addr.getPostalCode();
            etPostcode.setText(postcode);
            etTown.setText(addr.getLocality());
            // Whitespace is stripped before the length check. For example, "AB1 2" becomes "AB12"
            // (length 4), which is below a minimum of 5.
            postcode = postcode == null ? "" : postcode.replaceAll("\\s+", "");
            if (postcode.length() < config.getMinimumPostcodeLength()) {
                showDialogRes(R.string.startup_approximate_postcode,
                        R.string.startup_approximate_postcode_body, null);
            }
        } else {
            showErrorDialog(R.string.delivery_dialog_address_not_found_title,
                    R.string.delivery_dialog_address_not_found_body);
        }
    }

    @OnClick(R.id.cbContinueToOrder) void onContinueToOrder() {
        if (isAddressComplete()) {
            validateAndLookupPostcode();
        } else {
            showErrorDialog(R.string.delivery_dialog_incomplete_title,
                    R.string.delivery_dialog_incomplete_body);
        }
        // Tracked whatever the outcome of the checks above.
        analytics.trackButtonPress("checkout_continue_time_payment");
    }

    private boolean isAddressComplete() {
        return etAddress1.length() != 0 && etPostcode.length() != 0;
    }

    private void validateAndLookupPostcode() {
        String postCode = this.etPostcode.getText().toString();
        int minLength = config.getMinimumPostcodeLength();
        // For example, "AB1 2CD" becomes "AB12CD", of length 6.
        postCode = postCode.replaceAll("\\s+", ""); // remove whitespace
        if (postCode.length() < minLength) {
            showDialog("Postcode Too Short",
                    "A full postcode is required for delivery address",
                    null);
        } else {
            // lookup the store using the postcode
            loader.show(R.string.progress_location, "delivery");
            // The lookup gets the raw text with its spaces; the stripped copy is used only for the
            // length check. Success goes to onPostcodeLookup and failure to
            // onPostcodeLookupFailed.
            locationUseCase.execute(this.etPostcode.getText().toString()).subscribe(i -> onPostcodeLookup(i), true, () -> onPostcodeLookupFailed());
        }
    }

    private void onPostcodeLookup(Boolean isFound) {
        if (isFound) {
            StoreDeliveryOption selectedStoreDeliveryInfo =
                    storeDeliveryInfo.firstDeliveryOption;

            // Hides progress and logs the error without showing a dialog, so the user stays on
            // this screen.
            if (selectedStoreDeliveryInfo == null) {
                loader.hide("delivery");
                Timber.e(new NullPointerException("selectedStoreDeliveryInfo is null!"));
                return;
            }
            // Recorded before any submit. submitDeliveryAddress is called only from this method,
            // so lastDeliveryCost is always current when the result comes back.
            lastDeliveryCost = basket.delivery.deliveryCost;
            selectedStoreId = selectedStoreDeliveryInfo.id;
            // With menu groups, the first delivery option's canDeliver decides. Otherwise, the
            // best store from findDeliveryStore must be the same store as the first delivery
            // option.
            if (config.useMenuGroups) {
                if (selectedStoreDeliveryInfo.canDeliver) {
                    if (basket.meetsDeliveryMinimum()) {
                        submitDeliveryAddress();
                    } else {
                        loader.hide("delivery");
                        String msg1 = getString(R.string.basket_not_enough_min_spend_title);
                        String msg2 = getString(R.string.basket_not_enough_min_spend_diff_store_body);
                        // The minimum spend is the only format argument to the message.
                        showDialog(msg1, String.format(Locale.getDefault(), msg2, basket.delivery.minSpend), null);
                    }
                } else {
                    loader.hide("delivery");
                    showErrorDialog(R.string.delivery_dialog_old_store_invalid_title, R.string.delivery_dialog_old_store_invalid_body);
                }
            } else {
                StoreDeliveryOption firstDeliveryStore = findDeliveryStore();
                // If no store is found, or a different store is found, the user gets the
                // invalid-store dialog.
                if (firstDeliveryStore != null && firstDeliveryStore.id == selectedStoreId) {
                    DeliveryInfo deliveryInfo = basket.delivery;
                    double storeMinSpend = deliveryInfo.minSpend;

                    if (basket.meetsDeliveryMinimum()) {
                        submitDeliveryAddress();
                    } else {
                        loader.hide("delivery");
                        String msg1 = getString(R.string.basket_not_enough_min_spend_title);
                        String msg2 = getString(R.string.basket_not_enough_min_spend_diff_store_body);
                        showDialog(msg1, String.format(Locale.getDefault(), msg2, storeMinSpend), null);
                    }
                } else {
                    loader.hide("delivery");
                    showErrorDialog(R.string.delivery_dialog_old_store_invalid_title, R.string.delivery_dialog_old_store_invalid_body);
                }
            }
        } else {
            loader.hide("delivery");
        }
    }
    private void onPostcodeLookupFailed() {
        loader.hide("delivery");
    }

    /**
     * Walks options in order. A candidate must have no timetable override, an orderable slot and
     * canDeliver. The first candidate whose store is available now is returned at once. Otherwise
     * the first candidate is kept as a fallback. For example, with A closed and B open (both
     * candidates) it returns B; with only a closed A it returns A; with no candidates or null
     * options it returns null.
     */
    private StoreDeliveryOption findDeliveryStore() {
        StoreDeliveryOption fallbackDelivery = null;

        StoreDeliveryOption[] deliveryTimes = storeDeliveryInfo.options;
        if (deliveryTimes != null) {
            StoreDeliveryOption firstDelivery;

            // Captured once, so every option is checked against the same instant.
            DateTime now = AppUtils.now();
            for (StoreDeliveryOption deliveryTime : deliveryTimes) {
                StoreProfile
                        store = deliveryTime.store;
                if (!store.hasTimetableOverride() && deliveryTime.hasOrderableSlot(1, now) && deliveryTime.canDeliver) {
                    if (store.isAvailableAt(true, now)) {
                        firstDelivery = deliveryTime;
                        return firstDelivery;
                    } else if (fallbackDelivery == null) {
                        fallbackDelivery = deliveryTime;
                    }
                }
            }
        }
        return fallbackDelivery;
    }

    /**
     * Sends all four fields as typed, including the postcode's spacing.
     */
    private void submitDeliveryAddress() {
        UCBasketSetAddress.Request rq = new UCBasketSetAddress.Request();
        rq.deliveryAddressLine1 = etAddress1.getText().toString();
        rq.deliveryAddressLine2 = etAddress2.getText().toString();
        rq.deliveryTown = etTown.getText().toString();
        rq.deliveryPostcode = etPostcode.getText().toString();
        loader.show(R.string.progress_setting_delivery_address, deliveryType);
        addressUseCase.execute(rq).subscribe(r -> onDeliveryCostChecked(r), true, () -> onSetAddressFailed());
    }

    /**
     * A false result only hides progress. True without forDelivery shows the no-deliveries dialog
     * instead of continuing.
     */
    private void onDeliveryCostChecked(Boolean isSuccess) {
        loader.hide(deliveryType);
        if (isSuccess) {
            if (basket.delivery.forDelivery) {
                // we have a delivery cost
                double newCost = basket.delivery.deliveryCost;
                // Exact comparison of doubles. For example, a cost of 2.5 before and 3.0 after
                // prompts with the new cost; equal costs go straight to the order time screen.
                if (lastDeliveryCost != newCost) {
                    // prompt for confirmation of the delivery cost now that we have one
                    String formatString = getString(R.string.price_pounds_2decimal_places);
                    String cost = String.format(Locale.getDefault(), formatString, newCost);
                    showDialog(
                            getString(R.string.delivery_dialog_cost_difference_title),
                            getString(R.string.delivery_dialog_cost_difference_body) + " " + cost,
                            (dialog, which) -> onCostDifferenceConfirmed(dialog, which));
                } else {
                    openOrderTime();
                }
            } else {
                showErrorDialog(
                        R.string.delivery_dialog_no_deliveries_available_title,
                        R.string.delivery_dialog_no_deliveries_available_body);
            }
        }
    }

    /**
     * Dismisses the dialog before navigating, so it doesn't stay over the next screen.
     */
    private void onCostDifferenceConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        openOrderTime();
    }

    private void onSetAddressFailed() {
        loader.hide(deliveryType);
    }

    private void openOrderTime() {
        navigate(new FragmentRequest().withContainerId(1).withTarget(this).withFragmentClass(OrderTimeFragment.class));
    }

    @Override
    public boolean onBackPressed() {
        navigate(new FragmentRequest().withContainerId(1).withPop());
        return true;
    }
}
