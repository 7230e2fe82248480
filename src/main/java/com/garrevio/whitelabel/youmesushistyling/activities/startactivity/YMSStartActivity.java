/*
 * Drives the app's launch screen through three visual states: a splash, a loading spinner and the
 * postcode search content. On a fresh launch, checkConnectivity runs a version check, then
 * loadStartupData, and continueIfReady starts work only once both the app-style and
 * business-profile flags are set. runStartupSteps is then re-entered from each completion callback
 * and advances one step per call: session restore, FCM registration, menu categories, gallery. A
 * postcode search goes from set-location to best-store lookup to a server store change. The
 * store-selection stream subscribed in onResume opens the main activity. Progress is shared
 * through the process-wide ActivityFlags and this class's static flags, so later instances skip
 * finished steps.
 */
package com.garrevio.whitelabel.youmesushistyling.activities.startactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.transition.Fade;
import android.support.transition.TransitionManager;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.KeyboardFocusHelper;
import com.garrevio.whitelabel.NetworkStateSubject;
import com.garrevio.whitelabel.activities.ActivityFlags;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fcm.PlayServicesChecker;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationDialog;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;
import com.garrevio.whitelabel.logic.ErrorHandler;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.util.AddressLookup;
import com.garrevio.whitelabel.util.location.LocationCallback;
import com.garrevio.whitelabel.util.location.UtilHost;
import com.garrevio.whitelabel.views.DialogFactory;
import com.garrevio.whitelabel.views.StyleResources;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBaseActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.login.YMSLoginFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.YMSStorePickerFragment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

import java.util.List;

import dagger.Lazy;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class YMSStartActivity extends YMSBaseActivity {
   private static boolean versionCheckStarted = false;
   /**
    * Static, so the value outlives this activity instance for the whole process; once true, later
    * instances skip the category request.
    */
   private static boolean categoriesLoaded = false;
   private static boolean galleryLoaded = false;
   /**
    * Dagger Lazy wrappers defer building each dependency until the first get() call, so startup
    * does not construct use cases it may never reach.
    */
   @Inject Lazy<Picasso> picassoProvider;
   @Inject Lazy<UCGetBusinessProfile> getBusinessProfileProvider;
   @Inject Lazy<UCAppStyleCheckUpdate> checkUpdateProvider;
   @Inject Lazy<UCUserRegisterFCM> registerFcmProvider;
   @Inject Lazy<AddressLookup> geocoderHelperProvider;
   @Inject Lazy<UCUserGetBestStores> bestStoresProvider;
   @Inject Lazy<AppConfig> appConfigProvider;
   @Inject Lazy<AnalyticsTracker> analyticsProvider;
   @Inject Lazy<BusinessProfile> businessProfileProvider;
   @Inject Lazy<StoreSelection> storeSelectionProvider;
   @Inject Lazy<UserSession> userSessionProvider;
   /**
    * This directly injected selection is the one written by handleBestStores and observed in
    * onResume.
    */
   @Inject StoreSelection storeSelection;
   @Inject Lazy<UCItemGetCategories> getCategoriesProvider;
   @Inject Lazy<UCGalleryGet> galleryProvider;
   /**
    * Used only as the log tag for the FCM token failure warning.
    */
   private final String tag = getClass().getSimpleName();
   /**
    * Per-instance guard that lets continueIfReady start the startup chain only once, although both
    * loadStartupData callbacks call it.
    */
   private boolean startupStarted = false;
   @BindView(R.id.pb_circle)
   ProgressBar pbCircle;
   @BindView(R.id.rl_progress_bar_content)
   FrameLayout progressBarContent;
   @BindView(R.id.ll_main_content)
   LinearLayout mainContent;
   @BindView(R.id.ll_root_splash)
   ConstraintLayout rootSplash;
   @BindView(R.id.postcode_input)
   EditText postcodeInput;
   @BindView(R.id.search_collection_txt)
   Button cbSearch;
   @BindView(R.id.ll_collection_btn)
   LinearLayout llCollectionButton;
   @BindView(R.id.tv_collection)
   TextView tvCollection;
   @BindView(R.id.btn_login)
   Button btnLogin;
   @BindView(R.id.progressBar)
   ProgressBar progressBar;
   @BindView(R.id.ll_main_root)
   FrameLayout rootMain;
   @Inject Lazy<UCRestoreSession> restoreSessionProvider;
   @Inject UserSession userSession;
   @Inject NetworkStateSubject networkStateSubject;
   @Inject Lazy<UCGetVersionUrl> versionUrlProvider;
   @Inject Lazy<MenuCache> menuCacheProvider;
   @Inject Lazy<UCUserChangeSelectedStore> changeStoreProvider;
   @Inject BasketState basketState;
   @Inject Lazy<UCBasketClear> clearBasketProvider;
   @Inject FontCache fontCache;
   @BindView(R.id.iv_logo)
   ImageView ivLogo;
   @BindView(R.id.iv_business_background)
   ImageView ivBusinessBackground;
   @BindView(R.id.tv_order_online)
   TextView tvOrderOnline;
   @Inject UCUserLogout logoutUseCase;
   @Inject UCAddressLookUp addressLookUpUseCase;
   @Inject BusinessProfile businessProfile;
   @Inject Lazy<UCUserSetLocation> setLocationProvider;
   @Inject UCMyOrdersGet myOrdersGet;
   @Inject PastOrdersSubject pastOrdersSubject;
   @Inject DriverLocationTracker driverLocationTracker;
   /**
    * At most one no-network dialog is kept here; an older one is dismissed before a new one is
    * built.
    */
   private MaterialDialog connectionDialog;
   /**
    * Non-null only while waiting for connectivity to return; unsubscribeNetwork resets it so a
    * later offline check subscribes again.
    */
   private Subscription networkSubscription;

   @SuppressLint("CheckResult")
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before ButterKnife.bind, and injection must come before fontCache
      // is used below.
      setContentView(R.layout.activity_ymsstart);
      AppComponentHolder.getInstance().inject(this);
      ButterKnife.bind(this);
      // Only the presence of the extra key matters; its value is never read.
      calledFromMainActivity = getIntent().getExtras() != null && getIntent().getExtras().containsKey("calledFromMainActivity");
      // A fresh launch clears the process-wide startup flags so everything loads again; coming
      // back from the main activity keeps them.
      if (!calledFromMainActivity) {
         ActivityFlags.appStyleLoaded = false;
         ActivityFlags.businessProfileLoaded = false;
         ActivityFlags.sessionRestored = false;
         ActivityFlags.fcmRegistered = false;
      }
      tvOrderOnline.setTypeface(fontCache.getTypeface("Roboto-Medium.ttf"));
      btnLogin.setTypeface(fontCache.getTypeface("Roboto-Medium.ttf"));
      cbSearch.setTypeface(fontCache.getTypeface("Roboto-Bold.ttf"));
      tvCollection.setTypeface(fontCache.getTypeface("Roboto-Medium.ttf"));
      Log.d("FEO11", "YMS StartActivity onCreate");
      pbCircle.getIndeterminateDrawable()
            .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
      // Unless this activity was called from the main activity, the SPLASH state set at the end of
      // onCreate replaces this state.
      showState(ScreenState.PROGRESS_BAR);
      // FRESH defaults to true when absent, so only an intent carrying FRESH=false, with the app
      // style already loaded, skips straight to initStartScreen.
      if (getIntent().getBooleanExtra("FRESH", true) || !ActivityFlags.appStyleLoaded)
         checkConnectivity();
      else
         initStartScreen();// startup data already loaded, skip the connectivity check
      final Resources resources = getResources();
      // The background view has no size until layout, so decoding waits for the first global
      // layout; the listener removes itself so it runs once.
      ivBusinessBackground.getViewTreeObserver()
            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
               @Override
               public void onGlobalLayout() {
                  ivBusinessBackground.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                  final int w = ivBusinessBackground.getWidth();
                  final int h = ivBusinessBackground.getHeight();
                  // Decoding runs on a new thread so a large drawable does not block the UI; the
                  // bitmap is set back on the main thread.
                  Single.fromCallable(() -> decodeScaledBitmap(w, h, resources))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bitmap -> {
                           showBitmap(bitmap);
                        });
               }

               // Two-pass decode: the first pass with inJustDecodeBounds reads only the image
               // size, and the second decodes at the sample size chosen from it. For example, a
               // 2160x3840 image in a 540x960 view gets sample size 4.
               private Bitmap decodeScaledBitmap(int w, int h, Resources resources) throws Exception {
                  BitmapFactory.Options options = new BitmapFactory.Options();
                  options.inJustDecodeBounds = true;
                  BitmapFactory.decodeResource(getResources(), R.drawable.business_background, options);
                  int imageWidth = options.outWidth;
                  int imageHeight = options.outHeight;
                  options.inSampleSize = calculateInSampleSize(w, h, imageWidth, imageHeight);
                  options.inJustDecodeBounds = false;
                  return BitmapFactory.decodeResource(resources, R.drawable.business_background, options);
               }

               private void showBitmap(Bitmap bitmap) {
                  ivBusinessBackground.setImageBitmap(bitmap);
               }
            });
      if (calledFromMainActivity)
         showState(ScreenState.PROGRESS_BAR);
      else
         showState(ScreenState.SPLASH);
   }

   /**
    * Gets a device location through UtilHost, reverse-geocodes it on the io scheduler and fills
    * the postcode field from the first address. The "gps" progress entry is removed on every
    * outcome, including failures. Analytics is recorded right away, before any location arrives.
    */
   public void determinateUserLocaion(View view) {
      new UtilHost(YMSStartActivity.this, new LocationCallback() {

               private List geocodeLocation(Location location) throws Exception {
                  return geocoderHelperProvider.get().fromLocation(location);
               }

               private void onGeocodeError(Throwable error) {
                  Timber.e(error, "error occurred during geocoding from location");
                  progressIndicator.remove("gps");
               }

               @Override
               public void onLocationReceived(Location location) {
                  Single.fromCallable(() -> geocodeLocation(location))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                                 onLocationAddresses(list);
                              }, e -> {
                                 onGeocodeError(e);
                              }
                        );
               }

               private void onLocationAddresses(List addresses) {
                  // The indicator is cleared before the checks, so an empty or null address list
                  // still ends the progress state.
                  progressIndicator.remove("gps");
                  if (addresses != null && addresses.size() > 0) {
                     Address address = (Address) addresses.get(0);
                     String postalCode = address.getPostalCode();
                     // With no postal code the field is left untouched.
                     if (postalCode == null)
                        return;
                     postcodeInput.setText(postalCode);
                     int minPostCodeLength = businessProfileProvider.get().getMinimumPostcodeLength();
                     // The field keeps the original text; only the length check ignores
                     // whitespace. With a minimum of 5, "SW1" gives 3, so the approximate-postcode
                     // alert appears while "SW1" stays in the field.
                     postalCode = postalCode.replaceAll("\\s+", "");
                     if (postalCode.length() < minPostCodeLength) {
                        showAlertFromResources(R.string.startup_approximate_postcode, R.string.startup_approximate_postcode_body, null);
                     }
                  }
               }

               @Override
               public void onLocationFailed() {
                  progressIndicator.remove("gps");
               }
            });
      analyticsProvider.get().trackButtonPress("search_stores_using_location");
   }

   /**
    * Returns a power-of-two sample size; it stays 1 when the requested size is zero or negative
    * (view not laid out) or when the image is already no larger than requested.
    */
   int calculateInSampleSize(int reqWidth,
                             int reqHeight, int width, int height) {
      Timber.d("reqWidth=%s, reqHeight=%s, width=%s, height=%s", reqWidth, reqHeight, width, height);
      // Trace for 540x960 requested and 2160x3840 actual: halves are 1080 and 1920. Sample 1
      // passes (1920>=960, 1080>=540), giving 2. Sample 2 passes (960>=960, 540>=540), giving 4.
      // Sample 4 fails (480<960), so the result is 4.
      int inSampleSize = 1;
      if (reqWidth > 0 && reqHeight > 0)
         if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // half height and half width at least the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                  && (halfWidth / inSampleSize) >= reqWidth) {
               inSampleSize *= 2;
               Timber.d("inSampleSize=%s", inSampleSize);
            }
         }
      return inSampleSize;
   }

   @SuppressLint("CheckResult")
   void checkConnectivity() {
      ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo netInfo = cm.getActiveNetworkInfo();
      networkStateSubject.setNetworkInfo(netInfo);
      if (netInfo == null || !netInfo.isConnectedOrConnecting()) { // no net, prompt to connect then retry
         if (networkSubscription == null) {
            // Subscribes only once per offline period. Any emitted NetworkInfo that is a different
            // object from the one seen here (a reference comparison) triggers a fresh check.
            networkSubscription = networkStateSubject
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(newInfo -> {
                     if (newInfo != netInfo)
                        checkConnectivity();
                  });
         }
         // Dismissing first keeps repeated offline checks from stacking dialogs.
         if (connectionDialog != null)
            connectionDialog.dismiss();
         connectionDialog = DialogFactory
               .baseDialogBuilder(YMSStartActivity.this)
               .title(R.string.internet_connection_error_dialog_title)
               .content(R.string.internet_connection_error_dialog_body)
               .positiveText(R.string.internet_connection_error_dialog_settings)
               .onPositive((@NonNull MaterialDialog dialog, @NonNull DialogAction which) -> {
                  dialog.dismiss();
                  // Opens the system Wi-Fi settings; the connectivity subscription stays active so
                  // the screen can continue once a network appears.
                  startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
               })
               .cancelListener(d -> {
                  // after the network prompt, check again connectivity
                  NetworkInfo netInfoRetry =
                        cm.getActiveNetworkInfo();
                  // Cancelling the dialog while still offline stops listening and closes the
                  // activity; if the network is back, the check runs again and proceeds.
                  if (netInfoRetry == null || !netInfoRetry.isConnectedOrConnecting()) {
                     unsubscribeNetwork();
                     finish(); // still no net, get out
                     return;
                  }

                  checkConnectivity();
               })
               .show();
      }
      else {
         // go ahead
         unsubscribeNetwork();
         if (connectionDialog != null) {
            connectionDialog.dismiss();
            connectionDialog = null;
         }
         checkVersion();
      }
   }

   /**
    * Shows the business logo, then decides whether a saved session may be restored, and wires the
    * collection button and postcode field.
    */
   private void initStartScreen() {
      AppConfig config = appConfigProvider.get();
      // Takes the second configured image URL as the logo, so imageUrls needs at least two
      // entries.
      String ivLogoURL = config.imageUrls.get(1);
      Picasso instance = picassoProvider.get();
      // now lets load the logo with picasso
      instance.load(ivLogoURL)
            .into(ivLogo, new Callback() {
               @Override
               public void onSuccess() {
                  Drawable background = getResources().getDrawable(R.drawable.start_activity_order_btn_bg);
                  // setTint exists only from Lollipop, so older devices use an equivalent SRC_IN
                  // colour filter with the same colour.
                  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                     background.setColorFilter(StyleResources.getColour(getResources().getInteger(R.integer.color_base_lighter), Color.RED), PorterDuff.Mode.SRC_IN);
                  else
                     background.setTint(StyleResources.getColour(getResources().getInteger(R.integer.color_base_lighter), Color.RED));
                  cbSearch.setTextColor(Color.WHITE);
                  cbSearch.setBackground(background);
                  // When a restore is allowed, the business profile is fetched again and the
                  // content is shown only after it returns; otherwise the content appears at once.
                  if (canRestoreSession())
                     getBusinessProfileProvider.get().execute(null).subscribe(res -> {
                                    onRestoreCheckResult(res);
                                 }
                           , true, null);
                  else
                     showState(ScreenState.CONTENT);
               }

               private void onRestoreCheckResult(Boolean res) {
                  showState(ScreenState.CONTENT);
                  // The content state is shown either way; a false result only adds a toast.
                  if (!res)
                     Toast.makeText(YMSStartActivity.this, "Server error, please try again shortly!",
                           Toast.LENGTH_SHORT).show();
               }

               @Override
               public void onError() {
                  Log.d("picasso_error", "we are here though");
                  showState(ScreenState.CONTENT);
               }
            });
      llCollectionButton.setOnClickListener(view -> {
         onCollectionClicked(view);
      });
      new KeyboardFocusHelper(YMSStartActivity.this)
            .watchViews(postcodeInput);
      // Returning false from the editor action leaves the event unconsumed.
      postcodeInput.setOnEditorActionListener((TextView view, int i, KeyEvent keyEvent) -> onPostcodeEditorAction((TextView) view, i, keyEvent));
      // AllCaps makes typed postcodes upper-case before any search.
      postcodeInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
   }

   private void onCollectionClicked(View v) {
      YMSStorePickerFragment.newInstance().show(getSupportFragmentManager(), false);
   }

   /**
    * Unlike the search button, this path runs no empty or length check; whatever text is in the
    * field is searched.
    */
   private boolean onPostcodeEditorAction(TextView view, int i, KeyEvent keyEvent) {
      if (i == EditorInfo.IME_ACTION_DONE) {
         analyticsProvider.get().trackButtonPress("search_stores_with_postcode");
         Log.d("FEO26", "Postcode input");
         searchPostcode(view.getText().toString());
      }
      return false;
   }

   /**
    * Starts 300 ms fade transitions on both the content and progress containers before changing
    * visibility, so every switch animates. CONTENT and PROGRESS_BAR each show one inner container
    * inside the main root, while SPLASH hides the main root and shows only the splash layout.
    */
   public void showState(ScreenState screenState) {
      Fade fade = new Fade();
      fade.setDuration(300L);
      TransitionManager.beginDelayedTransition(mainContent, fade);
      Fade fadeProgressBar = new Fade();
      fadeProgressBar.setDuration(300L);
      TransitionManager.beginDelayedTransition(progressBarContent, fadeProgressBar);
      switch (screenState) {
         case CONTENT:
            progressBarContent.setVisibility(View.GONE);
            mainContent.setVisibility(View.VISIBLE);
            rootMain.setVisibility(View.VISIBLE);
            rootSplash.setVisibility(View.GONE);
            break;
         case PROGRESS_BAR:
            mainContent.setVisibility(View.GONE);
            progressBarContent.setVisibility(View.VISIBLE);
            rootMain.setVisibility(View.VISIBLE);
            rootSplash.setVisibility(View.GONE);
            break;
         case SPLASH:
            rootMain.setVisibility(View.GONE);
            rootSplash.setVisibility(View.VISIBLE);
            mainContent.setVisibility(View.GONE);
            progressBarContent.setVisibility(View.GONE);
            break;
      }
   }

   @OnClick(R.id.cbSearch)
   void onSearchForPostcode() {
      Log.d("FEO26", "onSearchForPostcode");
      String postcode = postcodeInput.getText().toString();
      if (postcode.length() > 0) {
         int minPostCodeLength = businessProfileProvider.get().getMinimumPostcodeLength();
         if (postcode.replaceAll("\\s+", "").length() >= minPostCodeLength) {
            searchPostcode(postcode);
         }
         else {
            showAlertFromResources(R.string.startup_postcode_too_short, R.string.startup_postcode_too_short_body, null);
         }
      }
      else {
         Toast.makeText(YMSStartActivity.this, "Search field is empty!", Toast.LENGTH_SHORT).show();
      }
      analyticsProvider.get().trackButtonPress("search_stores_with_postcode");
   }

   /**
    * Hides the keyboard and shows the spinner, then sends the postcode to the set-location use
    * case; only a true result continues to the store lookup.
    */
   private void searchPostcode(String postcode) {
      hideKeyboard(postcodeInput);
      showState(ScreenState.PROGRESS_BAR);//show progress bar while searching stores
      setLocationProvider.get()
            .execute(postcode)
            .subscribe(res -> {
                           onPostcodeLookupResult(postcode, res);
                        }
                  , true, () -> {
                           onPostcodeLookupFailed();
                        }
            );
   }

   private void onPostcodeLookupResult(String postcode, Boolean res) {
      if (res) {
         findBestStores(postcode);
      }
      else {
         // error encountered... cancel everything
         showState(ScreenState.CONTENT);
      }
   }

   private void onPostcodeLookupFailed() {
      showState(ScreenState.CONTENT);
   }

   /**
    * The use case is executed with a null input; the postcode is carried along only so later steps
    * can save it.
    */
   void findBestStores(String postcode) {
      bestStoresProvider.get()
            .execute(null)
            .subscribe(bestStores -> {
                  onBestStoresFound(postcode, bestStores);
               }, true, () -> {
                         onBestStoresFailed();
                      }
            );
   }

   private void onBestStoresFound(String postcode, UCUserGetBestStores.BestStores bestStores) {
      handleBestStores(postcode, bestStores);
   }

   private void onBestStoresFailed() {
      showState(ScreenState.CONTENT); // go back because of error
   }

   /**
    * Picks one of three outcomes. An open delivery store is selected and sent to the server, with
    * the spinner kept until changeStore finishes. A closed nearest store is selected and a closed
    * dialog is offered. With no store, the saved postcode is cleared and a no-match alert is
    * shown. Both dialogs wait for whenResumed, so they appear only on a resumed activity.
    */
   void handleBestStores(String postcode, UCUserGetBestStores.BestStores bestStores) {
      UCUserGetBestStores.logBestStores(bestStores);
      if (bestStores.bestOpenDeliveryStore != null) {
         storeSelection.selectedOption = bestStores.bestOpenDeliveryStore;
         // save the last searched postcode
         userSession.setLastSearchedPostCode(postcode);
         // reset the menu cache because we are changing store
         menuCacheProvider.get().reset();
         // Tell our server that we have selected a new store
         changeStore(storeSelection.selectedOption, postcode);
      }
      else if (bestStores.bestClosestDeliveryStore != null) {
         storeSelection.selectedOption = bestStores.bestClosestDeliveryStore;
         showState(ScreenState.CONTENT);
         StoreProfile store = storeSelection.selectedOption.store;
         // A store with a timetable override shows its holiday message instead of the generic
         // closed text.
         String closedMessage = (store.hasTimetableOverride())
               ?
               store.getHolidayMessage()
               :
               getString(R.string.dialog_error_currently_closed_body); // generic closed message
         lifecycleRegistry
               .whenResumed()
               .subscribe(baseActivity -> showClosedDialog(closedMessage, postcode, baseActivity));
      }
      else {
         // we got no match for postcode, even though it looks valid.
         // clear the stored postcode
         userSession.setLastSearchedPostCode(null);
         // No delivery available
         showState(ScreenState.CONTENT);
         lifecycleRegistry
               .whenResumed()
               .subscribe(baseActivity -> showNoDeliveryMatch(baseActivity));
      }
   }

   /**
    * Confirming repeats the open-store steps for the already selected closed store (save postcode,
    * reset menu, tell the server); cancelling only dismisses.
    */
   private void showClosedDialog(String closedMessage, String postcode, BaseActivity baseActivity) {
      DialogFactory.buildConfirm(baseActivity, getString(R.string.dialog_error_currently_closed_title),
            closedMessage, "View Menu", "Cancel", true, new MaterialDialog.ButtonCallback() {
               @Override
               public void onPositive(@NonNull MaterialDialog dialog) {
                  super.onPositive(dialog);
                  // save the last searched postcode
                  userSession.setLastSearchedPostCode(postcode);
                  // reset the menu cache because we are changing store
                  menuCacheProvider.get().reset();
                  changeStore(storeSelection.selectedOption, postcode);
               }

               @Override
               public void onNegative(@NonNull MaterialDialog dialog) {
                  super.onNegative(dialog);
               }
            });
   }

   /**
    * Uses the activity handed over by the lifecycle registry rather than this instance's fields,
    * so the alert is shown on the resumed activity.
    */
   static private void showNoDeliveryMatch(BaseActivity baseActivity) {
      baseActivity.showAlertFromResources(R.string.dialog_error_no_delivery_match_title,
            R.string.dialog_error_no_delivery_match_body, null);
   }

   /**
    * Sends the chosen store id, a 1/0 delivery flag taken from canDeliver, and the postcode. On
    * success the session is marked logged in and the postcode saved; on failure only the content
    * is shown again. The main activity is not opened here but in onStoreSelectionChanged, when the
    * selection stream emits 0.
    */
   public void changeStore(final StoreDeliveryOption store, final String postcode) {
      // Tell our server that we have selected a new store
      UCUserChangeSelectedStore.Request req = new UCUserChangeSelectedStore.Request();
      req.storeId = store.id;
      req.forDelivery = store.canDeliver ? 1 : 0;
      req.postcode = postcode;
      changeStoreProvider.get().execute(req).subscribe(result -> {
               onStoreChanged(postcode, result);
            }
            , true, () -> {
               onStoreChangeFailed();
            }
      );
   }

   private void onStoreChanged(String postcode, Boolean result) {
      userSession.setLoggedIn(true);
      userSession.setLastSearchedPostCode(postcode);
      showState(ScreenState.CONTENT);
   }

   private void onStoreChangeFailed() {
      showState(ScreenState.CONTENT);
   }

   private void hideKeyboard(View view) {
      InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
      // Hiding uses the view's window token, so the view must be attached to a window.
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
   }

   private void unsubscribeNetwork() {
      // Safe to call repeatedly; nulling the field lets checkConnectivity subscribe again next
      // time it finds no network.
      if (networkSubscription != null) {
         networkSubscription.unsubscribe();
         networkSubscription = null;
      }
   }

   @SuppressLint("CheckResult")
   void checkVersion() {
      versionCheckStarted = true;
      Single.fromCallable(() -> fetchVersionUrl())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(versionUrl -> onVersionUrl(versionUrl));
   }

   private UCGetVersionUrl fetchVersionUrl() throws Exception {
      return versionUrlProvider.get();
   }

   /**
    * A successful version check moves on to loadStartupData; an error opens a dialog whose retry
    * reruns this method with the same use case and whose exit ends the process.
    */
   @SuppressLint("CheckResult")
   void onVersionUrl(UCGetVersionUrl versionUrl) {
      versionUrl.execute(null).subscribe(result -> {
            onVersionChecked(result);
         }, true, () -> {
            showNetworkError(versionUrl);
         }
      );
   }

   private void onVersionChecked(Void result) {
      loadStartupData();
   }

   private void showNetworkError(UCGetVersionUrl versionUrl) {
      new MaterialDialog.Builder(YMSStartActivity.this)
            .title(R.string.error_network_title)
            .content(R.string.error_network_startup)
            .positiveText(R.string.retry)
            .negativeText(R.string.exit)
            .onPositive((@NonNull MaterialDialog dialog, @NonNull DialogAction which) -> retryVersion(versionUrl, dialog, which))
            .onNegative((MaterialDialog dialog, DialogAction which) -> YMSStartActivity.exitApp(dialog, which)).show();
   }

   private void retryVersion(UCGetVersionUrl versionUrl, MaterialDialog dialog, DialogAction which) {
      dialog.dismiss(); // close dialog and load data again
      onVersionUrl(versionUrl);
   }

   private static void exitApp(MaterialDialog dialog, DialogAction which) {
      System.exit(0); // quit app, no connection
   }

   @SuppressLint("CheckResult") // load data while at "loading screen"
   void loadStartupData() {
      final UCGetBusinessProfile getBusinessProfile = getBusinessProfileProvider.get();
      checkUpdateProvider.get()
            .execute(null)
            .subscribe(result -> onCheckUpdateResult(result), true, null);
      getBusinessProfile.execute(null)
            .subscribe(result -> onProfileResult(result), true, null);
   }

   private void onCheckUpdateResult(Boolean result) {
      if (result) {
         continueIfReady();
      }
   }

   private void onProfileResult(Boolean result) {
      if (result) {
         continueIfReady();
      }
   }

   @SuppressLint("CheckResult")
   public void selectCurrentStore() {
      // Tell our server that we have selected a new store
      UCUserChangeSelectedStore.Request req = new UCUserChangeSelectedStore.Request();
      req.storeId = userSession.getBasketCount();
      req.forDelivery = 0;
      showState(YMSStartActivity.ScreenState.PROGRESS_BAR);
      changeStoreProvider.get()
            .execute(req)
            .subscribe(result -> {
                           onCurrentStoreSelected(result);
                        }
                  , true, () -> {
                           onCurrentStoreFailed();
                        }
            );
   }

   private void onCurrentStoreSelected(Boolean result) {
      showState(YMSStartActivity.ScreenState.CONTENT);
   }

   private void onCurrentStoreFailed() {
      showState(YMSStartActivity.ScreenState.CONTENT);
   }

   /*
  we can restore from session if a store or a searched postcode was saved
   */
   private boolean canRestoreSession() {
      // Restore needs stored credentials, plus either a basket count other than -1 or a non-empty
      // saved postcode, plus the business having stores. It is never done when reached
      // from the main activity.
      return (userSession.hasCredentials()
            &&
            (userSession.getBasketCount() != -1 ||
                  (userSession.getLastSearchedPostCode() != null
                        && userSession.getLastSearchedPostCode().length() > 0))
            && businessProfileProvider.get().hasStores()
            && !calledFromMainActivity
      );
   }

   /**
    * Example: if the profile callback arrives first while appStyleLoaded is still false, nothing
    * happens; when the update check then completes with both flags true, the startup steps and the
    * start screen run once. runStartupSteps is called before initStartScreen.
    */
   void continueIfReady() {
      if (!startupStarted && ActivityFlags.appStyleLoaded && ActivityFlags.businessProfileLoaded) {
         startupStarted = true;
         runStartupSteps();
         initStartScreen();
      }
   }

   /**
    * Each call advances at most one step and the next call comes from that step's callback.
    * Session restore comes first and returns early. FCM registration is requested once per
    * instance. Categories are skipped when the business uses menu groups. The gallery is last, and
    * its callback does not call back in. A step is skipped once its flag, or the per-instance
    * requested guard, is set.
    */
   public void runStartupSteps() {
      final BusinessProfile business = businessProfileProvider.get();

      if (!ActivityFlags.sessionRestored) { // session not restored yet
         // continue the session from last launch
         restoreSessionProvider.get()
               .execute(true)
               .subscribe(res -> {
                           onSessionRestored(res);
                        }
                     , false, () -> {
                              onRestoreFailed();
                           }
               );
         return;
      }

      if (!ActivityFlags.fcmRegistered && !fcmRequested) {
         registerFcm();
         fcmRequested = true;
      }
      else if (!categoriesLoaded && !categoriesRequested && !business.useMenuGroups) {
         categoriesRequested = true;
         getCategoriesProvider.get()
               .execute(0)
               .subscribe(res -> {
                           onCategoriesLoaded(res);
                        }
                     , false, null);
      }
      else if (!galleryLoaded) {
         if (businessProfileProvider.get().hasGallery) {
            galleryProvider.get()
                  .execute(null)
                  .subscribe(res -> {
                     onGalleryLoaded(res);
                  }, false, null);
         }
         else {
            // With no gallery, the step is marked done without a request.
            galleryLoaded = true;
         }
      }
   }

   /**
    * On success the restore is marked done, the next startup step starts, any pending action runs
    * once, and the saved order or basket flow resumes. On a false result the session is cleared on
    * the server with execute(false) instead; that path continues startup but does not resume the
    * saved flow.
    */
   private void onSessionRestored(Boolean res) {
      if (res) {
         ActivityFlags.sessionRestored = true;
         runStartupSteps();
         if (pendingAction != null) {
            pendingAction.call();
            pendingAction = null;
         }
         restoreFromSession();
      }
      else {
         Timber.w("server does not want to give us session, force clearing");
         restoreSessionProvider.get()
               .execute(false)
               .subscribe(res1 -> {
                           onSessionCleared(res1);
                        }
                     , false, () -> {
                              onClearFailed();
                           }
               );
      }
   }

   /**
    * The result value is ignored; any successful completion marks the restore step done so startup
    * can continue.
    */
   private void onSessionCleared(Boolean res) {
      ActivityFlags.sessionRestored = true;
      runStartupSteps();
      if (pendingAction != null) {
         pendingAction.call();
         pendingAction = null;
      }
   }

   private void onClearFailed() {
      showState(YMSStartActivity.ScreenState.CONTENT);
   }

   private void onRestoreFailed() {
      showState(YMSStartActivity.ScreenState.CONTENT);
   }

   private void onCategoriesLoaded(Boolean res) {
      categoriesLoaded = res;
      runStartupSteps();
   }

   /**
    * Static and it does not re-enter runStartupSteps; a false result leaves the gallery to be
    * requested on a later call.
    */
   static private void onGalleryLoaded(Boolean res) {
      galleryLoaded = res;
   }

   /**
    * Per-instance guard so a second runStartupSteps call before the token callback does not
    * request FCM again.
    */
   private boolean fcmRequested = false;

   private boolean categoriesRequested = false;

   @SuppressLint("CheckResult")
   private void registerFcm() {
      // Without Play Services no token is requested, so no callback follows from this call.
      if (PlayServicesChecker.isAvailable(this))
         FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener((Task<InstanceIdResult> task) -> {
            onFcmTokenResult(task);
         });
   }

   /**
    * The registered flag mirrors the task's success. When a token exists, it is sent via
    * executeIfOnline and startup resumes from that call's success callback; the early return keeps
    * runStartupSteps from running twice. A failed task, null result or null token resumes startup
    * at once.
    */
   private void onFcmTokenResult(Task<InstanceIdResult> task) {
      ActivityFlags.fcmRegistered = task.isSuccessful();
      if (task.isSuccessful()) {
         InstanceIdResult instanceIdResult = task.getResult();
         if (instanceIdResult != null) {
            String fcmToken = instanceIdResult.getToken();
            if (fcmToken != null) {
               registerFcmProvider.get()
                     .executeIfOnline(fcmToken)
                     .subscribe(res1 -> {
                                  onFcmRegistered(res1);
                               }
                           , error -> {
                                    handleError(error);
                                 }
                     );
               return;
            }
         }
      }
      else {
         Timber.d("FCM registration failed, going forward, will retry later.");
         Log.w(tag, "getInstanceId failed", task.getException());
      }
      runStartupSteps();
   }

   private void onFcmRegistered(Boolean res) {
      runStartupSteps();
   }

   /**
    * Clears the registered flag so a later launch can try again, and passes the error to an
    * ErrorHandler built from the cached activity; startup is not resumed from here.
    */
   private static void handleError(Throwable error) {
      ActivityFlags.fcmRegistered = false;
      new ErrorHandler(AppComponentHolder.getInstance().getActivityCache(),
            false, null).handleError(error);
   }

   /**
    * Set once in onCreate and read by canRestoreSession and invalidateLoginState to skip restore
    * when coming back from the main activity.
    */
   private boolean calledFromMainActivity;

   @SuppressLint("CheckResult")
   @Override
   protected void onResume() {
      super.onResume();
      // Refreshes the login button at once, since the login stream may not emit right after
      // subscribing.
      invalidateLoginState(userSession.hasCredentials());
      subscriptions.add(userSession.observeLoggedIn().subscribe(loggedIn -> {
                  onLoginStateEvent(loggedIn);
               }
            )
      );
      subscriptions.add(storeSelection.observeSelection().subscribe(selectedOption -> {
                  onStoreSelectionChanged(selectedOption);
               }
            )
      );
      subscriptions.add(driverLocationTracker
            .observeState()
            .subscribe(state -> {
                  onDriverLocationStatus(state);
               }
            )
      );
      subscriptions.add(basketState
            .observe()
            .subscribe(state -> {
                  onBasketChanged(state);
               }
            )
      );
      // A pending driver-location dialog is shown once and its flag cleared so the next resume
      // does not show it again.
      if (driverLocationTracker.isDialogPending()) {
         DriverLocationDialog.show(
               YMSStartActivity.this,
               myOrdersGet, pastOrdersSubject, driverLocationTracker);
         driverLocationTracker.setDialogPending(false);
      }
   }

   private void onLoginStateEvent(Boolean loggedIn) {
      invalidateLoginState(loggedIn);
   }

   private void onStoreSelectionChanged(Integer selectedOption) {
      // Only an emitted value of 0 opens the main activity.
      if (selectedOption.equals(0)) {
         Log.d("FEO26", "Selected store: " + storeSelection.getSelectedStore().name);
         openMainActivity();
      }
   }

   private void onDriverLocationStatus(Integer state) {
            // Only states 1 and 2 show the driver-location dialog.
            if (state.equals(1)
                  ||
                  state.equals(2)) {
               DriverLocationDialog.show(
                     YMSStartActivity.this,
                     myOrdersGet, pastOrdersSubject, driverLocationTracker);
            }
   }

   private void onBasketChanged(BasketState state) {
      showItemRemovedDialog();
   }

   public void showItemRemovedDialog() {
      // Every basket emission reaches this check, but the dialog appears only while the dirty flag
      // is set, and clearing it keeps the dialog to one showing.
      if (basketState.isDirty()) {
         showAlertFromResources(R.string.basket_dialog_item_removed_title,
               R.string.basket_dialog_item_removed_body, null);
         basketState.setDirty(false);
      }
   }

   /**
    * Runs after a successful session restore and on each non-driver login-state refresh, so it may
    * run more than once. A logged-in user with a saved postcode goes through the search button
    * path, including its length check. A not-logged-in user with getBasketCount above 0 goes
    * through selectCurrentStore.
    */
   private void restoreFromSession() {
      // we need to decide what we restore: order flow at postcode entry or basket flow
      if (userSession.hasCredentials()) {
         boolean loggedIn = userSession.isLoggedIn();
         if (loggedIn && userSession.getLastSearchedPostCode() != null) {
            postcodeInput.setText(userSession.getLastSearchedPostCode());
            onSearchForPostcode();
         }
         else if (!loggedIn && userSession.getBasketCount() > 0) {
            selectCurrentStore();
         }
      }
   }

   private void openMainActivity() {
      Intent detailsIntent = new Intent(YMSStartActivity.this, YMSMainActivity.class);
      // NEW_TASK with CLEAR_TASK removes this activity and the rest of the task, so Back does not
      // return to the start screen.
      detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(detailsIntent);
   }

   /**
    * Sets the button label and colour from the login state and pops one back-stack entry if any. A
    * logged-in user whose type is "driver" goes to DriverActivity in a fresh task; anyone else
    * resumes the saved flow unless this activity was called from the main activity.
    */
   public void invalidateLoginState(boolean loggedIn) {
      Log.d("FEO11", "invalidateLoginState");
      btnLogin.setText(getString(
            (!loggedIn) ? R.string.yms_start_screen_log_in : R.string.yms_start_screen_log_out));
      btnLogin.setBackground(getResources()
            .getDrawable(
                  (!loggedIn) ? R.drawable.yms_btn_black : R.drawable.yms_btn_red)
      );
      int entryCount = getSupportFragmentManager().getBackStackEntryCount();
      if (entryCount > 0)
         getSupportFragmentManager().popBackStack();
      // just in case it was displayed...
      if (loggedIn && userSession.getType().equals("driver")) {
         // driver user type
            Log.d("FEO11", "Driver logged in");
            Intent detailsIntent = new Intent(this, DriverActivity.class);
            detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(detailsIntent);
      } else {
         Log.d("FEO11", "Normal User logged in");
         if (!calledFromMainActivity) {
            restoreFromSession();
         }
      }
   }

   @OnClick(R.id.btn_login)
   public void onLoginBtnClick(View view) {
      // Without credentials this opens the login fragment; with credentials it logs out behind the
      // spinner and shows the content after either outcome.
      if (!userSession.hasCredentials())
         YMSLoginFragment.newInstance(-1, false, false, false).showIn(getSupportFragmentManager());
      else {
         showState(ScreenState.PROGRESS_BAR);
         logoutUseCase.execute(null).subscribe(res -> {
                     onLogoutResult(res);
                  }
               , true, () -> {
                        onLogoutFailed();
                     }
         );
      }
   }

   private void onLogoutResult(Boolean res) {
      showState(YMSStartActivity.ScreenState.CONTENT);
   }

   private void onLogoutFailed() {
      showState(YMSStartActivity.ScreenState.CONTENT);
   }

   /**
    * Drives the visibility switch in showState.
    */
   public enum ScreenState {CONTENT, PROGRESS_BAR, SPLASH}

   @Override
   protected void onStop() {
      super.onStop();
   }

   /**
    * A deferred action run at most once after the session is restored or cleared, then reset to
    * null.
    */
   Action0 pendingAction = null;

}
