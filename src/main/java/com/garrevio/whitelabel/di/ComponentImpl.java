/*
 * Builds the app's shared object graph once and fills dependencies into the activities, fragments,
 * views, adapters, services and use-case objects passed to its inject overloads. Builder collects
 * three modules, requiring AppModule and creating defaults for the other two. The constructor then
 * runs initialize, which assigns the provider fields in dependency order and wraps all but the
 * location-helper factory in DoubleCheck, so later requests hand out one shared instance. Each
 * public inject overload forwards to a private method that pushes values into the target through
 * static injector helpers, either resolved now with get() or deferred behind DoubleCheck.lazy.
 * Four getters expose selected singletons directly.
 */
package com.garrevio.whitelabel.di;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.NetworkStateSubject;
import com.garrevio.whitelabel.NetworkStateReceiver;
import com.garrevio.whitelabel.NetworkStateBinder;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.AppBinder;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.activities.BaseActivityInjector;
import com.garrevio.whitelabel.activities.ImageDetailActivity;
import com.garrevio.whitelabel.activities.ImageDetailFragmentInjector;
import com.garrevio.whitelabel.activities.ImageDetailActivityInjector;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.MainActivityInjector;
import com.garrevio.whitelabel.activities.StartActivity;
import com.garrevio.whitelabel.activities.StartActivityInjector;
import com.garrevio.whitelabel.deferred.ActivityProvider;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.gallery.GalleryState;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.menu.MenuPlaceholder;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.model.theme.database.DatabaseHelper;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService;
import com.garrevio.whitelabel.fcm.FcmServiceInjector;
import com.garrevio.whitelabel.bootstrap.ReviewPromptState;
import com.garrevio.whitelabel.fragments.ForgetPasswordFragment;
import com.garrevio.whitelabel.fragments.ForgetPasswordFragmentInjector;
import com.garrevio.whitelabel.fragments.MapFragment;
import com.garrevio.whitelabel.fragments.MapFragmentInjector;
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialog;
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialogInjector;
import com.garrevio.whitelabel.fragments.PasswordResetCodeSender;
import com.garrevio.whitelabel.fragments.PasswordResetCodeSenderInjector;
import com.garrevio.whitelabel.fragments.about.AboutFragment;
import com.garrevio.whitelabel.fragments.about.AboutFragmentInjector;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.basket.BasketFragmentInjector;
import com.garrevio.whitelabel.fragments.basket.SurchargesAdapter;
import com.garrevio.whitelabel.fragments.basket.SurchargesAdapterInjector;
import com.garrevio.whitelabel.fragments.checkout.DeliveryAddressFragment;
import com.garrevio.whitelabel.fragments.checkout.DeliveryAddressFragmentInjector;
import com.garrevio.whitelabel.fragments.checkout.LoginFragment;
import com.garrevio.whitelabel.fragments.checkout.LoginFragmentInjector;
import com.garrevio.whitelabel.fragments.checkout.OrderTimeFragment;
import com.garrevio.whitelabel.fragments.checkout.OrderTimeFragmentInjector;
import com.garrevio.whitelabel.fragments.checkout.UserDetailsFragment;
import com.garrevio.whitelabel.fragments.checkout.UserDetailsFragmentInjector;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragmentInjector;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationDialog;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;
import com.garrevio.whitelabel.fragments.gallery.GalleryImagesFragment;
import com.garrevio.whitelabel.fragments.gallery.GalleryImagesFragmentInjector;
import com.garrevio.whitelabel.fragments.gallery.GalleryCategoryFragment;
import com.garrevio.whitelabel.fragments.gallery.GalleryCategoryFragmentInjector;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCircles;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesInjector;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesFragment;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesFragmentInjector;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.garrevio.whitelabel.fragments.menu.MenuFragmentInjector;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragmentSetters;
import com.garrevio.whitelabel.fragments.pastorders.LoginForPastOrdersFragment;
import com.garrevio.whitelabel.fragments.pastorders.LoginForPastOrdersInjector;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDetailsFragment;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDetailsFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapter;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapterFieldInjector;
import com.garrevio.whitelabel.fragments.storepicker.StoreHolderSimpleFieldInjector;
import com.garrevio.whitelabel.fragments.storepicker.StoreHolderWithLogoFieldInjector;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFieldInjector;
import com.garrevio.whitelabel.fragments.stripe.StripeFragment;
import com.garrevio.whitelabel.fragments.stripe.StripeFragmentInjector;
import com.garrevio.whitelabel.logic.Api;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.UCFacebookShare;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.GalleryGetInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.GetBusinessProfileInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetOffers;
import com.garrevio.whitelabel.logic.usecases.UCGetOffersMembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetStripeCustomer;
import com.garrevio.whitelabel.logic.usecases.UCGetStripeCustomerMembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSessionMembersInjector;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUpFactory;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddressFactory;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddressesMembersInjector;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddressFactory;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdateInjector;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGetInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCouponInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantityInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantityInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClearInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGetInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPointsInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCouponInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLineInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPointsInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItemsInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddressInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurchargeInjector;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrdersInjector;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocationInjector;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrderInjector;
import com.garrevio.whitelabel.logic.usecases.items.UCGetAllCategoriesAndItems;
import com.garrevio.whitelabel.logic.usecases.items.UCGetAllCategoriesAndItemsInjector;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategoriesInjector;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItemInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrderInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrderInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatusInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGetInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrderInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderCreate;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderCreateInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.orders.OrderVerifyPaymentAccessor;
import com.garrevio.whitelabel.logic.usecases.orders.UCSendOrderEnquiry;
import com.garrevio.whitelabel.logic.usecases.orders.OrderEnquiryAccessor;
import com.garrevio.whitelabel.logic.usecases.payment_cards.UCUpdateStripeSource;
import com.garrevio.whitelabel.logic.usecases.user.UCCompulsoryRegistration;
import com.garrevio.whitelabel.logic.usecases.user.CompulsoryRegistrationInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UserChangeSelectedStoreInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UserGetMemberSummaryInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.logic.usecases.user.UserLoginInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.logic.usecases.user.UserLogoutInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;
import com.garrevio.whitelabel.logic.usecases.user.UserPasswordResetInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UserRegisterFCMInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;
import com.garrevio.whitelabel.logic.usecases.user.UserSendPasswordResetCodeInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.logic.usecases.user.UserSetLocationInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStoresInjector;
import com.garrevio.whitelabel.util.AddressLookup;
import com.garrevio.whitelabel.util.location.UtilHost;
import com.garrevio.whitelabel.views.FacebookShareButton;
import com.garrevio.whitelabel.views.FacebookShareButtonBindings;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.StyledButtonBindings;
import com.garrevio.whitelabel.views.TextViewStyled;
import com.garrevio.whitelabel.views.TextViewStyledBindings;
import com.garrevio.whitelabel.views.TintableImageView;
import com.garrevio.whitelabel.views.TintableImageViewBindings;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivityInjector;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketInjector;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSOrderProgressActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSOrderProgressActivity_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSPureDriverStartActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSPureDriverStartActivityInjector;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivityInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.ReorderMergeIssueDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.ReorderMergeIssueDialogs;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSForgotPasswordFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.ForgotPasswordFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSMapFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.about.YMSAboutFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.account.AccountViewModel;
import com.garrevio.whitelabel.youmesushistyling.fragments.account.AccountViewModelFactory;
import com.garrevio.whitelabel.youmesushistyling.fragments.account.YMSAccountFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.account.AccountFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.YMSAddAddressFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.AddAddressFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.YMSEditAddressFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.EditAddressFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.YMSManageAddressesFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.ManageAddressesFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.TimeStrategy;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.TimeStrategyInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.YMSBasketFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.YMSBasketFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.YMSSurchargesAdapter;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.YMSSurchargesAdapterInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderDetailsFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderListFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderListFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverUnableToDeliverFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverUnableToDeliverFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed.DriverCashOwedFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed.DriverCashOwedFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.help.YMSHelpFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.help.YMSHelpFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.help.YMSTopicDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.home.HomePresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.home.HomePresenterFactory;
import com.garrevio.whitelabel.youmesushistyling.fragments.home.YMSHomeFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.home.YMSHomeFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.GridAddersHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.GridAddersHolderInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.GridCheckboxHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.GridCheckboxHolderBinder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.MultiInstanceNameHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.MultiInstanceNameHolderBinder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.MultiInstanceValueHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.MultiInstanceValueHolderBinder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.SingleInstanceViewHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.SingleInstanceViewHolderBinder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.YMSItemDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.YMSItemDetailsFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.login.YMSLoginFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.login.YMSLoginFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.login.YMSPureDriverLoginFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.login.YMSPureDriverLoginFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.loyalty.YMSLoyaltyFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.loyalty.YMSLoyaltyFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.menu.YMSItemViewHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.menu.YMSItemViewHolderInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.menu.YMSMenuFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.menu.YMSMenuFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.ActiveOrderDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.ActiveOrderDialogInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.EnquiryForOrderDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.EnquiryForOrderDialogInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.MyOrdersFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.MyOrdersFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.MyOrdersPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.MyOrdersPresenterFactory;
import com.garrevio.whitelabel.youmesushistyling.fragments.offers.YMSOfferDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.offers.YMSOfferDetailsFragmentMembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.offers.YMSOffersFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.offers.YMSOffersFragmentMembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderAwaitsApprovalFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderAwaitsApprovalFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderProblemFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderProblemFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderProgressFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderProgressFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.YMSAddPaymentCardFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.AddPaymentCardFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.YMSManagePaymentMethodsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.ManagePaymentMethodsFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.YMSShowPaymentMethodFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.ShowPaymentMethodFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.YMSRegistrationFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.StorePickerPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.StorePickerPresenter_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.YMSStorePickerAdapter;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.YMSStorePickerAdapter_Factory;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.YMSStorePickerFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.StorePickerFragmentInjector;
import com.garrevio.whitelabel.youmesushistyling.location.LocationBroadcastReceiver;
import com.garrevio.whitelabel.youmesushistyling.location.LocationReceiverInjector;
import com.garrevio.whitelabel.youmesushistyling.cache.DeliveryAddressStore;
import com.garrevio.whitelabel.youmesushistyling.cache.HelpPageStore;
import com.garrevio.whitelabel.youmesushistyling.cache.SelectedIndexSubject;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;
import com.garrevio.whitelabel.youmesushistyling.cache.MemberSummaryStore;
import com.garrevio.whitelabel.youmesushistyling.cache.OffersSubject;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSourcesSubject;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Implements AppComponent by keeping one provider per shared dependency. Fields are assigned only
 * inside initialize, which the private constructor runs, so nothing reads a provider before
 * construction ends. Memoization is per ComponentImpl instance: the DoubleCheck wrappers live in
 * these fields, so the "same instance" guarantees described below hold within one component and
 * not across two components built separately.
 */
public final class ComponentImpl implements AppComponent {
    /**
     * Read only by createUtil after construction. initialize assigns it near the end, while the
     * factories in initialize take builder.appModule directly, so the field being null during the
     * earlier assignments has no effect on them.
     */
    private AppModule appModule;
    /**
     * Shared DriverLocationTracker. The same instance goes to WhitelabelApp, YMSStartActivity,
     * YMSMainActivity, the FCM service, DriverLocationDialog, UCCreateSourceOrder and
     * UCGetDriverLocationForOrder, so all of them refer to one tracker object.
     */
    private Provider<DriverLocationTracker> driverLocationManagerProvider;
    /**
     * Shared NetworkStateSubject. WhitelabelApp, NetworkStateReceiver, the start activities and
     * the UseCaseDependencies factory all receive this one instance, so whatever the receiver is
     * bound to is the object the request dependencies were built with.
     */
    private Provider<NetworkStateSubject> networkStateManagerProvider;
    /**
     * Supplies the WhitelabelApp from AppModule. Many later factories take this provider as input,
     * so initialize assigns it third, ahead of the first factory that needs it.
     */
    private Provider<WhitelabelApp> appProvider;
    /**
     * ProgressIndicator built from the app. One instance reaches every activity through
     * BaseActivityInjector and many fragments and presenters, so they all drive the same indicator
     * object.
     */
    private Provider<ProgressIndicator> uiHelperProvider;
    /**
     * ActivityProvider<BaseActivity> handed to each activity through injectLifecycleRegistry, to
     * the FCM service and to the UseCaseDependencies factory. It is also what getActivityCache
     * returns.
     */
    private Provider<ActivityProvider<BaseActivity>> activityTrackerProvider;
    /**
     * Facebook CallbackManager. Every activity and FacebookShareButton receive the same instance,
     * so the button and its hosting activity hold one manager.
     */
    private Provider<com.facebook.CallbackManager> facebookProvider;
    /**
     * BusinessProfile, the most widely injected object here. It is an input to
     * appControllerProvider, the address use-case factories, the store-picker adapter and
     * createUpdateStripeSource, and getLocalStore returns it.
     */
    private Provider<BusinessProfile> sessionManagerProvider;
    /**
     * AnalyticsTracker built from the app and the BusinessProfile, so its first get() also forces
     * those two providers to build if they have not yet.
     */
    private Provider<AnalyticsTracker> appControllerProvider;
    /**
     * Kept as the raw factory, not wrapped in DoubleCheck.provider. The Lazy handles made from it
     * each cache their own first result, and this provider itself does not cache anything.
     */
    private AppModule_ProvideLocationHelperFactory locationHelperFactory;
    /**
     * OkHttpClient built from the app; Picasso and Api both take this provider, so they share one
     * client.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Picasso built from the app and the shared OkHttpClient; most image-showing screens receive
     * this one instance.
     */
    private Provider<Picasso> picassoProvider;
    /**
     * The theme AppConfig from the data.theme package, a different type from the
     * com.garrevio.whitelabel.AppConfig in apiConfigProvider. getDataStore returns this one.
     */
    private Provider<AppConfig> appStyleProvider;
    /**
     * StoreSelection, shared by screens, BasketState, the store and user use cases and the
     * store-picker adapter.
     */
    private Provider<StoreSelection> userSettingsProvider;
    /**
     * SharedPreferences obtained through the app; both UserSession and AgeGate are built from this
     * provider, so they read the same preferences object.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * UserSession built from the shared SharedPreferences; injected into most screens and into
     * BasketState's factory.
     */
    private Provider<UserSession> userManagerProvider;
    /**
     * Gson shared by the Api factory, UseCaseDependencies and DriverLocationDialog.
     */
    private Provider<Gson> gsonProvider;
    /**
     * API configuration typed as com.garrevio.whitelabel.AppConfig; feeds Api and
     * UseCaseDependencies. Not the same type as appStyleProvider's AppConfig.
     */
    private Provider<com.garrevio.whitelabel.AppConfig> apiConfigProvider;
    /**
     * Api built from Gson, OkHttpClient and the API config. Within this class only
     * requestExecutorProvider consumes it; screens never receive Api directly.
     */
    private Provider<Api> apiProvider;
    /**
     * AgeGate built from the shared SharedPreferences; given to the menu screens and to the basket
     * and registration use cases that take it.
     */
    private Provider<AgeGate> preferenceStoreProvider;
    /**
     * ConnectivityManager from AppModule; only UseCaseDependencies consumes it here.
     */
    private Provider<ConnectivityManager> connectivityManagerProvider;
    /**
     * UseCaseDependencies combining network state, Api, Gson, the activity tracker, API config,
     * AgeGate and ConnectivityManager. Nearly every use-case provider is built from it, and
     * YMSAddPaymentCardFragment also receives it directly.
     */
    private Provider<UseCaseDependencies> requestExecutorProvider;
    /**
     * The UC-typed providers from here on are memoized, so every screen that asks for a given use
     * case, for example UCBasketGet, receives the same object along with whatever it keeps between
     * calls.
     */
    private Provider<UCGetVersionUrl> getVersionUrlProvider;
    private Provider<UCGetBusinessProfile> getBusinessProfileProvider;
    private Provider<UCAppStyleCheckUpdate> appStyleCheckUpdateProvider;
    private Provider<UCUserSetLocation> userSetLocationProvider;
    /**
     * Holds a UCUserGetBestStores; its inject path also hands it the shared
     * UCUserChangeSelectedStore.
     */
    private Provider<UCUserGetBestStores> userUpdateStoreProvider;
    private Provider<UCRestoreSession> restoreSessionProvider;
    private Provider<UCItemGetCategories> itemGetCategoriesProvider;
    private Provider<UCGalleryGet> galleryGetProvider;
    private Provider<UCBasketClear> basketClearProvider;
    private Provider<UCUserChangeSelectedStore> userChangeSelectedStoreProvider;
    /**
     * MenuCache from AppModule; the item use cases, menu screens and store pickers share this one
     * instance.
     */
    private Provider<MenuCache> menuCacheProvider;
    private Provider<UCUserRegisterFCM> userRegisterFCMProvider;
    /**
     * BasketState built from UserSession and StoreSelection, so both must be assigned before it in
     * initialize. The basket use cases all point at this single instance.
     */
    private Provider<BasketState> basketManagerProvider;
    /**
     * FontCache built from the app; the item-detail view holders, YMS screens and the store-picker
     * adapter share it.
     */
    private Provider<FontCache> ymsStylingProvider;
    private Provider<UCUserLogout> userLogoutProvider;
    private Provider<UCAddressLookUp> addressLookUpProvider;
    private Provider<UCMyOrdersGet> myOrdersGetProvider;
    /**
     * PastOrdersSubject from AppModule, shared by order screens and by the order, login and
     * enquiry use cases.
     */
    private Provider<PastOrdersSubject> ordersManagerProvider;
    /**
     * AppSettings built from the app and the theme AppConfig; passed into many screens under
     * several parameter names.
     */
    private Provider<AppSettings> fontManagerProvider;
    /**
     * MemberSummaryStore from AppModule, shared by the main activity, account and loyalty screens
     * and UCUserGetMemberSummary.
     */
    private Provider<MemberSummaryStore> loyaltyManagerProvider;
    private Provider<UCUserGetMemberSummary> userGetMemberSummaryProvider;
    /**
     * OrderStatusSubject, shared by the basket and order-progress activities, the order-progress
     * fragments and UCGetOrderCheckoutStatus.
     */
    private Provider<OrderStatusSubject> orderStatusManagerProvider;
    private Provider<UCUpdateDriverLocation> updateDriverLocationProvider;
    private Provider<UCGetOrderCheckoutStatus> getOrderCheckoutStatusProvider;
    private Provider<UCBasketToggleSurcharge> basketToggleSurchargeProvider;
    private Provider<UCBasketChangeLineQuantity> basketChangeLineQuantityProvider;
    private Provider<UCBasketApplyCoupon> basketApplyCouponProvider;
    private Provider<UCBasketRemoveCoupon> basketRemoveCouponProvider;
    private Provider<UCBasketRemoveRestrictedItems> basketRemoveRestrictedItemsProvider;
    private Provider<UCBasketRedeemLoyaltyPoints> basketRedeemLoyaltyPointsProvider;
    private Provider<UCBasketRemoveLoyaltyPoints> basketRemoveLoyaltyPointsProvider;
    private Provider<UCBasketGet> basketGetProvider;
    /**
     * RegistrationFormState from AppModule, shared by the basket fragment, TimeStrategy,
     * registration, address, payment and account screens.
     */
    private Provider<RegistrationFormState> registrationFlowProvider;
    /**
     * SelectedIndexSubject given both to YMSBasketFragment and to UCCreateSourceOrder, so the two
     * hold the same instance.
     */
    private Provider<SelectedIndexSubject> checkoutManagerProvider;
    private Provider<UCCreateSourceOrder> createSourceOrderProvider;
    /**
     * PaymentSourcesSubject, shared by the payment screens, the basket fragment, the account view
     * model and UCGetStripeCustomer.
     */
    private Provider<PaymentSourcesSubject> stripeManagerProvider;
    /**
     * DeliveryAddressStore, shared by the address screens, account, basket and
     * UCGetMemberDeliveryAddresses.
     */
    private Provider<DeliveryAddressStore> addressManagerProvider;
    /**
     * DriverOrderStore, shared by the driver fragments and the three driver use cases.
     */
    private Provider<DriverOrderStore> driverManagerProvider;
    private Provider<UCUpdateDriverOrder> updateDriverOrderProvider;
    private Provider<UCUserLogin> userLoginProvider;
    private Provider<UCCompulsoryRegistration> compulsoryRegistrationProvider;
    private Provider<UCMyOrdersRepeatOrder> myOrdersRepeatOrderProvider;
    /**
     * GalleryState, shared by the gallery screens, ImageDetailActivity, HomePresenter and
     * UCGalleryGet.
     */
    private Provider<GalleryState> galleryDataProvider;
    /**
     * HomePresenter built from six providers. Being memoized at component scope, it is the same
     * presenter for every YMSHomeFragment instance, so it outlives any one fragment.
     */
    private Provider<HomePresenter> homePresenterProvider;
    private Provider<UCGetDriverOrders> getDriverOrdersProvider;
    /**
     * MenuPlaceholder from AppModule; only YMSMenuFragment receives it here.
     */
    private Provider<MenuPlaceholder> menuStateProvider;
    private Provider<UCGetAllCategoriesAndItems> getAllCategoriesAndItemsProvider;
    private Provider<UCItemGetItem> itemGetItemProvider;
    private Provider<UCBasketChangeItemQuantity> basketChangeItemQuantityProvider;
    private Provider<UCSendOrderEnquiry> sendOrderEnquiryProvider;
    private Provider<UCBasketRemoveLine> basketRemoveLineProvider;
    private Provider<UCUpdateUserAddress> updateUserAddressProvider;
    private Provider<UCBasketSetAddress> basketSetAddressProvider;
    private Provider<UCGetMemberDeliveryAddresses> getMemberDeliveryAddressesProvider;
    private Provider<UCDeleteUserAddress> deleteUserAddressProvider;
    private Provider<UCGetStripeCustomer> getStripeCustomerProvider;
    /**
     * HelpPageStore, filled through UCGetBusinessProfile and read by the help and loyalty
     * fragments.
     */
    private Provider<HelpPageStore> businessInfoProvider;
    /**
     * MyOrdersPresenter built from UCMyOrdersGet and PastOrdersSubject; component-scoped like
     * HomePresenter.
     */
    private Provider<MyOrdersPresenter> myOrdersPresenterProvider;
    private Provider<UCGetOffers> getOffersProvider;
    /**
     * OffersSubject, shared by the offers screens, the account view model and UCGetOffers.
     */
    private Provider<OffersSubject> offersManagerProvider;
    /**
     * AccountViewModel built from eight providers and memoized at component scope, so every
     * YMSAccountFragment gets the same view model.
     */
    private Provider<AccountViewModel> accountPresenterProvider;
    private Provider<UCUserSendPasswordResetCode> userSendPasswordResetCodeProvider;
    private Provider<UCUserPasswordReset> userPasswordResetProvider;
    /**
     * StorePickerPresenter built from AppModule alone; inject(StorePickerPresenter) sets
     * collaborators on any presenter instance passed to it.
     */
    private Provider<StorePickerPresenter> storePickerPresenterProvider;
    /**
     * YMSStorePickerAdapter built from StoreSelection, BusinessProfile and FontCache; one adapter
     * object is given to every YMSStorePickerFragment.
     */
    private Provider<YMSStorePickerAdapter> ymsStorePickerAdapterProvider;
    private Provider<UCGetDriverLocationForOrder> getDriverLocationForOrderProvider;
    /**
     * ReviewPromptState shared by MainActivity and OrderCompleteFragment.
     */
    private Provider<ReviewPromptState> feedbackManagerProvider;
    private Provider<UCOrderCreate> orderCreateProvider;
    private Provider<UCOrderVerifyPayment> orderVerifyPaymentProvider;
    private Provider<UCFacebookShare> facebookShareProvider;
    /**
     * DatabaseHelper built from the app and shared by the two app-style use cases.
     */
    private Provider<DatabaseHelper> appStyleCacheProvider;
    /**
     * UCAppStyleGet; UCAppStyleCheckUpdate reaches it only through a Lazy handle.
     */
    private Provider<UCAppStyleGet> appStyleGetProvider;

    /**
     * Private so instances come only from Builder.build, which has already rejected a missing
     * AppModule and filled in default NetworkModule and UseCaseModule before initialize reads
     * them.
     */
    private ComponentImpl(Builder builder) {
        this.initialize(builder);
    }

    /**
     * Entry point for building a component; the caller must set appModule before build or build
     * throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new UCUpdateStripeSource on every call instead of going through a memoized
     * provider. Its three collaborators are the shared UseCaseDependencies, BusinessProfile and
     * StoreSelection, so the add-card and show-payment fragments get distinct use-case objects
     * over the same shared collaborators.
     */
    private UCUpdateStripeSource createUpdateStripeSource() {
        return new UCUpdateStripeSource(this.requestExecutorProvider.get(), this.sessionManagerProvider.get(), this.userSettingsProvider.get());
    }

    /**
     * Calls the module's location-helper method directly with the app and caches nothing here. It
     * reads the appModule field, which initialize assigns, so it must not run before construction
     * finishes; DeliveryAddressFragment's geocoder comes from here.
     */
    private AddressLookup createUtil() {
        return AppModule_ProvideLocationHelperFactory.proxyProvideLocationHelper(this.appModule, appProvider.get());
    }

    /**
     * Assigns every field exactly once. Each factory receives provider fields by value at the
     * moment it is called, so a provider passed as an argument must already be assigned; moving a
     * line above the one that assigns its input would hand that factory null. Providers read only
     * inside inject methods, such as appStyleGetProvider, are not bound by this order.
     */
    private void initialize(Builder builder) {
        // DoubleCheck.provider wraps the module factory so the first get() builds the value under
        // a lock and later get() calls return that same value; the same wrapping applies to each
        // provider assigned below except locationHelperFactory.
        this.driverLocationManagerProvider = DoubleCheck.provider(AppModule_ProvideDriverLocationManagerFactory.create(builder.appModule));
        this.networkStateManagerProvider = DoubleCheck.provider(AppModule_ProvideNetworkStateManagerFactory.create(builder.appModule));
        // Assigned before uiHelperProvider, appControllerProvider and the other factories that
        // take the app.
        this.appProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(builder.appModule));
        // ProgressIndicator needs the app provider assigned just above.
        this.uiHelperProvider = DoubleCheck.provider(AppApiProviderFactory.create(builder.appModule, this.appProvider));
        this.activityTrackerProvider = DoubleCheck.provider(ActivityCacheProviderFactory.create(builder.appModule));
        this.facebookProvider = DoubleCheck.provider(AppModule_ProvideFacebookFactory.create(builder.appModule));
        // BusinessProfile comes from AppModule alone, which lets the analytics tracker on the next
        // line depend on it.
        this.sessionManagerProvider = DoubleCheck.provider(AppModule_ProvideSessionManagerFactory.create(builder.appModule));
        // Takes the app and BusinessProfile providers; both are assigned above.
        this.appControllerProvider = DoubleCheck.provider(AppModule_ProvideAppControllerFactory.create(builder.appModule, this.appProvider, this.sessionManagerProvider));
        // Not wrapped: a Lazy built from this factory calls the module on its own first get(), and
        // createUtil makes a separate direct call.
        this.locationHelperFactory = AppModule_ProvideLocationHelperFactory.create(builder.appModule, this.appProvider);
        // OkHttpClient is assigned before Picasso and Api, which both take it.
        this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, this.appProvider));
        // Picasso and Api end up sharing the one client from the line above.
        this.picassoProvider = DoubleCheck.provider(PicassoProvider.create(builder.networkModule, this.appProvider, this.okHttpClientProvider));
        this.appStyleProvider = DoubleCheck.provider(AppModule_ProvideAppStyleFactory.create(builder.appModule));
        this.userSettingsProvider = DoubleCheck.provider(ConfigFactory.create(builder.appModule));
        // SharedPreferences come before UserSession and AgeGate, which are built from them.
        this.sharedPreferencesProvider = DoubleCheck.provider(AppPreferencesFactory.create(builder.appModule, this.appProvider));
        this.userManagerProvider = DoubleCheck.provider(PreferencesStoreFactory.create(builder.appModule, this.sharedPreferencesProvider));
        this.gsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
        this.apiConfigProvider = DoubleCheck.provider(AppModule_ProvideApiConfigFactory.create(builder.appModule, this.appProvider));
        // Api takes Gson, OkHttpClient and the API config, all assigned above.
        this.apiProvider = DoubleCheck.provider(NetworkModule_ProvideApiFactory.create(builder.networkModule, this.gsonProvider, this.okHttpClientProvider, this.apiConfigProvider));
        // AgeGate shares the SharedPreferences provider with UserSession.
        this.preferenceStoreProvider = DoubleCheck.provider(PreferencesStoreProviderFactory.create(builder.appModule, this.sharedPreferencesProvider));
        this.connectivityManagerProvider = DoubleCheck.provider(AppModule_ProvideConnectivityManagerFactory.create(builder.appModule));
        // Seven providers feed UseCaseDependencies and all are assigned above; every use-case
        // factory that takes builder.storageModule below also takes this provider, so it has to
        // stay ahead of them.
        this.requestExecutorProvider = DoubleCheck.provider(LogicUseCaseFactory.create(builder.appModule, this.networkStateManagerProvider, this.apiProvider, this.gsonProvider, this.activityTrackerProvider, this.apiConfigProvider, this.preferenceStoreProvider, this.connectivityManagerProvider));
        // Reads builder.storageModule, which Builder.build replaced with a new UseCaseModule when
        // none was set.
        this.getVersionUrlProvider = DoubleCheck.provider(UseCaseModule_ProvideGetVersionUrlFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.getBusinessProfileProvider = DoubleCheck.provider(UseCaseModule_ProvideGetBusinessProfileFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.appStyleCheckUpdateProvider = DoubleCheck.provider(AppStyleCheckUpdateFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.userSetLocationProvider = DoubleCheck.provider(UserSetLocationProvider.create(builder.storageModule, this.requestExecutorProvider));
        this.userUpdateStoreProvider = DoubleCheck.provider(UserUseCaseProvider.create(builder.storageModule, this.requestExecutorProvider));
        this.restoreSessionProvider = DoubleCheck.provider(RestoreSessionProvider.create(builder.storageModule, this.requestExecutorProvider));
        this.itemGetCategoriesProvider = DoubleCheck.provider(UseCaseModule_ProvideItemGetCategoriesFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.galleryGetProvider = DoubleCheck.provider(UseCaseModule_ProvideGalleryGetFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketClearProvider = DoubleCheck.provider(BasketClearFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.userChangeSelectedStoreProvider = DoubleCheck.provider(UserChangeSelectedStoreProvider.create(builder.storageModule, this.requestExecutorProvider));
        // MenuCache comes from AppModule alone; the menu screens and item use cases share it.
        this.menuCacheProvider = DoubleCheck.provider(AppModule_ProvideMenuCacheFactory.create(builder.appModule));
        this.userRegisterFCMProvider = DoubleCheck.provider(UserRegisterFcmProvider.create(builder.storageModule, this.requestExecutorProvider));
        // BasketState takes UserSession and StoreSelection, both assigned above.
        this.basketManagerProvider = DoubleCheck.provider(AppModule_ProvideBasketManagerFactory.create(builder.appModule, this.userManagerProvider, this.userSettingsProvider));
        // FontCache needs only the app.
        this.ymsStylingProvider = DoubleCheck.provider(FontCacheFactory.create(builder.appModule, this.appProvider));
        this.userLogoutProvider = DoubleCheck.provider(UserLogoutProvider.create(builder.storageModule, this.requestExecutorProvider));
        // Built without a module from UseCaseDependencies and BusinessProfile; the matching
        // inject(UCAddressLookUp) overload sets nothing.
        this.addressLookUpProvider = DoubleCheck.provider(UCAddressLookUpFactory.create(this.requestExecutorProvider, this.sessionManagerProvider));
        this.myOrdersGetProvider = DoubleCheck.provider(UseCaseModule_ProvideMyOrdersGetFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.ordersManagerProvider = DoubleCheck.provider(AppModule_ProvideOrdersManagerFactory.create(builder.appModule));
        // AppSettings takes the app and the theme AppConfig, both assigned above.
        this.fontManagerProvider = DoubleCheck.provider(AppProviderFactory.create(builder.appModule, this.appProvider, this.appStyleProvider));
        this.loyaltyManagerProvider = DoubleCheck.provider(AppModule_ProvideLoyaltyManagerFactory.create(builder.appModule));
        this.userGetMemberSummaryProvider = DoubleCheck.provider(UserGetMemberSummaryProvider.create(builder.storageModule, this.requestExecutorProvider));
        this.orderStatusManagerProvider = DoubleCheck.provider(OrderStatusSubjectFactory.create(builder.appModule));
        this.updateDriverLocationProvider = DoubleCheck.provider(UpdateDriverLocationProvider.create(builder.storageModule, this.requestExecutorProvider));
        this.getOrderCheckoutStatusProvider = DoubleCheck.provider(UseCaseModule_ProvideGetOrderCheckoutStatusFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketToggleSurchargeProvider = DoubleCheck.provider(BasketToggleSurchargeFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketChangeLineQuantityProvider = DoubleCheck.provider(BasketChangeLineQuantityFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketApplyCouponProvider = DoubleCheck.provider(BasketApplyCouponFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketRemoveCouponProvider = DoubleCheck.provider(BasketRemoveCouponFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketRemoveRestrictedItemsProvider = DoubleCheck.provider(BasketRemoveRestrictedItemsFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketRedeemLoyaltyPointsProvider = DoubleCheck.provider(BasketRedeemLoyaltyPointsFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketRemoveLoyaltyPointsProvider = DoubleCheck.provider(BasketRemoveLoyaltyPointsFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketGetProvider = DoubleCheck.provider(BasketGetFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.registrationFlowProvider = DoubleCheck.provider(RegistrationFactory.create(builder.appModule));
        this.checkoutManagerProvider = DoubleCheck.provider(SelectedIndexSubjectFactory.create(builder.appModule));
        this.createSourceOrderProvider = DoubleCheck.provider(UseCaseModule_ProvideCreateSourceOrderFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.stripeManagerProvider = DoubleCheck.provider(YmsDataProviderFactory.create(builder.appModule));
        this.addressManagerProvider = DoubleCheck.provider(AppModule_ProvideAddressManagerFactory.create(builder.appModule));
        this.driverManagerProvider = DoubleCheck.provider(AppModule_ProvideDriverManagerFactory.create(builder.appModule));
        this.updateDriverOrderProvider = DoubleCheck.provider(UpdateDriverOrderProvider.create(builder.storageModule, this.requestExecutorProvider));
        this.userLoginProvider = DoubleCheck.provider(UserLoginProvider.create(builder.storageModule, this.requestExecutorProvider));
        this.compulsoryRegistrationProvider = DoubleCheck.provider(UseCaseModule_ProvideCompulsoryRegistrationFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.myOrdersRepeatOrderProvider = DoubleCheck.provider(UseCaseModule_ProvideMyOrdersRepeatOrderFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.galleryDataProvider = DoubleCheck.provider(AppModule_ProvideGalleryDataFactory.create(builder.appModule));
        // HomePresenter takes StoreSelection, UCMyOrdersGet, UserSession, PastOrdersSubject,
        // GalleryState and UCGalleryGet; GalleryState is assigned on the line just above, so it
        // must stay ahead of this one.
        this.homePresenterProvider = DoubleCheck.provider(HomePresenterFactory.create(this.userSettingsProvider, this.myOrdersGetProvider, this.userManagerProvider, this.ordersManagerProvider, this.galleryDataProvider, this.galleryGetProvider));
        this.getDriverOrdersProvider = DoubleCheck.provider(UseCaseModule_ProvideGetDriverOrdersFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.menuStateProvider = DoubleCheck.provider(PrimaryStoreProvider.create(builder.appModule));
        this.getAllCategoriesAndItemsProvider = DoubleCheck.provider(UseCaseModule_ProvideGetAllCategoriesAndItemsFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.itemGetItemProvider = DoubleCheck.provider(UseCaseModule_ProvideItemGetItemFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketChangeItemQuantityProvider = DoubleCheck.provider(BasketChangeItemQuantityFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.sendOrderEnquiryProvider = DoubleCheck.provider(SendOrderEnquiryProvider.create(builder.storageModule, this.requestExecutorProvider));
        this.basketRemoveLineProvider = DoubleCheck.provider(BasketRemoveLineFactory.create(builder.storageModule, this.requestExecutorProvider));
        // Built without a module from UseCaseDependencies and BusinessProfile;
        // inject(UCUpdateUserAddress) adds nothing.
        this.updateUserAddressProvider = DoubleCheck.provider(UCUpdateUserAddressFactory.create(this.requestExecutorProvider, this.sessionManagerProvider));
        this.basketSetAddressProvider = DoubleCheck.provider(BasketSetAddressFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.getMemberDeliveryAddressesProvider = DoubleCheck.provider(UseCaseModule_ProvideGetMemberDeliveryAddressesFactory.create(builder.storageModule, this.requestExecutorProvider));
        // Built from UseCaseDependencies only; inject(UCDeleteUserAddress) adds nothing.
        this.deleteUserAddressProvider = DoubleCheck.provider(UCDeleteUserAddressFactory.create(this.requestExecutorProvider));
        this.getStripeCustomerProvider = DoubleCheck.provider(UseCaseModule_ProvideGetStripeCustomerFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.businessInfoProvider = DoubleCheck.provider(AppModule_ProvideBusinessInfoFactory.create(builder.appModule));
        // MyOrdersPresenter takes UCMyOrdersGet and PastOrdersSubject, both assigned above.
        this.myOrdersPresenterProvider = DoubleCheck.provider(MyOrdersPresenterFactory.create(this.myOrdersGetProvider, this.ordersManagerProvider));
        this.getOffersProvider = DoubleCheck.provider(UseCaseModule_ProvideGetOffersFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.offersManagerProvider = DoubleCheck.provider(AppModule_ProvideOffersManagerFactory.create(builder.appModule));
        // AccountViewModel takes eight providers; UCGetOffers and OffersSubject are assigned on
        // the two lines above, so those lines must stay before this one.
        this.accountPresenterProvider = DoubleCheck.provider(AccountViewModelFactory.create(this.userGetMemberSummaryProvider, this.userManagerProvider, this.addressManagerProvider, this.getMemberDeliveryAddressesProvider, this.getStripeCustomerProvider, this.stripeManagerProvider, this.getOffersProvider, this.offersManagerProvider));
        this.userSendPasswordResetCodeProvider = DoubleCheck.provider(UserSendPasswordResetCodeProvider.create(builder.storageModule, this.requestExecutorProvider));
        this.userPasswordResetProvider = DoubleCheck.provider(UserPasswordResetProvider.create(builder.storageModule, this.requestExecutorProvider));
        // StorePickerPresenter is built from AppModule alone.
        this.storePickerPresenterProvider = DoubleCheck.provider(StorePickerFactory.create(builder.appModule));
        // The store-picker adapter takes StoreSelection, BusinessProfile and FontCache.
        this.ymsStorePickerAdapterProvider = DoubleCheck.provider(YMSStorePickerAdapter_Factory.create(this.userSettingsProvider, this.sessionManagerProvider, this.ymsStylingProvider));
        this.getDriverLocationForOrderProvider = DoubleCheck.provider(UseCaseModule_ProvideGetDriverLocationForOrderFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.feedbackManagerProvider = DoubleCheck.provider(AppModule_ProvideFeedbackManagerFactory.create(builder.appModule));
        this.orderCreateProvider = DoubleCheck.provider(OrderCreateProvider.create(builder.storageModule, this.requestExecutorProvider));
        this.orderVerifyPaymentProvider = DoubleCheck.provider(OrderVerifyPaymentProvider.create(builder.storageModule, this.requestExecutorProvider));
        // The only place the appModule field is set; createUtil is its only reader.
        this.appModule = builder.appModule;
        this.facebookShareProvider = DoubleCheck.provider(UseCaseModule_ProvideFacebookShareFactory.create(builder.storageModule, this.requestExecutorProvider));
        // DatabaseHelper takes the app.
        this.appStyleCacheProvider = DoubleCheck.provider(AppModule_ProvideAppStyleCacheFactory.create(builder.appModule, this.appProvider));
        // Assigned last, after UCAppStyleCheckUpdate's provider; that is fine because the
        // check-update path reaches it through DoubleCheck.lazy inside an inject method, which
        // runs only after initialize returns.
        this.appStyleGetProvider = DoubleCheck.provider(UseCaseModule_ProvideAppStyleGetFactory.create(builder.storageModule, this.requestExecutorProvider));
    }

    /**
     * Each public inject overload forwards to the private method for its type and drops the
     * returned value; the instance passed in is filled in place.
     */
    @Override
    public void inject(WhitelabelApp whitelabelApp) {
        this.injectWhitelabelApp(whitelabelApp);
    }

    @Override
    public void inject(YMSStartActivity ymsStartActivity) {
        this.injectYMSStartActivity(ymsStartActivity);
    }

    @Override
    public void inject(YMSPureDriverStartActivity ymsStartActivity) {
        this.injectYMSPureDriverStartActivity(ymsStartActivity);
    }

    @Override
    public void inject(YMSMainActivity ymsMainActivity) {
        this.injectYMSMainActivity(ymsMainActivity);
    }

    @Override
    public void inject(YMSBasketActivity ymsBasketActivity) {
        this.injectYMSBasketActivity(ymsBasketActivity);
    }

    @Override
    public void inject(DriverActivity driverActivity) {
        this.injectDriverActivity(driverActivity);
    }

    /**
     * LocationBroadcastReceiver is handled by injectDriverLocationService.
     */
    @Override
    public void inject(LocationBroadcastReceiver driverLocationService) {
        this.injectDriverLocationService(driverLocationService);
    }

    @Override
    public void inject(YMSOrderProgressActivity ymsOrderProgressActivity) {
        this.injectYMSOrderProgressActivity(ymsOrderProgressActivity);
    }

    @Override
    public void inject(YMSBasketFragment ymsBasketFragment) {
        this.injectYMSBasketFragment(ymsBasketFragment);
    }

    @Override
    public void inject(TimeStrategy timeStrategy) {
        this.injectTimeStrategy(timeStrategy);
    }

    @Override
    public void inject(DriverUnableToDeliverFragment driverUnableToDeliverFragment) {
        this.injectDriverUnableToDeliverFragment(driverUnableToDeliverFragment);
    }

    @Override
    public void inject(YMSRegistrationFragment ymsRegistrationFragment) {
        this.injectYMSRegistrationFragment(ymsRegistrationFragment);
    }

    @Override
    public void inject(YMSHomeFragment ymsHomeFragment) {
        this.injectYMSHomeFragment(ymsHomeFragment);
    }

    @Override
    public void inject(DriverOrderListFragment driverOrderListFragment) {
        this.injectDriverOrderListFragment(driverOrderListFragment);
    }

    @Override
    public void inject(YMSMenuFragment ymsMenuFragment) {
        this.injectYMSMenuFragment(ymsMenuFragment);
    }

    @Override
    public void inject(EnquiryForOrderDialog enquiryForOrderDialog) {
        this.injectEnquiryForOrderDialog(enquiryForOrderDialog);
    }

    @Override
    public void inject(DriverCashOwedFragment driverCashOwedFragment) {
        this.injectDriverCashOwedFragment(driverCashOwedFragment);
    }

    @Override
    public void inject(DriverOrderDetailsFragment driverOrderDetailsFragment) {
        this.injectDriverOrderDetailsFragment(driverOrderDetailsFragment);
    }

    @Override
    public void inject(UCSendOrderEnquiry sendOrderEnquiry) {
        this.injectUCSendOrderEnquiry(sendOrderEnquiry);
    }

    @Override
    public void inject(ActiveOrderDialog activeOrderDialog) {
        this.injectActiveOrderDialog(activeOrderDialog);
    }

    @Override
    public void inject(ReorderMergeIssueDialog reorderMergeIssueDialog) {
        this.injectReorderMergeIssueDialog(reorderMergeIssueDialog);
    }

    @Override
    public void inject(YMSItemDetailsFragment ymsItemDetailsFragment) {
        this.injectYMSItemDetailsFragment(ymsItemDetailsFragment);
    }

    @Override
    public void inject(YMSMapFragment ymsMapFragment) {
        this.injectYMSMapFragment(ymsMapFragment);
    }

    @Override
    public void inject(YMSAddAddressFragment ymsAddAddressFragment) {
        this.injectYMSAddAddressFragment(ymsAddAddressFragment);
    }

    @Override
    public void inject(YMSEditAddressFragment ymsEditAddressFragment) {
        this.injectYMSEditAddressFragment(ymsEditAddressFragment);
    }

    @Override
    public void inject(YMSManageAddressesFragment ymsManageAddressesFragment) {
        this.injectYMSManageAddressesFragment(ymsManageAddressesFragment);
    }

    @Override
    public void inject(YMSManagePaymentMethodsFragment ymsManagePaymentMethodsFragment) {
        this.injectYMSManagePaymentMethodsFragment(ymsManagePaymentMethodsFragment);
    }

    @Override
    public void inject(YMSAddPaymentCardFragment ymsAddPaymentCardFragment) {
        this.injectYMSAddPaymentCardFragment(ymsAddPaymentCardFragment);
    }

    @Override
    public void inject(YMSShowPaymentMethodFragment ymsShowPaymentMethodFragment) {
        this.injectYMSShowPaymentMethodFragment(ymsShowPaymentMethodFragment);
    }

    @Override
    public void inject(YMSHelpFragment ymsHelpFragment) {
        this.injectYMSHelpFragment(ymsHelpFragment);
    }

    @Override
    public void inject(YMSAboutFragment ymsAboutFragment) {
        this.injectYMSAboutFragment(ymsAboutFragment);
    }

    @Override
    public void inject(YMSLoyaltyFragment ymsLoyaltyFragment) {
        this.injectYMSLoyaltyFragment(ymsLoyaltyFragment);
    }

    @Override
    public void inject(MyOrdersFragment myOrdersFragment) {
        this.injectMyOrdersFragment(myOrdersFragment);
    }

    @Override
    public void inject(YMSAccountFragment ymsAccountFragment) {
        this.injectYMSAccountFragment(ymsAccountFragment);
    }

    @Override
    public void inject(YMSOffersFragment ymsOffersFragment) {
        this.injectYMSOffersFragment(ymsOffersFragment);
    }

    @Override
    public void inject(YMSOfferDetailsFragment ymsOfferDetailsFragment) {
        this.injectYMSOfferDetailsFragment(ymsOfferDetailsFragment);
    }

    @Override
    public void inject(YMSLoginFragment ymsLoginFragment) {
        this.injectYMSLoginFragment(ymsLoginFragment);
    }

    @Override
    public void inject(YMSPureDriverLoginFragment ymsPureDriverLoginFragment) {
        this.injectYMSPureDriverLoginFragment(ymsPureDriverLoginFragment);
    }

    @Override
    public void inject(YMSForgotPasswordFragment ymsForgotPasswordFragment) {
        this.injectYMSForgotPasswordFragment(ymsForgotPasswordFragment);
    }

    @Override
    public void inject(YMSStorePickerFragment ymsStorePickerFragment) {
        this.injectYMSStorePickerFragment(ymsStorePickerFragment);
    }

    @Override
    public void inject(StorePickerPresenter storePickerPresenter) {
        this.injectStorePickerPresenter(storePickerPresenter);
    }

    @Override
    public void inject(YMSSurchargesAdapter ymsSurchargesAdapter) {
        this.injectYMSSurchargesAdapter(ymsSurchargesAdapter);
    }

    @Override
    public void inject(YMSOrderAwaitsApprovalFragment ymsOrderAwaitsApprovalFragment) {
        this.injectYMSOrderAwaitsApprovalFragment(ymsOrderAwaitsApprovalFragment);
    }

    @Override
    public void inject(YMSOrderProgressFragment ymsOrderProgressFragment) {
        this.injectYMSOrderProgressFragment(ymsOrderProgressFragment);
    }

    @Override
    public void inject(YMSOrderProblemFragment ymsOrderProblemFragment) {
        this.injectYMSOrderProblemFragment(ymsOrderProblemFragment);
    }

    @Override
    public void inject(UCCreateSourceOrder createSourceOrder) {
        this.injectUCCreateSourceOrder(createSourceOrder);
    }

    @Override
    public void inject(UCUpdateDriverLocation updateDriverLocation) {
        this.injectUCUpdateDriverLocation(updateDriverLocation);
    }

    @Override
    public void inject(UCUpdateDriverOrder updateDriverOrder) {
        this.injectUCUpdateDriverOrder(updateDriverOrder);
    }

    @Override
    public void inject(DriverLocationDialog driverLocationDialog) {
        this.injectDriverLocationDialog(driverLocationDialog);
    }

    @Override
    public void inject(GridAddersHolder gridAddersHolder) {
        this.injectGridAddersHolder(gridAddersHolder);
    }

    @Override
    public void inject(GridCheckboxHolder gridCheckboxHolder) {
        this.injectGridCheckboxHolder(gridCheckboxHolder);
    }

    @Override
    public void inject(MultiInstanceNameHolder multiInstanceNameHolder) {
        this.injectMultiInstanceNameHolder(multiInstanceNameHolder);
    }

    @Override
    public void inject(MultiInstanceValueHolder multiInstanceValueHolder) {
        this.injectMultiInstanceValueHolder(multiInstanceValueHolder);
    }

    @Override
    public void inject(SingleInstanceViewHolder singleInstanceViewHolder) {
        this.injectSingleInstanceViewHolder(singleInstanceViewHolder);
    }

    @Override
    public void inject(YMSItemViewHolder ymsItemViewHolder) {
        this.injectYMSItemViewHolder(ymsItemViewHolder);
    }

    /**
     * Overloads are chosen by the argument's static type, so an activity passed here as
     * BaseActivity receives only the three base members and none of its subclass fields.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        this.injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        this.injectMainActivity(mainActivity);
    }

    @Override
    public void inject(StartActivity startActivity) {
        this.injectStartActivity(startActivity);
    }

    @Override
    public void inject(ImageDetailActivity imageDetailActivity) {
        this.injectImageDetailActivity(imageDetailActivity);
    }

    @Override
    public void inject(MyFirebaseMessagingService messagingService) {
        this.injectMyFirebaseMessagingService(messagingService);
    }

    @Override
    public void inject(NetworkStateReceiver networkStateReceiver) {
        this.injectNetworkStateReceiver(networkStateReceiver);
    }

    /**
     * The UtilHost overload forwards to a method that sets nothing.
     */
    @Override
    public void inject(UtilHost uiHelperHolder) {
        this.injectUiHelperHolder(uiHelperHolder);
    }

    @Override
    public void inject(OrderMethodPickerDialog orderMethodPickerDialog) {
        this.injectOrderMethodPickerDialog(orderMethodPickerDialog);
    }

    @Override
    public void inject(MenuFragment menuFragment) {
        this.injectMenuFragment(menuFragment);
    }

    @Override
    public void inject(BasketFragment basketFragment) {
        this.injectBasketFragment(basketFragment);
    }

    @Override
    public void inject(LoyaltyCirclesFragment loyaltyCirclesFragment) {
        this.injectLoyaltyCirclesFragment(loyaltyCirclesFragment);
    }

    @Override
    public void inject(OrderTimeFragment orderTimeFragment) {
        this.injectOrderTimeFragment(orderTimeFragment);
    }

    @Override
    public void inject(StorePickerFragment storePickerFragment) {
        this.injectStorePickerFragment(storePickerFragment);
    }

    @Override
    public void inject(DeliveryAddressFragment deliveryAddressFragment) {
        this.injectDeliveryAddressFragment(deliveryAddressFragment);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
        this.injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(ForgetPasswordFragment forgetPasswordFragment) {
        this.injectForgetPasswordFragment(forgetPasswordFragment);
    }

    @Override
    public void inject(UserDetailsFragment userDetailsFragment) {
        this.injectUserDetailsFragment(userDetailsFragment);
    }

    @Override
    public void inject(ComplexItemFragment complexItemFragment) {
        this.injectComplexItemFragment(complexItemFragment);
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
        this.injectAboutFragment(aboutFragment);
    }

    @Override
    public void inject(GalleryCategoryFragment galleryCategoryFragment) {
        this.injectGalleryCategoryFragment(galleryCategoryFragment);
    }

    /**
     * GalleryImagesFragment is handled by injectGalleryAdapter.
     */
    @Override
    public void inject(GalleryImagesFragment galleryAdapter) {
        this.injectGalleryAdapter(galleryAdapter);
    }

    @Override
    public void inject(OrderCompleteFragment orderCompleteFragment) {
        this.injectOrderCompleteFragment(orderCompleteFragment);
    }

    @Override
    public void inject(LoginForPastOrdersFragment loginForPastOrdersFragment) {
        this.injectLoginForPastOrdersFragment(loginForPastOrdersFragment);
    }

    @Override
    public void inject(PastOrderDetailsFragment pastOrderDetailsFragment) {
        this.injectPastOrderDetailsFragment(pastOrderDetailsFragment);
    }

    @Override
    public void inject(StripeFragment stripeFragment) {
        this.injectStripeFragment(stripeFragment);
    }

    @Override
    public void inject(MapFragment mapFragment) {
        this.injectMapFragment(mapFragment);
    }

    /**
     * Handles the nested ImageDetailFragment class, which only receives Picasso.
     */
    @Override
    public void inject(ImageDetailActivity.ImageDetailFragment imageDetailFragment) {
        this.injectImageDetailFragment(imageDetailFragment);
    }

    /**
     * Overload for the pastorders MyOrdersFragment, a different class from the youmesushistyling
     * MyOrdersFragment; Java picks between the two by static type.
     */
    @Override
    public void inject(com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment myOrdersFragment) {
        this.injectPastOrdersMyOrdersFragment(myOrdersFragment);
    }

    @Override
    public void inject(StoreAdapter storeAdapter) {
        this.injectStoreAdapter(storeAdapter);
    }

    @Override
    public void inject(SurchargesAdapter surchargesAdapter) {
        this.injectSurchargesAdapter(surchargesAdapter);
    }

    @Override
    public void inject(PasswordResetCodeSender passwordResetDialog) {
        this.injectPasswordResetDialog(passwordResetDialog);
    }

    /**
     * The two nested StoreAdapter holder types have separate overloads and receive different
     * members.
     */
    @Override
    public void inject(StoreAdapter.StoreHolderWithLogo storeHolderWithLogo) {
        this.injectStoreHolderWithLogo(storeHolderWithLogo);
    }

    @Override
    public void inject(StoreAdapter.StoreHolderSimple storeHolderSimple) {
        this.injectStoreHolderSimple(storeHolderSimple);
    }

    @Override
    public void inject(LoyaltyCircles loyaltyCirclesAdapter) {
        this.injectLoyaltyCirclesAdapter(loyaltyCirclesAdapter);
    }

    @Override
    public void inject(TextViewStyled textViewStyled) {
        this.injectTextViewStyled(textViewStyled);
    }

    @Override
    public void inject(TintableImageView tintableImageView) {
        this.injectTintableImageView(tintableImageView);
    }

    @Override
    public void inject(StyledButton styledButton) {
        this.injectStyledButton(styledButton);
    }

    @Override
    public void inject(FacebookShareButton facebookShareButton) {
        this.injectFacebookShareButton(facebookShareButton);
    }

    @Override
    public void inject(UCAppStyleCheckUpdate appStyleCheckUpdate) {
        this.injectUCAppStyleCheckUpdate(appStyleCheckUpdate);
    }

    @Override
    public void inject(UCAppStyleGet appStyleGet) {
        this.injectUCAppStyleGet(appStyleGet);
    }

    @Override
    public void inject(UCGetBusinessProfile getBusinessProfile) {
        this.injectUCGetBusinessProfile(getBusinessProfile);
    }

    @Override
    public void inject(UCRestoreSession restoreSession) {
        this.injectUCRestoreSession(restoreSession);
    }

    @Override
    public void inject(UCItemGetCategories itemGetCategories) {
        this.injectUCItemGetCategories(itemGetCategories);
    }

    @Override
    public void inject(UCGetAllCategoriesAndItems getAllCategoriesAndItems) {
        this.injectUCGetAllCategoriesAndItems(getAllCategoriesAndItems);
    }

    @Override
    public void inject(UCItemGetItem itemGetItem) {
        this.injectUCItemGetItem(itemGetItem);
    }

    @Override
    public void inject(UCBasketApplyCoupon basketApplyCoupon) {
        this.injectUCBasketApplyCoupon(basketApplyCoupon);
    }

    @Override
    public void inject(UCBasketChangeLineQuantity basketChangeLineQuantity) {
        this.injectUCBasketChangeLineQuantity(basketChangeLineQuantity);
    }

    @Override
    public void inject(UCBasketToggleSurcharge basketToggleSurcharge) {
        this.injectUCBasketToggleSurcharge(basketToggleSurcharge);
    }

    @Override
    public void inject(UCBasketSetAddress basketSetAddress) {
        this.injectUCBasketSetAddress(basketSetAddress);
    }

    @Override
    public void inject(UCBasketRemoveRestrictedItems basketRemoveRestrictedItems) {
        this.injectUCBasketRemoveRestrictedItems(basketRemoveRestrictedItems);
    }

    @Override
    public void inject(UCBasketRemoveLine basketRemoveLine) {
        this.injectUCBasketRemoveLine(basketRemoveLine);
    }

    @Override
    public void inject(UCBasketChangeItemQuantity basketChangeItemQuantity) {
        this.injectUCBasketChangeItemQuantity(basketChangeItemQuantity);
    }

    @Override
    public void inject(UCBasketRedeemLoyaltyPoints basketRedeemLoyaltyPoints) {
        this.injectUCBasketRedeemLoyaltyPoints(basketRedeemLoyaltyPoints);
    }

    @Override
    public void inject(UCBasketRemoveCoupon basketRemoveCoupon) {
        this.injectUCBasketRemoveCoupon(basketRemoveCoupon);
    }

    @Override
    public void inject(UCBasketGet basketGet) {
        this.injectUCBasketGet(basketGet);
    }

    @Override
    public void inject(UCBasketRemoveLoyaltyPoints basketRemoveLoyaltyPoints) {
        this.injectUCBasketRemoveLoyaltyPoints(basketRemoveLoyaltyPoints);
    }

    @Override
    public void inject(UCBasketClear basketClear) {
        this.injectUCBasketClear(basketClear);
    }

    @Override
    public void inject(UCUserLogin userLogin) {
        this.injectUCUserLogin(userLogin);
    }

    @Override
    public void inject(UCUserLogout userLogout) {
        this.injectUCUserLogout(userLogout);
    }

    @Override
    public void inject(UCUserPasswordReset userPasswordReset) {
        this.injectUCUserPasswordReset(userPasswordReset);
    }

    @Override
    public void inject(UCUserSendPasswordResetCode userSendPasswordResetCode) {
        this.injectUCUserSendPasswordResetCode(userSendPasswordResetCode);
    }

    @Override
    public void inject(UCUserRegisterFCM userRegisterFCM) {
        this.injectUCUserRegisterFCM(userRegisterFCM);
    }

    @Override
    public void inject(UCUserSetLocation userSetLocation) {
        this.injectUCUserSetLocation(userSetLocation);
    }

    @Override
    public void inject(UCUserGetBestStores userUpdateStore) {
        this.injectUCUserUpdateStore(userUpdateStore);
    }

    @Override
    public void inject(UCUserChangeSelectedStore userChangeSelectedStore) {
        this.injectUCUserChangeSelectedStore(userChangeSelectedStore);
    }

    @Override
    public void inject(UCCompulsoryRegistration compulsoryRegistration) {
        this.injectUCCompulsoryRegistration(compulsoryRegistration);
    }

    @Override
    public void inject(UCUserGetMemberSummary userGetMemberSummary) {
        this.injectUCUserGetMemberSummary(userGetMemberSummary);
    }

    @Override
    public void inject(UCOrderCreate orderCreate) {
        this.injectUCOrderCreate(orderCreate);
    }

    @Override
    public void inject(UCOrderVerifyPayment orderVerifyPayment) {
        this.injectUCOrderVerifyPayment(orderVerifyPayment);
    }

    @Override
    public void inject(UCMyOrdersGet myOrdersGet) {
        this.injectUCMyOrdersGet(myOrdersGet);
    }

    @Override
    public void inject(UCMyOrdersRepeatOrder myOrdersRepeatOrder) {
        this.injectUCMyOrdersRepeatOrder(myOrdersRepeatOrder);
    }

    @Override
    public void inject(UCGetDriverLocationForOrder getDriverLocationForOrder) {
        this.injectUCGetDriverLocationForOrder(getDriverLocationForOrder);
    }

    @Override
    public void inject(UCGetOrderCheckoutStatus getOrderCheckoutStatus) {
        this.injectUCGetOrderCheckoutStatus(getOrderCheckoutStatus);
    }

    @Override
    public void inject(UCGetMemberDeliveryAddresses getMemberDeliveryAddresses) {
        this.injectUCGetMemberDeliveryAddresses(getMemberDeliveryAddresses);
    }

    @Override
    public void inject(UCGetStripeCustomer getStripeCustomer) {
        this.injectUCGetStripeCustomer(getStripeCustomer);
    }

    @Override
    public void inject(UCGetOffers getOffers) {
        this.injectUCGetOffers(getOffers);
    }

    @Override
    public void inject(UCGalleryGet galleryGet) {
        this.injectUCGalleryGet(galleryGet);
    }

    @Override
    public void inject(UCGetDriverOrders getDriverOrders) {
        this.injectUCGetDriverOrders(getDriverOrders);
    }

    /**
     * Returns the memoized app; if nothing has asked for it yet, this call builds it.
     */
    @Override
    public WhitelabelApp getApp() {
        return appProvider.get();
    }

    /**
     * Returns the shared ActivityProvider that every activity also receives.
     */
    @Override
    public ActivityProvider<BaseActivity> getActivityCache() {
        return this.activityTrackerProvider.get();
    }

    /**
     * Returns the theme AppConfig from appStyleProvider, not the API AppConfig.
     */
    @Override
    public AppConfig getDataStore() {
        return this.appStyleProvider.get();
    }

    /**
     * Returns the shared BusinessProfile.
     */
    @Override
    public BusinessProfile getLocalStore() {
        return this.sessionManagerProvider.get();
    }

    /**
     * Sets the tracker and the network subject on the app through AppBinder. These are the same
     * instances later handed to activities, the FCM service and NetworkStateReceiver, so they all
     * refer to one object each.
     */
    private WhitelabelApp injectWhitelabelApp(WhitelabelApp whitelabelApp) {
        AppBinder.setDriverLocationTracker(whitelabelApp, this.driverLocationManagerProvider.get());
        AppBinder.setNetworkSubject(whitelabelApp, this.networkStateManagerProvider.get());
        return whitelabelApp;
    }

    /**
     * Sets the three BaseActivity members first, then a mix of eager and deferred members. The
     * DoubleCheck.lazy handles build nothing now; their first get() builds or reuses the
     * component-wide instance. Since those handles wrap memoized providers, the Lazy for
     * UserSession and the eager UserSession below return one object.
     */
    private YMSStartActivity injectYMSStartActivity(YMSStartActivity ymsStartActivity) {
        BaseActivityInjector.injectProgressIndicator(ymsStartActivity, this.uiHelperProvider.get());
        BaseActivityInjector.injectLifecycleRegistry(ymsStartActivity, this.activityTrackerProvider.get());
        BaseActivityInjector.injectCallbackManager(ymsStartActivity, this.facebookProvider.get());
        YMSStartActivityInjector.injectTrackerProvider(ymsStartActivity, DoubleCheck.lazy(this.appControllerProvider));
        // Unlike the other handles here, this one wraps the unmemoized location factory, so it
        // caches whichever AddressLookup the module returns on its first get(); createUtil makes
        // its own call to the module.
        YMSStartActivityInjector.injectUtilProvider(ymsStartActivity, DoubleCheck.lazy(this.locationHelperFactory));
        YMSStartActivityInjector.injectPicassoProvider(ymsStartActivity, DoubleCheck.lazy(this.picassoProvider));
        YMSStartActivityInjector.injectRepositoryProvider(ymsStartActivity, DoubleCheck.lazy(this.sessionManagerProvider));
        YMSStartActivityInjector.injectApiProvider(ymsStartActivity, DoubleCheck.lazy(this.appStyleProvider));
        YMSStartActivityInjector.injectSessionProvider(ymsStartActivity, DoubleCheck.lazy(this.userSettingsProvider));
        YMSStartActivityInjector.injectPreferencesProvider(ymsStartActivity, DoubleCheck.lazy(this.userManagerProvider));
        // Resolved now even though a Lazy for the same provider was set just above; both return
        // the same UserSession.
        YMSStartActivityInjector.injectUserSession(ymsStartActivity, this.userManagerProvider.get());
        YMSStartActivityInjector.injectNavigator(ymsStartActivity, this.networkStateManagerProvider.get());
        YMSStartActivityInjector.injectGetVersionUrlProvider(ymsStartActivity, DoubleCheck.lazy(this.getVersionUrlProvider));
        YMSStartActivityInjector.injectGetBusinessProfileProvider(ymsStartActivity, DoubleCheck.lazy(this.getBusinessProfileProvider));
        YMSStartActivityInjector.injectCheckUpdateProvider(ymsStartActivity, DoubleCheck.lazy(this.appStyleCheckUpdateProvider));
        YMSStartActivityInjector.injectSetLocationProvider(ymsStartActivity, DoubleCheck.lazy(this.userSetLocationProvider));
        YMSStartActivityInjector.injectUserProvider(ymsStartActivity, DoubleCheck.lazy(this.userUpdateStoreProvider));
        YMSStartActivityInjector.injectRestoreSessionProvider(ymsStartActivity, DoubleCheck.lazy(this.restoreSessionProvider));
        YMSStartActivityInjector.injectGetCategoriesProvider(ymsStartActivity, DoubleCheck.lazy(this.itemGetCategoriesProvider));
        YMSStartActivityInjector.injectGalleryProvider(ymsStartActivity, DoubleCheck.lazy(this.galleryGetProvider));
        YMSStartActivityInjector.injectClearBasketProvider(ymsStartActivity, DoubleCheck.lazy(this.basketClearProvider));
        YMSStartActivityInjector.injectChangeStoreProvider(ymsStartActivity, DoubleCheck.lazy(this.userChangeSelectedStoreProvider));
        YMSStartActivityInjector.injectDataProvider(ymsStartActivity, DoubleCheck.lazy(this.menuCacheProvider));
        YMSStartActivityInjector.injectRegisterFcmProvider(ymsStartActivity, DoubleCheck.lazy(this.userRegisterFCMProvider));
        // BasketState, StoreSelection, FontCache and the use cases from here down are resolved now
        // rather than deferred.
        YMSStartActivityInjector.injectBasketState(ymsStartActivity, this.basketManagerProvider.get());
        YMSStartActivityInjector.injectStoreCache(ymsStartActivity, this.userSettingsProvider.get());
        YMSStartActivityInjector.injectAppProvider(ymsStartActivity, this.ymsStylingProvider.get());
        YMSStartActivityInjector.injectLogoutUseCase(ymsStartActivity, this.userLogoutProvider.get());
        YMSStartActivityInjector.injectAddressLookUpUseCase(ymsStartActivity, this.addressLookUpProvider.get());
        YMSStartActivityInjector.injectConfigProvider(ymsStartActivity, this.sessionManagerProvider.get());
        YMSStartActivityInjector.injectMyOrdersGetUseCase(ymsStartActivity, this.myOrdersGetProvider.get());
        YMSStartActivityInjector.injectPastOrdersSubject(ymsStartActivity, this.ordersManagerProvider.get());
        YMSStartActivityInjector.injectDriverLocationTracker(ymsStartActivity, this.driverLocationManagerProvider.get());
        return ymsStartActivity;
    }

    /**
     * Mirrors injectYMSStartActivity but defers BasketState behind a Lazy, gives BusinessProfile
     * through injectPreferences, and sets no orders use case, PastOrdersSubject or
     * DriverLocationTracker.
     */
    private YMSPureDriverStartActivity injectYMSPureDriverStartActivity(YMSPureDriverStartActivity ymsStartActivity) {
        BaseActivityInjector.injectProgressIndicator(ymsStartActivity, this.uiHelperProvider.get());
        BaseActivityInjector.injectLifecycleRegistry(ymsStartActivity, this.activityTrackerProvider.get());
        BaseActivityInjector.injectCallbackManager(ymsStartActivity, this.facebookProvider.get());
        YMSPureDriverStartActivityInjector.injectTrackerProvider(ymsStartActivity, DoubleCheck.lazy(this.appControllerProvider));
        YMSPureDriverStartActivityInjector.injectUtilProvider(ymsStartActivity, DoubleCheck.lazy(this.locationHelperFactory));
        YMSPureDriverStartActivityInjector.injectPicassoProvider(ymsStartActivity, DoubleCheck.lazy(this.picassoProvider));
        YMSPureDriverStartActivityInjector.injectRepositoryProvider(ymsStartActivity, DoubleCheck.lazy(this.sessionManagerProvider));
        YMSPureDriverStartActivityInjector.injectApiProvider(ymsStartActivity, DoubleCheck.lazy(this.appStyleProvider));
        YMSPureDriverStartActivityInjector.injectSessionProvider(ymsStartActivity, DoubleCheck.lazy(this.userSettingsProvider));
        YMSPureDriverStartActivityInjector.injectStorageProvider(ymsStartActivity, DoubleCheck.lazy(this.basketManagerProvider));
        YMSPureDriverStartActivityInjector.injectPreferencesProvider(ymsStartActivity, DoubleCheck.lazy(this.userManagerProvider));
        YMSPureDriverStartActivityInjector.injectUserSession(ymsStartActivity, this.userManagerProvider.get());
        YMSPureDriverStartActivityInjector.injectNavigator(ymsStartActivity, this.networkStateManagerProvider.get());
        YMSPureDriverStartActivityInjector.injectGetVersionUrlProvider(ymsStartActivity, DoubleCheck.lazy(this.getVersionUrlProvider));
        YMSPureDriverStartActivityInjector.injectGetBusinessProfileProvider(ymsStartActivity, DoubleCheck.lazy(this.getBusinessProfileProvider));
        YMSPureDriverStartActivityInjector.injectCheckUpdateProvider(ymsStartActivity, DoubleCheck.lazy(this.appStyleCheckUpdateProvider));
        YMSPureDriverStartActivityInjector.injectSetLocationProvider(ymsStartActivity, DoubleCheck.lazy(this.userSetLocationProvider));
        YMSPureDriverStartActivityInjector.injectUserProvider(ymsStartActivity, DoubleCheck.lazy(this.userUpdateStoreProvider));
        YMSPureDriverStartActivityInjector.injectRestoreSessionProvider(ymsStartActivity, DoubleCheck.lazy(this.restoreSessionProvider));
        YMSPureDriverStartActivityInjector.injectGetCategoriesProvider(ymsStartActivity, DoubleCheck.lazy(this.itemGetCategoriesProvider));
        YMSPureDriverStartActivityInjector.injectGalleryProvider(ymsStartActivity, DoubleCheck.lazy(this.galleryGetProvider));
        YMSPureDriverStartActivityInjector.injectClearBasketProvider(ymsStartActivity, DoubleCheck.lazy(this.basketClearProvider));
        YMSPureDriverStartActivityInjector.injectChangeStoreProvider(ymsStartActivity, DoubleCheck.lazy(this.userChangeSelectedStoreProvider));
        YMSPureDriverStartActivityInjector.injectDataProvider(ymsStartActivity, DoubleCheck.lazy(this.menuCacheProvider));
        YMSPureDriverStartActivityInjector.injectRegisterFcmProvider(ymsStartActivity, DoubleCheck.lazy(this.userRegisterFCMProvider));
        YMSPureDriverStartActivityInjector.injectStoreCache(ymsStartActivity, this.userSettingsProvider.get());
        YMSPureDriverStartActivityInjector.injectAppProvider(ymsStartActivity, this.ymsStylingProvider.get());
        YMSPureDriverStartActivityInjector.injectLogoutUseCase(ymsStartActivity, this.userLogoutProvider.get());
        YMSPureDriverStartActivityInjector.injectAddressLookUpUseCase(ymsStartActivity, this.addressLookUpProvider.get());
        YMSPureDriverStartActivityInjector.injectPreferences(ymsStartActivity, this.sessionManagerProvider.get());
        return ymsStartActivity;
    }

    /**
     * After the base members, everything is resolved now except UCUserRegisterFCM, which is
     * deferred behind a Lazy.
     */
    private YMSMainActivity injectYMSMainActivity(YMSMainActivity ymsMainActivity) {
        BaseActivityInjector.injectProgressIndicator(ymsMainActivity, this.uiHelperProvider.get());
        BaseActivityInjector.injectLifecycleRegistry(ymsMainActivity, this.activityTrackerProvider.get());
        BaseActivityInjector.injectCallbackManager(ymsMainActivity, this.facebookProvider.get());
        YMSMainActivity_MembersInjector.injectAppSettings(ymsMainActivity, this.fontManagerProvider.get());
        YMSMainActivity_MembersInjector.injectUserSession(ymsMainActivity, this.userManagerProvider.get());
        YMSMainActivity_MembersInjector.injectStoreSelection(ymsMainActivity, this.userSettingsProvider.get());
        YMSMainActivity_MembersInjector.injectMemberSummaryStore(ymsMainActivity, this.loyaltyManagerProvider.get());
        YMSMainActivity_MembersInjector.injectRegisterFcmHolder(ymsMainActivity, DoubleCheck.lazy(this.userRegisterFCMProvider));
        YMSMainActivity_MembersInjector.injectMyOrdersUseCase(ymsMainActivity, this.myOrdersGetProvider.get());
        YMSMainActivity_MembersInjector.injectPastOrdersSubject(ymsMainActivity, this.ordersManagerProvider.get());
        YMSMainActivity_MembersInjector.injectDriverLocationTracker(ymsMainActivity, this.driverLocationManagerProvider.get());
        YMSMainActivity_MembersInjector.injectMemberSummaryUseCase(ymsMainActivity, this.userGetMemberSummaryProvider.get());
        YMSMainActivity_MembersInjector.injectBasketState(ymsMainActivity, this.basketManagerProvider.get());
        return ymsMainActivity;
    }

    /**
     * Base members plus UserSession, BasketState and the OrderStatusSubject shared with the
     * order-progress screens.
     */
    private YMSBasketActivity injectYMSBasketActivity(YMSBasketActivity ymsBasketActivity) {
        BaseActivityInjector.injectProgressIndicator(ymsBasketActivity, this.uiHelperProvider.get());
        BaseActivityInjector.injectLifecycleRegistry(ymsBasketActivity, this.activityTrackerProvider.get());
        BaseActivityInjector.injectCallbackManager(ymsBasketActivity, this.facebookProvider.get());
        YMSBasketInjector.injectSession(ymsBasketActivity, this.userManagerProvider.get());
        YMSBasketInjector.injectBasketState(ymsBasketActivity, this.basketManagerProvider.get());
        YMSBasketInjector.injectOrderStatus(ymsBasketActivity, this.orderStatusManagerProvider.get());
        return ymsBasketActivity;
    }

    /**
     * Base members plus UserSession only.
     */
    private DriverActivity injectDriverActivity(DriverActivity driverActivity) {
        BaseActivityInjector.injectProgressIndicator(driverActivity, this.uiHelperProvider.get());
        BaseActivityInjector.injectLifecycleRegistry(driverActivity, this.activityTrackerProvider.get());
        BaseActivityInjector.injectCallbackManager(driverActivity, this.facebookProvider.get());
        DriverActivityInjector.injectSession(driverActivity, this.userManagerProvider.get());
        return driverActivity;
    }

    /**
     * A BroadcastReceiver, so none of the activity base members apply; it gets only the memoized
     * UCUpdateDriverLocation.
     */
    private LocationBroadcastReceiver injectDriverLocationService(LocationBroadcastReceiver driverLocationService) {
        LocationReceiverInjector.inject(driverLocationService, this.updateDriverLocationProvider.get());
        return driverLocationService;
    }

    /**
     * Holds the same UCGetOrderCheckoutStatus and OrderStatusSubject as the order-progress and
     * awaits-approval fragments.
     */
    private YMSOrderProgressActivity injectYMSOrderProgressActivity(YMSOrderProgressActivity ymsOrderProgressActivity) {
        BaseActivityInjector.injectProgressIndicator(ymsOrderProgressActivity, this.uiHelperProvider.get());
        BaseActivityInjector.injectLifecycleRegistry(ymsOrderProgressActivity, this.activityTrackerProvider.get());
        BaseActivityInjector.injectCallbackManager(ymsOrderProgressActivity, this.facebookProvider.get());
        YMSOrderProgressActivity_MembersInjector.injectSession(ymsOrderProgressActivity, this.userManagerProvider.get());
        YMSOrderProgressActivity_MembersInjector.injectCheckoutStatus(ymsOrderProgressActivity, this.getOrderCheckoutStatusProvider.get());
        YMSOrderProgressActivity_MembersInjector.injectOrderStatus(ymsOrderProgressActivity, this.orderStatusManagerProvider.get());
        return ymsOrderProgressActivity;
    }

    /**
     * Receives the largest set of members here. AppSettings goes into injectSession, and it holds
     * the same SelectedIndexSubject, BasketState, StoreSelection and PastOrdersSubject that
     * injectUCCreateSourceOrder gives the UCCreateSourceOrder it also receives.
     */
    private YMSBasketFragment injectYMSBasketFragment(YMSBasketFragment ymsBasketFragment) {
        YMSBasketFragmentInjector.injectSession(ymsBasketFragment, this.fontManagerProvider.get());
        YMSBasketFragmentInjector.injectAnalytics(ymsBasketFragment, this.appControllerProvider.get());
        YMSBasketFragmentInjector.injectBasket(ymsBasketFragment, this.basketManagerProvider.get());
        YMSBasketFragmentInjector.injectBusinessProfile(ymsBasketFragment, this.sessionManagerProvider.get());
        YMSBasketFragmentInjector.injectStoreSelection(ymsBasketFragment, this.userSettingsProvider.get());
        YMSBasketFragmentInjector.injectUserSession(ymsBasketFragment, this.userManagerProvider.get());
        YMSBasketFragmentInjector.injectProgressIndicator(ymsBasketFragment, this.uiHelperProvider.get());
        YMSBasketFragmentInjector.injectToggleSurchargeUseCase(ymsBasketFragment, this.basketToggleSurchargeProvider.get());
        YMSBasketFragmentInjector.injectChangeLineQuantityUseCase(ymsBasketFragment, this.basketChangeLineQuantityProvider.get());
        YMSBasketFragmentInjector.injectUserProfileUseCase(ymsBasketFragment, this.userUpdateStoreProvider.get());
        YMSBasketFragmentInjector.injectChangeSelectedStoreUseCase(ymsBasketFragment, this.userChangeSelectedStoreProvider.get());
        YMSBasketFragmentInjector.injectApplyCouponUseCase(ymsBasketFragment, this.basketApplyCouponProvider.get());
        YMSBasketFragmentInjector.injectRemoveCouponUseCase(ymsBasketFragment, this.basketRemoveCouponProvider.get());
        YMSBasketFragmentInjector.injectRemoveRestrictedItemsUseCase(ymsBasketFragment, this.basketRemoveRestrictedItemsProvider.get());
        YMSBasketFragmentInjector.injectRedeemLoyaltyPointsUseCase(ymsBasketFragment, this.basketRedeemLoyaltyPointsProvider.get());
        YMSBasketFragmentInjector.injectRemoveLoyaltyPointsUseCase(ymsBasketFragment, this.basketRemoveLoyaltyPointsProvider.get());
        YMSBasketFragmentInjector.injectGetBasketUseCase(ymsBasketFragment, this.basketGetProvider.get());
        YMSBasketFragmentInjector.injectRegistrationFormState(ymsBasketFragment, this.registrationFlowProvider.get());
        YMSBasketFragmentInjector.injectYmsPreferences(ymsBasketFragment, this.checkoutManagerProvider.get());
        YMSBasketFragmentInjector.injectCreateOrderUseCase(ymsBasketFragment, this.createSourceOrderProvider.get());
        YMSBasketFragmentInjector.injectMyOrdersUseCase(ymsBasketFragment, this.myOrdersGetProvider.get());
        YMSBasketFragmentInjector.injectYmsOrderHelper(ymsBasketFragment, this.stripeManagerProvider.get());
        YMSBasketFragmentInjector.injectBasketRepository(ymsBasketFragment, this.addressManagerProvider.get());
        YMSBasketFragmentInjector.injectFontCache(ymsBasketFragment, this.ymsStylingProvider.get());
        YMSBasketFragmentInjector.injectOrderProgressRepository(ymsBasketFragment, this.ordersManagerProvider.get());
        YMSBasketFragmentInjector.injectYmsTracker(ymsBasketFragment, this.orderStatusManagerProvider.get());
        return ymsBasketFragment;
    }

    /**
     * TimeStrategy is not a screen but still shares BasketState, StoreSelection and
     * RegistrationFormState with the basket fragment.
     */
    private TimeStrategy injectTimeStrategy(TimeStrategy timeStrategy) {
        TimeStrategyInjector.injectSettings(timeStrategy, this.sessionManagerProvider.get());
        TimeStrategyInjector.injectStoreSelection(timeStrategy, this.userSettingsProvider.get());
        TimeStrategyInjector.injectBasketState(timeStrategy, this.basketManagerProvider.get());
        TimeStrategyInjector.injectAnalytics(timeStrategy, this.appControllerProvider.get());
        TimeStrategyInjector.injectRegistrationFormState(timeStrategy, this.registrationFlowProvider.get());
        return timeStrategy;
    }

    /**
     * Its DriverOrderStore and UserSession are the instances that injectUCUpdateDriverOrder gives
     * the UCUpdateDriverOrder it also receives.
     */
    private DriverUnableToDeliverFragment injectDriverUnableToDeliverFragment(DriverUnableToDeliverFragment driverUnableToDeliverFragment) {
        DriverUnableToDeliverFragmentInjector.injectOrderRepository(driverUnableToDeliverFragment, this.driverManagerProvider.get());
        DriverUnableToDeliverFragmentInjector.injectDriverProfile(driverUnableToDeliverFragment, this.userManagerProvider.get());
        DriverUnableToDeliverFragmentInjector.injectProgressIndicator(driverUnableToDeliverFragment, this.uiHelperProvider.get());
        DriverUnableToDeliverFragmentInjector.injectUpdateDriverOrder(driverUnableToDeliverFragment, this.updateDriverOrderProvider.get());
        return driverUnableToDeliverFragment;
    }

    /**
     * AppSettings goes into injectSessionManager and UserSession into injectDeliveryManager;
     * RegistrationFormState is shared with the basket and address screens.
     */
    private YMSRegistrationFragment injectYMSRegistrationFragment(YMSRegistrationFragment ymsRegistrationFragment) {
        RegistrationInjector.injectAppNavigator(ymsRegistrationFragment, this.appControllerProvider.get());
        RegistrationInjector.injectProgressDialog(ymsRegistrationFragment, this.uiHelperProvider.get());
        RegistrationInjector.injectSessionManager(ymsRegistrationFragment, this.fontManagerProvider.get());
        RegistrationInjector.injectDeliveryManager(ymsRegistrationFragment, this.userManagerProvider.get());
        RegistrationInjector.injectUserLogin(ymsRegistrationFragment, this.userLoginProvider.get());
        RegistrationInjector.injectCompulsoryRegistration(ymsRegistrationFragment, this.compulsoryRegistrationProvider.get());
        RegistrationInjector.injectAppConfig(ymsRegistrationFragment, this.sessionManagerProvider.get());
        RegistrationInjector.injectFormState(ymsRegistrationFragment, this.registrationFlowProvider.get());
        return ymsRegistrationFragment;
    }

    /**
     * Every helper call is named inject, so the argument's static type alone selects which field
     * is set; changing a provider here to one of another type changes which overload runs. The
     * HomePresenter is component-scoped, so recreated fragments receive the same presenter.
     */
    private YMSHomeFragment injectYMSHomeFragment(YMSHomeFragment ymsHomeFragment) {
        YMSHomeFragmentInjector.inject(ymsHomeFragment, this.myOrdersRepeatOrderProvider.get());
        YMSHomeFragmentInjector.inject(ymsHomeFragment, this.picassoProvider.get());
        YMSHomeFragmentInjector.inject(ymsHomeFragment, this.appStyleProvider.get());
        YMSHomeFragmentInjector.inject(ymsHomeFragment, this.homePresenterProvider.get());
        YMSHomeFragmentInjector.inject(ymsHomeFragment, this.basketManagerProvider.get());
        YMSHomeFragmentInjector.inject(ymsHomeFragment, this.uiHelperProvider.get());
        YMSHomeFragmentInjector.inject(ymsHomeFragment, this.ymsStylingProvider.get());
        return ymsHomeFragment;
    }

    /**
     * Shares DriverOrderStore and UCUpdateDriverOrder with the other driver fragments.
     */
    private DriverOrderListFragment injectDriverOrderListFragment(DriverOrderListFragment driverOrderListFragment) {
        DriverOrderListFragmentInjector.injectOrderStore(driverOrderListFragment, this.driverManagerProvider.get());
        DriverOrderListFragmentInjector.injectFetchDriverOrders(driverOrderListFragment, this.getDriverOrdersProvider.get());
        DriverOrderListFragmentInjector.injectLogout(driverOrderListFragment, this.userLogoutProvider.get());
        DriverOrderListFragmentInjector.injectDriverProfile(driverOrderListFragment, this.userManagerProvider.get());
        DriverOrderListFragmentInjector.injectProgressIndicator(driverOrderListFragment, this.uiHelperProvider.get());
        DriverOrderListFragmentInjector.injectUpdateDriverOrder(driverOrderListFragment, this.updateDriverOrderProvider.get());
        return driverOrderListFragment;
    }

    /**
     * Same overload-by-type scheme as the home fragment; UCBasketChangeItemQuantity and
     * UCBasketChangeLineQuantity are distinct types, so each reaches its own field.
     */
    private YMSMenuFragment injectYMSMenuFragment(YMSMenuFragment ymsMenuFragment) {
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.preferenceStoreProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.uiHelperProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.appControllerProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.picassoProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.fontManagerProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.basketManagerProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.menuCacheProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.menuStateProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.userSettingsProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.sessionManagerProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.appStyleProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.itemGetCategoriesProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.getAllCategoriesAndItemsProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.itemGetItemProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.basketChangeItemQuantityProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.basketChangeLineQuantityProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.basketApplyCouponProvider.get());
        YMSMenuFragmentInjector.inject(ymsMenuFragment, this.ymsStylingProvider.get());
        return ymsMenuFragment;
    }

    /**
     * Gets the shared UCSendOrderEnquiry, whose PastOrdersSubject is set through
     * injectUCSendOrderEnquiry.
     */
    private EnquiryForOrderDialog injectEnquiryForOrderDialog(EnquiryForOrderDialog enquiryForOrderDialog) {
        EnquiryForOrderDialogInjector.inject(enquiryForOrderDialog, this.sendOrderEnquiryProvider.get());
        return enquiryForOrderDialog;
    }

    /**
     * The DriverOrderStore goes into injectSummary and UCGetDriverOrders into injectOrders.
     */
    private DriverCashOwedFragment injectDriverCashOwedFragment(DriverCashOwedFragment driverCashOwedFragment) {
        DriverCashOwedFragmentInjector.injectSummary(driverCashOwedFragment, this.driverManagerProvider.get());
        DriverCashOwedFragmentInjector.injectProfile(driverCashOwedFragment, this.userManagerProvider.get());
        DriverCashOwedFragmentInjector.injectOrders(driverCashOwedFragment, this.getDriverOrdersProvider.get());
        return driverCashOwedFragment;
    }

    /**
     * Same members as DriverUnableToDeliverFragment.
     */
    private DriverOrderDetailsFragment injectDriverOrderDetailsFragment(DriverOrderDetailsFragment driverOrderDetailsFragment) {
        DriverOrderDetailsFragmentInjector.injectOrderRepository(driverOrderDetailsFragment, this.driverManagerProvider.get());
        DriverOrderDetailsFragmentInjector.injectDriverProfile(driverOrderDetailsFragment, this.userManagerProvider.get());
        DriverOrderDetailsFragmentInjector.injectProgressIndicator(driverOrderDetailsFragment, this.uiHelperProvider.get());
        DriverOrderDetailsFragmentInjector.injectUpdateDriverOrder(driverOrderDetailsFragment, this.updateDriverOrderProvider.get());
        return driverOrderDetailsFragment;
    }

    /**
     * Sets the PastOrdersSubject through OrderEnquiryAccessor rather than a members injector.
     */
    private UCSendOrderEnquiry injectUCSendOrderEnquiry(UCSendOrderEnquiry sendOrderEnquiry) {
        OrderEnquiryAccessor.setEnquiryValue(sendOrderEnquiry, this.ordersManagerProvider.get());
        return sendOrderEnquiry;
    }

    /**
     * Receives the BusinessProfile only.
     */
    private ActiveOrderDialog injectActiveOrderDialog(ActiveOrderDialog activeOrderDialog) {
        ActiveOrderDialogInjector.inject(activeOrderDialog, this.sessionManagerProvider.get());
        return activeOrderDialog;
    }

    /**
     * setBasket is given the BusinessProfile.
     */
    private ReorderMergeIssueDialog injectReorderMergeIssueDialog(ReorderMergeIssueDialog reorderMergeIssueDialog) {
        ReorderMergeIssueDialogs.setBasket(reorderMergeIssueDialog, this.sessionManagerProvider.get());
        return reorderMergeIssueDialog;
    }

    /**
     * The BusinessProfile goes into setBasketManager, and the theme AppConfig into
     * setImageRepository.
     */
    private YMSItemDetailsFragment injectYMSItemDetailsFragment(YMSItemDetailsFragment ymsItemDetailsFragment) {
        YMSItemDetailsFragmentInjector.setNavigator(ymsItemDetailsFragment, this.uiHelperProvider.get());
        YMSItemDetailsFragmentInjector.setImageLoader(ymsItemDetailsFragment, this.picassoProvider.get());
        YMSItemDetailsFragmentInjector.setBasketManager(ymsItemDetailsFragment, this.sessionManagerProvider.get());
        YMSItemDetailsFragmentInjector.setAnalyticsTracker(ymsItemDetailsFragment, this.appControllerProvider.get());
        YMSItemDetailsFragmentInjector.setItemCatalog(ymsItemDetailsFragment, this.menuCacheProvider.get());
        YMSItemDetailsFragmentInjector.setBasketState(ymsItemDetailsFragment, this.basketManagerProvider.get());
        YMSItemDetailsFragmentInjector.setSettingsProvider(ymsItemDetailsFragment, this.userSettingsProvider.get());
        YMSItemDetailsFragmentInjector.setFontProvider(ymsItemDetailsFragment, this.ymsStylingProvider.get());
        YMSItemDetailsFragmentInjector.setImageRepository(ymsItemDetailsFragment, this.appStyleProvider.get());
        YMSItemDetailsFragmentInjector.setGetItemUseCase(ymsItemDetailsFragment, this.itemGetItemProvider.get());
        YMSItemDetailsFragmentInjector.setRemoveLineUseCase(ymsItemDetailsFragment, this.basketRemoveLineProvider.get());
        YMSItemDetailsFragmentInjector.setChangeQuantityUseCase(ymsItemDetailsFragment, this.basketChangeItemQuantityProvider.get());
        return ymsItemDetailsFragment;
    }

    /**
     * Uses the youmesushistyling MapFragmentInjector by full name, because the imported
     * MapFragmentInjector belongs to the other MapFragment.
     */
    private YMSMapFragment injectYMSMapFragment(YMSMapFragment ymsMapFragment) {
        com.garrevio.whitelabel.youmesushistyling.fragments.MapFragmentInjector.injectPicasso(ymsMapFragment, this.picassoProvider.get());
        com.garrevio.whitelabel.youmesushistyling.fragments.MapFragmentInjector.injectContentRepository(ymsMapFragment, this.appControllerProvider.get());
        com.garrevio.whitelabel.youmesushistyling.fragments.MapFragmentInjector.injectConfig(ymsMapFragment, this.sessionManagerProvider.get());
        com.garrevio.whitelabel.youmesushistyling.fragments.MapFragmentInjector.injectAssetCatalog(ymsMapFragment, this.appStyleProvider.get());
        com.garrevio.whitelabel.youmesushistyling.fragments.MapFragmentInjector.injectUserLocation(ymsMapFragment, this.userManagerProvider.get());
        return ymsMapFragment;
    }

    /**
     * Gets the memoized UCAddressLookUp, built from UseCaseDependencies and BusinessProfile in
     * initialize.
     */
    private YMSAddAddressFragment injectYMSAddAddressFragment(YMSAddAddressFragment ymsAddAddressFragment) {
        AddAddressFragmentInjector.injectImageLoader(ymsAddAddressFragment, this.picassoProvider.get());
        AddAddressFragmentInjector.injectAddressStore(ymsAddAddressFragment, this.appStyleProvider.get());
        AddAddressFragmentInjector.injectAddressRepository(ymsAddAddressFragment, this.sessionManagerProvider.get());
        AddAddressFragmentInjector.injectStoreSelection(ymsAddAddressFragment, this.userSettingsProvider.get());
        AddAddressFragmentInjector.injectUserSession(ymsAddAddressFragment, this.userManagerProvider.get());
        AddAddressFragmentInjector.injectAddressLookUp(ymsAddAddressFragment, this.addressLookUpProvider.get());
        return ymsAddAddressFragment;
    }

    /**
     * Two setters receive the DeliveryAddressStore; because the provider is memoized, both fields
     * hold the same instance. MenuCache goes into injectUserStore.
     */
    private YMSEditAddressFragment injectYMSEditAddressFragment(YMSEditAddressFragment ymsEditAddressFragment) {
        EditAddressFragmentInjector.injectImageLoader(ymsEditAddressFragment, this.picassoProvider.get());
        EditAddressFragmentInjector.injectAddressStore(ymsEditAddressFragment, this.appStyleProvider.get());
        EditAddressFragmentInjector.injectProgressIndicator(ymsEditAddressFragment, this.uiHelperProvider.get());
        EditAddressFragmentInjector.injectBasketSettings(ymsEditAddressFragment, this.sessionManagerProvider.get());
        EditAddressFragmentInjector.injectDeliverySettings(ymsEditAddressFragment, this.userManagerProvider.get());
        EditAddressFragmentInjector.injectStoreSelection(ymsEditAddressFragment, this.userSettingsProvider.get());
        EditAddressFragmentInjector.injectUserStore(ymsEditAddressFragment, this.menuCacheProvider.get());
        EditAddressFragmentInjector.injectEditState(ymsEditAddressFragment, this.addressManagerProvider.get());
        EditAddressFragmentInjector.injectEditStateAlt(ymsEditAddressFragment, this.addressManagerProvider.get());
        EditAddressFragmentInjector.injectRegistrationAddressHolder(ymsEditAddressFragment, this.registrationFlowProvider.get());
        EditAddressFragmentInjector.injectUpdateAddressUseCase(ymsEditAddressFragment, this.updateUserAddressProvider.get());
        EditAddressFragmentInjector.injectBasketSetAddressUseCase(ymsEditAddressFragment, this.basketSetAddressProvider.get());
        EditAddressFragmentInjector.injectSetLocationUseCase(ymsEditAddressFragment, this.userSetLocationProvider.get());
        EditAddressFragmentInjector.injectGetStoresUseCase(ymsEditAddressFragment, this.userUpdateStoreProvider.get());
        EditAddressFragmentInjector.injectChangeStoreUseCase(ymsEditAddressFragment, this.userChangeSelectedStoreProvider.get());
        return ymsEditAddressFragment;
    }

    /**
     * As in the edit-address fragment, the two address-list setters receive one
     * DeliveryAddressStore instance; MenuCache goes into injectBasketManager.
     */
    private YMSManageAddressesFragment injectYMSManageAddressesFragment(YMSManageAddressesFragment ymsManageAddressesFragment) {
        ManageAddressesFragmentInjector.injectImageLoader(ymsManageAddressesFragment, this.picassoProvider.get());
        ManageAddressesFragmentInjector.injectAddressStore(ymsManageAddressesFragment, this.appStyleProvider.get());
        ManageAddressesFragmentInjector.injectAddressRepository(ymsManageAddressesFragment, this.userManagerProvider.get());
        ManageAddressesFragmentInjector.injectDataStore(ymsManageAddressesFragment, this.basketManagerProvider.get());
        ManageAddressesFragmentInjector.injectBusinessProfile(ymsManageAddressesFragment, this.sessionManagerProvider.get());
        ManageAddressesFragmentInjector.injectGetAddressesUseCase(ymsManageAddressesFragment, this.getMemberDeliveryAddressesProvider.get());
        ManageAddressesFragmentInjector.injectAddressList(ymsManageAddressesFragment, this.addressManagerProvider.get());
        ManageAddressesFragmentInjector.injectDeleteAddressUseCase(ymsManageAddressesFragment, this.deleteUserAddressProvider.get());
        ManageAddressesFragmentInjector.injectRegistrationAddressHolder(ymsManageAddressesFragment, this.registrationFlowProvider.get());
        ManageAddressesFragmentInjector.injectBasketSetAddressUseCase(ymsManageAddressesFragment, this.basketSetAddressProvider.get());
        ManageAddressesFragmentInjector.injectAddressListAlt(ymsManageAddressesFragment, this.addressManagerProvider.get());
        ManageAddressesFragmentInjector.injectSetLocationUseCase(ymsManageAddressesFragment, this.userSetLocationProvider.get());
        ManageAddressesFragmentInjector.injectGetStoresUseCase(ymsManageAddressesFragment, this.userUpdateStoreProvider.get());
        ManageAddressesFragmentInjector.injectChangeStoreUseCase(ymsManageAddressesFragment, this.userChangeSelectedStoreProvider.get());
        ManageAddressesFragmentInjector.injectStoreSelection(ymsManageAddressesFragment, this.userSettingsProvider.get());
        ManageAddressesFragmentInjector.injectBasketManager(ymsManageAddressesFragment, this.menuCacheProvider.get());
        return ymsManageAddressesFragment;
    }

    /**
     * Shares PaymentSourcesSubject with UCGetStripeCustomer and the account view model.
     */
    private YMSManagePaymentMethodsFragment injectYMSManagePaymentMethodsFragment(YMSManagePaymentMethodsFragment ymsManagePaymentMethodsFragment) {
        ManagePaymentMethodsFragmentInjector.injectPicasso(ymsManagePaymentMethodsFragment, this.picassoProvider.get());
        ManagePaymentMethodsFragmentInjector.injectDataRepository(ymsManagePaymentMethodsFragment, this.appStyleProvider.get());
        ManagePaymentMethodsFragmentInjector.injectPaymentMethodStore(ymsManagePaymentMethodsFragment, this.stripeManagerProvider.get());
        ManagePaymentMethodsFragmentInjector.injectGetStripeCustomer(ymsManagePaymentMethodsFragment, this.getStripeCustomerProvider.get());
        ManagePaymentMethodsFragmentInjector.injectRegistrationHolder(ymsManagePaymentMethodsFragment, this.registrationFlowProvider.get());
        ManagePaymentMethodsFragmentInjector.injectSettingsManager(ymsManagePaymentMethodsFragment, this.userSettingsProvider.get());
        return ymsManagePaymentMethodsFragment;
    }

    /**
     * Gets a new UCUpdateStripeSource from createUpdateStripeSource, plus the shared
     * UseCaseDependencies itself.
     */
    private YMSAddPaymentCardFragment injectYMSAddPaymentCardFragment(YMSAddPaymentCardFragment ymsAddPaymentCardFragment) {
        AddPaymentCardFragmentInjector.injectPicasso(ymsAddPaymentCardFragment, this.picassoProvider.get());
        AddPaymentCardFragmentInjector.injectDataRepository(ymsAddPaymentCardFragment, this.appStyleProvider.get());
        AddPaymentCardFragmentInjector.injectSettingsManager(ymsAddPaymentCardFragment, this.userSettingsProvider.get());
        AddPaymentCardFragmentInjector.injectUpdateStripeSource(ymsAddPaymentCardFragment, this.createUpdateStripeSource());
        AddPaymentCardFragmentInjector.injectRegistrationHolder(ymsAddPaymentCardFragment, this.registrationFlowProvider.get());
        AddPaymentCardFragmentInjector.injectUseCase(ymsAddPaymentCardFragment, this.requestExecutorProvider.get());
        return ymsAddPaymentCardFragment;
    }

    /**
     * Also calls createUpdateStripeSource, so its use case is a different object from the add-card
     * fragment's.
     */
    private YMSShowPaymentMethodFragment injectYMSShowPaymentMethodFragment(YMSShowPaymentMethodFragment ymsShowPaymentMethodFragment) {
        ShowPaymentMethodFragmentInjector.injectPicasso(ymsShowPaymentMethodFragment, this.picassoProvider.get());
        ShowPaymentMethodFragmentInjector.injectSessionStore(ymsShowPaymentMethodFragment, this.appStyleProvider.get());
        ShowPaymentMethodFragmentInjector.injectPaymentMethodStore(ymsShowPaymentMethodFragment, this.stripeManagerProvider.get());
        ShowPaymentMethodFragmentInjector.injectUpdateStripeSource(ymsShowPaymentMethodFragment, this.createUpdateStripeSource());
        return ymsShowPaymentMethodFragment;
    }

    /**
     * The theme AppConfig goes into setUserAccount and UserSession into setAppConfig;
     * HelpPageStore is the one filled by UCGetBusinessProfile.
     */
    private YMSHelpFragment injectYMSHelpFragment(YMSHelpFragment ymsHelpFragment) {
        YMSHelpFragmentInjector.setImageLoader(ymsHelpFragment, this.picassoProvider.get());
        YMSHelpFragmentInjector.setUserAccount(ymsHelpFragment, this.appStyleProvider.get());
        YMSHelpFragmentInjector.setTopicsData(ymsHelpFragment, this.businessInfoProvider.get());
        YMSHelpFragmentInjector.setAppConfig(ymsHelpFragment, this.userManagerProvider.get());
        YMSHelpFragmentInjector.setOrderStatusSource(ymsHelpFragment, this.ordersManagerProvider.get());
        YMSHelpFragmentInjector.setMyOrdersUseCase(ymsHelpFragment, this.myOrdersGetProvider.get());
        return ymsHelpFragment;
    }

    /**
     * Uses the youmesushistyling AboutFragmentInjector by full name; the imported
     * AboutFragmentInjector serves the other AboutFragment.
     */
    private YMSAboutFragment injectYMSAboutFragment(YMSAboutFragment ymsAboutFragment) {
        com.garrevio.whitelabel.youmesushistyling.fragments.about.AboutFragmentInjector.injectContentRepository(ymsAboutFragment, this.appControllerProvider.get());
        com.garrevio.whitelabel.youmesushistyling.fragments.about.AboutFragmentInjector.injectConfig(ymsAboutFragment, this.sessionManagerProvider.get());
        com.garrevio.whitelabel.youmesushistyling.fragments.about.AboutFragmentInjector.injectStoreStatusProvider(ymsAboutFragment, this.userSettingsProvider.get());
        com.garrevio.whitelabel.youmesushistyling.fragments.about.AboutFragmentInjector.injectAppConfig(ymsAboutFragment, this.appStyleProvider.get());
        return ymsAboutFragment;
    }

    /**
     * Shares HelpPageStore and MemberSummaryStore with the help and account screens.
     */
    private YMSLoyaltyFragment injectYMSLoyaltyFragment(YMSLoyaltyFragment ymsLoyaltyFragment) {
        YMSLoyaltyFragmentInjector.setPicasso(ymsLoyaltyFragment, this.picassoProvider.get());
        YMSLoyaltyFragmentInjector.setConfig(ymsLoyaltyFragment, this.appStyleProvider.get());
        YMSLoyaltyFragmentInjector.setBasket(ymsLoyaltyFragment, this.basketManagerProvider.get());
        YMSLoyaltyFragmentInjector.setProfile(ymsLoyaltyFragment, this.sessionManagerProvider.get());
        YMSLoyaltyFragmentInjector.setProgressHandler(ymsLoyaltyFragment, this.uiHelperProvider.get());
        YMSLoyaltyFragmentInjector.setRedeemLoyaltyPointsUseCase(ymsLoyaltyFragment, this.basketRedeemLoyaltyPointsProvider.get());
        YMSLoyaltyFragmentInjector.setBasketGetUseCase(ymsLoyaltyFragment, this.basketGetProvider.get());
        YMSLoyaltyFragmentInjector.setSessionPreferences(ymsLoyaltyFragment, this.userManagerProvider.get());
        YMSLoyaltyFragmentInjector.setLoyaltyInfoProvider(ymsLoyaltyFragment, this.businessInfoProvider.get());
        YMSLoyaltyFragmentInjector.setLoyaltyPointsProvider(ymsLoyaltyFragment, this.loyaltyManagerProvider.get());
        return ymsLoyaltyFragment;
    }

    /**
     * OrderStatusSubject goes into injectNavigator and FontCache into injectBasketRepository; the
     * presenter is the component-scoped MyOrdersPresenter.
     */
    private MyOrdersFragment injectMyOrdersFragment(MyOrdersFragment myOrdersFragment) {
        MyOrdersFragmentInjector.injectNavigator(myOrdersFragment, this.orderStatusManagerProvider.get());
        MyOrdersFragmentInjector.injectAppConfig(myOrdersFragment, this.appControllerProvider.get());
        MyOrdersFragmentInjector.injectPreferences(myOrdersFragment, this.fontManagerProvider.get());
        MyOrdersFragmentInjector.injectUserSession(myOrdersFragment, this.userManagerProvider.get());
        MyOrdersFragmentInjector.injectPresenter(myOrdersFragment, this.myOrdersPresenterProvider.get());
        MyOrdersFragmentInjector.injectConfigRepository(myOrdersFragment, this.sessionManagerProvider.get());
        MyOrdersFragmentInjector.injectBasket(myOrdersFragment, this.basketManagerProvider.get());
        MyOrdersFragmentInjector.injectProgressIndicator(myOrdersFragment, this.uiHelperProvider.get());
        MyOrdersFragmentInjector.injectRepeatOrderUseCase(myOrdersFragment, this.myOrdersRepeatOrderProvider.get());
        MyOrdersFragmentInjector.injectBasketRepository(myOrdersFragment, this.ymsStylingProvider.get());
        return myOrdersFragment;
    }

    /**
     * Gets the component-scoped AccountViewModel; the MemberSummaryStore goes into
     * injectOffersRepository.
     */
    private YMSAccountFragment injectYMSAccountFragment(YMSAccountFragment ymsAccountFragment) {
        AccountFragmentInjector.injectProgressIndicator(ymsAccountFragment, this.uiHelperProvider.get());
        AccountFragmentInjector.injectLogoutUseCase(ymsAccountFragment, this.userLogoutProvider.get());
        AccountFragmentInjector.injectRegistrationManager(ymsAccountFragment, this.registrationFlowProvider.get());
        AccountFragmentInjector.injectAppConfig(ymsAccountFragment, this.appControllerProvider.get());
        AccountFragmentInjector.injectAppSession(ymsAccountFragment, this.fontManagerProvider.get());
        AccountFragmentInjector.injectUserProfile(ymsAccountFragment, this.userManagerProvider.get());
        AccountFragmentInjector.injectAccountInfo(ymsAccountFragment, this.accountPresenterProvider.get());
        AccountFragmentInjector.injectMemberSummary(ymsAccountFragment, this.userGetMemberSummaryProvider.get());
        AccountFragmentInjector.injectOffersRepository(ymsAccountFragment, this.loyaltyManagerProvider.get());
        AccountFragmentInjector.injectAddressRepository(ymsAccountFragment, this.addressManagerProvider.get());
        AccountFragmentInjector.injectDeliveryAddresses(ymsAccountFragment, this.getMemberDeliveryAddressesProvider.get());
        return ymsAccountFragment;
    }

    /**
     * UserSession goes into setOffersRepository; OffersSubject is shared with UCGetOffers.
     */
    private YMSOffersFragment injectYMSOffersFragment(YMSOffersFragment ymsOffersFragment) {
        YMSOffersFragmentMembersInjector.setAnalytics(ymsOffersFragment, this.appControllerProvider.get());
        YMSOffersFragmentMembersInjector.setNavigator(ymsOffersFragment, this.fontManagerProvider.get());
        YMSOffersFragmentMembersInjector.setOffersRepository(ymsOffersFragment, this.userManagerProvider.get());
        YMSOffersFragmentMembersInjector.setPicasso(ymsOffersFragment, this.picassoProvider.get());
        YMSOffersFragmentMembersInjector.setOffersData(ymsOffersFragment, this.offersManagerProvider.get());
        YMSOffersFragmentMembersInjector.setGetOffers(ymsOffersFragment, this.getOffersProvider.get());
        return ymsOffersFragment;
    }

    /**
     * Shares OffersSubject with the offers list and applies coupons through the shared
     * UCBasketApplyCoupon.
     */
    private YMSOfferDetailsFragment injectYMSOfferDetailsFragment(YMSOfferDetailsFragment ymsOfferDetailsFragment) {
        YMSOfferDetailsFragmentMembersInjector.setPicasso(ymsOfferDetailsFragment, this.picassoProvider.get());
        YMSOfferDetailsFragmentMembersInjector.setAppConfig(ymsOfferDetailsFragment, this.appStyleProvider.get());
        YMSOfferDetailsFragmentMembersInjector.setOffersData(ymsOfferDetailsFragment, this.offersManagerProvider.get());
        YMSOfferDetailsFragmentMembersInjector.setApplyCoupon(ymsOfferDetailsFragment, this.basketApplyCouponProvider.get());
        YMSOfferDetailsFragmentMembersInjector.setProgressIndicator(ymsOfferDetailsFragment, this.uiHelperProvider.get());
        YMSOfferDetailsFragmentMembersInjector.setBasketRepository(ymsOfferDetailsFragment, this.basketManagerProvider.get());
        return ymsOfferDetailsFragment;
    }

    /**
     * The pure-driver login fragment below receives the same members.
     */
    private YMSLoginFragment injectYMSLoginFragment(YMSLoginFragment ymsLoginFragment) {
        YMSLoginFragmentInjector.setAppComponent(ymsLoginFragment, this.appControllerProvider.get());
        YMSLoginFragmentInjector.setBasketProgressHandler(ymsLoginFragment, this.uiHelperProvider.get());
        YMSLoginFragmentInjector.setAppPreferences(ymsLoginFragment, this.fontManagerProvider.get());
        YMSLoginFragmentInjector.setUserLogin(ymsLoginFragment, this.userLoginProvider.get());
        YMSLoginFragmentInjector.setPasswordResetCode(ymsLoginFragment, this.userSendPasswordResetCodeProvider.get());
        YMSLoginFragmentInjector.setBusinessProfile(ymsLoginFragment, this.sessionManagerProvider.get());
        YMSLoginFragmentInjector.setBasketState(ymsLoginFragment, this.basketManagerProvider.get());
        YMSLoginFragmentInjector.setFontCache(ymsLoginFragment, this.ymsStylingProvider.get());
        return ymsLoginFragment;
    }

    private YMSPureDriverLoginFragment injectYMSPureDriverLoginFragment(YMSPureDriverLoginFragment ymsPureDriverLoginFragment) {
        YMSPureDriverLoginFragmentInjector.setAppComponent(ymsPureDriverLoginFragment, this.appControllerProvider.get());
        YMSPureDriverLoginFragmentInjector.setBasketProgressHandler(ymsPureDriverLoginFragment, this.uiHelperProvider.get());
        YMSPureDriverLoginFragmentInjector.setAppPreferences(ymsPureDriverLoginFragment, this.fontManagerProvider.get());
        YMSPureDriverLoginFragmentInjector.setUserLogin(ymsPureDriverLoginFragment, this.userLoginProvider.get());
        YMSPureDriverLoginFragmentInjector.setPasswordResetCode(ymsPureDriverLoginFragment, this.userSendPasswordResetCodeProvider.get());
        YMSPureDriverLoginFragmentInjector.setBasketState(ymsPureDriverLoginFragment, this.basketManagerProvider.get());
        YMSPureDriverLoginFragmentInjector.setFontCache(ymsPureDriverLoginFragment, this.ymsStylingProvider.get());
        YMSPureDriverLoginFragmentInjector.setBusinessProfile(ymsPureDriverLoginFragment, this.sessionManagerProvider.get());
        return ymsPureDriverLoginFragment;
    }

    /**
     * Receives UCUserPasswordReset and UCUserLogin.
     */
    private YMSForgotPasswordFragment injectYMSForgotPasswordFragment(YMSForgotPasswordFragment ymsForgotPasswordFragment) {
        ForgotPasswordFragmentInjector.injectTracker(ymsForgotPasswordFragment, this.appControllerProvider.get());
        ForgotPasswordFragmentInjector.injectService(ymsForgotPasswordFragment, this.uiHelperProvider.get());
        ForgotPasswordFragmentInjector.injectUserSession(ymsForgotPasswordFragment, this.userManagerProvider.get());
        ForgotPasswordFragmentInjector.injectPasswordReset(ymsForgotPasswordFragment, this.userPasswordResetProvider.get());
        ForgotPasswordFragmentInjector.injectUserLogin(ymsForgotPasswordFragment, this.userLoginProvider.get());
        return ymsForgotPasswordFragment;
    }

    /**
     * Several members arrive both resolved and as Lazy handles over the same memoized providers,
     * for example BusinessProfile, StoreSelection and UCUserChangeSelectedStore, so each pair
     * refers to one instance. UCBasketClear is given only as a Lazy.
     */
    private YMSStorePickerFragment injectYMSStorePickerFragment(YMSStorePickerFragment ymsStorePickerFragment) {
        StorePickerFragmentInjector.setLocationProvider(ymsStorePickerFragment, this.storePickerPresenterProvider.get());
        StorePickerFragmentInjector.setChangeSelectedStore(ymsStorePickerFragment, this.userChangeSelectedStoreProvider.get());
        StorePickerFragmentInjector.setClearBasketUseCase(ymsStorePickerFragment, DoubleCheck.lazy(this.basketClearProvider));
        StorePickerFragmentInjector.setStoreSelection(ymsStorePickerFragment, this.userSettingsProvider.get());
        StorePickerFragmentInjector.setProgressIndicator(ymsStorePickerFragment, this.uiHelperProvider.get());
        StorePickerFragmentInjector.setCartSource(ymsStorePickerFragment, this.userManagerProvider.get());
        StorePickerFragmentInjector.setCartObserver(ymsStorePickerFragment, DoubleCheck.lazy(this.sessionManagerProvider));
        StorePickerFragmentInjector.setStoreListObserver(ymsStorePickerFragment, DoubleCheck.lazy(this.basketManagerProvider));
        StorePickerFragmentInjector.setAddressObserver(ymsStorePickerFragment, DoubleCheck.lazy(this.menuCacheProvider));
        StorePickerFragmentInjector.setStoreRepositoryObserver(ymsStorePickerFragment, DoubleCheck.lazy(this.userSettingsProvider));
        StorePickerFragmentInjector.setChangeStoreObserver(ymsStorePickerFragment, DoubleCheck.lazy(this.userChangeSelectedStoreProvider));
        StorePickerFragmentInjector.setBusinessProfile(ymsStorePickerFragment, this.sessionManagerProvider.get());
        StorePickerFragmentInjector.setStorePickerAdapter(ymsStorePickerFragment, this.ymsStorePickerAdapterProvider.get());
        return ymsStorePickerFragment;
    }

    /**
     * Sets eight collaborators on the presenter passed in, separate from how
     * storePickerPresenterProvider built its own instance.
     */
    private StorePickerPresenter injectStorePickerPresenter(StorePickerPresenter storePickerPresenter) {
        StorePickerPresenter_MembersInjector.injectBasketManager(storePickerPresenter, this.basketManagerProvider.get());
        StorePickerPresenter_MembersInjector.injectGetBusinessProfile(storePickerPresenter, this.getBusinessProfileProvider.get());
        StorePickerPresenter_MembersInjector.injectUserChangeSelectedStore(storePickerPresenter, this.userChangeSelectedStoreProvider.get());
        StorePickerPresenter_MembersInjector.injectUiHelper(storePickerPresenter, this.uiHelperProvider.get());
        StorePickerPresenter_MembersInjector.injectUserSettings(storePickerPresenter, this.userSettingsProvider.get());
        StorePickerPresenter_MembersInjector.injectUserManager(storePickerPresenter, this.userManagerProvider.get());
        StorePickerPresenter_MembersInjector.injectSessionManager(storePickerPresenter, this.sessionManagerProvider.get());
        StorePickerPresenter_MembersInjector.injectUserSetLocation(storePickerPresenter, this.userSetLocationProvider.get());
        return storePickerPresenter;
    }

    /**
     * PastOrdersSubject goes into injectPaymentRepository.
     */
    private YMSSurchargesAdapter injectYMSSurchargesAdapter(YMSSurchargesAdapter ymsSurchargesAdapter) {
        YMSSurchargesAdapterInjector.injectBasket(ymsSurchargesAdapter, this.basketManagerProvider.get());
        YMSSurchargesAdapterInjector.injectSession(ymsSurchargesAdapter, this.fontManagerProvider.get());
        YMSSurchargesAdapterInjector.injectPaymentRepository(ymsSurchargesAdapter, this.ordersManagerProvider.get());
        return ymsSurchargesAdapter;
    }

    /**
     * Shares UCGetOrderCheckoutStatus and OrderStatusSubject with the order-progress activity.
     */
    private YMSOrderAwaitsApprovalFragment injectYMSOrderAwaitsApprovalFragment(YMSOrderAwaitsApprovalFragment ymsOrderAwaitsApprovalFragment) {
        YMSOrderAwaitsApprovalFragmentInjector.injectCheckoutStatus(ymsOrderAwaitsApprovalFragment, this.getOrderCheckoutStatusProvider.get());
        YMSOrderAwaitsApprovalFragmentInjector.injectOrderStatusManager(ymsOrderAwaitsApprovalFragment, this.orderStatusManagerProvider.get());
        return ymsOrderAwaitsApprovalFragment;
    }

    /**
     * Same status pair as the activity plus FontCache, BusinessProfile and analytics.
     */
    private YMSOrderProgressFragment injectYMSOrderProgressFragment(YMSOrderProgressFragment ymsOrderProgressFragment) {
        YMSOrderProgressFragmentInjector.injectFontProvider(ymsOrderProgressFragment, this.ymsStylingProvider.get());
        YMSOrderProgressFragmentInjector.injectCheckoutStatus(ymsOrderProgressFragment, this.getOrderCheckoutStatusProvider.get());
        YMSOrderProgressFragmentInjector.injectOrderStatusManager(ymsOrderProgressFragment, this.orderStatusManagerProvider.get());
        YMSOrderProgressFragmentInjector.injectBranchRepository(ymsOrderProgressFragment, this.sessionManagerProvider.get());
        YMSOrderProgressFragmentInjector.injectAnalytics(ymsOrderProgressFragment, this.appControllerProvider.get());
        return ymsOrderProgressFragment;
    }

    /**
     * Shares OrderStatusSubject and BusinessProfile with the progress fragment.
     */
    private YMSOrderProblemFragment injectYMSOrderProblemFragment(YMSOrderProblemFragment ymsOrderProblemFragment) {
        YMSOrderProblemFragmentInjector.injectAnalytics(ymsOrderProblemFragment, this.appControllerProvider.get());
        YMSOrderProblemFragmentInjector.injectOrderStatusManager(ymsOrderProblemFragment, this.orderStatusManagerProvider.get());
        YMSOrderProblemFragmentInjector.injectBranchRepository(ymsOrderProblemFragment, this.sessionManagerProvider.get());
        YMSOrderProblemFragmentInjector.injectFontProvider(ymsOrderProblemFragment, this.ymsStylingProvider.get());
        return ymsOrderProblemFragment;
    }

    /**
     * Six inject overloads chosen by argument type set UserSession, PastOrdersSubject,
     * BasketState, StoreSelection, SelectedIndexSubject and DriverLocationTracker.
     */
    private UCCreateSourceOrder injectUCCreateSourceOrder(UCCreateSourceOrder createSourceOrder) {
        UCCreateSourceOrderInjector.inject(createSourceOrder, this.userManagerProvider.get());
        UCCreateSourceOrderInjector.inject(createSourceOrder, this.ordersManagerProvider.get());
        UCCreateSourceOrderInjector.inject(createSourceOrder, this.basketManagerProvider.get());
        UCCreateSourceOrderInjector.inject(createSourceOrder, this.userSettingsProvider.get());
        UCCreateSourceOrderInjector.inject(createSourceOrder, this.checkoutManagerProvider.get());
        UCCreateSourceOrderInjector.inject(createSourceOrder, this.driverLocationManagerProvider.get());
        return createSourceOrder;
    }

    /**
     * Shares UserSession and DriverOrderStore with UCUpdateDriverOrder and UCGetDriverOrders.
     */
    private UCUpdateDriverLocation injectUCUpdateDriverLocation(UCUpdateDriverLocation updateDriverLocation) {
        UCUpdateDriverLocationInjector.injectSettings(updateDriverLocation, this.userManagerProvider.get());
        UCUpdateDriverLocationInjector.injectOrderCache(updateDriverLocation, this.driverManagerProvider.get());
        return updateDriverLocation;
    }

    /**
     * Same two collaborators as UCUpdateDriverLocation.
     */
    private UCUpdateDriverOrder injectUCUpdateDriverOrder(UCUpdateDriverOrder updateDriverOrder) {
        UCUpdateDriverOrderInjector.injectSettings(updateDriverOrder, this.userManagerProvider.get());
        UCUpdateDriverOrderInjector.injectOrderCache(updateDriverOrder, this.driverManagerProvider.get());
        return updateDriverOrder;
    }

    /**
     * Gets the Gson used by Api and the same DriverLocationTracker the app holds.
     */
    private DriverLocationDialog injectDriverLocationDialog(DriverLocationDialog driverLocationDialog) {
        DriverLocationDialog_MembersInjector.injectSessionManager(driverLocationDialog, this.sessionManagerProvider.get());
        DriverLocationDialog_MembersInjector.injectFontManager(driverLocationDialog, this.fontManagerProvider.get());
        DriverLocationDialog_MembersInjector.injectDriverLocationManager(driverLocationDialog, this.driverLocationManagerProvider.get());
        DriverLocationDialog_MembersInjector.injectPicasso(driverLocationDialog, this.picassoProvider.get());
        DriverLocationDialog_MembersInjector.injectGetDriverLocationForOrder(driverLocationDialog, this.getDriverLocationForOrderProvider.get());
        DriverLocationDialog_MembersInjector.injectAppStyle(driverLocationDialog, this.appStyleProvider.get());
        DriverLocationDialog_MembersInjector.injectGson(driverLocationDialog, this.gsonProvider.get());
        return driverLocationDialog;
    }

    /**
     * Each item-detail view holder here receives only the shared FontCache.
     */
    private GridAddersHolder injectGridAddersHolder(GridAddersHolder gridAddersHolder) {
        GridAddersHolderInjector.inject(gridAddersHolder, this.ymsStylingProvider.get());
        return gridAddersHolder;
    }

    private GridCheckboxHolder injectGridCheckboxHolder(GridCheckboxHolder gridCheckboxHolder) {
        GridCheckboxHolderBinder.setAdapter(gridCheckboxHolder, this.ymsStylingProvider.get());
        return gridCheckboxHolder;
    }

    private MultiInstanceNameHolder injectMultiInstanceNameHolder(MultiInstanceNameHolder multiInstanceNameHolder) {
        MultiInstanceNameHolderBinder.setAdapter(multiInstanceNameHolder, this.ymsStylingProvider.get());
        return multiInstanceNameHolder;
    }

    private MultiInstanceValueHolder injectMultiInstanceValueHolder(MultiInstanceValueHolder multiInstanceValueHolder) {
        MultiInstanceValueHolderBinder.setAdapter(multiInstanceValueHolder, this.ymsStylingProvider.get());
        return multiInstanceValueHolder;
    }

    private SingleInstanceViewHolder injectSingleInstanceViewHolder(SingleInstanceViewHolder singleInstanceViewHolder) {
        SingleInstanceViewHolderBinder.setAdapter(singleInstanceViewHolder, this.ymsStylingProvider.get());
        return singleInstanceViewHolder;
    }

    /**
     * The menu item holder likewise receives only FontCache.
     */
    private YMSItemViewHolder injectYMSItemViewHolder(YMSItemViewHolder ymsItemViewHolder) {
        YMSItemViewHolderInjector.inject(ymsItemViewHolder, this.ymsStylingProvider.get());
        return ymsItemViewHolder;
    }

    /**
     * The three members every activity injector here sets first.
     */
    private BaseActivity injectBaseActivity(BaseActivity baseActivity) {
        BaseActivityInjector.injectProgressIndicator(baseActivity, this.uiHelperProvider.get());
        BaseActivityInjector.injectLifecycleRegistry(baseActivity, this.activityTrackerProvider.get());
        BaseActivityInjector.injectCallbackManager(baseActivity, this.facebookProvider.get());
        return baseActivity;
    }

    /**
     * After the base members, everything is resolved now except UCUserRegisterFCM, deferred behind
     * a Lazy.
     */
    private MainActivity injectMainActivity(MainActivity mainActivity) {
        BaseActivityInjector.injectProgressIndicator(mainActivity, this.uiHelperProvider.get());
        BaseActivityInjector.injectLifecycleRegistry(mainActivity, this.activityTrackerProvider.get());
        BaseActivityInjector.injectCallbackManager(mainActivity, this.facebookProvider.get());
        MainActivityInjector.injectPicasso(mainActivity, this.picassoProvider.get());
        MainActivityInjector.injectAppStyleDependency(mainActivity, this.appStyleProvider.get());
        MainActivityInjector.injectSettings(mainActivity, this.fontManagerProvider.get());
        MainActivityInjector.injectCartDependency(mainActivity, this.sessionManagerProvider.get());
        MainActivityInjector.injectSession(mainActivity, this.userManagerProvider.get());
        MainActivityInjector.injectLocationChoice(mainActivity, this.userSettingsProvider.get());
        MainActivityInjector.injectBasket(mainActivity, this.basketManagerProvider.get());
        MainActivityInjector.injectMenuDependency(mainActivity, this.menuCacheProvider.get());
        MainActivityInjector.injectOrderSession(mainActivity, this.feedbackManagerProvider.get());
        MainActivityInjector.injectGetBusinessProfile(mainActivity, this.getBusinessProfileProvider.get());
        MainActivityInjector.injectUserSetLocation(mainActivity, this.userSetLocationProvider.get());
        MainActivityInjector.injectBasketClear(mainActivity, this.basketClearProvider.get());
        MainActivityInjector.injectRegisterFcm(mainActivity, DoubleCheck.lazy(this.userRegisterFCMProvider));
        MainActivityInjector.injectMemberSummary(mainActivity, this.userGetMemberSummaryProvider.get());
        return mainActivity;
    }

    /**
     * Nearly every member is a Lazy handle, so injection builds nothing but the network subject;
     * each handle builds or reuses its instance on first get().
     */
    private StartActivity injectStartActivity(StartActivity startActivity) {
        BaseActivityInjector.injectProgressIndicator(startActivity, this.uiHelperProvider.get());
        BaseActivityInjector.injectLifecycleRegistry(startActivity, this.activityTrackerProvider.get());
        BaseActivityInjector.injectCallbackManager(startActivity, this.facebookProvider.get());
        StartActivityInjector.injectAppConfig(startActivity, DoubleCheck.lazy(this.appControllerProvider));
        StartActivityInjector.injectUtil(startActivity, DoubleCheck.lazy(this.locationHelperFactory));
        StartActivityInjector.injectPicasso(startActivity, DoubleCheck.lazy(this.picassoProvider));
        StartActivityInjector.injectCartDependency(startActivity, DoubleCheck.lazy(this.sessionManagerProvider));
        StartActivityInjector.injectAppStyleDependency(startActivity, DoubleCheck.lazy(this.appStyleProvider));
        StartActivityInjector.injectHomeDependencyAlt(startActivity, DoubleCheck.lazy(this.userSettingsProvider));
        StartActivityInjector.injectOrderDependency(startActivity, DoubleCheck.lazy(this.basketManagerProvider));
        StartActivityInjector.injectHomeDependency(startActivity, DoubleCheck.lazy(this.userManagerProvider));
        StartActivityInjector.injectGlobalConfig(startActivity, this.networkStateManagerProvider.get());
        StartActivityInjector.injectGetVersionUrl(startActivity, DoubleCheck.lazy(this.getVersionUrlProvider));
        StartActivityInjector.injectGetBusinessProfile(startActivity, DoubleCheck.lazy(this.getBusinessProfileProvider));
        StartActivityInjector.injectAppStyleCheckUpdate(startActivity, DoubleCheck.lazy(this.appStyleCheckUpdateProvider));
        StartActivityInjector.injectUserSetLocation(startActivity, DoubleCheck.lazy(this.userSetLocationProvider));
        StartActivityInjector.injectUserSession(startActivity, DoubleCheck.lazy(this.userUpdateStoreProvider));
        StartActivityInjector.injectRestoreSession(startActivity, DoubleCheck.lazy(this.restoreSessionProvider));
        StartActivityInjector.injectItemCategories(startActivity, DoubleCheck.lazy(this.itemGetCategoriesProvider));
        StartActivityInjector.injectGalleryGet(startActivity, DoubleCheck.lazy(this.galleryGetProvider));
        StartActivityInjector.injectBasketClear(startActivity, DoubleCheck.lazy(this.basketClearProvider));
        StartActivityInjector.injectChangeSelectedStore(startActivity, DoubleCheck.lazy(this.userChangeSelectedStoreProvider));
        StartActivityInjector.injectMenuDependency(startActivity, DoubleCheck.lazy(this.menuCacheProvider));
        StartActivityInjector.injectUserRegisterFCM(startActivity, DoubleCheck.lazy(this.userRegisterFCMProvider));
        return startActivity;
    }

    /**
     * GalleryState is shared with the gallery fragments and UCGalleryGet.
     */
    private ImageDetailActivity injectImageDetailActivity(ImageDetailActivity imageDetailActivity) {
        BaseActivityInjector.injectProgressIndicator(imageDetailActivity, this.uiHelperProvider.get());
        BaseActivityInjector.injectLifecycleRegistry(imageDetailActivity, this.activityTrackerProvider.get());
        BaseActivityInjector.injectCallbackManager(imageDetailActivity, this.facebookProvider.get());
        ImageDetailActivityInjector.injectDetailDependency(imageDetailActivity, this.galleryDataProvider.get());
        return imageDetailActivity;
    }

    /**
     * A service, so no activity base members; it shares the activity tracker and driver tracker
     * with the app.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService messagingService) {
        FcmServiceInjector.injectAppConfig(messagingService, this.sessionManagerProvider.get());
        FcmServiceInjector.injectRegisterFcm(messagingService, this.userRegisterFCMProvider.get());
        FcmServiceInjector.injectActivityProvider(messagingService, this.activityTrackerProvider.get());
        FcmServiceInjector.injectUserSession(messagingService, this.userManagerProvider.get());
        FcmServiceInjector.injectMyOrdersGet(messagingService, this.myOrdersGetProvider.get());
        FcmServiceInjector.injectDriverLocationTracker(messagingService, this.driverLocationManagerProvider.get());
        return messagingService;
    }

    /**
     * Binds the same NetworkStateSubject that the app and UseCaseDependencies hold.
     */
    private NetworkStateReceiver injectNetworkStateReceiver(NetworkStateReceiver networkStateReceiver) {
        NetworkStateBinder.bindSubject(networkStateReceiver, this.networkStateManagerProvider.get());
        return networkStateReceiver;
    }

    /**
     * UtilHost shows its progress through its activity's ProgressIndicator, so nothing is set.
     */
    private UtilHost injectUiHelperHolder(UtilHost uiHelperHolder) {
        return uiHelperHolder;
    }

    /**
     * Receives the BusinessProfile only.
     */
    private OrderMethodPickerDialog injectOrderMethodPickerDialog(OrderMethodPickerDialog orderMethodPickerDialog) {
        OrderMethodPickerDialogInjector.injectOrderSession(orderMethodPickerDialog, this.sessionManagerProvider.get());
        return orderMethodPickerDialog;
    }

    /**
     * Older menu screen with named setters covering much of YMSMenuFragment's set.
     */
    private MenuFragment injectMenuFragment(MenuFragment menuFragment) {
        MenuFragmentInjector.injectAgeGate(menuFragment, this.preferenceStoreProvider.get());
        MenuFragmentInjector.injectProgressIndicator(menuFragment, this.uiHelperProvider.get());
        MenuFragmentInjector.injectAnalytics(menuFragment, this.appControllerProvider.get());
        MenuFragmentInjector.injectImageLoader(menuFragment, this.picassoProvider.get());
        MenuFragmentInjector.injectAppContext(menuFragment, this.fontManagerProvider.get());
        MenuFragmentInjector.injectBasketState(menuFragment, this.basketManagerProvider.get());
        MenuFragmentInjector.injectItemRepository(menuFragment, this.menuCacheProvider.get());
        MenuFragmentInjector.injectRestrictionState(menuFragment, this.userSettingsProvider.get());
        MenuFragmentInjector.injectCurrencyFormat(menuFragment, this.sessionManagerProvider.get());
        MenuFragmentInjector.injectAppSettings(menuFragment, this.appStyleProvider.get());
        MenuFragmentInjector.injectGetCategories(menuFragment, this.itemGetCategoriesProvider.get());
        MenuFragmentInjector.injectGetItem(menuFragment, this.itemGetItemProvider.get());
        MenuFragmentInjector.injectChangeItemQuantity(menuFragment, this.basketChangeItemQuantityProvider.get());
        MenuFragmentInjector.injectChangeLineQuantity(menuFragment, this.basketChangeLineQuantityProvider.get());
        MenuFragmentInjector.injectApplyCoupon(menuFragment, this.basketApplyCouponProvider.get());
        return menuFragment;
    }

    /**
     * Older basket screen; it shares every basket use case with YMSBasketFragment.
     */
    private BasketFragment injectBasketFragment(BasketFragment basketFragment) {
        BasketFragmentInjector.setAppSettings(basketFragment, this.fontManagerProvider.get());
        BasketFragmentInjector.setAnalytics(basketFragment, this.appControllerProvider.get());
        BasketFragmentInjector.setBasket(basketFragment, this.basketManagerProvider.get());
        BasketFragmentInjector.setSettings(basketFragment, this.sessionManagerProvider.get());
        BasketFragmentInjector.setStoreSelection(basketFragment, this.userSettingsProvider.get());
        BasketFragmentInjector.setUserSession(basketFragment, this.userManagerProvider.get());
        BasketFragmentInjector.setProgressIndicator(basketFragment, this.uiHelperProvider.get());
        BasketFragmentInjector.setToggleSurcharge(basketFragment, this.basketToggleSurchargeProvider.get());
        BasketFragmentInjector.setChangeLineQuantity(basketFragment, this.basketChangeLineQuantityProvider.get());
        BasketFragmentInjector.setUserUseCase(basketFragment, this.userUpdateStoreProvider.get());
        BasketFragmentInjector.setChangeSelectedStore(basketFragment, this.userChangeSelectedStoreProvider.get());
        BasketFragmentInjector.setApplyCoupon(basketFragment, this.basketApplyCouponProvider.get());
        BasketFragmentInjector.setRemoveRestrictedItems(basketFragment, this.basketRemoveRestrictedItemsProvider.get());
        BasketFragmentInjector.setRedeemLoyaltyPoints(basketFragment, this.basketRedeemLoyaltyPointsProvider.get());
        BasketFragmentInjector.setRemoveLoyaltyPoints(basketFragment, this.basketRemoveLoyaltyPointsProvider.get());
        BasketFragmentInjector.setGetBasket(basketFragment, this.basketGetProvider.get());
        return basketFragment;
    }

    /**
     * BasketState goes into setCustomer and BusinessProfile into setLoyaltyInfo.
     */
    private LoyaltyCirclesFragment injectLoyaltyCirclesFragment(LoyaltyCirclesFragment loyaltyCirclesFragment) {
        LoyaltyCirclesFragmentInjector.setCustomer(loyaltyCirclesFragment, this.basketManagerProvider.get());
        LoyaltyCirclesFragmentInjector.setLoyaltyInfo(loyaltyCirclesFragment, this.sessionManagerProvider.get());
        LoyaltyCirclesFragmentInjector.setProgressController(loyaltyCirclesFragment, this.uiHelperProvider.get());
        LoyaltyCirclesFragmentInjector.setRedeemLoyaltyPointsUseCase(loyaltyCirclesFragment, this.basketRedeemLoyaltyPointsProvider.get());
        return loyaltyCirclesFragment;
    }

    /**
     * Shares UCOrderVerifyPayment with StripeFragment; the analytics tracker goes into
     * injectAddressRepository.
     */
    private OrderTimeFragment injectOrderTimeFragment(OrderTimeFragment orderTimeFragment) {
        OrderTimeFragmentInjector.injectBasket(orderTimeFragment, this.basketManagerProvider.get());
        OrderTimeFragmentInjector.injectBusinessProfile(orderTimeFragment, this.sessionManagerProvider.get());
        OrderTimeFragmentInjector.injectAppConfig(orderTimeFragment, this.appStyleProvider.get());
        OrderTimeFragmentInjector.injectStoreSelection(orderTimeFragment, this.userSettingsProvider.get());
        OrderTimeFragmentInjector.injectProgressIndicator(orderTimeFragment, this.uiHelperProvider.get());
        OrderTimeFragmentInjector.injectPastOrders(orderTimeFragment, this.ordersManagerProvider.get());
        OrderTimeFragmentInjector.injectAddressRepository(orderTimeFragment, this.appControllerProvider.get());
        OrderTimeFragmentInjector.injectCreateOrderUseCase(orderTimeFragment, this.orderCreateProvider.get());
        OrderTimeFragmentInjector.injectVerifyPaymentUseCase(orderTimeFragment, this.orderVerifyPaymentProvider.get());
        OrderTimeFragmentInjector.injectGetBasketUseCase(orderTimeFragment, this.basketGetProvider.get());
        return orderTimeFragment;
    }

    /**
     * Resolves UCBasketClear now, unlike YMSStorePickerFragment, which defers it.
     */
    private StorePickerFragment injectStorePickerFragment(StorePickerFragment storePickerFragment) {
        StorePickerFieldInjector.injectServiceConfig(storePickerFragment, this.sessionManagerProvider.get());
        StorePickerFieldInjector.injectThemeProvider(storePickerFragment, this.fontManagerProvider.get());
        StorePickerFieldInjector.injectStoreSelection(storePickerFragment, this.userSettingsProvider.get());
        StorePickerFieldInjector.injectBasketState(storePickerFragment, this.basketManagerProvider.get());
        StorePickerFieldInjector.injectStoreLocation(storePickerFragment, this.userManagerProvider.get());
        StorePickerFieldInjector.injectStoreMetadata(storePickerFragment, this.appStyleProvider.get());
        StorePickerFieldInjector.injectPicasso(storePickerFragment, this.picassoProvider.get());
        StorePickerFieldInjector.injectChangeStoreUseCase(storePickerFragment, this.userChangeSelectedStoreProvider.get());
        StorePickerFieldInjector.injectProgressIndicator(storePickerFragment, this.uiHelperProvider.get());
        StorePickerFieldInjector.injectClearBasketUseCase(storePickerFragment, this.basketClearProvider.get());
        StorePickerFieldInjector.injectBasketRefresher(storePickerFragment, this.menuCacheProvider.get());
        return storePickerFragment;
    }

    /**
     * The geocoder comes from createUtil, a fresh call to the module rather than a memoized
     * provider.
     */
    private DeliveryAddressFragment injectDeliveryAddressFragment(DeliveryAddressFragment deliveryAddressFragment) {
        DeliveryAddressFragmentInjector.injectConfig(deliveryAddressFragment, this.sessionManagerProvider.get());
        DeliveryAddressFragmentInjector.injectLoader(deliveryAddressFragment, this.uiHelperProvider.get());
        DeliveryAddressFragmentInjector.injectAddressRepository(deliveryAddressFragment, this.appControllerProvider.get());
        DeliveryAddressFragmentInjector.injectAddressModel(deliveryAddressFragment, this.userManagerProvider.get());
        DeliveryAddressFragmentInjector.injectStoreDeliveryInfo(deliveryAddressFragment, this.userSettingsProvider.get());
        DeliveryAddressFragmentInjector.injectBasket(deliveryAddressFragment, this.basketManagerProvider.get());
        DeliveryAddressFragmentInjector.injectGeocoder(deliveryAddressFragment, this.createUtil());
        DeliveryAddressFragmentInjector.injectSetLocationUseCase(deliveryAddressFragment, this.userSetLocationProvider.get());
        DeliveryAddressFragmentInjector.injectSetAddressUseCase(deliveryAddressFragment, this.basketSetAddressProvider.get());
        return deliveryAddressFragment;
    }

    /**
     * AppSettings goes into injectImageLoader.
     */
    private LoginFragment injectLoginFragment(LoginFragment loginFragment) {
        LoginFragmentInjector.injectCheckoutSession(loginFragment, this.sessionManagerProvider.get());
        LoginFragmentInjector.injectProgress(loginFragment, this.uiHelperProvider.get());
        LoginFragmentInjector.injectAppComponent(loginFragment, this.appControllerProvider.get());
        LoginFragmentInjector.injectImageLoader(loginFragment, this.fontManagerProvider.get());
        LoginFragmentInjector.injectLoginUseCase(loginFragment, this.userLoginProvider.get());
        return loginFragment;
    }

    /**
     * Receives UCUserPasswordReset without a login use case.
     */
    private ForgetPasswordFragment injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment) {
        ForgetPasswordFragmentInjector.injectTracker(forgetPasswordFragment, this.appControllerProvider.get());
        ForgetPasswordFragmentInjector.injectProgressManager(forgetPasswordFragment, this.uiHelperProvider.get());
        ForgetPasswordFragmentInjector.injectUserSession(forgetPasswordFragment, this.userManagerProvider.get());
        ForgetPasswordFragmentInjector.injectResetUseCase(forgetPasswordFragment, this.userPasswordResetProvider.get());
        return forgetPasswordFragment;
    }

    /**
     * Shares UCBasketSetAddress with the address screens.
     */
    private UserDetailsFragment injectUserDetailsFragment(UserDetailsFragment userDetailsFragment) {
        UserDetailsFragmentInjector.injectProgress(userDetailsFragment, this.uiHelperProvider.get());
        UserDetailsFragmentInjector.injectAppComponent(userDetailsFragment, this.appControllerProvider.get());
        UserDetailsFragmentInjector.injectImageLoader(userDetailsFragment, this.fontManagerProvider.get());
        UserDetailsFragmentInjector.injectAddressModel(userDetailsFragment, this.userManagerProvider.get());
        UserDetailsFragmentInjector.injectCheckoutState(userDetailsFragment, this.basketManagerProvider.get());
        UserDetailsFragmentInjector.injectCheckoutSession(userDetailsFragment, this.sessionManagerProvider.get());
        UserDetailsFragmentInjector.injectLogoutUseCase(userDetailsFragment, this.userLogoutProvider.get());
        UserDetailsFragmentInjector.injectSetAddressUseCase(userDetailsFragment, this.basketSetAddressProvider.get());
        return userDetailsFragment;
    }

    /**
     * The analytics tracker goes into injectAddressRepository and StoreSelection into
     * injectCustomizationState.
     */
    private ComplexItemFragment injectComplexItemFragment(ComplexItemFragment complexItemFragment) {
        ComplexItemFragmentInjector.injectProgressIndicator(complexItemFragment, this.uiHelperProvider.get());
        ComplexItemFragmentInjector.injectPicasso(complexItemFragment, this.picassoProvider.get());
        ComplexItemFragmentInjector.injectAddressRepository(complexItemFragment, this.appControllerProvider.get());
        ComplexItemFragmentInjector.injectItemModel(complexItemFragment, this.menuCacheProvider.get());
        ComplexItemFragmentInjector.injectBasketRepository(complexItemFragment, this.basketManagerProvider.get());
        ComplexItemFragmentInjector.injectCustomizationState(complexItemFragment, this.userSettingsProvider.get());
        ComplexItemFragmentInjector.injectGetItemUseCase(complexItemFragment, this.itemGetItemProvider.get());
        ComplexItemFragmentInjector.injectRemoveLineUseCase(complexItemFragment, this.basketRemoveLineProvider.get());
        ComplexItemFragmentInjector.injectChangeQuantityUseCase(complexItemFragment, this.basketChangeItemQuantityProvider.get());
        return complexItemFragment;
    }

    /**
     * The theme AppConfig goes into setContentRepository.
     */
    private AboutFragment injectAboutFragment(AboutFragment aboutFragment) {
        AboutFragmentInjector.setTracker(aboutFragment, this.appControllerProvider.get());
        AboutFragmentInjector.setStoreManager(aboutFragment, this.sessionManagerProvider.get());
        AboutFragmentInjector.setStoreStatusProvider(aboutFragment, this.userSettingsProvider.get());
        AboutFragmentInjector.setContentRepository(aboutFragment, this.appStyleProvider.get());
        return aboutFragment;
    }

    /**
     * Shares GalleryState and UCGalleryGet with HomePresenter.
     */
    private GalleryCategoryFragment injectGalleryCategoryFragment(GalleryCategoryFragment galleryCategoryFragment) {
        GalleryCategoryFragmentInjector.setThemeConfig(galleryCategoryFragment, this.fontManagerProvider.get());
        GalleryCategoryFragmentInjector.setSettings(galleryCategoryFragment, this.appControllerProvider.get());
        GalleryCategoryFragmentInjector.setGalleryData(galleryCategoryFragment, this.galleryDataProvider.get());
        GalleryCategoryFragmentInjector.setGalleryGetUseCase(galleryCategoryFragment, this.galleryGetProvider.get());
        return galleryCategoryFragment;
    }

    /**
     * Receives GalleryState and Picasso only.
     */
    private GalleryImagesFragment injectGalleryAdapter(GalleryImagesFragment galleryAdapter) {
        GalleryImagesFragmentInjector.setGalleryData(galleryAdapter, this.galleryDataProvider.get());
        GalleryImagesFragmentInjector.setPicasso(galleryAdapter, this.picassoProvider.get());
        return galleryAdapter;
    }

    /**
     * PastOrdersSubject goes into setLoyalty; ReviewPromptState is the instance MainActivity also
     * holds.
     */
    private OrderCompleteFragment injectOrderCompleteFragment(OrderCompleteFragment orderCompleteFragment) {
        OrderCompleteFragmentSetters.setSettings(orderCompleteFragment, this.sessionManagerProvider.get());
        OrderCompleteFragmentSetters.setAnalytics(orderCompleteFragment, this.appControllerProvider.get());
        OrderCompleteFragmentSetters.setBasket(orderCompleteFragment, this.basketManagerProvider.get());
        OrderCompleteFragmentSetters.setLoyalty(orderCompleteFragment, this.ordersManagerProvider.get());
        OrderCompleteFragmentSetters.setReviewPromptState(orderCompleteFragment, this.feedbackManagerProvider.get());
        return orderCompleteFragment;
    }

    /**
     * Receives UCUserLogin along with analytics, progress, settings and session.
     */
    private LoginForPastOrdersFragment injectLoginForPastOrdersFragment(LoginForPastOrdersFragment loginForPastOrdersFragment) {
        LoginForPastOrdersInjector.injectAnalytics(loginForPastOrdersFragment, this.appControllerProvider.get());
        LoginForPastOrdersInjector.injectProgressHelper(loginForPastOrdersFragment, this.uiHelperProvider.get());
        LoginForPastOrdersInjector.injectAppPreferences(loginForPastOrdersFragment, this.fontManagerProvider.get());
        LoginForPastOrdersInjector.injectUserSession(loginForPastOrdersFragment, this.userManagerProvider.get());
        LoginForPastOrdersInjector.injectUserLogin(loginForPastOrdersFragment, this.userLoginProvider.get());
        return loginForPastOrdersFragment;
    }

    /**
     * Shares UCMyOrdersRepeatOrder with the home and YMS order screens.
     */
    private PastOrderDetailsFragment injectPastOrderDetailsFragment(PastOrderDetailsFragment pastOrderDetailsFragment) {
        PastOrderDetailsFragment_MembersInjector.injectUserManager(pastOrderDetailsFragment, this.userManagerProvider.get());
        PastOrderDetailsFragment_MembersInjector.injectSessionManager(pastOrderDetailsFragment, this.sessionManagerProvider.get());
        PastOrderDetailsFragment_MembersInjector.injectUiHelper(pastOrderDetailsFragment, this.uiHelperProvider.get());
        PastOrderDetailsFragment_MembersInjector.injectBasketManager(pastOrderDetailsFragment, this.basketManagerProvider.get());
        PastOrderDetailsFragment_MembersInjector.injectAppController(pastOrderDetailsFragment, this.appControllerProvider.get());
        PastOrderDetailsFragment_MembersInjector.injectOrdersManager(pastOrderDetailsFragment, this.ordersManagerProvider.get());
        PastOrderDetailsFragment_MembersInjector.injectMyOrdersRepeatOrder(pastOrderDetailsFragment, this.myOrdersRepeatOrderProvider.get());
        PastOrderDetailsFragment_MembersInjector.injectUserSettings(pastOrderDetailsFragment, this.userSettingsProvider.get());
        return pastOrderDetailsFragment;
    }

    /**
     * Shares UCOrderVerifyPayment and UCBasketGet with OrderTimeFragment.
     */
    private StripeFragment injectStripeFragment(StripeFragment stripeFragment) {
        StripeFragmentInjector.setProgress(stripeFragment, this.uiHelperProvider.get());
        StripeFragmentInjector.setBasket(stripeFragment, this.basketManagerProvider.get());
        StripeFragmentInjector.setConfig(stripeFragment, this.sessionManagerProvider.get());
        StripeFragmentInjector.setSession(stripeFragment, this.userSettingsProvider.get());
        StripeFragmentInjector.setOrder(stripeFragment, this.ordersManagerProvider.get());
        StripeFragmentInjector.setVerifyPayment(stripeFragment, this.orderVerifyPaymentProvider.get());
        StripeFragmentInjector.setBasketGet(stripeFragment, this.basketGetProvider.get());
        return stripeFragment;
    }

    /**
     * Counterpart of injectYMSMapFragment using the imported MapFragmentInjector.
     */
    private MapFragment injectMapFragment(MapFragment mapFragment) {
        MapFragmentInjector.injectPicasso(mapFragment, this.picassoProvider.get());
        MapFragmentInjector.injectTracker(mapFragment, this.appControllerProvider.get());
        MapFragmentInjector.injectOrderSession(mapFragment, this.sessionManagerProvider.get());
        MapFragmentInjector.injectMapConfig(mapFragment, this.appStyleProvider.get());
        MapFragmentInjector.injectUserSession(mapFragment, this.userManagerProvider.get());
        return mapFragment;
    }

    /**
     * Receives Picasso only.
     */
    private ImageDetailActivity.ImageDetailFragment injectImageDetailFragment(ImageDetailActivity.ImageDetailFragment imageDetailFragment) {
        ImageDetailFragmentInjector.injectPicasso(imageDetailFragment, this.picassoProvider.get());
        return imageDetailFragment;
    }

    /**
     * Uses the pastorders MyOrdersInjector by full name, separate from the imported YMS
     * MyOrdersFragmentInjector.
     */
    private com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment injectPastOrdersMyOrdersFragment(com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment myOrdersFragment) {
        com.garrevio.whitelabel.fragments.pastorders.MyOrdersInjector.injectAnalytics(myOrdersFragment, this.appControllerProvider.get());
        com.garrevio.whitelabel.fragments.pastorders.MyOrdersInjector.injectProgressIndicator(myOrdersFragment, this.uiHelperProvider.get());
        com.garrevio.whitelabel.fragments.pastorders.MyOrdersInjector.injectPastOrdersStore(myOrdersFragment, this.ordersManagerProvider.get());
        com.garrevio.whitelabel.fragments.pastorders.MyOrdersInjector.injectAppPreferences(myOrdersFragment, this.fontManagerProvider.get());
        com.garrevio.whitelabel.fragments.pastorders.MyOrdersInjector.injectUserSession(myOrdersFragment, this.userManagerProvider.get());
        com.garrevio.whitelabel.fragments.pastorders.MyOrdersInjector.injectMyOrdersGet(myOrdersFragment, this.myOrdersGetProvider.get());
        com.garrevio.whitelabel.fragments.pastorders.MyOrdersInjector.injectUserLogout(myOrdersFragment, this.userLogoutProvider.get());
        return myOrdersFragment;
    }

    /**
     * BusinessProfile goes into injectStoreTypeConfig.
     */
    private StoreAdapter injectStoreAdapter(StoreAdapter storeAdapter) {
        StoreAdapterFieldInjector.injectStoreTypeConfig(storeAdapter, this.sessionManagerProvider.get());
        StoreAdapterFieldInjector.injectStoreSelection(storeAdapter, this.userSettingsProvider.get());
        StoreAdapterFieldInjector.injectThemeProvider(storeAdapter, this.fontManagerProvider.get());
        StoreAdapterFieldInjector.injectBasketState(storeAdapter, this.basketManagerProvider.get());
        return storeAdapter;
    }

    /**
     * PastOrdersSubject goes into setSummary.
     */
    private SurchargesAdapter injectSurchargesAdapter(SurchargesAdapter surchargesAdapter) {
        SurchargesAdapterInjector.setBasket(surchargesAdapter, this.basketManagerProvider.get());
        SurchargesAdapterInjector.setConfig(surchargesAdapter, this.fontManagerProvider.get());
        SurchargesAdapterInjector.setSummary(surchargesAdapter, this.ordersManagerProvider.get());
        return surchargesAdapter;
    }

    /**
     * Receives UCUserSendPasswordResetCode, shared with the login fragments.
     */
    private PasswordResetCodeSender injectPasswordResetDialog(PasswordResetCodeSender passwordResetDialog) {
        PasswordResetCodeSenderInjector.injectProgressManager(passwordResetDialog, this.uiHelperProvider.get());
        PasswordResetCodeSenderInjector.injectSendCodeUseCase(passwordResetDialog, this.userSendPasswordResetCodeProvider.get());
        return passwordResetDialog;
    }

    /**
     * The logo holder gets Picasso and BusinessProfile; the simple holder below gets only
     * BusinessProfile.
     */
    private StoreAdapter.StoreHolderWithLogo injectStoreHolderWithLogo(StoreAdapter.StoreHolderWithLogo storeHolderWithLogo) {
        StoreHolderWithLogoFieldInjector.injectPicasso(storeHolderWithLogo, this.picassoProvider.get());
        StoreHolderWithLogoFieldInjector.injectStoreTypeConfig(storeHolderWithLogo, this.sessionManagerProvider.get());
        return storeHolderWithLogo;
    }

    private StoreAdapter.StoreHolderSimple injectStoreHolderSimple(StoreAdapter.StoreHolderSimple storeHolderSimple) {
        StoreHolderSimpleFieldInjector.injectStoreTypeConfig(storeHolderSimple, this.sessionManagerProvider.get());
        return storeHolderSimple;
    }

    /**
     * UserSession goes into setStyleConfig and BasketState into setLoyaltyData.
     */
    private LoyaltyCircles injectLoyaltyCirclesAdapter(LoyaltyCircles loyaltyCirclesAdapter) {
        LoyaltyCirclesInjector.setLoyaltyData(loyaltyCirclesAdapter, this.basketManagerProvider.get());
        LoyaltyCirclesInjector.setLoyaltyConfig(loyaltyCirclesAdapter, this.sessionManagerProvider.get());
        LoyaltyCirclesInjector.setStyleConfig(loyaltyCirclesAdapter, this.userManagerProvider.get());
        LoyaltyCirclesInjector.setLoyaltyState(loyaltyCirclesAdapter, this.loyaltyManagerProvider.get());
        return loyaltyCirclesAdapter;
    }

    /**
     * Gets AppSettings and the theme AppConfig; the tintable image and button below get only the
     * theme AppConfig.
     */
    private TextViewStyled injectTextViewStyled(TextViewStyled textViewStyled) {
        TextViewStyledBindings.setDisplayStyle(textViewStyled, this.fontManagerProvider.get());
        TextViewStyledBindings.setStyle(textViewStyled, this.appStyleProvider.get());
        return textViewStyled;
    }

    private TintableImageView injectTintableImageView(TintableImageView tintableImageView) {
        TintableImageViewBindings.setStyle(tintableImageView, this.appStyleProvider.get());
        return tintableImageView;
    }

    private StyledButton injectStyledButton(StyledButton styledButton) {
        StyledButtonBindings.setStyle(styledButton, this.appStyleProvider.get());
        return styledButton;
    }

    /**
     * Shares the CallbackManager with the activities and receives the memoized UCFacebookShare.
     */
    private FacebookShareButton injectFacebookShareButton(FacebookShareButton facebookShareButton) {
        FacebookShareButtonBindings.setSettings(facebookShareButton, this.sessionManagerProvider.get());
        FacebookShareButtonBindings.setCallbackManager(facebookShareButton, this.facebookProvider.get());
        FacebookShareButtonBindings.setShareUseCase(facebookShareButton, this.facebookShareProvider.get());
        return facebookShareButton;
    }

    /**
     * UCAppStyleGet arrives as a Lazy, so it is not built while this use case is injected; both
     * app-style use cases share one DatabaseHelper and theme AppConfig.
     */
    private UCAppStyleCheckUpdate injectUCAppStyleCheckUpdate(UCAppStyleCheckUpdate appStyleCheckUpdate) {
        UCAppStyleCheckUpdateInjector.injectApp(appStyleCheckUpdate, this.appProvider.get());
        UCAppStyleCheckUpdateInjector.injectStyleStore(appStyleCheckUpdate, this.appStyleProvider.get());
        UCAppStyleCheckUpdateInjector.injectDbHelper(appStyleCheckUpdate, this.appStyleCacheProvider.get());
        UCAppStyleCheckUpdateInjector.injectGetProvider(appStyleCheckUpdate, DoubleCheck.lazy(this.appStyleGetProvider));
        return appStyleCheckUpdate;
    }

    /**
     * Same app, theme AppConfig and DatabaseHelper as UCAppStyleCheckUpdate.
     */
    private UCAppStyleGet injectUCAppStyleGet(UCAppStyleGet appStyleGet) {
        UCAppStyleGetInjector.injectApp(appStyleGet, this.appProvider.get());
        UCAppStyleGetInjector.injectStyleStore(appStyleGet, this.appStyleProvider.get());
        UCAppStyleGetInjector.injectDbHelper(appStyleGet, this.appStyleCacheProvider.get());
        return appStyleGet;
    }

    /**
     * Its HelpPageStore is the one read by the help and loyalty fragments.
     */
    private UCGetBusinessProfile injectUCGetBusinessProfile(UCGetBusinessProfile getBusinessProfile) {
        GetBusinessProfileInjector.setBusinessSettings(getBusinessProfile, this.sessionManagerProvider.get());
        GetBusinessProfileInjector.setHelpPagesStore(getBusinessProfile, this.businessInfoProvider.get());
        return getBusinessProfile;
    }

    /**
     * Shares UserSession, BasketState and BusinessProfile with the start activities.
     */
    private UCRestoreSession injectUCRestoreSession(UCRestoreSession restoreSession) {
        UCRestoreSessionMembersInjector.injectUserProfile(restoreSession, this.userManagerProvider.get());
        UCRestoreSessionMembersInjector.injectBasketState(restoreSession, this.basketManagerProvider.get());
        UCRestoreSessionMembersInjector.injectBusinessInfo(restoreSession, this.sessionManagerProvider.get());
        return restoreSession;
    }

    /**
     * Shares MenuCache and StoreSelection with UCGetAllCategoriesAndItems below.
     */
    private UCItemGetCategories injectUCItemGetCategories(UCItemGetCategories itemGetCategories) {
        UCItemGetCategoriesInjector.injectMenuConfig(itemGetCategories, this.sessionManagerProvider.get());
        UCItemGetCategoriesInjector.injectItemRepository(itemGetCategories, this.menuCacheProvider.get());
        UCItemGetCategoriesInjector.injectStoreProvider(itemGetCategories, this.userSettingsProvider.get());
        return itemGetCategories;
    }

    private UCGetAllCategoriesAndItems injectUCGetAllCategoriesAndItems(UCGetAllCategoriesAndItems getAllCategoriesAndItems) {
        UCGetAllCategoriesAndItemsInjector.injectMenuConfig(getAllCategoriesAndItems, this.sessionManagerProvider.get());
        UCGetAllCategoriesAndItemsInjector.injectItemRepository(getAllCategoriesAndItems, this.menuCacheProvider.get());
        UCGetAllCategoriesAndItemsInjector.injectStoreProvider(getAllCategoriesAndItems, this.userSettingsProvider.get());
        return getAllCategoriesAndItems;
    }

    /**
     * Like the category use cases but without StoreSelection.
     */
    private UCItemGetItem injectUCItemGetItem(UCItemGetItem itemGetItem) {
        UCItemGetItemInjector.injectMenuConfig(itemGetItem, this.sessionManagerProvider.get());
        UCItemGetItemInjector.injectItemRepository(itemGetItem, this.menuCacheProvider.get());
        return itemGetItem;
    }

    /**
     * BusinessProfile goes into injectPriceFormatter and StoreSelection into
     * injectCurrencyProvider.
     */
    private UCBasketApplyCoupon injectUCBasketApplyCoupon(UCBasketApplyCoupon basketApplyCoupon) {
        UCBasketApplyCouponInjector.injectSession(basketApplyCoupon, this.preferenceStoreProvider.get());
        UCBasketApplyCouponInjector.injectBasketStore(basketApplyCoupon, this.basketManagerProvider.get());
        UCBasketApplyCouponInjector.injectApp(basketApplyCoupon, this.appProvider.get());
        UCBasketApplyCouponInjector.injectCurrencyProvider(basketApplyCoupon, this.userSettingsProvider.get());
        UCBasketApplyCouponInjector.injectPriceFormatter(basketApplyCoupon, this.sessionManagerProvider.get());
        return basketApplyCoupon;
    }

    /**
     * Each basket use case from here down points at the one shared BasketState; some also get
     * AgeGate.
     */
    private UCBasketChangeLineQuantity injectUCBasketChangeLineQuantity(UCBasketChangeLineQuantity basketChangeLineQuantity) {
        UCBasketChangeLineQuantityInjector.injectSession(basketChangeLineQuantity, this.preferenceStoreProvider.get());
        UCBasketChangeLineQuantityInjector.injectBasketStore(basketChangeLineQuantity, this.basketManagerProvider.get());
        return basketChangeLineQuantity;
    }

    private UCBasketToggleSurcharge injectUCBasketToggleSurcharge(UCBasketToggleSurcharge basketToggleSurcharge) {
        UCBasketToggleSurchargeInjector.injectBasketManager(basketToggleSurcharge, this.basketManagerProvider.get());
        return basketToggleSurcharge;
    }

    private UCBasketSetAddress injectUCBasketSetAddress(UCBasketSetAddress basketSetAddress) {
        UCBasketSetAddressInjector.injectSessionStore(basketSetAddress, this.preferenceStoreProvider.get());
        UCBasketSetAddressInjector.injectBasketManager(basketSetAddress, this.basketManagerProvider.get());
        UCBasketSetAddressInjector.injectCustomerDetails(basketSetAddress, this.userManagerProvider.get());
        UCBasketSetAddressInjector.injectBusinessConfig(basketSetAddress, this.sessionManagerProvider.get());
        UCBasketSetAddressInjector.injectApp(basketSetAddress, this.appProvider.get());
        return basketSetAddress;
    }

    private UCBasketRemoveRestrictedItems injectUCBasketRemoveRestrictedItems(UCBasketRemoveRestrictedItems basketRemoveRestrictedItems) {
        UCBasketRemoveRestrictedItemsInjector.injectBasketManager(basketRemoveRestrictedItems, this.basketManagerProvider.get());
        return basketRemoveRestrictedItems;
    }

    private UCBasketRemoveLine injectUCBasketRemoveLine(UCBasketRemoveLine basketRemoveLine) {
        UCBasketRemoveLineInjector.injectBasketManager(basketRemoveLine, this.basketManagerProvider.get());
        UCBasketRemoveLineInjector.injectSessionStore(basketRemoveLine, this.preferenceStoreProvider.get());
        return basketRemoveLine;
    }

    private UCBasketChangeItemQuantity injectUCBasketChangeItemQuantity(UCBasketChangeItemQuantity basketChangeItemQuantity) {
        UCBasketChangeItemQuantityInjector.injectBasketStore(basketChangeItemQuantity, this.basketManagerProvider.get());
        return basketChangeItemQuantity;
    }

    private UCBasketRedeemLoyaltyPoints injectUCBasketRedeemLoyaltyPoints(UCBasketRedeemLoyaltyPoints basketRedeemLoyaltyPoints) {
        UCBasketRedeemLoyaltyPointsInjector.injectBasketManager(basketRedeemLoyaltyPoints, this.basketManagerProvider.get());
        return basketRedeemLoyaltyPoints;
    }

    private UCBasketRemoveCoupon injectUCBasketRemoveCoupon(UCBasketRemoveCoupon basketRemoveCoupon) {
        UCBasketRemoveCouponInjector.injectBasketManager(basketRemoveCoupon, this.basketManagerProvider.get());
        return basketRemoveCoupon;
    }

    private UCBasketGet injectUCBasketGet(UCBasketGet basketGet) {
        UCBasketGetInjector.injectBasketStore(basketGet, this.basketManagerProvider.get());
        return basketGet;
    }

    private UCBasketRemoveLoyaltyPoints injectUCBasketRemoveLoyaltyPoints(UCBasketRemoveLoyaltyPoints basketRemoveLoyaltyPoints) {
        UCBasketRemoveLoyaltyPointsInjector.injectBasketManager(basketRemoveLoyaltyPoints, this.basketManagerProvider.get());
        return basketRemoveLoyaltyPoints;
    }

    private UCBasketClear injectUCBasketClear(UCBasketClear basketClear) {
        UCBasketClearInjector.injectBasketStore(basketClear, this.basketManagerProvider.get());
        return basketClear;
    }

    /**
     * Shares PastOrdersSubject with the order screens.
     */
    private UCUserLogin injectUCUserLogin(UCUserLogin userLogin) {
        UserLoginInjector.injectAuthService(userLogin, this.userManagerProvider.get());
        UserLoginInjector.injectPastOrders(userLogin, this.ordersManagerProvider.get());
        return userLogin;
    }

    /**
     * The logout and password-reset use cases receive UserSession only.
     */
    private UCUserLogout injectUCUserLogout(UCUserLogout userLogout) {
        UserLogoutInjector.injectSession(userLogout, this.userManagerProvider.get());
        return userLogout;
    }

    private UCUserPasswordReset injectUCUserPasswordReset(UCUserPasswordReset userPasswordReset) {
        UserPasswordResetInjector.injectSession(userPasswordReset, this.userManagerProvider.get());
        return userPasswordReset;
    }

    /**
     * Receives BusinessProfile and UserSession.
     */
    private UCUserSendPasswordResetCode injectUCUserSendPasswordResetCode(UCUserSendPasswordResetCode userSendPasswordResetCode) {
        UserSendPasswordResetCodeInjector.injectBusinessSettings(userSendPasswordResetCode, this.sessionManagerProvider.get());
        UserSendPasswordResetCodeInjector.injectSession(userSendPasswordResetCode, this.userManagerProvider.get());
        return userSendPasswordResetCode;
    }

    /**
     * Memoized, so every screen that defers it through a Lazy gets this one object with these two
     * fields set.
     */
    private UCUserRegisterFCM injectUCUserRegisterFCM(UCUserRegisterFCM userRegisterFCM) {
        UserRegisterFCMInjector.injectSession(userRegisterFCM, this.userManagerProvider.get());
        UserRegisterFCMInjector.injectBusinessSettings(userRegisterFCM, this.sessionManagerProvider.get());
        return userRegisterFCM;
    }

    /**
     * StoreSelection goes into injectStoreList.
     */
    private UCUserSetLocation injectUCUserSetLocation(UCUserSetLocation userSetLocation) {
        UserSetLocationInjector.injectBusinessSettings(userSetLocation, this.sessionManagerProvider.get());
        UserSetLocationInjector.injectSession(userSetLocation, this.userManagerProvider.get());
        UserSetLocationInjector.injectStoreList(userSetLocation, this.userSettingsProvider.get());
        return userSetLocation;
    }

    /**
     * Receives the shared UCUserChangeSelectedStore; this works after initialize because both
     * providers already exist when inject runs.
     */
    private UCUserGetBestStores injectUCUserUpdateStore(UCUserGetBestStores userUpdateStore) {
        UCUserGetBestStoresInjector.injectBusinessSettings(userUpdateStore, this.sessionManagerProvider.get());
        UCUserGetBestStoresInjector.injectBasket(userUpdateStore, this.basketManagerProvider.get());
        UCUserGetBestStoresInjector.injectStoreList(userUpdateStore, this.userSettingsProvider.get());
        UCUserGetBestStoresInjector.injectStoreSelector(userUpdateStore, this.userChangeSelectedStoreProvider.get());
        return userUpdateStore;
    }

    /**
     * Receives BusinessProfile, BasketState, StoreSelection and UserSession.
     */
    private UCUserChangeSelectedStore injectUCUserChangeSelectedStore(UCUserChangeSelectedStore userChangeSelectedStore) {
        UserChangeSelectedStoreInjector.injectBusinessSettings(userChangeSelectedStore, this.sessionManagerProvider.get());
        UserChangeSelectedStoreInjector.injectBasket(userChangeSelectedStore, this.basketManagerProvider.get());
        UserChangeSelectedStoreInjector.injectStoreSelection(userChangeSelectedStore, this.userSettingsProvider.get());
        UserChangeSelectedStoreInjector.injectSession(userChangeSelectedStore, this.userManagerProvider.get());
        return userChangeSelectedStore;
    }

    /**
     * Also receives AgeGate and the app, unlike the other user use cases.
     */
    private UCCompulsoryRegistration injectUCCompulsoryRegistration(UCCompulsoryRegistration compulsoryRegistration) {
        CompulsoryRegistrationInjector.injectAgeGate(compulsoryRegistration, this.preferenceStoreProvider.get());
        CompulsoryRegistrationInjector.injectBasket(compulsoryRegistration, this.basketManagerProvider.get());
        CompulsoryRegistrationInjector.injectSession(compulsoryRegistration, this.userManagerProvider.get());
        CompulsoryRegistrationInjector.injectBusinessSettings(compulsoryRegistration, this.sessionManagerProvider.get());
        CompulsoryRegistrationInjector.injectApp(compulsoryRegistration, this.appProvider.get());
        return compulsoryRegistration;
    }

    /**
     * MemberSummaryStore goes into injectStyling.
     */
    private UCUserGetMemberSummary injectUCUserGetMemberSummary(UCUserGetMemberSummary userGetMemberSummary) {
        UserGetMemberSummaryInjector.injectBusinessSettings(userGetMemberSummary, this.sessionManagerProvider.get());
        UserGetMemberSummaryInjector.injectStoreList(userGetMemberSummary, this.userSettingsProvider.get());
        UserGetMemberSummaryInjector.injectStyling(userGetMemberSummary, this.loyaltyManagerProvider.get());
        return userGetMemberSummary;
    }

    /**
     * Same overload-by-type scheme as UCCreateSourceOrder, without SelectedIndexSubject or the
     * driver tracker.
     */
    private UCOrderCreate injectUCOrderCreate(UCOrderCreate orderCreate) {
        UCOrderCreateInjector.inject(orderCreate, this.userManagerProvider.get());
        UCOrderCreateInjector.inject(orderCreate, this.ordersManagerProvider.get());
        UCOrderCreateInjector.inject(orderCreate, this.basketManagerProvider.get());
        UCOrderCreateInjector.inject(orderCreate, this.userSettingsProvider.get());
        return orderCreate;
    }

    /**
     * Sets PastOrdersSubject through OrderVerifyPaymentAccessor.
     */
    private UCOrderVerifyPayment injectUCOrderVerifyPayment(UCOrderVerifyPayment orderVerifyPayment) {
        OrderVerifyPaymentAccessor.setVerifyPaymentValue(orderVerifyPayment, this.ordersManagerProvider.get());
        return orderVerifyPayment;
    }

    /**
     * Receives PastOrdersSubject only.
     */
    private UCMyOrdersGet injectUCMyOrdersGet(UCMyOrdersGet myOrdersGet) {
        UCMyOrdersGetInjector.inject(myOrdersGet, this.ordersManagerProvider.get());
        return myOrdersGet;
    }

    /**
     * Overloads by type set PastOrdersSubject, BusinessProfile and BasketState.
     */
    private UCMyOrdersRepeatOrder injectUCMyOrdersRepeatOrder(UCMyOrdersRepeatOrder myOrdersRepeatOrder) {
        UCMyOrdersRepeatOrderInjector.inject(myOrdersRepeatOrder, this.ordersManagerProvider.get());
        UCMyOrdersRepeatOrderInjector.inject(myOrdersRepeatOrder, this.sessionManagerProvider.get());
        UCMyOrdersRepeatOrderInjector.inject(myOrdersRepeatOrder, this.basketManagerProvider.get());
        return myOrdersRepeatOrder;
    }

    /**
     * Pairs PastOrdersSubject with the shared DriverLocationTracker.
     */
    private UCGetDriverLocationForOrder injectUCGetDriverLocationForOrder(UCGetDriverLocationForOrder getDriverLocationForOrder) {
        UCGetDriverLocationForOrderInjector.inject(getDriverLocationForOrder, this.ordersManagerProvider.get());
        UCGetDriverLocationForOrderInjector.inject(getDriverLocationForOrder, this.driverLocationManagerProvider.get());
        return getDriverLocationForOrder;
    }

    /**
     * BusinessProfile and OrderStatusSubject are set by type.
     */
    private UCGetOrderCheckoutStatus injectUCGetOrderCheckoutStatus(UCGetOrderCheckoutStatus getOrderCheckoutStatus) {
        UCGetOrderCheckoutStatusInjector.inject(getOrderCheckoutStatus, this.sessionManagerProvider.get());
        UCGetOrderCheckoutStatusInjector.inject(getOrderCheckoutStatus, this.orderStatusManagerProvider.get());
        return getOrderCheckoutStatus;
    }

    /**
     * Shares DeliveryAddressStore with the address screens and the account view model.
     */
    private UCGetMemberDeliveryAddresses injectUCGetMemberDeliveryAddresses(UCGetMemberDeliveryAddresses getMemberDeliveryAddresses) {
        UCGetMemberDeliveryAddressesMembersInjector.injectAddressStore(getMemberDeliveryAddresses, this.addressManagerProvider.get());
        UCGetMemberDeliveryAddressesMembersInjector.injectSession(getMemberDeliveryAddresses, this.userManagerProvider.get());
        return getMemberDeliveryAddresses;
    }

    /**
     * StoreSelection goes into injectSession.
     */
    private UCGetStripeCustomer injectUCGetStripeCustomer(UCGetStripeCustomer getStripeCustomer) {
        UCGetStripeCustomerMembersInjector.injectSession(getStripeCustomer, this.userSettingsProvider.get());
        UCGetStripeCustomerMembersInjector.injectStripeCustomerSource(getStripeCustomer, this.stripeManagerProvider.get());
        return getStripeCustomer;
    }

    /**
     * StoreSelection goes into injectSession; OffersSubject is shared with the offers screens.
     */
    private UCGetOffers injectUCGetOffers(UCGetOffers getOffers) {
        UCGetOffersMembersInjector.injectSession(getOffers, this.userSettingsProvider.get());
        UCGetOffersMembersInjector.injectOffersSource(getOffers, this.offersManagerProvider.get());
        return getOffers;
    }

    /**
     * Shares GalleryState with the gallery screens and HomePresenter.
     */
    private UCGalleryGet injectUCGalleryGet(UCGalleryGet galleryGet) {
        GalleryGetInjector.setBusinessSettings(galleryGet, this.sessionManagerProvider.get());
        GalleryGetInjector.setGalleryCache(galleryGet, this.galleryDataProvider.get());
        return galleryGet;
    }

    /**
     * Shares UserSession and DriverOrderStore with the other driver use cases.
     */
    private UCGetDriverOrders injectUCGetDriverOrders(UCGetDriverOrders getDriverOrders) {
        UCGetDriverOrdersInjector.injectSettings(getDriverOrders, this.userManagerProvider.get());
        UCGetDriverOrdersInjector.injectOrderCache(getDriverOrders, this.driverManagerProvider.get());
        return getDriverOrders;
    }

    /**
     * Collects modules before construction. Each setter rejects null and returns the builder, so
     * calls chain; a later call for the same module replaces the earlier one.
     */
    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;
        /**
         * Typed UseCaseModule; initialize passes it to the use-case factories.
         */
        private UseCaseModule storageModule;

        /**
         * Private so builders come only from ComponentImpl.builder().
         */
        private Builder() {
        }

        /**
         * Example: builder().appModule(m).build() leaves networkModule and storageModule unset, so
         * this creates new NetworkModule and UseCaseModule instances before constructing the
         * component.
         */
        public AppComponent build() {
            // AppModule has no default; without it this throws IllegalStateException naming the
            // AppModule class.
            if(this.appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            } else {
                if(this.networkModule == null) {
                    this.networkModule = new NetworkModule();
                }

                if(this.storageModule == null) {
                    this.storageModule = new UseCaseModule();
                }

                return new ComponentImpl(this);
            }
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so the failure appears
         * at this call, not later in build.
         */
        public Builder storageModule(UseCaseModule storageModule) {
            this.storageModule = Preconditions.checkNotNull(storageModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    /**
     * UCAddressLookUp gets its collaborators through UCAddressLookUpFactory in initialize, so this
     * overload sets nothing.
     */
    @Override
    public void inject(UCAddressLookUp addressLookUp) {
    }

    /**
     * UCDeleteUserAddress is built from UseCaseDependencies through its factory; this overload
     * sets nothing.
     */
    @Override
    public void inject(UCDeleteUserAddress deleteUserAddress) {
    }

    /**
     * UCUpdateUserAddress is built with UseCaseDependencies and BusinessProfile through its
     * factory; this overload sets nothing.
     */
    @Override
    public void inject(UCUpdateUserAddress updateUserAddress) {
    }

    /**
     * UCUpdateStripeSource receives its three collaborators through its constructor in
     * createUpdateStripeSource; this overload sets nothing.
     */
    @Override
    public void inject(UCUpdateStripeSource updateStripeSource) {
    }

    @Override
    public void inject(YMSTopicDetailsFragment topicDetailsFragment) {
    }
}
