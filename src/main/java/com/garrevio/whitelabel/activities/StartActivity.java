package com.garrevio.whitelabel.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.KeyboardFocusHelper;
import com.garrevio.whitelabel.NetworkStateSubject;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fcm.PlayServicesChecker;
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialog;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.util.AddressLookup;
import com.garrevio.whitelabel.util.ErrorReporter;
import com.garrevio.whitelabel.util.location.LocationCallback;
import com.garrevio.whitelabel.util.location.UtilHost;
import com.garrevio.whitelabel.views.DialogFactory;
import com.garrevio.whitelabel.views.FacebookShareButton;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

import java.util.List;

import dagger.Lazy;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Start screen of the generic UI. It loads the start-up data (version, app style, business
 * profile, session, FCM, menu, gallery), then asks for a postcode, typed or taken from the
 * device's location. The best store for that postcode is selected on the server and shown; the
 * user goes on to the menu in MainActivity, or picks another store in StorePickerFragment first.
 */
public class StartActivity extends BaseActivity {

    // ----------------------------------------------------------------------
    // region Views (StartActivity_ViewBinding)
    // ----------------------------------------------------------------------

    LinearLayout inputLayout;
    EditText postcodeInput;
    View nestedScrollView;
    View availabilityDescriptionLayout;
    TextView availabilityHeaderText;
    TextView availabilityBodyText;
    View llLogoLayout;
    ImageView ivStoreLogo;
    TextView tvLogoDistance;
    Button proceedToMenuButton;
    ProgressBar pbSearchingForStore;
    View progressBarContainer;
    TextView tvFindNearestTakeaway;
    TextView tvViewOtherStores;
    View facebookShareButtonLayout;
    FacebookShareButton facebookShareButton;
    TextView tvBranding;
    TextView tvPrivacyPolicyLink;

    // endregion
    // ----------------------------------------------------------------------
    // region Injectables (StartActivityInjector); only networkStateSubject is eager
    // ----------------------------------------------------------------------

    Lazy<AnalyticsTracker> analyticsTracker;
    Lazy<AddressLookup> geocoderHelper;
    Lazy<Picasso> picasso;
    Lazy<BusinessProfile> businessProfile;
    Lazy<AppConfig> appConfig;
    Lazy<StoreSelection> storeSelection;
    Lazy<BasketState> basketState;
    Lazy<UserSession> userSession;
    NetworkStateSubject networkStateSubject;
    Lazy<UCGetVersionUrl> versionUrlUseCase;
    Lazy<UCGetBusinessProfile> businessProfileUseCase;
    Lazy<UCAppStyleCheckUpdate> appStyleCheckUpdateUseCase;
    Lazy<UCUserSetLocation> userLocationUseCase;
    Lazy<UCUserGetBestStores> bestStoresUseCase;
    Lazy<UCRestoreSession> restoreSessionUseCase;
    Lazy<UCItemGetCategories> itemCategoriesUseCase;
    Lazy<UCGalleryGet> galleryGetUseCase;
    Lazy<UCBasketClear> basketClearUseCase;
    Lazy<UCUserChangeSelectedStore> changeSelectedStoreUseCase;
    Lazy<MenuCache> menuCache;
    Lazy<UCUserRegisterFCM> registerFcmUseCase;

    // endregion
    // ----------------------------------------------------------------------
    // region Members
    // ----------------------------------------------------------------------

    /**
     * Process-wide, like ActivityFlags: a start screen opened again in the same process does not
     * load the menu and gallery a second time.
     */
    private static boolean categoriesLoaded = false;
    private static boolean galleryLoaded = false;

    private boolean startupStarted = false;
    private boolean fcmRequested = false;
    private MaterialDialog connectionDialog;
    private Subscription networkSubscription;

    // endregion
    // ----------------------------------------------------------------------
    // region Lifecycle
    // ----------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the decor view, so the layout is set before it.
        setContentView(R.layout.activity_start);
        AppComponentHolder.getInstance().inject(this);
        ButterKnife.bind(this);

        // Only the presence of the extra matters, as on the customer start screen.
        final boolean calledFromMainActivity = getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("calledFromMainActivity");
        if (!calledFromMainActivity) {
            ActivityFlags.appStyleLoaded = false;
            ActivityFlags.businessProfileLoaded = false;
            ActivityFlags.sessionRestored = false;
            ActivityFlags.fcmRegistered = false;
        }

        proceedToMenuButton.setOnClickListener(view -> onProceedToMenu());
        postcodeInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        postcodeInput.setOnEditorActionListener((view, actionId, event) -> onPostcodeEditorAction(actionId));
        new KeyboardFocusHelper(this).watchViews(postcodeInput);

        showProgress();
        if (ActivityFlags.appStyleLoaded && ActivityFlags.businessProfileLoaded) {
            continueIfReady();
        } else {
            checkConnectivity();
        }
    }

    @Override
    protected void onDestroy() {
        unsubscribeNetwork();
        if (connectionDialog != null) {
            connectionDialog.dismiss();
            connectionDialog = null;
        }
        super.onDestroy();
    }

    // endregion
    // ----------------------------------------------------------------------
    // region Start-up chain
    // ----------------------------------------------------------------------

    /**
     * Without a network a dialog offers the Wi-Fi settings; the check runs again when the network
     * state changes or the dialog is cancelled, and a cancel while still offline closes the screen.
     */
    @SuppressWarnings("unchecked")
    void checkConnectivity() {
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo netInfo = cm.getActiveNetworkInfo();
        networkStateSubject.setNetworkInfo(netInfo);
        if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
            if (networkSubscription == null) {
                networkSubscription = networkStateSubject
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(info -> {
                            if (info != netInfo) checkConnectivity();
                        });
            }
            if (connectionDialog != null) connectionDialog.dismiss();
            connectionDialog = DialogFactory.baseDialogBuilder(this)
                    .title(R.string.internet_connection_error_dialog_title)
                    .content(R.string.internet_connection_error_dialog_body)
                    .positiveText(R.string.internet_connection_error_dialog_settings)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                    })
                    .cancelListener(dialog -> {
                        final NetworkInfo retry = cm.getActiveNetworkInfo();
                        if (retry == null || !retry.isConnectedOrConnecting()) {
                            finish();
                        } else {
                            checkConnectivity();
                        }
                    })
                    .show();
        } else {
            unsubscribeNetwork();
            if (connectionDialog != null) {
                connectionDialog.dismiss();
                connectionDialog = null;
            }
            checkVersion();
        }
    }

    private void unsubscribeNetwork() {
        if (networkSubscription != null) {
            networkSubscription.unsubscribe();
            networkSubscription = null;
        }
    }

    /**
     * The version use case is built off the main thread; a failed call offers retry or exit.
     */
    void checkVersion() {
        Single.fromCallable(() -> versionUrlUseCase.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVersionUrl);
    }

    private void onVersionUrl(UCGetVersionUrl versionUrl) {
        versionUrl.execute(null).subscribe(result -> loadStartupData(), true, () -> showNetworkError(versionUrl));
    }

    private void showNetworkError(UCGetVersionUrl versionUrl) {
        DialogFactory.baseDialogBuilder(this)
                .title(R.string.error_network_title)
                .content(R.string.error_network_startup)
                .positiveText(R.string.retry)
                .negativeText(R.string.exit)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    onVersionUrl(versionUrl);
                })
                .onNegative((dialog, which) -> finish())
                .show();
    }

    /**
     * App style and business profile load side by side; each success calls continueIfReady, which
     * goes on once both flags are set.
     */
    void loadStartupData() {
        appStyleCheckUpdateUseCase.get().execute(null).subscribe(result -> {
            if (result) continueIfReady();
        }, true, null);
        businessProfileUseCase.get().execute(null).subscribe(result -> {
            if (result) continueIfReady();
        }, true, null);
    }

    void continueIfReady() {
        if (!startupStarted && ActivityFlags.appStyleLoaded && ActivityFlags.businessProfileLoaded) {
            startupStarted = true;
            initStartScreen();
            runStartupSteps();
        }
    }

    /**
     * Each call starts at most one step, whose callback calls this again: session restore, then
     * FCM, then categories (not with menu groups), then gallery (only when the business has one).
     */
    void runStartupSteps() {
        final BusinessProfile business = businessProfile.get();
        if (!ActivityFlags.sessionRestored) {
            restoreSessionUseCase.get().execute(true).subscribe(this::onSessionRestored, false, this::onSessionClearDone);
        } else if (!ActivityFlags.fcmRegistered && !fcmRequested) {
            fcmRequested = true;
            registerFcm();
        } else if (!categoriesLoaded && !business.useMenuGroups) {
            itemCategoriesUseCase.get().execute(0).subscribe(res -> {
                categoriesLoaded = res;
                runStartupSteps();
            }, false, null);
        } else if (!galleryLoaded) {
            if (business.hasGallery) {
                galleryGetUseCase.get().execute(null).subscribe(res -> galleryLoaded = res, false, null);
            } else {
                galleryLoaded = true;
            }
        }
    }

    /**
     * A refused session is force-cleared by running the same use case with false; either way the
     * chain goes on.
     */
    private void onSessionRestored(Boolean restored) {
        if (restored) {
            ActivityFlags.sessionRestored = true;
            runStartupSteps();
        } else {
            Timber.w("server does not want to give us session, force clearing");
            restoreSessionUseCase.get().execute(false).subscribe(res -> onSessionClearDone(), false, this::onSessionClearDone);
        }
    }

    private void onSessionClearDone() {
        ActivityFlags.sessionRestored = true;
        runStartupSteps();
    }

    /**
     * Without Play services nothing is registered and the chain goes on.
     */
    private void registerFcm() {
        if (!PlayServicesChecker.isAvailable(this)) {
            runStartupSteps();
            return;
        }
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(this::onFcmTokenResult);
    }

    private void onFcmTokenResult(Task<InstanceIdResult> task) {
        ActivityFlags.fcmRegistered = task.isSuccessful();
        if (task.isSuccessful() && task.getResult() != null && task.getResult().getToken() != null) {
            registerFcmUseCase.get().execute(task.getResult().getToken())
                    .subscribe(res -> runStartupSteps(), false, this::runStartupSteps);
        } else {
            Timber.d("FCM registration failed, going forward, will retry later.");
            runStartupSteps();
        }
    }

    // endregion
    // ----------------------------------------------------------------------
    // region Screen
    // ----------------------------------------------------------------------

    /**
     * Fills the texts that depend on the business profile and shows the postcode input. A
     * postcode searched before is put back in the field.
     */
    private void initStartScreen() {
        final BusinessProfile business = businessProfile.get();

        tvFindNearestTakeaway.setText("Find your nearest " + getString(modelNameRes(business)));
        tvViewOtherStores.setText("View other " + getString(modelNameRes(business)) + "s");

        if (business.shareOnSearchPostcode) {
            facebookShareButtonLayout.setVisibility(View.VISIBLE);
            facebookShareButton.setActivityBase(this);
        } else {
            facebookShareButtonLayout.setVisibility(View.GONE);
        }

        // A null link hides the row, so the click never parses a null URI.
        if (business.privacyPolicyLink != null) {
            tvPrivacyPolicyLink.setVisibility(View.VISIBLE);
            tvPrivacyPolicyLink.setOnClickListener(this::onPrivacyPolicyClick);
        } else {
            tvPrivacyPolicyLink.setVisibility(View.GONE);
        }

        // Only the part after the label is bold, as on the about screen.
        tvBranding.setText(business.brandingLabel + business.brandingName, TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable) tvBranding.getText();
        spannable.setSpan(new StyleSpan(Typeface.BOLD), business.brandingLabel.length(), spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        final String lastPostcode = userSession.get().getLastSearchedPostCode();
        if (lastPostcode != null && postcodeInput.getText().length() == 0) {
            postcodeInput.setText(lastPostcode);
        }

        showInput();
        analyticsTracker.get().trackScreen("Start");
    }

    private static int modelNameRes(BusinessProfile business) {
        switch (business.businessNameModel) {
            case STORE: return R.string.store;
            case RESTAURANT: return R.string.restaurant;
            case DROP_POINT: return R.string.drop_point;
            case COLLECTION_POINT: return R.string.collection_point;
            case BRANCH: return R.string.branch;
            case TAKEOUT: return R.string.takeout;
            default: return R.string.takeaway;
        }
    }

    private void onPrivacyPolicyClick(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(businessProfile.get().privacyPolicyLink)));
        } catch (Exception ex) {
            ErrorReporter.report(ex);
        }
    }

    /**
     * The progress container covers the screen while start-up data loads and while a search runs.
     */
    private void showProgress() {
        progressBarContainer.setVisibility(View.VISIBLE);
        pbSearchingForStore.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.GONE);
    }

    /**
     * The input alone, with the result of an earlier search hidden.
     */
    private void showInput() {
        progressBarContainer.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.VISIBLE);
        llLogoLayout.setVisibility(View.GONE);
        availabilityDescriptionLayout.setVisibility(View.GONE);
        proceedToMenuButton.setVisibility(View.GONE);
        tvViewOtherStores.setVisibility(View.GONE);
    }

    /**
     * Shows the selected store: its logo, its distance (unless distances are hidden), a notice
     * when it cannot deliver now, and the way on to the menu or to the other stores.
     */
    private void showStoreFound(StoreDeliveryOption option, Integer noticeTitle, String noticeBody) {
        showInput();
        final StoreProfile store = option.store;

        llLogoLayout.setVisibility(View.VISIBLE);
        // A store without a logo of its own shows the style's logo placeholder.
        final String logoUrl = store.logoUrl != null ? store.logoUrl
                : appConfig.get().imageUrls.get(getResources().getInteger(R.integer.image_logo_placeholder));
        if (logoUrl != null) {
            picasso.get().load(logoUrl).into(ivStoreLogo);
        }
        if (businessProfile.get().hideStoreDistances) {
            tvLogoDistance.setText(store.name);
        } else {
            tvLogoDistance.setText(store.formatDistance(option.distanceMetres));
        }

        if (noticeTitle != null) {
            availabilityHeaderText.setText(noticeTitle);
            availabilityBodyText.setText(noticeBody);
            availabilityDescriptionLayout.setVisibility(View.VISIBLE);
        }

        proceedToMenuButton.setVisibility(View.VISIBLE);
        final StoreDeliveryOption[] options = storeSelection.get().options;
        tvViewOtherStores.setVisibility(options != null && options.length > 1 ? View.VISIBLE : View.GONE);

        if (businessProfile.get().storePickerDisplayedAutomatically) {
            onViewOtherStores();
        }
    }

    // endregion
    // ----------------------------------------------------------------------
    // region Postcode search
    // ----------------------------------------------------------------------

    void onSearchForPostcode() {
        final String postcode = postcodeInput.getText().toString().trim();
        analyticsTracker.get().trackButtonPress("search_stores_with_postcode");
        // Whitespace is ignored for the length check only; the postcode is searched as typed.
        if (postcode.length() == 0) {
            showAlertFromResources(R.string.dialog_error_invalid_postcode_title, R.string.dialog_error_invalid_postcode_body, null);
        } else if (postcode.replaceAll("\\s+", "").length() < businessProfile.get().getMinimumPostcodeLength()) {
            showAlertFromResources(R.string.startup_postcode_too_short, R.string.startup_postcode_too_short_body, null);
        } else {
            searchPostcode(postcode);
        }
    }

    private boolean onPostcodeEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearchForPostcode();
            return true;
        }
        return false;
    }

    /**
     * When the business asks for it, a basket filled for another postcode is cleared before the
     * new search.
     */
    void searchPostcode(final String postcode) {
        hideKeyboard();
        showProgress();

        final String lastPostcode = userSession.get().getLastSearchedPostCode();
        final boolean newPostcode = lastPostcode != null
                && !lastPostcode.replaceAll("\\s+", "").equalsIgnoreCase(postcode.replaceAll("\\s+", ""));
        if (businessProfile.get().clearBasketForNewPostcodeRestart && newPostcode && basketState.get().hasLines()) {
            basketClearUseCase.get().execute(null).subscribe(result -> setLocation(postcode), true, this::showInput);
        } else {
            setLocation(postcode);
        }
    }

    private void setLocation(final String postcode) {
        userLocationUseCase.get().execute(postcode).subscribe(found -> {
            if (found) {
                findBestStores(postcode);
            } else {
                showInput();
            }
        }, true, this::showInput);
    }

    private void findBestStores(final String postcode) {
        bestStoresUseCase.get().execute(null).subscribe(bestStores -> onBestStores(postcode, bestStores), true, this::showInput);
    }

    /**
     * The order is: an open delivery store, a delivery store that is closed now, an open
     * collection store, a collection store that is closed now. The first found is selected on the
     * server; with none, the postcode is forgotten and the user told.
     */
    void onBestStores(String postcode, UCUserGetBestStores.BestStores bestStores) {
        final StoreDeliveryOption agentStore = bestStores.bestClosestDeliveryStore;
        if (bestStores.bestOpenDeliveryStore == null && agentStore != null && agentStore.store.deliveryRedirect != null) {
            offerDeliveryAgent(postcode, agentStore);
        } else if (bestStores.bestOpenDeliveryStore != null) {
            selectStore(postcode, bestStores.bestOpenDeliveryStore, true, null, null);
        } else if (bestStores.bestClosestDeliveryStore != null) {
            selectStore(postcode, bestStores.bestClosestDeliveryStore, true, R.string.dialog_error_currently_closed_title,
                    closedMessage(bestStores.bestClosestDeliveryStore.store));
        } else if (bestStores.bestOpenCollectionStore != null) {
            selectStore(postcode, bestStores.bestOpenCollectionStore, false, R.string.dialog_error_no_delivery_match_title,
                    getString(R.string.dialog_error_no_delivery_match_body));
        } else if (bestStores.bestClosestCollectionStore != null) {
            selectStore(postcode, bestStores.bestClosestCollectionStore, false, R.string.dialog_error_currently_closed_title,
                    closedMessage(bestStores.bestClosestCollectionStore.store));
        } else {
            userSession.get().setLastSearchedPostCode(null);
            showInput();
            showAlertFromResources(R.string.dialog_error_no_delivery_match_title, R.string.dialog_error_no_delivery_match_body, null);
        }
    }

    /**
     * A store that delivers through an outside agent: the agent's page opens in the browser, or
     * the order is collected from the store; cancelling goes back to the postcode.
     */
    private void offerDeliveryAgent(final String postcode, final StoreDeliveryOption option) {
        showInput();
        OrderMethodPickerDialog.newInstance(option.store.deliveryRedirect.name, option.store.hasCollections,
                new OrderMethodPickerDialog.OrderMethodChoiceListener() {
                    @Override
                    public void onDeliveryAgentChosen() {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(option.store.deliveryRedirect.url)));
                    }

                    @Override
                    public void onCollectionChosen() {
                        selectStore(postcode, option, false, null, null);
                    }
                }).show(getSupportFragmentManager(), OrderMethodPickerDialog.class.getSimpleName());
    }

    /**
     * The holiday message is used only when the store has a timetable override.
     */
    private String closedMessage(StoreProfile store) {
        return store.hasTimetableOverride() ? store.getHolidayMessage() : getString(R.string.dialog_error_currently_closed_body);
    }

    /**
     * The menu cache is reset when the store changes, so the new store's menu is loaded fresh.
     * A collection store is selected for collection even when it could deliver elsewhere.
     */
    private void selectStore(final String postcode, final StoreDeliveryOption option, final boolean forDelivery,
                             final Integer noticeTitle, final String noticeBody) {
        final StoreSelection selection = storeSelection.get();
        final StoreProfile previous = selection.getSelectedStore();
        if (previous == null || previous.storeId != option.store.storeId) {
            menuCache.get().reset();
        }
        selection.selectedOption = option;
        // The store picker and the basket open with this option.
        selection.firstDeliveryOption = option;

        final UCUserChangeSelectedStore.Request request = new UCUserChangeSelectedStore.Request();
        request.storeId = option.id;
        // The server expects 1 or 0 here, not a boolean.
        request.forDelivery = forDelivery && option.canDeliver ? 1 : 0;
        request.postcode = postcode;
        changeSelectedStoreUseCase.get().execute(request).subscribe(changed -> {
            if (changed) {
                userSession.get().setLastSearchedPostCode(postcode);
                showStoreFound(option, noticeTitle, noticeBody);
            } else {
                showInput();
            }
        }, true, this::showInput);
    }

    private void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(postcodeInput.getWindowToken(), 0);
        }
    }

    // endregion
    // ----------------------------------------------------------------------
    // region Location, other stores, menu
    // ----------------------------------------------------------------------

    /**
     * Looks up the device's location, turns it into a postcode and searches it. UtilHost shows
     * the "gps" progress; every outcome hides it.
     */
    void onLocationArrowTapped() {
        analyticsTracker.get().trackButtonPress("search_stores_with_location");
        new UtilHost(this, new LocationCallback() {
            @Override
            public void onLocationReceived(Location location) {
                if (location == null) {
                    progressIndicator.hide("gps");
                    showAlertFromResources(R.string.gps_dialog_timeout_error_title, R.string.gps_dialog_timeout_error_body, null);
                    return;
                }
                Single.fromCallable(() -> geocoderHelper.get().fromLocation(location))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(addresses -> onAddressesFound(addresses), error -> {
                            Timber.e(error, "error occurred during geocoding from location");
                            progressIndicator.hide("gps");
                        });
            }

            @Override
            public void onLocationFailed() {
                progressIndicator.hide("gps");
            }
        });
    }

    private void onAddressesFound(List<Address> addresses) {
        progressIndicator.hide("gps");
        if (addresses == null || addresses.isEmpty() || addresses.get(0).getPostalCode() == null) {
            showAlertFromResources(R.string.startup_error_destination_title, R.string.startup_error_destination_body, null);
            return;
        }
        final String postcode = addresses.get(0).getPostalCode();
        postcodeInput.setText(postcode);
        // A postcode shorter than the business minimum is approximate: it is shown, not searched.
        if (postcode.replaceAll("\\s+", "").length() < businessProfile.get().getMinimumPostcodeLength()) {
            showAlertFromResources(R.string.startup_approximate_postcode, R.string.startup_approximate_postcode_body, null);
        } else {
            searchPostcode(postcode);
        }
    }

    /**
     * The picker opens with the store selected by the search; picking one goes on to the menu.
     */
    void onViewOtherStores() {
        analyticsTracker.get().trackButtonPress("view_other_stores");
        new StorePickerFragment().showIn(this::onStorePicked, getSupportFragmentManager());
    }

    /**
     * The picker has told the server; the option of the store it selected becomes the one the
     * basket and a later picker open with.
     */
    private void onStorePicked() {
        final StoreSelection selection = storeSelection.get();
        final StoreProfile picked = selection.getSelectedStore();
        final StoreDeliveryOption option = picked != null ? selection.getOptionById(picked.storeId) : null;
        if (option != null) {
            selection.selectedOption = option;
            selection.firstDeliveryOption = option;
        }
        openMainActivity();
    }

    private void onProceedToMenu() {
        analyticsTracker.get().trackButtonPress("proceed_to_menu");
        openMainActivity();
    }

    private void openMainActivity() {
        final Intent intent = new Intent(this, MainActivity.class);
        // The start screen leaves the task, so back from the menu does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    // endregion
}
