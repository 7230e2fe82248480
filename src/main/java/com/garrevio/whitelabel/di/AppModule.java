/*
 * Supplies the app's shared objects through factory methods, each building one object from the
 * arguments it receives. Most methods just call a constructor, but some depend on others' results.
 * UseCaseDependencies gathers the network state, Api, Gson, activity provider, AppConfig, a
 * deferred AgeGate and the ConnectivityManager into one bundle. AgeGate and UserSession both wrap
 * a SharedPreferences. The only state held is the application given to the constructor. No method
 * keeps what it returns, so every call that reaches a constructor yields a new object.
 */
package com.garrevio.whitelabel.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppConfig;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.NetworkStateSubject;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.bootstrap.ApplicationInstaller;
import com.garrevio.whitelabel.bootstrap.ReviewPromptState;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.gallery.GalleryState;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.menu.MenuPlaceholder;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.deferred.ActivityProvider;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;
import com.garrevio.whitelabel.logic.Api;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.util.AddressLookup;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.cache.DeliveryAddressStore;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;
import com.garrevio.whitelabel.youmesushistyling.cache.HelpPageStore;
import com.garrevio.whitelabel.youmesushistyling.cache.MemberSummaryStore;
import com.garrevio.whitelabel.youmesushistyling.cache.OffersSubject;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSourcesSubject;
import com.garrevio.whitelabel.youmesushistyling.cache.SelectedIndexSubject;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.StorePickerPresenter;

public final class AppModule {
    /**
     * Kept so that getApp and provideConnectivityManager can reach the application without taking
     * it as a parameter.
     */
    private final WhitelabelApp app;

    public AppModule(WhitelabelApp application) {
        this.app = application;
    }

    /**
     * Returns the same application object the constructor received, unchanged.
     */
    WhitelabelApp getApp() {
        return this.app;
    }

    AppConfig provideAppHelper(WhitelabelApp application) {
        return new AppConfig(application);
    }

    /**
     * The tracker is built from whichever BusinessProfile the caller passes, for example one from
     * provideRemoteConfig, together with the application.
     */
    AnalyticsTracker provideSession(WhitelabelApp application, BusinessProfile remoteConfig) {
        return new AnalyticsTracker(application, remoteConfig);
    }

    NetworkStateSubject provideGlobals() {
        return new NetworkStateSubject();
    }

    BusinessProfile provideRemoteConfig() {
        return new BusinessProfile();
    }

    /**
     * Arguments are passed to UseCaseDependencies in the same order they are declared here.
     * AgeGate arrives as a dagger.Lazy, so no AgeGate is built until the holder calls get. The
     * first get builds it, and later gets on that same Lazy return the same instance.
     */
    UseCaseDependencies provideUseCaseProvider(NetworkStateSubject globals, Api api, Gson gson, ActivityProvider<BaseActivity> activityProvider, AppConfig appHelper, dagger.Lazy<AgeGate> ageGate, ConnectivityManager connectivityManager) {
        return new UseCaseDependencies(globals, api, gson, activityProvider, appHelper, ageGate, connectivityManager);
    }

    ActivityProvider<BaseActivity> provideActivityRegistry() {
        return new ActivityProvider<>();
    }

    /**
     * The declared return type is ReviewPromptState, so callers see only that type even though the
     * object built is an ApplicationInstaller.
     */
    ReviewPromptState provideCommonHelper() {
        return new ApplicationInstaller();
    }

    AddressLookup provideUtils(WhitelabelApp application) {
        return new AddressLookup(application);
    }

    ProgressIndicator provideAdapter(WhitelabelApp application) {
        return new ProgressIndicator(application);
    }

    /**
     * PreferenceManager returns the default preferences for the application's package. AgeGate and
     * UserSession are each built over the instance they are given.
     */
    SharedPreferences provideSharedPreferences(WhitelabelApp application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    /**
     * Two AppConfig classes exist. This method and provideAuthenticator use the one in the theme
     * package, while provideAppHelper builds com.garrevio.whitelabel.AppConfig; hence the fully
     * qualified names.
     */
    AppSettings provideRuntimeState(WhitelabelApp application, com.garrevio.whitelabel.data.theme.AppConfig appConfig) {
        return new AppSettings(application, appConfig);
    }

    /**
     * Builds the theme-package AppConfig with no arguments. provideRuntimeState takes an object of
     * this type as its second argument.
     */
    com.garrevio.whitelabel.data.theme.AppConfig provideAuthenticator() {
        return new com.garrevio.whitelabel.data.theme.AppConfig();
    }

    /**
     * AgeGate is built on top of a preferences store. When it is given the result of
     * provideSharedPreferences, it uses the app's default preferences file.
     */
    AgeGate providePreferenceStore(SharedPreferences sharedPreferences) {
        return new AgeGate(sharedPreferences);
    }

    /**
     * UserSession wraps the preferences it is given. If that is the same default file AgeGate
     * uses, both work on one shared store.
     */
    UserSession provideSettingsStore(SharedPreferences sharedPreferences) {
        return new UserSession(sharedPreferences);
    }

    StoreSelection provideSettingsHelper() {
        return new StoreSelection();
    }

    /**
     * The fully qualified name is needed because this DatabaseHelper type, in the theme database
     * package, is not imported.
     */
    com.garrevio.whitelabel.model.theme.database.DatabaseHelper provideStorage(WhitelabelApp application) {
        return new com.garrevio.whitelabel.model.theme.database.DatabaseHelper(application);
    }

    /**
     * A basket needs both a UserSession and a StoreSelection, so those two must be obtainable
     * before BasketState can be built.
     */
    BasketState provideRepository(UserSession userSession, StoreSelection storeSelection) {
        return new BasketState(userSession, storeSelection);
    }

    MenuCache provideDataSource() {
        return new MenuCache();
    }

    MenuPlaceholder provideDataMapper() {
        return new MenuPlaceholder();
    }

    GalleryState provideNetworkHelper() {
        return new GalleryState();
    }

    PastOrdersSubject provideLocationHelper() {
        return new PastOrdersSubject();
    }

    /**
     * Looks up the connectivity system service through the held application and casts the result
     * to the type Android returns for CONNECTIVITY_SERVICE. provideUseCaseProvider takes this
     * manager as its last argument.
     */
    ConnectivityManager provideConnectivityManager() {
        return (ConnectivityManager) this.app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    OffersSubject provideStyleColors() { return new OffersSubject(); }

    HelpPageStore provideStyleFonts() {
        return new HelpPageStore();
    }

    /**
     * Unlike the neighbouring stores that take no arguments, FontCache needs the application
     * passed in.
     */
    FontCache provideStyleHelper(WhitelabelApp app) {
        return new FontCache(app);
    }

    DriverOrderStore provideStyleButtons() { return new DriverOrderStore();}

    SelectedIndexSubject provideSelectedIndexSubject() {
        return new SelectedIndexSubject();
    }

    MemberSummaryStore provideStyleImages() {
        return new MemberSummaryStore();
    }

    DeliveryAddressStore provideStyleGroup() {
        return new DeliveryAddressStore();
    }

    OrderStatusSubject provideOrderStatusSubject() {
        return new OrderStatusSubject();
    }

    PaymentSourcesSubject provideStyleSettings() {
        return new PaymentSourcesSubject();
    }

    StorePickerPresenter provideStorePickerHelper() {
        return new StorePickerPresenter();
    }

    DriverLocationTracker provideDriverLocationFragmentHelper() {
        return new DriverLocationTracker();
    }

    RegistrationFormState provideRegistrationFragmentHelper() {
        return new RegistrationFormState();
    }

    /**
     * Uses the Facebook SDK factory rather than a constructor. Each call makes a separate
     * CallbackManager, so code that must share login callbacks has to share one instance.
     */
    com.facebook.CallbackManager provideFacebookManager() {
        return com.facebook.CallbackManager.Factory.create();
    }

}
