/*
 * Presents home-screen state to a HomeView: login state, greeting name, postcode or branch label,
 * gallery banners and the most recent past order. A view must be attached with setView before
 * subscribe or loadGallery, because both may call it. subscribe pushes the current credential
 * state and then follows login changes. unsubscribe cancels everything in one
 * CompositeSubscription, which getLastOrderObservable also feeds. Network calls run on the io
 * scheduler and deliver on the Android main thread, and their errors are discarded.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.home;

import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.gallery.GalleryState;
import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.OrderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class HomePresenter {
    private UserSession session;
    private UCMyOrdersGet myOrdersGet;
    private PastOrdersSubject ordersRepository;
    private StoreSelection postcodeStore;
    HomeView view;
    private GalleryState galleryStore;
    private UCGalleryGet galleryGet;

    /**
     * Replays the latest result to late subscribers. It emits null when the user has no past
     * order, so subscribers must handle null.
     */
    private BehaviorSubject<PastOrder> lastOrderSubject = BehaviorSubject.create();
    /**
     * Created lazily by subscribe or getLastOrderObservable and nulled by unsubscribe. A fresh one
     * is needed because an unsubscribed CompositeSubscription immediately unsubscribes anything
     * later added to it.
     */
    protected CompositeSubscription subscriptions;


    public HomePresenter(StoreSelection selection, UCMyOrdersGet getUseCase, UserSession session, PastOrdersSubject repository, GalleryState galleryState, UCGalleryGet galleryUseCase) {
        this.session = session;
        this.myOrdersGet = getUseCase;
        this.ordersRepository = repository;
        this.postcodeStore = selection;
        this.galleryStore = galleryState;
        this.galleryGet = galleryUseCase;
    }

    public void subscribe(){
        if(subscriptions==null){
            subscriptions = new CompositeSubscription();
        }
        // Pushes the current state at once instead of waiting for the first login change.
        notifyLoginState(session.hasCredentials());

        subscriptions.add(
                session.observeLoggedIn().subscribe((loginState)-> {
                    onLoginChanged(loginState);
                })
        );
    }

    private void onLoginChanged(Boolean loginState) {
        notifyLoginState(loginState);
    }

    public void unsubscribe(){
        if(subscriptions!=null){
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    public void notifyLoginState(boolean isLoggedIn) {
        view.setLoggedIn(isLoggedIn);
    }

    public void setView(HomeView homeView){
        view = homeView;
    }

    /**
     * Fetches the gallery only when online. On success onGalleryLoaded builds banner paths; any
     * error is swallowed and the banners stay unchanged.
     */
    public void loadGallery() {
        galleryGet.executeIfOnline(null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onGalleryLoaded, throwable -> { });
    }

    /**
     * Builds one path per stored image by putting the local path prefix before its filename, so
     * prefix "/g/" and "a.jpg" give "/g/a.jpg". The order follows the map's iteration order.
     * Nothing is shown when ok is false.
     */
    private void onGalleryLoaded(Boolean ok) {
        if (ok) {
            List<String> urls = new ArrayList<>();
            for (Map.Entry<String, UCGalleryGet.JGalleryImage> entry : galleryStore.imagesById.entrySet()) {
                urls.add(galleryStore.localPathPrefix+entry.getValue().filename );
            }

            view.showBanners(urls.toArray(new String[urls.size()]));
        }
    }

    /**
     * Capitalises only the first letter of the billing first name and lowercases the rest, so
     * "aNNA" becomes "Anna". An empty name makes substring(0, 1) throw.
     */
    public String getCapitalisedBranchName(){
        return session.getBillingFirstName().substring(0, 1).toUpperCase() + session.getBillingFirstName().substring(1).toLowerCase();
    }

    /**
     * Each call starts a new latest-only fetch tied to the shared subscriptions, so unsubscribe
     * cancels it. It returns the same subject every time, so earlier subscribers also see the new
     * result.
     */
    public BehaviorSubject<PastOrder> getLastOrderObservable(){
        UCMyOrdersGet.Request request = new UCMyOrdersGet.Request();
        request.includeCheckoutState = true;
        request.latestOnly = true;
        if(subscriptions==null){
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(myOrdersGet.fetchPastOrders(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::publishLastOrder, throwable -> { }));
        return lastOrderSubject;
    }

    /**
     * Wraps the response's order in a PastOrder (with a null second argument), or publishes null
     * when the response has no order.
     */
    private void publishLastOrder(UCMyOrdersGet.Response response){
        if(response.result.order != null){
            PastOrder lastOrder = new PastOrder(response.result.order, null);
            lastOrderSubject.onNext(lastOrder);
        } else {
            lastOrderSubject.onNext(null);
        }
    }

    /**
     * Logged-in users see their last searched postcode. Guests see the selected store's name,
     * which needs a store to have been selected.
     */
    public String getPostcode(){
        if(session.isLoggedIn()){
            return session.getLastSearchedPostCode();
        } else {
            return postcodeStore.getSelectedStore().name;
        }
    }

    public String getCollectionLabel(){
        if(!session.isLoggedIn()){
            return "Collection Branch";
        } else {
            return "My Delivery Postcode";
        }
    }

    /**
     * Uses hasCredentials, whereas getPostcode and getCollectionLabel use session.isLoggedIn.
     */
    public boolean isLoggedIn() {
        return session.hasCredentials();
    }

    public OrderItem createOrderDetails(PastOrder lastPastOrder, boolean is24HourClock) {
        return new OrderItem(lastPastOrder, is24HourClock);
    }
}
