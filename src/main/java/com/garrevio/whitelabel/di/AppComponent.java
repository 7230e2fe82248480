/*
 * Declares the entry points of the application's dependency graph. Four getters hand out shared
 * objects. A long list of inject overloads each take an already-built instance, such as the app,
 * activities, fragments, dialogs, views, adapters, view holders, use cases, a service and
 * receivers, so an implementation can fill that instance's dependencies. All inject methods return
 * void, so none of these types is created here: whoever owns an instance must pass it in. Because
 * the overloads differ only in parameter type, Java picks one by the argument's compile-time type,
 * so each class needing its own members filled has its own entry.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.NetworkStateReceiver;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.activities.ImageDetailActivity;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.StartActivity;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.deferred.ActivityProvider;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService;
import com.garrevio.whitelabel.fragments.ForgetPasswordFragment;
import com.garrevio.whitelabel.fragments.MapFragment;
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialog;
import com.garrevio.whitelabel.fragments.PasswordResetCodeSender;
import com.garrevio.whitelabel.fragments.about.AboutFragment;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.basket.SurchargesAdapter;
import com.garrevio.whitelabel.fragments.checkout.DeliveryAddressFragment;
import com.garrevio.whitelabel.fragments.checkout.LoginFragment;
import com.garrevio.whitelabel.fragments.checkout.OrderTimeFragment;
import com.garrevio.whitelabel.fragments.checkout.UserDetailsFragment;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationDialog;
import com.garrevio.whitelabel.fragments.gallery.GalleryCategoryFragment;
import com.garrevio.whitelabel.fragments.gallery.GalleryImagesFragment;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCircles;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesFragment;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment;
import com.garrevio.whitelabel.fragments.pastorders.LoginForPastOrdersFragment;
import com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDetailsFragment;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapter;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment;
import com.garrevio.whitelabel.fragments.stripe.StripeFragment;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetOffers;
import com.garrevio.whitelabel.logic.usecases.UCGetStripeCustomer;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.logic.usecases.items.UCGetAllCategoriesAndItems;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderCreate;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.orders.UCSendOrderEnquiry;
import com.garrevio.whitelabel.logic.usecases.payment_cards.UCUpdateStripeSource;
import com.garrevio.whitelabel.logic.usecases.user.UCCompulsoryRegistration;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.util.location.UtilHost;
import com.garrevio.whitelabel.views.FacebookShareButton;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.TextViewStyled;
import com.garrevio.whitelabel.views.TintableImageView;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSOrderProgressActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSPureDriverStartActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.ReorderMergeIssueDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSForgotPasswordFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSMapFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.about.YMSAboutFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.account.YMSAccountFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.YMSAddAddressFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.YMSEditAddressFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.YMSManageAddressesFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.TimeStrategy;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.YMSBasketFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.YMSSurchargesAdapter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderListFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverUnableToDeliverFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed.DriverCashOwedFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.help.YMSHelpFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.help.YMSTopicDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.home.YMSHomeFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.GridAddersHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.GridCheckboxHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.MultiInstanceNameHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.MultiInstanceValueHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.SingleInstanceViewHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.YMSItemDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.login.YMSLoginFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.login.YMSPureDriverLoginFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.loyalty.YMSLoyaltyFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.menu.YMSItemViewHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.menu.YMSMenuFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.ActiveOrderDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.EnquiryForOrderDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.offers.YMSOfferDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.offers.YMSOffersFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderAwaitsApprovalFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderProblemFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderProgressFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.YMSAddPaymentCardFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.YMSManagePaymentMethodsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.YMSShowPaymentMethodFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.YMSRegistrationFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.StorePickerPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.YMSStorePickerFragment;
import com.garrevio.whitelabel.youmesushistyling.location.LocationBroadcastReceiver;

public interface AppComponent {
    /**
     * Has the same type that ActivityCacheProviderFactory produces. Code that is not itself
     * injected can reach the activity registry through this getter instead of through a field.
     */
    ActivityProvider<BaseActivity> getActivityCache();
    /**
     * WhitelabelApp is also an inject target below, so the app can both be handed out by the graph
     * and have its own fields filled by it.
     */
    WhitelabelApp getApp();
    AppConfig getDataStore();
    BusinessProfile getLocalStore();

    /**
     * Each inject overload fills only the object passed in. Objects that instance creates or holds
     * are not reached, which is why nested types and child objects appear further down with
     * overloads of their own.
     */
    void inject(WhitelabelApp activity);
    void inject(NetworkStateReceiver networkStateReceiver);

    // activities
    void inject(BaseActivity baseActivity);
    /**
     * A call through a reference typed as BaseActivity resolves to the BaseActivity overload at
     * compile time, even when the runtime object is of a more specific listed type. Callers that
     * need these overloads must therefore hold the specific type.
     */
    void inject(MainActivity activity);
    void inject(StartActivity activity);
    void inject(ImageDetailActivity activity);
    /**
     * ImageDetailFragment is a nested type and a separate object from ImageDetailActivity.
     * Injecting the activity does not fill the fragment, so the fragment instance must be passed
     * in through this overload itself.
     */
    void inject(ImageDetailActivity.ImageDetailFragment fragment);

    // utils
    void inject(UtilHost utilHost);

    // views
    void inject(TintableImageView view);
    /**
     * Views are filled by member injection too. Their injected reference fields stay null until
     * the view instance is passed to the matching overload, so reading them before that call
     * fails.
     */
    void inject(StyledButton view);
    void inject(TextViewStyled view);
    void inject(FacebookShareButton button);

    // fragments
    void inject(AboutFragment theFragment);
    /**
     * Fragments follow the same order of calls: an injected field is usable only after the
     * fragment has been passed here. Any fragment class whose own members need filling requires
     * its own entry, because no overload covers a subclass's added fields.
     */
    void inject(BasketFragment fragment);
    void inject(ComplexItemFragment fragment);
    void inject(MenuFragment fragment);
    void inject(GalleryCategoryFragment galleryCategoryFragment);
    void inject(GalleryImagesFragment fragment);
    void inject(MyOrdersFragment fragment);
    void inject(PastOrderDetailsFragment fragment);
    void inject(OrderCompleteFragment orderCompleteFragment);
    void inject(StorePickerFragment fragment);
    void inject(LoginForPastOrdersFragment loginForPastOrdersFragment);
    void inject(ForgetPasswordFragment fragment);
    void inject(LoyaltyCircles fragment);
    /**
     * LoyaltyCircles and LoyaltyCirclesFragment are distinct types with distinct overloads.
     * Filling one leaves the other's fields untouched.
     */
    void inject(LoyaltyCirclesFragment fragment);
    void inject(OrderMethodPickerDialog dialog);
    void inject(MapFragment fragment);
    void inject(PasswordResetCodeSender sender);

    /**
     * If an argument's static type is a subtype of two listed types, Java picks the more specific
     * overload. If neither is more specific, the call does not compile.
     */
    void inject(DriverLocationDialog driverLocationDialog);


    // checkout
    void inject(DeliveryAddressFragment fragment);
    /**
     * This checkout LoginFragment is a different type from YMSLoginFragment further down. Each is
     * filled only through its own overload.
     */
    void inject(LoginFragment fragment);
    void inject(OrderTimeFragment fragment);
    void inject(UserDetailsFragment fragment);

    // stripe
    void inject(StripeFragment fragment);

    //basket
    void inject(SurchargesAdapter adapter);

    //store picker
    void inject(StoreAdapter adapter);
    /**
     * StoreHolderSimple and StoreHolderWithLogo are nested in StoreAdapter and exist as separate
     * holder instances. Injecting the adapter does not fill them, so each holder must be passed in
     * after it is created.
     */
    void inject(StoreAdapter.StoreHolderSimple simple);
    void inject(StoreAdapter.StoreHolderWithLogo withLogo);

    //usecases
    void inject(UCCreateSourceOrder useCase);
    /**
     * Use cases are filled by member injection, not by a constructor of this graph. Whoever
     * creates a use case must pass it to its overload before relying on its injected fields.
     */
    void inject(UCGalleryGet list);
    void inject(UCItemGetCategories categories);
    void inject(UCItemGetItem item);
    void inject(UCBasketChangeItemQuantity quantity);
    void inject(UCBasketChangeLineQuantity selectedQty);
    void inject(UCBasketRemoveLine removeItem);
    void inject(UCOrderCreate orderCreate);
    void inject(UCOrderVerifyPayment useCase);
    void inject(UCBasketApplyCoupon applyCode);
    void inject(UCBasketRemoveCoupon removeCode);
    void inject(UCBasketRemoveLoyaltyPoints removePoints);
    void inject(UCBasketRemoveRestrictedItems removeItems);
    void inject(UCBasketSetAddress address);
    void inject(UCGetOffers usecase);
    void inject(UCBasketClear useCase);
    void inject(UCBasketRedeemLoyaltyPoints redeemLoyaltyPoints);

    /**
     * Address, app-style, business-profile and location use cases follow the same rule. One
     * overload per concrete class, called after construction and before use.
     */
    void inject(UCGetMemberDeliveryAddresses addresses);
    void inject(UCDeleteUserAddress address);
    void inject(UCAddressLookUp lookup);
    void inject(UCUpdateUserAddress updateUserAddress);
    void inject(UCAppStyleCheckUpdate appStyleCheckUpdate);
    void inject(UCAppStyleGet get);
    void inject(UCGetBusinessProfile businessProfile);
    void inject(UCUserSetLocation useCase);

    /**
     * User and session use cases. Calling one of them before it has been passed here leaves its
     * injected references null.
     */
    void inject(UCUserRegisterFCM subscribeFCM);
    void inject(UCUserLogin login);
    void inject(UCUserSendPasswordResetCode code);
    void inject(UCUserPasswordReset reset);
    void inject(UCUserGetMemberSummary memberSummary);
    void inject(UCUserLogout logout);
    void inject(UCRestoreSession restoreSession);
    void inject(UCGetOrderCheckoutStatus usecase);
    void inject(UCBasketGet get);

    /**
     * The parameter names in this group do not change which overload is chosen. Only the declared
     * parameter type matters, so each use case class must match its entry exactly or be a subtype
     * of it.
     */
    void inject(UCUserChangeSelectedStore selectedStore);
    void inject(UCBasketToggleSurcharge toggleSurcharge);
    void inject(UCSendOrderEnquiry usecase);
    void inject(UCMyOrdersGet ordersGet);
    void inject(UCMyOrdersRepeatOrder repeatOrder);
    void inject(UCUpdateStripeSource source);
    void inject(UCCompulsoryRegistration registration);
    void inject(UCGetStripeCustomer customer);
    void inject(UCGetDriverOrders customer);
    void inject(UCUserGetBestStores bestStores);
    void inject(UCUpdateDriverOrder updateDriverOrder);
    void inject(UCGetAllCategoriesAndItems categoriesAndItems);
    void inject(UCGetDriverLocationForOrder driverLocationForOrder);
    void inject(UCUpdateDriverLocation driverLocation);
    /**
     * The messaging service and the location receiver are created outside this graph like the
     * screens above. They get their dependencies only once their instance is passed to one of
     * these overloads.
     */
    void inject(MyFirebaseMessagingService firebaseMessagingService);
    void inject(LocationBroadcastReceiver locationBroadcastReceiver);

    //ymstyle
    void inject(YMSBasketActivity ymsBasketActivity);
    /**
     * The YMS screens have their own overloads rather than sharing the base screens' entries.
     * Passing one through a base-typed reference would pick the base overload, which in Dagger's
     * member injection covers only the base type's members.
     */
    void inject(YMSOrderProgressActivity ymsOrderProgressActivity);

    void inject(YMSMainActivity ymsMainActivity);
    void inject(YMSStartActivity ymsTeamActivity);
    /**
     * DriverActivity and YMSStartActivity each need their own call. No overload here is shared
     * between them.
     */
    void inject(DriverActivity ymsTeamActivity);

    void inject(ReorderMergeIssueDialog ymsTeamActivity);
    /**
     * The three payment fragments are separate types. Each must be injected on its own before its
     * injected fields are read.
     */
    void inject(YMSAddPaymentCardFragment currentFragment2);
    void inject(YMSManagePaymentMethodsFragment currentFragment2);
    void inject(YMSShowPaymentMethodFragment currentFragment2);

    void inject(YMSTopicDetailsFragment topicDetailsFragment);

    void inject(YMSMapFragment mapFragment);
    void inject(YMSMenuFragment menuFragment);
    void inject(DriverOrderListFragment ymsTeamActivity);
    void inject(DriverUnableToDeliverFragment ymsTeamActivity);
    void inject(DriverOrderDetailsFragment ymsTeamActivity);
    void inject(DriverCashOwedFragment ymsTeamActivity);
    /**
     * View holders are created per row, separately from their adapter and fragment. So each
     * GridCheckboxHolder instance needs its own call, or its injected fields stay unset.
     */
    void inject(GridCheckboxHolder gridCheckboxHolder);

    /**
     * TimeStrategy is filled here as well. Any code that creates one must call this before using
     * it.
     */
    void inject(TimeStrategy timeStrategy);

    /**
     * Written fully qualified because the simple name MyOrdersFragment is already imported from
     * the pastorders package. The two overloads can coexist since their parameter types differ.
     */
    void inject(com.garrevio.whitelabel.youmesushistyling.fragments.myorders.MyOrdersFragment fragment);

    //YMS Work
    void inject(YMSAboutFragment fragment);

    void inject(YMSOrderProgressFragment fragment);
    /**
     * The order progress and awaits-approval fragments are distinct types. Injecting one does not
     * fill the other.
     */
    void inject(YMSOrderAwaitsApprovalFragment fragment);

    /**
     * Dialogs are filled the same way as fragments: after the dialog instance exists and before
     * its injected fields are read.
     */
    void inject(ActiveOrderDialog fragment);
    void inject(EnquiryForOrderDialog fragment);

    void inject(YMSPureDriverStartActivity activity);
    /**
     * The pure-driver start activity and login fragment each have their own entry. The driver
     * login fragment is not covered by YMSLoginFragment's overload.
     */
    void inject(YMSPureDriverLoginFragment fragment);

    void inject(YMSAddAddressFragment fragment);
    void inject(YMSEditAddressFragment fragment);
    /**
     * Add, edit and manage address fragments are three separate types, each needing its own call.
     */
    void inject(YMSManageAddressesFragment fragment);
    /**
     * Like GridCheckboxHolder, each YMSItemViewHolder instance must be passed in individually.
     */
    void inject(YMSItemViewHolder holder);

    void inject(YMSOrderProblemFragment fragment);

    void inject(YMSOfferDetailsFragment fragment);
    void inject(YMSAccountFragment fragment);
    void inject(YMSItemDetailsFragment fragment);

    void inject(YMSStorePickerFragment fragment);
    /**
     * StorePickerPresenter is filled separately from YMSStorePickerFragment. Injecting the
     * fragment does not reach a presenter instance it holds.
     */
    void inject(StorePickerPresenter fragment);

    void inject(YMSRegistrationFragment fragment);
    void inject(YMSForgotPasswordFragment fragment);

    void inject(YMSBasketFragment fragment);
    /**
     * The item-detail holder types each have an overload. A holder referenced only by a common
     * base type that is not listed here cannot use any of them: the call does not compile.
     */
    void inject(SingleInstanceViewHolder holder);
    void inject(MultiInstanceNameHolder holder);
    void inject(MultiInstanceValueHolder holder);
    void inject(GridAddersHolder holder);
    void inject(YMSLoginFragment fragment);
    void inject(YMSHomeFragment fragment);
    void inject(YMSHelpFragment fragment);
    void inject(YMSOffersFragment fragment);
    void inject(YMSLoyaltyFragment fragment);
    /**
     * YMSSurchargesAdapter is a different type from SurchargesAdapter above. Each adapter is
     * filled only through its own overload.
     */
    void inject(YMSSurchargesAdapter surchargesAdapter);
}
