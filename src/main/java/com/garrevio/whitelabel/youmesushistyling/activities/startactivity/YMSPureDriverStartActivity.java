/*
 * Start screen for a driver build. It checks connectivity, runs a version check, loads the app
 * style and business profile, and then runs a chain of startup steps: session restore, FCM token
 * registration, categories and gallery. The screen then shows a postcode search, a store picker
 * and a login/logout button. A valid postcode searches for the best stores. If an open delivery
 * store is found, it is selected. A logged-in session whose type is "driver" is sent on to
 * DriverActivity. Three static flags (versionCheckStarted, storesLoaded, syncDone) and the shared
 * ActivityFlags outlive this instance. startupDone and the request flags stop the chain from
 * running a step twice.
 */
package com.garrevio.whitelabel.youmesushistyling.activities.startactivity;

import android.content.Context;
import android.content.DialogInterface;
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
import android.provider.Settings;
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
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fcm.PlayServicesChecker;
import com.garrevio.whitelabel.logic.ErrorHandler;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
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
import com.garrevio.whitelabel.youmesushistyling.fragments.login.YMSPureDriverLoginFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.YMSStorePickerFragment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

import java.util.List;

import javax.inject.Inject;

import dagger.Lazy;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class YMSPureDriverStartActivity extends YMSBaseActivity {

	/**
	 * Dagger's Lazy wrappers delay creating each use case until its first get() call. After that,
	 * get() returns the same instance.
	 */
	@Inject
	Lazy<UCGetVersionUrl> versionUrlUseCase;

	@Inject
	Lazy<UCGetBusinessProfile> businessProfileUseCase;

	@Inject
	Lazy<UCAppStyleCheckUpdate> appStyleUpdateUseCase;

	@Inject
	Lazy<UCUserSetLocation> setLocationUseCase;

	@Inject
	Lazy<UCUserGetBestStores> bestStoresUseCase;

	@Inject
	Lazy<UCRestoreSession> restoreSessionUseCase;

	@Inject
	Lazy<UCItemGetCategories> categoriesUseCase;

	@Inject
	Lazy<UCGalleryGet> galleryUseCase;

	@Inject
	Lazy<UCBasketClear> basketClearUseCase;

	@Inject
	Lazy<UCUserChangeSelectedStore> changeStoreUseCase;

	@Inject
	Lazy<MenuCache> menuCacheProvider;

	@Inject
	Lazy<UCUserRegisterFCM> registerFcmUseCase;

	/**
	 * Holds the chosen store option. handleBestStores writes to it, and onStoreIdChanged observes
	 * it.
	 */
	@Inject
	StoreSelection storeCache;

	@Inject
	FontCache fontLoader;

	@Inject
	UCUserLogout logoutUseCase;

	@Inject
	UCAddressLookUp addressLookUpUseCase;

	@Inject
	BusinessProfile businessProfile;

	@BindView(R.id.root_main)
	FrameLayout rootMain;

	@BindView(R.id.root_splash)
	ConstraintLayout rootSplash;

	@BindView(R.id.iv_business_background)
	ImageView ivBusinessBackground;

	@BindView(R.id.iv_logo)
	ImageView ivLogo;

	@BindView(R.id.ll_collection_button)
	LinearLayout llCollectionButton;

	@BindView(R.id.et_postcode)
	EditText postcodeInput;

	@BindView(R.id.cb_search)
	Button cbSearch;

	@BindView(R.id.main_content)
	LinearLayout mainContent;

	@BindView(R.id.pb_circle)
	ProgressBar pbCircle;

	@BindView(R.id.progress_bar)
	ProgressBar progressBar;

	@BindView(R.id.progress_bar_content)
	FrameLayout progressBarContent;

	@BindView(R.id.btn_login)
	Button btnLogin;

	@BindView(R.id.tv_collection)
	TextView tvCollection;

	@BindView(R.id.tv_order_online)
	TextView tvOrderOnline;

	@Inject
	Lazy<AddressLookup> geocoderProvider;

	@Inject
	Lazy<Picasso> picassoProvider;

	@Inject
	Lazy<BusinessProfile> businessProfileProvider;

	@Inject
	Lazy<AnalyticsTracker> trackerProvider;

	@Inject
	Lazy<AppConfig> imageConfigProvider;

	@Inject
	Lazy<StoreSelection> storeCacheProvider;

	@Inject
	Lazy<BasketState> basketStateProvider;

	@Inject
	Lazy<UserSession> userSessionProvider;

	/**
	 * Same UserSession type as userSessionProvider, but injected directly. Session reads and
	 * writes in this file go through this field.
	 */
	@Inject
	UserSession storeSession;

	@Inject
	NetworkStateSubject networkMonitor;

	private final String logTag = getClass().getSimpleName();
	private MaterialDialog connectionDialog;

	/**
	 * True when the launching intent carries the "calledFromMainActivity" key. It stops onCreate
	 * from resetting ActivityFlags and makes hasSavedLocation return false.
	 */
	private boolean calledFromMain;

	private static boolean versionCheckStarted;

	/**
	 * Set only while the device is offline, so that network changes can rerun hideProgress.
	 * unsubscribeConnectivity clears it.
	 */
	private Subscription connectivitySubscription;
	/**
	 * Guards startMainFlowIfReady so the chain and the logo load start only once per instance.
	 * Both the style callback and the profile callback can reach that method.
	 */
	private boolean startupDone = false;

	/**
	 * Run at most once, after the session restore finishes, whichever way it finishes. Then it is
	 * reset to null.
	 */
	Action0 pendingAction = null;

	/**
	 * Static, so for the life of the process it records whether categories loaded and whether the
	 * gallery sync finished. A new instance of this screen skips those steps once they are true.
	 */
	private static boolean storesLoaded;
	private static boolean syncDone;

	/**
	 * Per-instance flags that stop advanceStartupSteps from issuing the FCM or category request
	 * again while it is still pending.
	 */
	private boolean fcmRequested = false;
	private boolean categoriesRequested = false;

	public enum ScreenState
	{
		CONTENT,
		PROGRESS_BAR,
		SPLASH
	}

	@Override
	protected void onCreate( Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ymsstart_puredriver);

		AppComponentHolder.getInstance().inject(this);
		ButterKnife.bind(this);

		// Only the presence of the key is checked, not its value. Any value, even false, counts as
		// coming from the main screen.
		calledFromMain = getIntent().getExtras() != null && getIntent().getExtras().containsKey("calledFromMainActivity");
		if(!calledFromMain)
		{
			// A fresh launch resets every startup flag, so each load step in the chain runs again.
			ActivityFlags.appStyleLoaded = false;
			ActivityFlags.businessProfileLoaded = false;
			ActivityFlags.sessionRestored = false;
			ActivityFlags.fcmRegistered = false;
		}

		pbCircle.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);

		tvOrderOnline.setTypeface(fontLoader.getTypeface("Roboto-Medium.ttf"));
		btnLogin.setTypeface(fontLoader.getTypeface("Roboto-Bold.ttf"));
		cbSearch.setTypeface(fontLoader.getTypeface("Roboto-Bold.ttf"));
		tvCollection.setTypeface(fontLoader.getTypeface("Roboto-Medium.ttf"));

		Log.d("FEO11","YMS StartActivity onCreate");

		showState(ScreenState.PROGRESS_BAR);

		if(getIntent().getBooleanExtra("FRESH", true) || !ActivityFlags.appStyleLoaded)
		{
			hideProgress();
		}
		else
		{
			loadBusinessLogo();
		}

		Resources resources = getResources();

		// The background size is only known after layout, so decoding waits for the first global
		// layout. The listener removes itself so it runs only once.
		ivBusinessBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				ivBusinessBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				final int width = ivBusinessBackground.getWidth();
				final int height = ivBusinessBackground.getHeight();

				// Decoding a large drawable is kept off the main thread. The bitmap is then set on
				// the main thread.
				Single.fromCallable(() -> decodeSampledBitmap(width, height, resources))
						.subscribeOn(Schedulers.newThread())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(this::setBackground);
			}

			// Decodes in two passes. The first pass reads only the bounds into options. The second
			// pass decodes with the sample size those bounds give.
			private Bitmap decodeSampledBitmap(int width, int height, Resources resources) throws Exception {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeResource(getResources(), R.drawable.business_background, options);

				int photoWidth = options.outWidth;
				int photoHeight = options.outHeight;

				options.inSampleSize = computeSampleSize(width, height, photoWidth, photoHeight);
				options.inJustDecodeBounds = false;
				return BitmapFactory.decodeResource(resources, R.drawable.business_background, options);
			}

			private void setBackground(Bitmap btm) {
				ivBusinessBackground.setImageBitmap(btm);
			}
		});
	}

	/**
	 * Gets a location through UtilHost, reverse-geocodes it on the io scheduler, and fills the
	 * postcode field with the first address found. Each outcome (success, geocode error, location
	 * failure) dismisses the "gps" progress indicator.
	 */
	public void determinateUserLocaion(View view) {
		new UtilHost(this, new LocationCallback() {
			@Override
			public void onLocationReceived(Location location) {
				// geocode location to postcode
				Single.fromCallable(() -> geocoderProvider.get().fromLocation(location))
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(this::showPostcode, this::logLocationError);
			}

			private void showPostcode(List<Address> addresses)
			{
				progressIndicator.dismiss("gps");
				if(addresses != null && addresses.size() > 0)
				{
					String postcode = addresses.get(0).getPostalCode();

					postcodeInput.setText(postcode);

					// Whitespace is removed before the length check. So "AB1 2CD" counts as 6
					// characters. A result shorter than the business minimum shows an alert that
					// the postcode is approximate, but the text stays in the field.
					int minChars = businessProfileProvider.get().getMinimumPostcodeLength();
					if(postcode != null && postcode.replaceAll("\\s+", "").length() < minChars)
					{
						showAlertFromResources(R.string.startup_approximate_postcode, R.string.startup_approximate_postcode_body, null);
					}
				}
			}

			private void logLocationError(Throwable er)
			{
				Timber.e(er, "error occurred during geocoding from location");
				progressIndicator.dismiss("gps");
			}

			@Override
			public void onLocationFailed() {
				progressIndicator.dismiss("gps");
			}
		});

		trackerProvider.get().trackButtonPress("search_stores_using_location");
	}

	/**
	 * Returns a power of two for BitmapFactory's inSampleSize. It stays 1 when either requested
	 * size is 0 or less, or when the image already fits. Example: a 2000x2000 image for a 500x500
	 * view halves to 1000. 1000/1 and 1000/2 are both at least 500, so the value doubles to 4.
	 * Then 1000/4 = 250 stops the loop. The result is 4, which decodes at 500x500.
	 */
	int computeSampleSize(int reqWidth, int reqHeight, int width, int height)
	{
		Timber.d("reqWidth=%s, reqHeight=%s, width=%s, height=%s", reqWidth, reqHeight, width, height);

		int inSampleSize = 1;

		if (reqWidth > 0 && reqHeight > 0 && (height > reqHeight || width > reqWidth))
		{
			final int heightRatio = height / 2;
			final int widthRatio = width / 2;

			// Largest power of two that keeps both halved dimensions at or above the requested size
			while (heightRatio / inSampleSize >= reqHeight
					&& widthRatio/ inSampleSize >= reqWidth)
			{
				inSampleSize *= 2;
				Timber.d("inSampleSize=%s", inSampleSize);
			}
		}

		return inSampleSize;
	}

	/**
	 * Despite its name, this is the connectivity gate for startup. When offline, it shows a dialog
	 * and returns without going further. When online, it clears any offline state and calls
	 * checkVersion. Every current NetworkInfo is pushed to networkMonitor first, so its
	 * subscribers see the latest state.
	 */
	void hideProgress()
	{
		// check network connectivity
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connManager.getActiveNetworkInfo();

		networkMonitor.setNetworkInfo(info);

		if(info == null || !info.isConnectedOrConnecting())
		{
			// Only one connectivity subscription exists at a time, even though each network change
			// calls this method again.
			if(connectivitySubscription == null)
			{
				connectivitySubscription = networkMonitor
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe((Action1<NetworkInfo>) newInfo -> onNetworkChanged(info, newInfo));
			}

			// An older dialog is dismissed before a new one is built, so repeated offline checks
			// never stack dialogs.
			if(connectionDialog != null)
			{
				connectionDialog.dismiss();
			}

			connectionDialog = DialogFactory.baseDialogBuilder(this)
					.title(R.string.internet_connection_error_dialog_title)
					.content(R.string.internet_connection_error_dialog_body)
					.positiveText(R.string.internet_connection_error_dialog_settings)
					.onPositive((dialog, action) -> openWifiSettings(dialog, action))
					.cancelListener(di -> retryConnectionCheck(connManager, di))
					.show();

			return;
		}

		else
		{
			// Once online, the watcher is no longer needed. Leaving it subscribed would rerun this
			// method on every later network change.
			unsubscribeConnectivity();

			if(connectionDialog != null)
			{
				connectionDialog.dismiss();
				connectionDialog = null;
			}
		}

		checkVersion();
	}

	/**
	 * prevInfo is the NetworkInfo captured when the subscription was made. Any emitted value that
	 * is not that same reference reruns the full connectivity check.
	 */
	private void onNetworkChanged(NetworkInfo prevInfo, NetworkInfo info)
	{
		// network state changed
		if(info != prevInfo)
		{
			// run all the same checks again
			hideProgress();
		}
	}

	private void openWifiSettings(MaterialDialog dialog, DialogAction action)
	{
		dialog.dismiss();
		startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
	}

	private void retryConnectionCheck(ConnectivityManager connManager, DialogInterface di)
	{
		// check connection info again
		NetworkInfo newInfo = connManager.getActiveNetworkInfo();
		if(newInfo == null || !newInfo.isConnectedOrConnecting())
		{
			unsubscribeConnectivity();
			finish();
		}
		else
		{
			// connected again: perform the usual checks
			hideProgress();
		}
	}

	/**
	 * Loads the logo from imageUrls index 1. When it loads, the button styling is applied and the
	 * content is shown. This method also wires the postcode input and the collection button,
	 * whatever the image result.
	 */
	private void loadBusinessLogo()
	{
		picassoProvider.get()
				.load(imageConfigProvider.get().imageUrls.get(1))
				.into(ivLogo, new Callback() {
					@Override
					public void onSuccess() {
						// One Drawable instance is tinted and set as the background of both
						// buttons. Tinting is done with a colour filter before Lollipop and with
						// setTint from Lollipop on.
						Drawable orderOnlineBgResource = getResources().getDrawable(R.drawable.start_activity_order_btn_bg);

						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
							orderOnlineBgResource.setColorFilter(StyleResources.getColour(getResources().getInteger(R.integer.color_base_lighter), Color.RED), PorterDuff.Mode.SRC_IN);
						} else {
							orderOnlineBgResource.setTint(StyleResources.getColour(getResources().getInteger(R.integer.color_base_lighter), Color.RED));
						}

						cbSearch.setTextColor(Color.WHITE);
						cbSearch.setBackground(orderOnlineBgResource);

						btnLogin.setTextColor(Color.WHITE);
						btnLogin.setBackground(orderOnlineBgResource);

						// Without a saved location, the content is shown at once. With one, the
						// business profile is loaded again before the content appears.
						if(!hasSavedLocation())
						{
							showState(ScreenState.CONTENT);
						}
						else
						{
							businessProfileUseCase.get().execute(null)
									.subscribe(this::onBusinessLoaded, true, null);
						}
					}

					// The content is shown in both cases. A false result only adds a toast.
					private void onBusinessLoaded(Boolean complete)
					{
						showState(ScreenState.CONTENT);

						if(!complete)
						{
							Toast.makeText(YMSPureDriverStartActivity.this, "Server error, please try again shortly!", Toast.LENGTH_SHORT).show();
						}
					}

					// A failed logo load still shows the content, so the screen never stays on the
					// progress bar.
					@Override
					public void onError() {
						showState(ScreenState.CONTENT);
					}
				});

		// open store picker
		llCollectionButton.setOnClickListener(this::showStorePicker);

		new KeyboardFocusHelper(this).watchViews(postcodeInput);

		postcodeInput.setOnEditorActionListener((v, actionId, event) -> onPostcodeEditorAction(v, actionId, event));
		// AllCaps turns typed letters to upper case as they are entered.
		postcodeInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

	}

	private void showStorePicker(View view)
	{
		YMSStorePickerFragment.newInstance().show(getSupportFragmentManager(), false);
	}

	/**
	 * Only the IME Done action starts a search. Unlike the search button, it skips the empty and
	 * minimum-length checks. Returning false leaves the event unconsumed.
	 */
	private boolean onPostcodeEditorAction(TextView v, int actionId, KeyEvent event)
	{
		if(actionId == EditorInfo.IME_ACTION_DONE)
		{
			trackerProvider.get().trackButtonPress("search_stores_with_postcode");
			Log.d("FEO26","Postcode input");
			handleMessage(v.getText().toString());
		}
		return false;
	}

	/**
	 * Both containers fade over 300 ms. The transitions must begin before the visibility changes
	 * so those changes are animated. CONTENT and PROGRESS_BAR swap mainContent and
	 * progressBarContent inside rootMain. SPLASH hides rootMain and all its content and shows
	 * rootSplash.
	 */
	public void showState(ScreenState state){

		Fade transition2 = new Fade();
		transition2.setDuration(300L);
		TransitionManager.beginDelayedTransition(mainContent, transition2);

		Fade transition3 = new Fade();
		transition3.setDuration(300L);
		TransitionManager.beginDelayedTransition(progressBarContent, transition3);

		switch (state){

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
	void onSearchForPostcode()
	{
		Log.d("FEO26","onSearchForPostcode");

		// An empty field shows a toast. A non-empty one must reach the business minimum length
		// after whitespace is removed. Example: "AB1 2CD" is 6 characters against the minimum.
		String postcode = postcodeInput.getText().toString();
		if(postcode.length() > 0)
		{
			int minChars = businessProfileProvider.get().getMinimumPostcodeLength();
			if( postcode.replaceAll("\\s+", "").length() >= minChars)
			{
				handleMessage(postcode);
			}
			else
			{
				showAlertFromResources(R.string.startup_postcode_too_short, R.string.startup_postcode_too_short_body, null);
			}
		}
		else
		{
			Toast.makeText(this, "Search field is empty!", Toast.LENGTH_SHORT).show();
		}

		// The button press is tracked on every path, including empty or too-short input.
		trackerProvider.get().trackButtonPress("search_stores_with_postcode");
	}

	/**
	 * Sets the search text as the user location. A true result means it was accepted as a postcode
	 * and the store search continues through showProgress. A false result or an error goes back to
	 * the content.
	 */
	private void handleMessage(String message)
	{
		hideKeyboard(postcodeInput);

		showState(ScreenState.PROGRESS_BAR);

		setLocationUseCase.get()
				.execute(message)
				.subscribe(result -> onPostcodeSearched(message, result), true, () -> showContentAfterPostcodeFail());
	}

	private void onPostcodeSearched(String postcode, Boolean isPostcode)
	{
		if(isPostcode)
		{
			showProgress(postcode);
		}
		else
		{
			showState(ScreenState.CONTENT);
		}
	}

	private void showContentAfterPostcodeFail()
	{
		showState(ScreenState.CONTENT);
	}

	/**
	 * Despite its name, this loads the best stores for the location just set. The postcode is
	 * passed through so it can be saved once a store is chosen.
	 */
	void showProgress(String postcode)
	{
		bestStoresUseCase.get()
				.execute(null)
				.subscribe(bestStores -> onBestStoresLoaded(postcode, bestStores), true, ()-> showContentAfterBestStores());
	}

	private void onBestStoresLoaded(String postcode, UCUserGetBestStores.BestStores bestStores)
	{
		handleBestStores(postcode, bestStores);
	}

	private void showContentAfterBestStores()
	{
		showState(ScreenState.CONTENT);
	}

	/**
	 * Picks the first non-null store in this order: open delivery, open collection, closest
	 * delivery, closest collection. If all are null, selectedOption keeps its earlier value. Only
	 * the open-delivery case goes on to select the store.
	 */
	void handleBestStores(String postcode, UCUserGetBestStores.BestStores bestStores)
	{
		if(bestStores.bestOpenDeliveryStore != null)
		{
			storeCache.selectedOption = bestStores.bestOpenDeliveryStore;
		}
		else if(bestStores.bestOpenCollectionStore != null)
		{
			storeCache.selectedOption = bestStores.bestOpenCollectionStore;
		}
		else if(bestStores.bestClosestDeliveryStore != null)
		{
			storeCache.selectedOption = bestStores.bestClosestDeliveryStore;
		}
		else if(bestStores.bestClosestCollectionStore != null)
		{
			storeCache.selectedOption = bestStores.bestClosestCollectionStore;
		}

		UCUserGetBestStores.logBestStores(bestStores);
		Log.d("FEO33","onBestStoresResult 1");
		// choose which store to select
		if(bestStores.bestOpenDeliveryStore != null && storeCache.selectedOption == bestStores.bestOpenDeliveryStore)
		{
			Log.d("FEO33","onBestStoresResult 2");

			Log.d("FEO144","storeCache.bestPossibleStore: " + storeCache.selectedOption.store.name);

			storeSession.setLastSearchedPostCode(postcode);

			// The menu cache is reset before switching stores, so no menu from the earlier store
			// is reused.
			menuCacheProvider.get().reset();

			UCUserChangeSelectedStore.Request request = new UCUserChangeSelectedStore.Request();
			request.storeId = storeCache.selectedOption.id;
			// canDeliver becomes the request's 1/0 flag.
			request.forDelivery = storeCache.selectedOption.canDeliver ? 1 : 0;
			request.postcode = postcode;

			changeStoreUseCase.get().execute(request)
					.subscribe(changedStore -> onStoreSelected(postcode, changedStore), true, () -> showContentAfterStoreSelect());
		}
		else
		{
			storeSession.setLastSearchedPostCode(null); // no open delivery store: clear the saved postcode
			showState(ScreenState.CONTENT);

			// The dialog is deferred until lifecycleRegistry.whenActive emits the activity. The
			// method is static and gets that activity as its argument, rather than using this
			// instance.
			lifecycleRegistry.whenActive()
					.subscribe(YMSPureDriverStartActivity::showNoDeliveryMatchDialog);
		}
	}

	/**
	 * Marks the session as logged in and saves the postcode again, once the store change has
	 * succeeded.
	 */
	private void onStoreSelected(String textPostcode, Boolean changedStore)
	{
		storeSession.setLoggedIn(true);
		storeSession.setLastSearchedPostCode(textPostcode); // only save now

		showState(ScreenState.CONTENT);
	}

	private void showContentAfterStoreSelect()
	{
		showState(ScreenState.CONTENT);
	}

	private static void showNoDeliveryMatchDialog(BaseActivity activity)
	{
		activity.showAlertFromResources(R.string.dialog_error_no_delivery_match_title, R.string.dialog_error_no_delivery_match_body, null);
	}

	private void hideKeyboard(View input)
	{
		InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	private void unsubscribeConnectivity()
	{
		if(connectivitySubscription != null)
		{
			connectivitySubscription.unsubscribe();
			connectivitySubscription = null;
		}
	}

	/**
	 * Fetches the Lazy use case on the io scheduler, since the first get() may build it. The use
	 * case is then executed on the main thread.
	 */
	void checkVersion()
	{
		versionCheckStarted = true;

		Single.fromCallable(() -> getVersionUrl())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(usecase -> applyVersionUrl(usecase));
	}

	private UCGetVersionUrl getVersionUrl() throws Exception {
		return versionUrlUseCase.get();
	}

	void applyVersionUrl(UCGetVersionUrl usecase) {

		// On failure, a dialog offers Retry, which runs the same use case again, or Exit, which
		// ends the process. On success, startup data loading begins.
		usecase.execute(null).subscribe(result -> onVersionCheckDone(result), true, () -> showNetworkErrorDialog(usecase));
	}

	private void onVersionCheckDone(Void result)
	{
		loadStartupData();
	}

	private void showNetworkErrorDialog(UCGetVersionUrl usecase)
	{
		new MaterialDialog.Builder(this)
				.title(R.string.error_network_title)
				.content(R.string.error_network_startup)
				.positiveText(R.string.retry)
				.negativeText(R.string.exit)
				.onPositive((dialog, action) -> onRetryClicked(usecase, dialog, action))
				.onNegative((dialog, action) -> onExitClicked(dialog, action))
				.show();
	}

	private void onRetryClicked(UCGetVersionUrl usecase, MaterialDialog dialog, DialogAction action)
	{
		dialog.dismiss();
		applyVersionUrl(usecase); // retry
	}

	private static void onExitClicked(MaterialDialog dialog, DialogAction action)
	{
		// System.exit(0) ends the whole process, not just this activity.
		System.exit(0);
	}

	/**
	 * Starts the style update and the business profile load side by side. Each success calls
	 * startMainFlowIfReady, and that method goes on only once both flags are set.
	 */
	void loadStartupData()
	{
		UCGetBusinessProfile usecase = businessProfileUseCase.get();

		appStyleUpdateUseCase.get().execute(null)
				.subscribe(this::onAppStyleLoaded, true, null);

		usecase.execute(null).subscribe(this::onBusinessProfileLoaded, true, null);
	}

	private void onAppStyleLoaded(Boolean result)
	{
		if(result) {
			startMainFlowIfReady();
		}
	}

	private void onBusinessProfileLoaded(Boolean result)
	{
		if(result) {
			startMainFlowIfReady();
		}
	}

	/**
	 * Puts up the progress bar, asks for a store change that is not for delivery, and shows the
	 * content again on success or on error.
	 */
	public void switchToSavedStore()
	{
		UCUserChangeSelectedStore.Request request = new UCUserChangeSelectedStore.Request();
		request.storeId = storeSession.getBasketCount();
		request.forDelivery = 0;

		showState(ScreenState.PROGRESS_BAR);

		changeStoreUseCase.get()
				.execute(request)
				.subscribe(this::onSavedStoreSwitched, true, () -> showContentAfterSwitch());
	}

	private void onSavedStoreSwitched(Boolean stored)
	{
		showState(ScreenState.CONTENT);
	}

	private void showContentAfterSwitch()
	{
		showState(ScreenState.CONTENT);
	}

	/**
	 * True only when all of these hold: the session has credentials; getBasketCount is not -1 or a
	 * non-empty last postcode is saved; the business has stores; and the screen was not opened
	 * from the main activity.
	 */
	private boolean hasSavedLocation()
	{
		return storeSession.hasCredentials() && (storeSession.getBasketCount() != -1 || (storeSession.getLastSearchedPostCode() != null && storeSession.getLastSearchedPostCode().length() > 0)) && businessProfileProvider.get().hasStores() && !calledFromMain;
	}

	/**
	 * Both success callbacks can arrive here. The flag checks hold back the first one, and
	 * startupDone turns away any call after the chain has started.
	 */
	void startMainFlowIfReady()
	{
		if(startupDone || !ActivityFlags.appStyleLoaded || !ActivityFlags.businessProfileLoaded)
		{
			return;
		}

		startupDone = true;
		advanceStartupSteps();
		loadBusinessLogo();
	}

	/**
	 * Runs at most one step per call, the first one not yet done. Each step's callback calls this
	 * method again, which walks the chain: session restore, FCM token, categories (only when menu
	 * groups are off), then gallery. When menu groups are on, the chain moves from FCM straight to
	 * the gallery step.
	 */
	public void advanceStartupSteps()
	{
		BusinessProfile config = businessProfileProvider.get();

		if(!ActivityFlags.sessionRestored)
		{
			// session restore
			restoreSessionUseCase.get()
					.execute(true)
					.subscribe(this::onSessionRestored, false, ()->showContentAfterSessionRestore());

		}
		else if(!ActivityFlags.fcmRegistered && !fcmRequested)
		{
			// FCM token
			requestFcmToken();
			// Set after the request is made, so later calls skip this branch while the token is
			// pending.
			fcmRequested = true;

		}
		else if(!storesLoaded && !categoriesRequested && !config.useMenuGroups)
		{
			// load categories when menu groups are not used
			categoriesRequested = true;
			// categoriesRequested stops a second request. If loading fails, storesLoaded stays
			// false but this branch is not entered again, so the chain moves on to the gallery
			// step.
			categoriesUseCase.get()
					.execute(0)
					.subscribe(this::onCategoriesLoaded, false, null);

		}
		else if(!syncDone)
		{
			// check eligibility for gallery download
			if(businessProfileProvider.get().hasGallery)
			{
				// The gallery result sets syncDone and does not call this method again, so this
				// step ends the chain.
				galleryUseCase.get()
						.execute(null)
						.subscribe(YMSPureDriverStartActivity::setSyncDone, false, null);
			}
			else
			{
				// gallery disabled, nothing to download
				syncDone = true;
			}

		}
	}

	/**
	 * On success, the chain continues, any pending action runs, and saved session state is
	 * applied. On refusal, the restore runs again with false, and that run is handled by
	 * onSessionForced.
	 */
	private void onSessionRestored(Boolean success)
	{
		if(success)
		{
			ActivityFlags.sessionRestored = true;

			advanceStartupSteps();

			if(pendingAction != null)
			{
				pendingAction.call();
				pendingAction = null;
			}

			applySavedSession();
		}
		else
		{
			// server did not allow restore, force a clean slate
			Timber.w("server does not want to give us session, force clearing");
			restoreSessionUseCase.get()
					.execute(false)
					.subscribe(this::onSessionForced, false, ()-> showContentAfterSessionFail());
		}
	}

	/**
	 * Marks the session as restored whatever the result, so the chain is not blocked by a failed
	 * forced restore. Unlike the success path, it does not apply saved session state.
	 */
	private void onSessionForced(Boolean success)
	{
		ActivityFlags.sessionRestored = true;

		advanceStartupSteps();

		if(pendingAction != null) {
			pendingAction.call();
			pendingAction = null;
		}
	}

	private void showContentAfterSessionFail()
	{
		showState(ScreenState.CONTENT);
	}

	private void showContentAfterSessionRestore()
	{
		showState(ScreenState.CONTENT);
	}

	private void onCategoriesLoaded(Boolean success)
	{
		storesLoaded = success;
		advanceStartupSteps();
	}

	private static void setSyncDone(Boolean success)
	{
		syncDone = success;
	}

	private void requestFcmToken()
	{
		if(PlayServicesChecker.isAvailable(this))
		{
			FirebaseInstanceId.getInstance().getInstanceId()
					.addOnCompleteListener((Task<InstanceIdResult> task) -> onFcmTokenReceived(task));
		}
	}

	/**
	 * The registered flag matches the token task's success. When the task fails or the token is
	 * missing, the chain moves on without registering.
	 */
	private void onFcmTokenReceived(Task<InstanceIdResult> task)
	{
		// The flag follows the task result.
		ActivityFlags.fcmRegistered = task.isSuccessful();

		if (!task.isSuccessful()) {
			Timber.d("FCM registration failed, going forward, will retry later.");
			Log.w(logTag, "getInstanceId failed", task.getException());
			advanceStartupSteps();
			return;
		}

		if(task.getResult() != null && task.getResult().getToken() != null)
		{
			// Get new Instance ID token
			String token = task.getResult().getToken();

			// After a successful registration the chain continues. On error, reportSetupError
			// clears the flag and hands the error to ErrorHandler, and the chain does not move on
			// from here.
			registerFcmUseCase.get()
					.executeIfOnline(token)
					.subscribe(result -> onFcmRegistered(result), error -> reportSetupError(error));
		}
		else
			advanceStartupSteps();
	}

	private void onFcmRegistered(Boolean result)
	{
		advanceStartupSteps();
	}

	private static void reportSetupError(Throwable ex)
	{
		ActivityFlags.fcmRegistered = false;
		new ErrorHandler(AppComponentHolder.getInstance().getActivityCache(), false, null).handleError(ex);
	}

	/**
	 * Each resume refreshes the login button and subscribes to login and store-selection changes.
	 * These subscriptions are added to the base class's subscriptions.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		invalidateLoginState(storeSession.hasCredentials());

		subscriptions.add(storeSession.observeLoggedIn()
				.subscribe(this::onLoginStateUpdated));

		subscriptions.add(storeCache.observeSelection()
				.subscribe(this::onStoreIdChanged));
	}

	private void onLoginStateUpdated(Boolean loggedin)
	{
		invalidateLoginState(loggedin);
	}

	/**
	 * Only an emitted id equal to 0 opens the main screen. The selected store's name is logged
	 * first.
	 */
	private void onStoreIdChanged(Integer storeId)
	{
		if(storeId.equals(0))
		{
			Log.d("FEO26","Selected store: " + storeCache.getSelectedStore().name);
			openMainActivity();
		}
	}

	/**
	 * Called after a successful session restore. A logged-in session with a saved postcode fills
	 * the field and runs the search again, including the length check. A session that is not
	 * logged in, with getBasketCount above 0, switches to the saved store instead.
	 */
	private void applySavedSession()
	{
		// has credentials?

		if(storeSession.hasCredentials())
		{
			boolean loggedIn = storeSession.isLoggedIn();

			if(loggedIn && storeSession.getLastSearchedPostCode() != null) {

                postcodeInput.setText(storeSession.getLastSearchedPostCode());
				onSearchForPostcode();
            }
			else if(!loggedIn && storeSession.getBasketCount() > 0)
			{
				switchToSavedStore();
			}
		}
	}

	/**
	 * NEW_TASK together with CLEAR_TASK removes this screen from the back stack.
	 */
	private void openMainActivity() {
		Intent intent = new Intent(this, YMSMainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	/**
	 * Sets the button text from the login state and pops one back stack entry, such as an open
	 * login fragment. A logged-in session of type "driver" then replaces the task with
	 * DriverActivity. Any other logged-in session only gets a toast and stays here.
	 */
	public void invalidateLoginState(boolean isLoggedIn) {

		Log.d("FEO11","invalidateLoginState");

		btnLogin.setText(getString((isLoggedIn)?R.string.yms_start_screen_log_out_pure_driver:
										R.string.yms_start_screen_log_in_pure_driver
		));

		if (getSupportFragmentManager().getBackStackEntryCount() > 0)
			getSupportFragmentManager().popBackStack();

		if (isLoggedIn && storeSession.getType().equals("driver")) {
			Log.d("FEO11","Driver logged in");
			Intent intent = new Intent(YMSPureDriverStartActivity.this, DriverActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		} else if (isLoggedIn){
			Log.d("FEO11", "Normal User logged in");
			Toast.makeText(this, "This user is not a driver!", Toast.LENGTH_LONG).show();
		}
	}

	@OnClick(R.id.btn_login)
	public void onLoginBtnClick(View view) {
		if(!storeSession.hasCredentials()) {
			YMSPureDriverLoginFragment fragment = YMSPureDriverLoginFragment.newInstance(-1, false, false, false);
			fragment.showIn(getSupportFragmentManager());
		} else {
			showState(ScreenState.PROGRESS_BAR);
			logoutUseCase
					.execute(null)
					.subscribe(this::onLogoutResult, true, () -> showContentAfterLogout());
		}
	}

	private void onLogoutResult(Boolean aBoolean)
	{
		showState(ScreenState.CONTENT);
	}

	private void showContentAfterLogout()
	{
		showState(ScreenState.CONTENT);
	}
}
