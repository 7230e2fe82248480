/*
 * Builds HomePresenter objects for Dagger from six providers, which the factory stores and
 * resolves again on each request. get hands the stored providers to the static newInstance.
 * newInstance calls get on each provider in the presenter constructor's parameter order and passes
 * the results in. create is a static shortcut to the constructor. The six final provider fields,
 * set once, are the only state.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.home;

import com.garrevio.whitelabel.gallery.GalleryState;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  /**
   * Providers are kept unresolved, so building the factory never asks for any dependency;
   * resolution waits until get runs.
   */
  private final Provider<StoreSelection> storeSelectionProvider;
  private final Provider<UCMyOrdersGet> myOrdersGetProvider;
  private final Provider<UserSession> userSessionProvider;
  private final Provider<PastOrdersSubject> pastOrdersSubjectProvider;
  private final Provider<GalleryState> galleryStateProvider;
  private final Provider<UCGalleryGet> galleryGetProvider;

  public HomePresenterFactory(Provider<StoreSelection> storeSelectionProvider,
      Provider<UCMyOrdersGet> myOrdersGetProvider, Provider<UserSession> userSessionProvider, Provider<PastOrdersSubject> pastOrdersSubjectProvider, Provider<GalleryState> galleryStateProvider, Provider<UCGalleryGet> galleryGetProvider) {
    this.storeSelectionProvider = storeSelectionProvider;
    this.myOrdersGetProvider = myOrdersGetProvider;
    this.userSessionProvider = userSessionProvider;
    this.pastOrdersSubjectProvider = pastOrdersSubjectProvider;
    this.galleryStateProvider = galleryStateProvider;
    this.galleryGetProvider = galleryGetProvider;
  }

  @Override
  public HomePresenter get() {
    // Passes providers, not values, so each presenter is built from whatever the providers yield
    // at call time.
    return newInstance(storeSelectionProvider, myOrdersGetProvider, userSessionProvider, pastOrdersSubjectProvider, galleryStateProvider, galleryGetProvider);
  }

  public static HomePresenter newInstance(Provider<StoreSelection> storeSelectionProvider,
      Provider<UCMyOrdersGet> myOrdersGetProvider, Provider<UserSession> userSessionProvider, Provider<PastOrdersSubject> pastOrdersSubjectProvider, Provider<GalleryState> galleryStateProvider, Provider<UCGalleryGet> galleryGetProvider) {
    // Each provider is asked exactly once per call. Whether two presenters share an object depends
    // on that provider's own scoping.
    return new HomePresenter(storeSelectionProvider.get(), myOrdersGetProvider.get(), userSessionProvider.get(), pastOrdersSubjectProvider.get(), galleryStateProvider.get(), galleryGetProvider.get());
  }

  public static HomePresenterFactory create(Provider<StoreSelection> storeSelectionProvider,
      Provider<UCMyOrdersGet> myOrdersGetProvider, Provider<UserSession> userSessionProvider, Provider<PastOrdersSubject> pastOrdersSubjectProvider, Provider<GalleryState> galleryStateProvider, Provider<UCGalleryGet> galleryGetProvider) {
    // Only forwards to the constructor with no checks. A null provider fails only later, when get
    // dereferences it.
    return new HomePresenterFactory(storeSelectionProvider, myOrdersGetProvider, userSessionProvider, pastOrdersSubjectProvider, galleryStateProvider, galleryGetProvider);
  }
}
