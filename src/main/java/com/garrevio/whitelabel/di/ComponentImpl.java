package com.garrevio.whitelabel.di;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.garrevio.whitelabel.ApiConfig;
import com.garrevio.whitelabel.AppController;
import com.garrevio.whitelabel.FontManager;
import com.garrevio.whitelabel.NetworkStateManager;
import com.garrevio.whitelabel.NetworkStateReceiver;
import com.garrevio.whitelabel.NetworkStateReceiver_MembersInjector;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.WhitelabelApp_MembersInjector;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.activities.BaseActivity_MembersInjector;
import com.garrevio.whitelabel.activities.ImageDetailActivity;
import com.garrevio.whitelabel.activities.ImageDetailActivity_ImageDetailFragment_MembersInjector;
import com.garrevio.whitelabel.activities.ImageDetailActivity_MembersInjector;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.MainActivity_MembersInjector;
import com.garrevio.whitelabel.activities.StartActivity;
import com.garrevio.whitelabel.activities.StartActivity_MembersInjector;
import com.garrevio.whitelabel.app.ActivityTracker;
import com.garrevio.whitelabel.app.UiHelper;
import com.garrevio.whitelabel.data.PreferenceStore;
import com.garrevio.whitelabel.data.basket.BasketManager;
import com.garrevio.whitelabel.data.gallery.GalleryData;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.data.menu.MenuState;
import com.garrevio.whitelabel.data.orders.OrdersManager;
import com.garrevio.whitelabel.data.session.SessionManager;
import com.garrevio.whitelabel.data.style.AppStyle;
import com.garrevio.whitelabel.data.style.cache.AppStyleCache;
import com.garrevio.whitelabel.data.user.UserManager;
import com.garrevio.whitelabel.data.user.UserSettings;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService_MembersInjector;
import com.garrevio.whitelabel.feedback.FeedbackManager;
import com.garrevio.whitelabel.fragments.ForgetPasswordFragment;
import com.garrevio.whitelabel.fragments.ForgetPasswordFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.MapFragment;
import com.garrevio.whitelabel.fragments.MapFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialog;
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.PasswordResetDialog;
import com.garrevio.whitelabel.fragments.PasswordResetDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.about.AboutFragment;
import com.garrevio.whitelabel.fragments.about.AboutFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.basket.BasketFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.basket.SurchargesAdapter;
import com.garrevio.whitelabel.fragments.basket.SurchargesAdapter_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.DeliveryAddressFragment;
import com.garrevio.whitelabel.fragments.checkout.DeliveryAddressFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.LoginFragment;
import com.garrevio.whitelabel.fragments.checkout.LoginFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.OrderTimeFragment;
import com.garrevio.whitelabel.fragments.checkout.OrderTimeFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.UserDetailsFragment;
import com.garrevio.whitelabel.fragments.checkout.UserDetailsFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationDialog;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationManager;
import com.garrevio.whitelabel.fragments.gallery.GalleryAdapter;
import com.garrevio.whitelabel.fragments.gallery.GalleryAdapter_MembersInjector;
import com.garrevio.whitelabel.fragments.gallery.GalleryCategoryFragment;
import com.garrevio.whitelabel.fragments.gallery.GalleryCategoryFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesAdapter;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesAdapter_MembersInjector;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesFragment;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.garrevio.whitelabel.fragments.menu.MenuFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.pastorders.LoginForPastOrdersFragment;
import com.garrevio.whitelabel.fragments.pastorders.LoginForPastOrdersFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDetailsFragment;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDetailsFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapter;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapter_MembersInjector;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapter_StoreHolderSimple_MembersInjector;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapter_StoreHolderWithLogo_MembersInjector;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.stripe.StripeFragment;
import com.garrevio.whitelabel.fragments.stripe.StripeFragment_MembersInjector;
import com.garrevio.whitelabel.logic.Api;
import com.garrevio.whitelabel.logic.usecases.RequestExecutor;
import com.garrevio.whitelabel.logic.usecases.UCFacebookShare;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetOffers;
import com.garrevio.whitelabel.logic.usecases.UCGetOffers_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetStripeCustomer;
import com.garrevio.whitelabel.logic.usecases.UCGetStripeCustomer_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp_Factory;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress_Factory;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress_Factory;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCoupon_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.items.UCGetAllCategoriesAndItems;
import com.garrevio.whitelabel.logic.usecases.items.UCGetAllCategoriesAndItems_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderCreate;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderCreate_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.orders.UCSendOrderEnquiry;
import com.garrevio.whitelabel.logic.usecases.orders.UCSendOrderEnquiry_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.payment_cards.UCUpdateStripeSource;
import com.garrevio.whitelabel.logic.usecases.user.UCCompulsoryRegistration;
import com.garrevio.whitelabel.logic.usecases.user.UCCompulsoryRegistration_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserUpdateStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserUpdateStore_MembersInjector;
import com.garrevio.whitelabel.util.LocationHelper;
import com.garrevio.whitelabel.util.helpers.UiHelperHolder;
import com.garrevio.whitelabel.util.helpers.UiHelperHolder_MembersInjector;
import com.garrevio.whitelabel.views.FacebookShareButton;
import com.garrevio.whitelabel.views.FacebookShareButton_MembersInjector;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.StyledButton_MembersInjector;
import com.garrevio.whitelabel.views.TextViewStyled;
import com.garrevio.whitelabel.views.TextViewStyled_MembersInjector;
import com.garrevio.whitelabel.views.TintableImageView;
import com.garrevio.whitelabel.views.TintableImageView_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.YMSStyling;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSOrderProgressActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSOrderProgressActivity_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSPureDriverStartActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSPureDriverStartActivity_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.ReorderMergeIssueDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.ReorderMergeIssueDialog_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSForgotPasswordFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSForgotPasswordFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSMapFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSMapFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.about.YMSAboutFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.about.YMSAboutFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.account.AccountPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.account.AccountPresenter_Factory;
import com.garrevio.whitelabel.youmesushistyling.fragments.account.YMSAccountFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.account.YMSAccountFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.YMSAddAddressFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.YMSAddAddressFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.YMSEditAddressFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.YMSEditAddressFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.YMSManageAddressesFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.YMSManageAddressesFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.TimeStrategy;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.TimeStrategy_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.YMSBasketFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.YMSBasketFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.YMSSurchargesAdapter;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.YMSSurchargesAdapter_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderDetailsFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderListFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderListFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverUnableToDeliverFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverUnableToDeliverFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed.DriverCashOwedFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed.DriverCashOwedFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.help.YMSHelpFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.help.YMSHelpFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.help.YMSTopicDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.home.HomePresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.home.HomePresenter_Factory;
import com.garrevio.whitelabel.youmesushistyling.fragments.home.YMSHomeFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.home.YMSHomeFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.GridAddersHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.GridAddersHolder_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.GridCheckboxHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.GridCheckboxHolder_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.MultiInstanceNameHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.MultiInstanceNameHolder_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.MultiInstanceValueHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.MultiInstanceValueHolder_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.SingleInstanceViewHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.SingleInstanceViewHolder_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.YMSItemDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.YMSItemDetailsFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.login.YMSLoginFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.login.YMSLoginFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.login.YMSPureDriverLoginFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.login.YMSPureDriverLoginFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.loyalty.YMSLoyaltyFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.loyalty.YMSLoyaltyFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.menu.YMSItemViewHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.menu.YMSItemViewHolder_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.menu.YMSMenuFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.menu.YMSMenuFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.ActiveOrderDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.ActiveOrderDialog_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.EnquiryForOrderDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.EnquiryForOrderDialog_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.MyOrdersFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.MyOrdersFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.MyOrdersPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.MyOrdersPresenter_Factory;
import com.garrevio.whitelabel.youmesushistyling.fragments.offers.YMSOfferDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.offers.YMSOfferDetailsFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.offers.YMSOffersFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.offers.YMSOffersFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderAwaitsApprovalFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderAwaitsApprovalFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderProblemFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderProblemFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderProgressFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderProgressFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.YMSAddPaymentCardFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.YMSAddPaymentCardFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.YMSManagePaymentMethodsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.YMSManagePaymentMethodsFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.YMSShowPaymentMethodFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.YMSShowPaymentMethodFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFlow;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.YMSRegistrationFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.YMSRegistrationFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.StorePickerPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.StorePickerPresenter_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.YMSStorePickerAdapter;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.YMSStorePickerAdapter_Factory;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.YMSStorePickerFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.YMSStorePickerFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.location.DriverLocationService;
import com.garrevio.whitelabel.youmesushistyling.location.DriverLocationService_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.managers.AddressManager;
import com.garrevio.whitelabel.youmesushistyling.managers.BusinessInfo;
import com.garrevio.whitelabel.youmesushistyling.managers.CheckoutManager;
import com.garrevio.whitelabel.youmesushistyling.managers.DriverManager;
import com.garrevio.whitelabel.youmesushistyling.managers.LoyaltyManager;
import com.garrevio.whitelabel.youmesushistyling.managers.OffersManager;
import com.garrevio.whitelabel.youmesushistyling.managers.OrderStatusManager;
import com.garrevio.whitelabel.youmesushistyling.managers.StripeManager;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * The app-wide object graph. Every Provider field is set once in initialize and then only read.
 * All but two are wrapped with DoubleCheck, so one ComponentImpl hands out one shared instance of
 * each type to every activity, fragment, service, view and use case that is injected from it. The
 * two exceptions are locationHelperFactory and the UCUpdateStripeSource built in
 * createUpdateStripeSource, which give a new object on each request. A second ComponentImpl built
 * through another Builder would hold its own separate copy of every shared object, so any state
 * kept in a manager lives only as long as the component that created it.
 */
public final class ComponentImpl implements AppComponent {
    /**
     * Kept only so createUtil can pass it to the location helper factory after initialize has
     * finished. It is assigned inside initialize, so it is already set before any inject method
     * can be reached.
     */
    private AppModule appModule;
    private Provider<DriverLocationManager> driverLocationManagerProvider;
    private Provider<NetworkStateManager> networkStateManagerProvider;
    private Provider<WhitelabelApp> appProvider;
    private Provider<UiHelper> uiHelperProvider;
    private Provider<ActivityTracker<BaseActivity>> activityTrackerProvider;
    /**
     * This provider is shared by every BaseActivity subclass and by FacebookShareButton, so all of
     * them see the same instance.
     */
    private Provider<com.facebook.CallbackManager> facebookProvider;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<AppController> appControllerProvider;
    /**
     * Unlike the fields around it, this is the bare factory and is not wrapped with DoubleCheck.
     * Every get() builds a new LocationHelper from appModule and the app. The Lazy wrappers built
     * around it in the start activities memoize per Lazy, so each injected activity ends up with
     * its own helper, not a shared one.
     */
    private AppModule_ProvideLocationHelperFactory locationHelperFactory;
    /**
     * Picasso and Api are both built on top of this provider, so image loading and API calls go
     * through one shared OkHttpClient instance.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Picasso> picassoProvider;
    private Provider<AppStyle> appStyleProvider;
    private Provider<UserSettings> userSettingsProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<UserManager> userManagerProvider;
    /**
     * The same Gson instance is used by Api, by RequestExecutor and by DriverLocationDialog, so a
     * change to its settings affects all three.
     */
    private Provider<Gson> gsonProvider;
    private Provider<ApiConfig> apiConfigProvider;
    private Provider<Api> apiProvider;
    private Provider<PreferenceStore> preferenceStoreProvider;
    private Provider<ConnectivityManager> connectivityManagerProvider;
    /**
     * The shared executor behind nearly every use case provider. Requesting almost any use case
     * forces this object, and with it Api, OkHttpClient, Gson and ApiConfig, to be created.
     */
    private Provider<RequestExecutor> requestExecutorProvider;
    private Provider<UCGetVersionUrl> getVersionUrlProvider;
    private Provider<UCGetBusinessProfile> getBusinessProfileProvider;
    private Provider<UCAppStyleCheckUpdate> appStyleCheckUpdateProvider;
    private Provider<UCUserSetLocation> userSetLocationProvider;
    private Provider<UCUserUpdateStore> userUpdateStoreProvider;
    private Provider<UCRestoreSession> restoreSessionProvider;
    private Provider<UCItemGetCategories> itemGetCategoriesProvider;
    private Provider<UCGalleryGet> galleryGetProvider;
    private Provider<UCBasketClear> basketClearProvider;
    private Provider<UCUserChangeSelectedStore> userChangeSelectedStoreProvider;
    private Provider<MenuCache> menuCacheProvider;
    private Provider<UCUserRegisterFCM> userRegisterFCMProvider;
    private Provider<BasketManager> basketManagerProvider;
    private Provider<YMSStyling> ymsStylingProvider;
    private Provider<UCUserLogout> userLogoutProvider;
    private Provider<UCAddressLookUp> addressLookUpProvider;
    private Provider<UCMyOrdersGet> myOrdersGetProvider;
    private Provider<OrdersManager> ordersManagerProvider;
    private Provider<FontManager> fontManagerProvider;
    private Provider<LoyaltyManager> loyaltyManagerProvider;
    private Provider<UCUserGetMemberSummary> userGetMemberSummaryProvider;
    private Provider<OrderStatusManager> orderStatusManagerProvider;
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
    private Provider<RegistrationFlow> registrationFlowProvider;
    private Provider<CheckoutManager> checkoutManagerProvider;
    private Provider<UCCreateSourceOrder> createSourceOrderProvider;
    private Provider<StripeManager> stripeManagerProvider;
    private Provider<AddressManager> addressManagerProvider;
    private Provider<DriverManager> driverManagerProvider;
    private Provider<UCUpdateDriverOrder> updateDriverOrderProvider;
    private Provider<UCUserLogin> userLoginProvider;
    private Provider<UCCompulsoryRegistration> compulsoryRegistrationProvider;
    private Provider<UCMyOrdersRepeatOrder> myOrdersRepeatOrderProvider;
    private Provider<GalleryData> galleryDataProvider;
    private Provider<HomePresenter> homePresenterProvider;
    private Provider<UCGetDriverOrders> getDriverOrdersProvider;
    private Provider<MenuState> menuStateProvider;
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
    private Provider<BusinessInfo> businessInfoProvider;
    private Provider<MyOrdersPresenter> myOrdersPresenterProvider;
    private Provider<UCGetOffers> getOffersProvider;
    private Provider<OffersManager> offersManagerProvider;
    private Provider<AccountPresenter> accountPresenterProvider;
    private Provider<UCUserSendPasswordResetCode> userSendPasswordResetCodeProvider;
    private Provider<UCUserPasswordReset> userPasswordResetProvider;
    private Provider<StorePickerPresenter> storePickerPresenterProvider;
    private Provider<YMSStorePickerAdapter> ymsStorePickerAdapterProvider;
    private Provider<UCGetDriverLocationForOrder> getDriverLocationForOrderProvider;
    private Provider<FeedbackManager> feedbackManagerProvider;
    private Provider<UCOrderCreate> orderCreateProvider;
    private Provider<UCOrderVerifyPayment> orderVerifyPaymentProvider;
    private Provider<UCFacebookShare> facebookShareProvider;
    private Provider<AppStyleCache> appStyleCacheProvider;
    /**
     * Fields from here up to the top are filled in exactly the order used in initialize. A new
     * field must be assigned after every provider its factory receives.
     */
    private Provider<UCAppStyleGet> appStyleGetProvider;

    /**
     * The constructor is private, so Builder.build is the only way to get an instance. By then
     * build has already rejected a missing AppModule and filled in defaults for the other two
     * modules.
     */
    private ComponentImpl(Builder builder) {
        this.initialize(builder);
    }

    /**
     * Entry point for creating the component. The Builder must be given an AppModule before build,
     * or build throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a new UCUpdateStripeSource on every call; it is not cached. Each fragment injected
     * with it gets its own object, while the RequestExecutor, SessionManager and UserSettings
     * passed in are the shared single instances. Calling get() on requestExecutorProvider here
     * creates the whole request chain if nothing has asked for it yet.
     */
    private UCUpdateStripeSource createUpdateStripeSource() {
        return new UCUpdateStripeSource(this.requestExecutorProvider.get(), this.sessionManagerProvider.get(), this.userSettingsProvider.get());
    }

    /**
     * Returns a new LocationHelper each time it is called, the same way locationHelperFactory
     * does. It reads this.appModule, which initialize has set by the time any inject method can
     * run.
     */
    private LocationHelper createUtil() {
        return AppModule_ProvideLocationHelperFactory.proxyProvideLocationHelper(this.appModule, appProvider.get());
    }

    /**
     * Only wiring happens here. DoubleCheck.provider wraps each factory so that the object is
     * created on the first get() and then reused, with thread-safe double-checked locking. No app
     * object, SharedPreferences or network client is built until an inject method or accessor
     * calls get(). Order matters. Each factory receives the current value of the provider fields
     * passed to it, so a line placed above the field it reads would hand that factory a null
     * provider. For example, moving the requestExecutorProvider line above apiProvider would do
     * this. Lines read the modules through builder, not through this.appModule, which is assigned
     * later.
     */
    private void initialize(Builder builder) {
        // DriverLocationManager comes from AppModule alone, with no other graph input. The app,
        // YMSStartActivity, YMSMainActivity, UCCreateSourceOrder and the messaging service all
        // share this one instance.
        this.driverLocationManagerProvider = DoubleCheck.provider(AppModule_ProvideDriverLocationManagerFactory.create(builder.appModule));
        // NetworkStateManager must be assigned before requestExecutorProvider, which takes it as
        // its first input. The app, the start activities and NetworkStateReceiver share the same
        // instance.
        this.networkStateManagerProvider = DoubleCheck.provider(AppModule_ProvideNetworkStateManagerFactory.create(builder.appModule));
        // The app itself is supplied by AppModule. This line must come before every provider that
        // takes the app: UiHelper, AppController, the location factory, OkHttpClient, Picasso,
        // SharedPreferences, ApiConfig, FontManager, YMSStyling and AppStyleCache.
        this.appProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(builder.appModule));
        this.uiHelperProvider = DoubleCheck.provider(AppModule_ProvideUiHelperFactory.create(builder.appModule, this.appProvider));
        this.activityTrackerProvider = DoubleCheck.provider(AppModule_ProvideActivityTrackerFactory.create(builder.appModule));
        this.facebookProvider = DoubleCheck.provider(AppModule_ProvideFacebookFactory.create(builder.appModule));
        // SessionManager comes from AppModule with no graph inputs. It must come before
        // appControllerProvider on the next line and before the address look-up and address-update
        // use cases, which take it through their constructors.
        this.sessionManagerProvider = DoubleCheck.provider(AppModule_ProvideSessionManagerFactory.create(builder.appModule));
        // AppController depends on both the app and SessionManager, so it is created only after
        // both of those fields are set.
        this.appControllerProvider = DoubleCheck.provider(AppModule_ProvideAppControllerFactory.create(builder.appModule, this.appProvider, this.sessionManagerProvider));
        // Kept as the plain factory on purpose; see the field comment. A new LocationHelper is
        // produced per request.
        this.locationHelperFactory = AppModule_ProvideLocationHelperFactory.create(builder.appModule, this.appProvider);
        // OkHttpClient needs the app. Picasso and Api both take this provider, so it has to be
        // assigned before either of them.
        this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, this.appProvider));
        // Picasso is built on the shared OkHttpClient, so image requests use the same client as
        // API calls.
        this.picassoProvider = DoubleCheck.provider(NetworkModule_ProvidePicassoFactory.create(builder.networkModule, this.appProvider, this.okHttpClientProvider));
        this.appStyleProvider = DoubleCheck.provider(AppModule_ProvideAppStyleFactory.create(builder.appModule));
        this.userSettingsProvider = DoubleCheck.provider(AppModule_ProvideUserSettingsFactory.create(builder.appModule));
        // SharedPreferences is created from the app and must come before UserManager and
        // PreferenceStore, which both read it.
        this.sharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, this.appProvider));
        // UserManager is the first object to pull SharedPreferences, and through it the app. Any
        // eager userManagerProvider.get() in an inject method therefore creates both if they do
        // not exist yet.
        this.userManagerProvider = DoubleCheck.provider(AppModule_ProvideUserManagerFactory.create(builder.appModule, this.sharedPreferencesProvider));
        this.gsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
        // ApiConfig is built from the app and is used twice: by Api and directly by
        // RequestExecutor.
        this.apiConfigProvider = DoubleCheck.provider(AppModule_ProvideApiConfigFactory.create(builder.appModule, this.appProvider));
        // Api combines Gson, OkHttpClient and ApiConfig, so all three must already be assigned
        // above this line.
        this.apiProvider = DoubleCheck.provider(NetworkModule_ProvideApiFactory.create(builder.networkModule, this.gsonProvider, this.okHttpClientProvider, this.apiConfigProvider));
        this.preferenceStoreProvider = DoubleCheck.provider(AppModule_ProvidePreferenceStoreFactory.create(builder.appModule, this.sharedPreferencesProvider));
        this.connectivityManagerProvider = DoubleCheck.provider(AppModule_ProvideConnectivityManagerFactory.create(builder.appModule));
        // RequestExecutor has seven inputs: network state, Api, Gson, the activity tracker,
        // ApiConfig, PreferenceStore and ConnectivityManager. It must follow all of them, and
        // every UseCaseModule and constructor-factory line below must follow it.
        this.requestExecutorProvider = DoubleCheck.provider(AppModule_ProvideRequestExecutorFactory.create(builder.appModule, this.networkStateManagerProvider, this.apiProvider, this.gsonProvider, this.activityTrackerProvider, this.apiConfigProvider, this.preferenceStoreProvider, this.connectivityManagerProvider));
        // The storageModule field of the Builder holds the UseCaseModule. Each of these use case
        // factories is given only the shared RequestExecutor provider. Any other members those use
        // cases need come from the matching inject overload, which this provider does not call
        // itself.
        this.getVersionUrlProvider = DoubleCheck.provider(UseCaseModule_ProvideGetVersionUrlFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.getBusinessProfileProvider = DoubleCheck.provider(UseCaseModule_ProvideGetBusinessProfileFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.appStyleCheckUpdateProvider = DoubleCheck.provider(UseCaseModule_ProvideAppStyleCheckUpdateFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.userSetLocationProvider = DoubleCheck.provider(UseCaseModule_ProvideUserSetLocationFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.userUpdateStoreProvider = DoubleCheck.provider(UseCaseModule_ProvideUserUpdateStoreFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.restoreSessionProvider = DoubleCheck.provider(UseCaseModule_ProvideRestoreSessionFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.itemGetCategoriesProvider = DoubleCheck.provider(UseCaseModule_ProvideItemGetCategoriesFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.galleryGetProvider = DoubleCheck.provider(UseCaseModule_ProvideGalleryGetFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketClearProvider = DoubleCheck.provider(UseCaseModule_ProvideBasketClearFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.userChangeSelectedStoreProvider = DoubleCheck.provider(UseCaseModule_ProvideUserChangeSelectedStoreFactory.create(builder.storageModule, this.requestExecutorProvider));
        // MenuCache has no graph inputs. The menu fragments, the item use cases, the store pickers
        // and the address fragments all share this one instance.
        this.menuCacheProvider = DoubleCheck.provider(AppModule_ProvideMenuCacheFactory.create(builder.appModule));
        this.userRegisterFCMProvider = DoubleCheck.provider(UseCaseModule_ProvideUserRegisterFCMFactory.create(builder.storageModule, this.requestExecutorProvider));
        // BasketManager depends on UserManager and UserSettings, so it has to follow both. All
        // basket use cases and basket screens share this instance.
        this.basketManagerProvider = DoubleCheck.provider(AppModule_ProvideBasketManagerFactory.create(builder.appModule, this.userManagerProvider, this.userSettingsProvider));
        // YMSStyling is created from the app. The item holders, the YMS fragments and
        // YMSStorePickerAdapter all receive this same object.
        this.ymsStylingProvider = DoubleCheck.provider(AppModule_ProvideYMSStylingFactory.create(builder.appModule, this.appProvider));
        this.userLogoutProvider = DoubleCheck.provider(UseCaseModule_ProvideUserLogoutFactory.create(builder.storageModule, this.requestExecutorProvider));
        // UCAddressLookUp is built through its constructor with the executor and SessionManager.
        // That is why inject(UCAddressLookUp) has nothing left to set.
        this.addressLookUpProvider = DoubleCheck.provider(UCAddressLookUp_Factory.create(this.requestExecutorProvider, this.sessionManagerProvider));
        // The same UCMyOrdersGet object is given to the start activity, the main activity, the
        // help and basket fragments, both presenters that take it and the messaging service.
        this.myOrdersGetProvider = DoubleCheck.provider(UseCaseModule_ProvideMyOrdersGetFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.ordersManagerProvider = DoubleCheck.provider(AppModule_ProvideOrdersManagerFactory.create(builder.appModule));
        // FontManager needs both the app and AppStyle, so it is created only after
        // appStyleProvider is assigned.
        this.fontManagerProvider = DoubleCheck.provider(AppModule_ProvideFontManagerFactory.create(builder.appModule, this.appProvider, this.appStyleProvider));
        this.loyaltyManagerProvider = DoubleCheck.provider(AppModule_ProvideLoyaltyManagerFactory.create(builder.appModule));
        this.userGetMemberSummaryProvider = DoubleCheck.provider(UseCaseModule_ProvideUserGetMemberSummaryFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.orderStatusManagerProvider = DoubleCheck.provider(AppModule_ProvideOrderStatusManagerFactory.create(builder.appModule));
        this.updateDriverLocationProvider = DoubleCheck.provider(UseCaseModule_ProvideUpdateDriverLocationFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.getOrderCheckoutStatusProvider = DoubleCheck.provider(UseCaseModule_ProvideGetOrderCheckoutStatusFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketToggleSurchargeProvider = DoubleCheck.provider(UseCaseModule_ProvideBasketToggleSurchargeFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketChangeLineQuantityProvider = DoubleCheck.provider(UseCaseModule_ProvideBasketChangeLineQuantityFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketApplyCouponProvider = DoubleCheck.provider(UseCaseModule_ProvideBasketApplyCouponFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketRemoveCouponProvider = DoubleCheck.provider(UseCaseModule_ProvideBasketRemoveCouponFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketRemoveRestrictedItemsProvider = DoubleCheck.provider(UseCaseModule_ProvideBasketRemoveRestrictedItemsFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketRedeemLoyaltyPointsProvider = DoubleCheck.provider(UseCaseModule_ProvideBasketRedeemLoyaltyPointsFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketRemoveLoyaltyPointsProvider = DoubleCheck.provider(UseCaseModule_ProvideBasketRemoveLoyaltyPointsFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketGetProvider = DoubleCheck.provider(UseCaseModule_ProvideBasketGetFactory.create(builder.storageModule, this.requestExecutorProvider));
        // RegistrationFlow has no graph inputs. Every fragment that takes it shares one instance,
        // so progress recorded by one screen is visible to the others.
        this.registrationFlowProvider = DoubleCheck.provider(AppModule_ProvideRegistrationFlowFactory.create(builder.appModule));
        this.checkoutManagerProvider = DoubleCheck.provider(AppModule_ProvideCheckoutManagerFactory.create(builder.appModule));
        this.createSourceOrderProvider = DoubleCheck.provider(UseCaseModule_ProvideCreateSourceOrderFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.stripeManagerProvider = DoubleCheck.provider(AppModule_ProvideStripeManagerFactory.create(builder.appModule));
        this.addressManagerProvider = DoubleCheck.provider(AppModule_ProvideAddressManagerFactory.create(builder.appModule));
        this.driverManagerProvider = DoubleCheck.provider(AppModule_ProvideDriverManagerFactory.create(builder.appModule));
        this.updateDriverOrderProvider = DoubleCheck.provider(UseCaseModule_ProvideUpdateDriverOrderFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.userLoginProvider = DoubleCheck.provider(UseCaseModule_ProvideUserLoginFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.compulsoryRegistrationProvider = DoubleCheck.provider(UseCaseModule_ProvideCompulsoryRegistrationFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.myOrdersRepeatOrderProvider = DoubleCheck.provider(UseCaseModule_ProvideMyOrdersRepeatOrderFactory.create(builder.storageModule, this.requestExecutorProvider));
        // GalleryData must be assigned before homePresenterProvider on the next line, which reads
        // it.
        this.galleryDataProvider = DoubleCheck.provider(AppModule_ProvideGalleryDataFactory.create(builder.appModule));
        // HomePresenter reads six providers: user settings, myOrdersGet, userManager,
        // ordersManager, galleryData and galleryGet. All of them are assigned above. It is a
        // single shared presenter, so every YMSHomeFragment instance receives the same object.
        this.homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create(this.userSettingsProvider, this.myOrdersGetProvider, this.userManagerProvider, this.ordersManagerProvider, this.galleryDataProvider, this.galleryGetProvider));
        this.getDriverOrdersProvider = DoubleCheck.provider(UseCaseModule_ProvideGetDriverOrdersFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.menuStateProvider = DoubleCheck.provider(AppModule_ProvideMenuStateFactory.create(builder.appModule));
        this.getAllCategoriesAndItemsProvider = DoubleCheck.provider(UseCaseModule_ProvideGetAllCategoriesAndItemsFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.itemGetItemProvider = DoubleCheck.provider(UseCaseModule_ProvideItemGetItemFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketChangeItemQuantityProvider = DoubleCheck.provider(UseCaseModule_ProvideBasketChangeItemQuantityFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.sendOrderEnquiryProvider = DoubleCheck.provider(UseCaseModule_ProvideSendOrderEnquiryFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.basketRemoveLineProvider = DoubleCheck.provider(UseCaseModule_ProvideBasketRemoveLineFactory.create(builder.storageModule, this.requestExecutorProvider));
        // UCUpdateUserAddress is built through its constructor with the executor and
        // SessionManager, so inject(UCUpdateUserAddress) has nothing to set.
        this.updateUserAddressProvider = DoubleCheck.provider(UCUpdateUserAddress_Factory.create(this.requestExecutorProvider, this.sessionManagerProvider));
        this.basketSetAddressProvider = DoubleCheck.provider(UseCaseModule_ProvideBasketSetAddressFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.getMemberDeliveryAddressesProvider = DoubleCheck.provider(UseCaseModule_ProvideGetMemberDeliveryAddressesFactory.create(builder.storageModule, this.requestExecutorProvider));
        // UCDeleteUserAddress takes only the executor through its constructor, so
        // inject(UCDeleteUserAddress) has nothing to set.
        this.deleteUserAddressProvider = DoubleCheck.provider(UCDeleteUserAddress_Factory.create(this.requestExecutorProvider));
        this.getStripeCustomerProvider = DoubleCheck.provider(UseCaseModule_ProvideGetStripeCustomerFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.businessInfoProvider = DoubleCheck.provider(AppModule_ProvideBusinessInfoFactory.create(builder.appModule));
        // MyOrdersPresenter takes myOrdersGet and ordersManager. It is shared, so each
        // MyOrdersFragment instance receives the same presenter object.
        this.myOrdersPresenterProvider = DoubleCheck.provider(MyOrdersPresenter_Factory.create(this.myOrdersGetProvider, this.ordersManagerProvider));
        this.getOffersProvider = DoubleCheck.provider(UseCaseModule_ProvideGetOffersFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.offersManagerProvider = DoubleCheck.provider(AppModule_ProvideOffersManagerFactory.create(builder.appModule));
        // AccountPresenter has eight inputs. getOffersProvider and offersManagerProvider are
        // assigned just above it because this factory reads them. It is one shared presenter for
        // all YMSAccountFragment instances.
        this.accountPresenterProvider = DoubleCheck.provider(AccountPresenter_Factory.create(this.userGetMemberSummaryProvider, this.userManagerProvider, this.addressManagerProvider, this.getMemberDeliveryAddressesProvider, this.getStripeCustomerProvider, this.stripeManagerProvider, this.getOffersProvider, this.offersManagerProvider));
        this.userSendPasswordResetCodeProvider = DoubleCheck.provider(UseCaseModule_ProvideUserSendPasswordResetCodeFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.userPasswordResetProvider = DoubleCheck.provider(UseCaseModule_ProvideUserPasswordResetFactory.create(builder.storageModule, this.requestExecutorProvider));
        // StorePickerPresenter is supplied by AppModule, not by a constructor factory. Its members
        // are filled only when something calls inject(StorePickerPresenter) with it.
        this.storePickerPresenterProvider = DoubleCheck.provider(AppModule_ProvideStorePickerPresenterFactory.create(builder.appModule));
        // YMSStorePickerAdapter is a single shared adapter built from UserSettings, SessionManager
        // and YMSStyling. Every YMSStorePickerFragment that is injected gets this same adapter
        // object.
        this.ymsStorePickerAdapterProvider = DoubleCheck.provider(YMSStorePickerAdapter_Factory.create(this.userSettingsProvider, this.sessionManagerProvider, this.ymsStylingProvider));
        this.getDriverLocationForOrderProvider = DoubleCheck.provider(UseCaseModule_ProvideGetDriverLocationForOrderFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.feedbackManagerProvider = DoubleCheck.provider(AppModule_ProvideFeedbackManagerFactory.create(builder.appModule));
        this.orderCreateProvider = DoubleCheck.provider(UseCaseModule_ProvideOrderCreateFactory.create(builder.storageModule, this.requestExecutorProvider));
        this.orderVerifyPaymentProvider = DoubleCheck.provider(UseCaseModule_ProvideOrderVerifyPaymentFactory.create(builder.storageModule, this.requestExecutorProvider));
        // The only place the module is kept on the component. createUtil needs it after initialize
        // has returned. The providers above were all given builder.appModule directly.
        this.appModule = builder.appModule;
        this.facebookShareProvider = DoubleCheck.provider(UseCaseModule_ProvideFacebookShareFactory.create(builder.storageModule, this.requestExecutorProvider));
        // AppStyleCache is created from the app. Only UCAppStyleCheckUpdate and UCAppStyleGet
        // receive it.
        this.appStyleCacheProvider = DoubleCheck.provider(AppModule_ProvideAppStyleCacheFactory.create(builder.appModule, this.appProvider));
        // UCAppStyleGet is reached as a Lazy from UCAppStyleCheckUpdate, so this shared instance
        // is only created when that Lazy is first read.
        this.appStyleGetProvider = DoubleCheck.provider(UseCaseModule_ProvideAppStyleGetFactory.create(builder.storageModule, this.requestExecutorProvider));
    }

    /**
     * Each public inject overload only forwards to a private method of the same target type. Java
     * picks the overload from the static type of the argument at compile time. A subclass instance
     * passed through a variable of its parent type therefore gets only the parent's members. For
     * example, a YMSMainActivity passed as BaseActivity gets just the three base members.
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

    @Override
    public void inject(DriverLocationService driverLocationService) {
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

    /**
     * Use case classes such as this one are also produced by providers in initialize. This
     * overload fills the members set in its private method only when it is called with the
     * instance.
     */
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
     * Reached for a plain BaseActivity, or for any subclass whose static type at the call site is
     * BaseActivity. In those cases only the three base members are set and none of the subclass
     * members.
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

    @Override
    public void inject(UiHelperHolder uiHelperHolder) {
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

    @Override
    public void inject(GalleryAdapter galleryAdapter) {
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

    @Override
    public void inject(ImageDetailActivity.ImageDetailFragment imageDetailFragment) {
        this.injectImageDetailFragment(imageDetailFragment);
    }

    /**
     * Fully qualified because two classes share the name MyOrdersFragment. This overload is for
     * the pastorders one. The unqualified overload above it is the YMS fragment.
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
    public void inject(PasswordResetDialog passwordResetDialog) {
        this.injectPasswordResetDialog(passwordResetDialog);
    }

    @Override
    public void inject(StoreAdapter.StoreHolderWithLogo storeHolderWithLogo) {
        this.injectStoreHolderWithLogo(storeHolderWithLogo);
    }

    @Override
    public void inject(StoreAdapter.StoreHolderSimple storeHolderSimple) {
        this.injectStoreHolderSimple(storeHolderSimple);
    }

    @Override
    public void inject(LoyaltyCirclesAdapter loyaltyCirclesAdapter) {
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
    public void inject(UCUserUpdateStore userUpdateStore) {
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
     * The accessors expose shared instances to code that is not injected. The first call creates
     * the object. Later calls, including those made through inject methods, return that same
     * object.
     */
    @Override
    public WhitelabelApp app() {
        // The app object comes from AppModule and is the same instance passed to every factory
        // that takes appProvider.
        return appProvider.get();
    }

    @Override
    public ActivityTracker<BaseActivity> activityTracker() {
        return this.activityTrackerProvider.get();
    }

    @Override
    public AppStyle appStyle() {
        return this.appStyleProvider.get();
    }

    @Override
    public SessionManager sessionManager() {
        return this.sessionManagerProvider.get();
    }

    /**
     * Sets only two members, both with no graph inputs beyond AppModule. Injecting the app
     * therefore does not create SharedPreferences, the network stack or any use case.
     */
    private WhitelabelApp injectWhitelabelApp(WhitelabelApp whitelabelApp) {
        WhitelabelApp_MembersInjector.injectDriverLocationManager(whitelabelApp, this.driverLocationManagerProvider.get());
        WhitelabelApp_MembersInjector.injectNetworkStateManager(whitelabelApp, this.networkStateManagerProvider.get());
        return whitelabelApp;
    }

    /**
     * The three BaseActivity members are set first, then the activity's own members. Most start-up
     * dependencies arrive as Lazy, so injection does not build them; each is created on the first
     * Lazy.get(). DoubleCheck.lazy over a shared provider still yields the shared instance. The
     * Lazy and the eager fields for UserManager, SessionManager and UserSettings therefore refer
     * to the same objects.
     */
    private YMSStartActivity injectYMSStartActivity(YMSStartActivity ymsStartActivity) {
        BaseActivity_MembersInjector.injectUiHelper(ymsStartActivity, this.uiHelperProvider.get());
        BaseActivity_MembersInjector.injectActivityTracker(ymsStartActivity, this.activityTrackerProvider.get());
        BaseActivity_MembersInjector.injectFacebook(ymsStartActivity, this.facebookProvider.get());
        YMSStartActivity_MembersInjector.injectLazyAppController(ymsStartActivity, DoubleCheck.lazy(this.appControllerProvider));
        // The Lazy wraps the unscoped factory. The first get() on it builds a new LocationHelper
        // for this activity, and later get() calls on the same Lazy return that helper.
        YMSStartActivity_MembersInjector.injectLazyLocationHelper(ymsStartActivity, DoubleCheck.lazy(this.locationHelperFactory));
        YMSStartActivity_MembersInjector.injectLazyPicasso(ymsStartActivity, DoubleCheck.lazy(this.picassoProvider));
        YMSStartActivity_MembersInjector.injectLazySessionManager(ymsStartActivity, DoubleCheck.lazy(this.sessionManagerProvider));
        YMSStartActivity_MembersInjector.injectLazyAppStyle(ymsStartActivity, DoubleCheck.lazy(this.appStyleProvider));
        YMSStartActivity_MembersInjector.injectLazyUserSettings(ymsStartActivity, DoubleCheck.lazy(this.userSettingsProvider));
        YMSStartActivity_MembersInjector.injectLazyUserManager(ymsStartActivity, DoubleCheck.lazy(this.userManagerProvider));
        // The eager fields from here on are created during injection if they do not exist yet.
        // UserManager pulls in SharedPreferences and the app with it.
        YMSStartActivity_MembersInjector.injectUserManager(ymsStartActivity, this.userManagerProvider.get());
        YMSStartActivity_MembersInjector.injectNetworkStateManager(ymsStartActivity, this.networkStateManagerProvider.get());
        YMSStartActivity_MembersInjector.injectLazyGetVersionUrl(ymsStartActivity, DoubleCheck.lazy(this.getVersionUrlProvider));
        YMSStartActivity_MembersInjector.injectLazyGetBusinessProfile(ymsStartActivity, DoubleCheck.lazy(this.getBusinessProfileProvider));
        YMSStartActivity_MembersInjector.injectLazyAppStyleCheckUpdate(ymsStartActivity, DoubleCheck.lazy(this.appStyleCheckUpdateProvider));
        YMSStartActivity_MembersInjector.injectLazyUserSetLocation(ymsStartActivity, DoubleCheck.lazy(this.userSetLocationProvider));
        YMSStartActivity_MembersInjector.injectLazyUserUpdateStore(ymsStartActivity, DoubleCheck.lazy(this.userUpdateStoreProvider));
        YMSStartActivity_MembersInjector.injectLazyRestoreSession(ymsStartActivity, DoubleCheck.lazy(this.restoreSessionProvider));
        YMSStartActivity_MembersInjector.injectLazyItemGetCategories(ymsStartActivity, DoubleCheck.lazy(this.itemGetCategoriesProvider));
        YMSStartActivity_MembersInjector.injectLazyGalleryGet(ymsStartActivity, DoubleCheck.lazy(this.galleryGetProvider));
        YMSStartActivity_MembersInjector.injectLazyBasketClear(ymsStartActivity, DoubleCheck.lazy(this.basketClearProvider));
        YMSStartActivity_MembersInjector.injectLazyUserChangeSelectedStore(ymsStartActivity, DoubleCheck.lazy(this.userChangeSelectedStoreProvider));
        YMSStartActivity_MembersInjector.injectLazyMenuCache(ymsStartActivity, DoubleCheck.lazy(this.menuCacheProvider));
        YMSStartActivity_MembersInjector.injectLazyUserRegisterFCM(ymsStartActivity, DoubleCheck.lazy(this.userRegisterFCMProvider));
        YMSStartActivity_MembersInjector.injectBasketManager(ymsStartActivity, this.basketManagerProvider.get());
        YMSStartActivity_MembersInjector.injectUserSettings(ymsStartActivity, this.userSettingsProvider.get());
        YMSStartActivity_MembersInjector.injectYMSStyling(ymsStartActivity, this.ymsStylingProvider.get());
        // The use cases fetched eagerly here build the RequestExecutor chain during injection,
        // even though the start-up use cases above are Lazy. That chain includes Api,
        // OkHttpClient, Gson and ApiConfig.
        YMSStartActivity_MembersInjector.injectUserLogout(ymsStartActivity, this.userLogoutProvider.get());
        YMSStartActivity_MembersInjector.injectAddressLookUp(ymsStartActivity, this.addressLookUpProvider.get());
        YMSStartActivity_MembersInjector.injectSessionManager(ymsStartActivity, this.sessionManagerProvider.get());
        YMSStartActivity_MembersInjector.injectMyOrdersGet(ymsStartActivity, this.myOrdersGetProvider.get());
        YMSStartActivity_MembersInjector.injectOrdersManager(ymsStartActivity, this.ordersManagerProvider.get());
        YMSStartActivity_MembersInjector.injectDriverLocationManager(ymsStartActivity, this.driverLocationManagerProvider.get());
        return ymsStartActivity;
    }

    /**
     * Same member set as YMSStartActivity, except that the basket, orders and driver-location
     * members are missing. Here BasketManager is available only as a Lazy. UserManager is again
     * set both as a Lazy and eagerly, and both refer to one instance.
     */
    private YMSPureDriverStartActivity injectYMSPureDriverStartActivity(YMSPureDriverStartActivity ymsStartActivity) {
        BaseActivity_MembersInjector.injectUiHelper(ymsStartActivity, this.uiHelperProvider.get());
        BaseActivity_MembersInjector.injectActivityTracker(ymsStartActivity, this.activityTrackerProvider.get());
        BaseActivity_MembersInjector.injectFacebook(ymsStartActivity, this.facebookProvider.get());
        YMSPureDriverStartActivity_MembersInjector.injectLazyAppController(ymsStartActivity, DoubleCheck.lazy(this.appControllerProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyLocationHelper(ymsStartActivity, DoubleCheck.lazy(this.locationHelperFactory));
        YMSPureDriverStartActivity_MembersInjector.injectLazyPicasso(ymsStartActivity, DoubleCheck.lazy(this.picassoProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazySessionManager(ymsStartActivity, DoubleCheck.lazy(this.sessionManagerProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyAppStyle(ymsStartActivity, DoubleCheck.lazy(this.appStyleProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyUserSettings(ymsStartActivity, DoubleCheck.lazy(this.userSettingsProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyBasketManager(ymsStartActivity, DoubleCheck.lazy(this.basketManagerProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyUserManager(ymsStartActivity, DoubleCheck.lazy(this.userManagerProvider));
        YMSPureDriverStartActivity_MembersInjector.injectUserManager(ymsStartActivity, this.userManagerProvider.get());
        YMSPureDriverStartActivity_MembersInjector.injectNetworkStateManager(ymsStartActivity, this.networkStateManagerProvider.get());
        YMSPureDriverStartActivity_MembersInjector.injectLazyGetVersionUrl(ymsStartActivity, DoubleCheck.lazy(this.getVersionUrlProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyGetBusinessProfile(ymsStartActivity, DoubleCheck.lazy(this.getBusinessProfileProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyAppStyleCheckUpdate(ymsStartActivity, DoubleCheck.lazy(this.appStyleCheckUpdateProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyUserSetLocation(ymsStartActivity, DoubleCheck.lazy(this.userSetLocationProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyUserUpdateStore(ymsStartActivity, DoubleCheck.lazy(this.userUpdateStoreProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyRestoreSession(ymsStartActivity, DoubleCheck.lazy(this.restoreSessionProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyItemGetCategories(ymsStartActivity, DoubleCheck.lazy(this.itemGetCategoriesProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyGalleryGet(ymsStartActivity, DoubleCheck.lazy(this.galleryGetProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyBasketClear(ymsStartActivity, DoubleCheck.lazy(this.basketClearProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyUserChangeSelectedStore(ymsStartActivity, DoubleCheck.lazy(this.userChangeSelectedStoreProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyMenuCache(ymsStartActivity, DoubleCheck.lazy(this.menuCacheProvider));
        YMSPureDriverStartActivity_MembersInjector.injectLazyUserRegisterFCM(ymsStartActivity, DoubleCheck.lazy(this.userRegisterFCMProvider));
        YMSPureDriverStartActivity_MembersInjector.injectUserSettings(ymsStartActivity, this.userSettingsProvider.get());
        YMSPureDriverStartActivity_MembersInjector.injectYMSStyling(ymsStartActivity, this.ymsStylingProvider.get());
        YMSPureDriverStartActivity_MembersInjector.injectUserLogout(ymsStartActivity, this.userLogoutProvider.get());
        YMSPureDriverStartActivity_MembersInjector.injectAddressLookUp(ymsStartActivity, this.addressLookUpProvider.get());
        YMSPureDriverStartActivity_MembersInjector.injectSessionManager(ymsStartActivity, this.sessionManagerProvider.get());
        return ymsStartActivity;
    }

    /**
     * After the base members, all fields except the FCM registration are fetched eagerly.
     * Injecting this activity creates the RequestExecutor chain through myOrdersGet and
     * userGetMemberSummary.
     */
    private YMSMainActivity injectYMSMainActivity(YMSMainActivity ymsMainActivity) {
        BaseActivity_MembersInjector.injectUiHelper(ymsMainActivity, this.uiHelperProvider.get());
        BaseActivity_MembersInjector.injectActivityTracker(ymsMainActivity, this.activityTrackerProvider.get());
        BaseActivity_MembersInjector.injectFacebook(ymsMainActivity, this.facebookProvider.get());
        YMSMainActivity_MembersInjector.injectFontManager(ymsMainActivity, this.fontManagerProvider.get());
        YMSMainActivity_MembersInjector.injectUserManager(ymsMainActivity, this.userManagerProvider.get());
        YMSMainActivity_MembersInjector.injectUserSettings(ymsMainActivity, this.userSettingsProvider.get());
        YMSMainActivity_MembersInjector.injectLoyaltyManager(ymsMainActivity, this.loyaltyManagerProvider.get());
        // Kept Lazy, so the FCM registration use case is created only when the activity first
        // reads it.
        YMSMainActivity_MembersInjector.injectLazyUserRegisterFCM(ymsMainActivity, DoubleCheck.lazy(this.userRegisterFCMProvider));
        YMSMainActivity_MembersInjector.injectMyOrdersGet(ymsMainActivity, this.myOrdersGetProvider.get());
        YMSMainActivity_MembersInjector.injectOrdersManager(ymsMainActivity, this.ordersManagerProvider.get());
        YMSMainActivity_MembersInjector.injectDriverLocationManager(ymsMainActivity, this.driverLocationManagerProvider.get());
        YMSMainActivity_MembersInjector.injectUserGetMemberSummary(ymsMainActivity, this.userGetMemberSummaryProvider.get());
        YMSMainActivity_MembersInjector.injectBasketManager(ymsMainActivity, this.basketManagerProvider.get());
        return ymsMainActivity;
    }

    /**
     * Both the basket activity and the order progress activity get the same OrderStatusManager
     * instance.
     */
    private YMSBasketActivity injectYMSBasketActivity(YMSBasketActivity ymsBasketActivity) {
        BaseActivity_MembersInjector.injectUiHelper(ymsBasketActivity, this.uiHelperProvider.get());
        BaseActivity_MembersInjector.injectActivityTracker(ymsBasketActivity, this.activityTrackerProvider.get());
        BaseActivity_MembersInjector.injectFacebook(ymsBasketActivity, this.facebookProvider.get());
        YMSBasketActivity_MembersInjector.injectUserManager(ymsBasketActivity, this.userManagerProvider.get());
        YMSBasketActivity_MembersInjector.injectBasketManager(ymsBasketActivity, this.basketManagerProvider.get());
        YMSBasketActivity_MembersInjector.injectOrderStatusManager(ymsBasketActivity, this.orderStatusManagerProvider.get());
        return ymsBasketActivity;
    }

    /**
     * Beyond the base members, only UserManager is set.
     */
    private DriverActivity injectDriverActivity(DriverActivity driverActivity) {
        BaseActivity_MembersInjector.injectUiHelper(driverActivity, this.uiHelperProvider.get());
        BaseActivity_MembersInjector.injectActivityTracker(driverActivity, this.activityTrackerProvider.get());
        BaseActivity_MembersInjector.injectFacebook(driverActivity, this.facebookProvider.get());
        DriverActivity_MembersInjector.injectUserManager(driverActivity, this.userManagerProvider.get());
        return driverActivity;
    }

    /**
     * The service is not a BaseActivity, so none of the base members are set here. It gets only
     * the shared driver-location use case. Fetching that use case creates the RequestExecutor
     * chain if it does not exist yet.
     */
    private DriverLocationService injectDriverLocationService(DriverLocationService driverLocationService) {
        DriverLocationService_MembersInjector.injectUpdateDriverLocation(driverLocationService, this.updateDriverLocationProvider.get());
        return driverLocationService;
    }

    /**
     * Shares the same UCGetOrderCheckoutStatus and OrderStatusManager instances with
     * YMSOrderAwaitsApprovalFragment and YMSOrderProgressFragment.
     */
    private YMSOrderProgressActivity injectYMSOrderProgressActivity(YMSOrderProgressActivity ymsOrderProgressActivity) {
        BaseActivity_MembersInjector.injectUiHelper(ymsOrderProgressActivity, this.uiHelperProvider.get());
        BaseActivity_MembersInjector.injectActivityTracker(ymsOrderProgressActivity, this.activityTrackerProvider.get());
        BaseActivity_MembersInjector.injectFacebook(ymsOrderProgressActivity, this.facebookProvider.get());
        YMSOrderProgressActivity_MembersInjector.injectUserManager(ymsOrderProgressActivity, this.userManagerProvider.get());
        YMSOrderProgressActivity_MembersInjector.injectGetOrderCheckoutStatus(ymsOrderProgressActivity, this.getOrderCheckoutStatusProvider.get());
        YMSOrderProgressActivity_MembersInjector.injectOrderStatusManager(ymsOrderProgressActivity, this.orderStatusManagerProvider.get());
        return ymsOrderProgressActivity;
    }

    /**
     * Every member is fetched eagerly. Injecting this fragment creates every basket use case
     * listed here, plus the RequestExecutor chain behind them, if they were not created before.
     * The use case instances are the same ones the menu, loyalty and offer screens receive.
     */
    private YMSBasketFragment injectYMSBasketFragment(YMSBasketFragment ymsBasketFragment) {
        YMSBasketFragment_MembersInjector.injectFontManager(ymsBasketFragment, this.fontManagerProvider.get());
        YMSBasketFragment_MembersInjector.injectAppController(ymsBasketFragment, this.appControllerProvider.get());
        YMSBasketFragment_MembersInjector.injectBasketManager(ymsBasketFragment, this.basketManagerProvider.get());
        YMSBasketFragment_MembersInjector.injectSessionManager(ymsBasketFragment, this.sessionManagerProvider.get());
        YMSBasketFragment_MembersInjector.injectUserSettings(ymsBasketFragment, this.userSettingsProvider.get());
        YMSBasketFragment_MembersInjector.injectUserManager(ymsBasketFragment, this.userManagerProvider.get());
        YMSBasketFragment_MembersInjector.injectUiHelper(ymsBasketFragment, this.uiHelperProvider.get());
        YMSBasketFragment_MembersInjector.injectBasketToggleSurcharge(ymsBasketFragment, this.basketToggleSurchargeProvider.get());
        YMSBasketFragment_MembersInjector.injectBasketChangeLineQuantity(ymsBasketFragment, this.basketChangeLineQuantityProvider.get());
        YMSBasketFragment_MembersInjector.injectUserUpdateStore(ymsBasketFragment, this.userUpdateStoreProvider.get());
        YMSBasketFragment_MembersInjector.injectUserChangeSelectedStore(ymsBasketFragment, this.userChangeSelectedStoreProvider.get());
        YMSBasketFragment_MembersInjector.injectBasketApplyCoupon(ymsBasketFragment, this.basketApplyCouponProvider.get());
        YMSBasketFragment_MembersInjector.injectBasketRemoveCoupon(ymsBasketFragment, this.basketRemoveCouponProvider.get());
        YMSBasketFragment_MembersInjector.injectBasketRemoveRestrictedItems(ymsBasketFragment, this.basketRemoveRestrictedItemsProvider.get());
        YMSBasketFragment_MembersInjector.injectBasketRedeemLoyaltyPoints(ymsBasketFragment, this.basketRedeemLoyaltyPointsProvider.get());
        YMSBasketFragment_MembersInjector.injectBasketRemoveLoyaltyPoints(ymsBasketFragment, this.basketRemoveLoyaltyPointsProvider.get());
        YMSBasketFragment_MembersInjector.injectBasketGet(ymsBasketFragment, this.basketGetProvider.get());
        YMSBasketFragment_MembersInjector.injectRegistrationFlow(ymsBasketFragment, this.registrationFlowProvider.get());
        YMSBasketFragment_MembersInjector.injectCheckoutManager(ymsBasketFragment, this.checkoutManagerProvider.get());
        YMSBasketFragment_MembersInjector.injectCreateSourceOrder(ymsBasketFragment, this.createSourceOrderProvider.get());
        YMSBasketFragment_MembersInjector.injectMyOrdersGet(ymsBasketFragment, this.myOrdersGetProvider.get());
        YMSBasketFragment_MembersInjector.injectStripeManager(ymsBasketFragment, this.stripeManagerProvider.get());
        YMSBasketFragment_MembersInjector.injectAddressManager(ymsBasketFragment, this.addressManagerProvider.get());
        YMSBasketFragment_MembersInjector.injectYMSStyling(ymsBasketFragment, this.ymsStylingProvider.get());
        YMSBasketFragment_MembersInjector.injectOrdersManager(ymsBasketFragment, this.ordersManagerProvider.get());
        YMSBasketFragment_MembersInjector.injectOrderStatusManager(ymsBasketFragment, this.orderStatusManagerProvider.get());
        return ymsBasketFragment;
    }

    /**
     * All five members are shared instances. This holder therefore sees the same basket, session
     * and registration state as the basket fragment that uses it.
     */
    private TimeStrategy injectTimeStrategy(TimeStrategy timeStrategy) {
        TimeStrategy_MembersInjector.injectSessionManager(timeStrategy, this.sessionManagerProvider.get());
        TimeStrategy_MembersInjector.injectUserSettings(timeStrategy, this.userSettingsProvider.get());
        TimeStrategy_MembersInjector.injectBasketManager(timeStrategy, this.basketManagerProvider.get());
        TimeStrategy_MembersInjector.injectAppController(timeStrategy, this.appControllerProvider.get());
        TimeStrategy_MembersInjector.injectRegistrationFlow(timeStrategy, this.registrationFlowProvider.get());
        return timeStrategy;
    }

    /**
     * The three driver fragments and the driver use cases share one DriverManager and one
     * UCUpdateDriverOrder.
     */
    private DriverUnableToDeliverFragment injectDriverUnableToDeliverFragment(DriverUnableToDeliverFragment driverUnableToDeliverFragment) {
        DriverUnableToDeliverFragment_MembersInjector.injectDriverManager(driverUnableToDeliverFragment, this.driverManagerProvider.get());
        DriverUnableToDeliverFragment_MembersInjector.injectUserManager(driverUnableToDeliverFragment, this.userManagerProvider.get());
        DriverUnableToDeliverFragment_MembersInjector.injectUiHelper(driverUnableToDeliverFragment, this.uiHelperProvider.get());
        DriverUnableToDeliverFragment_MembersInjector.injectUpdateDriverOrder(driverUnableToDeliverFragment, this.updateDriverOrderProvider.get());
        return driverUnableToDeliverFragment;
    }

    /**
     * The RegistrationFlow here is the same object given to the basket, address, payment and
     * account screens.
     */
    private YMSRegistrationFragment injectYMSRegistrationFragment(YMSRegistrationFragment ymsRegistrationFragment) {
        YMSRegistrationFragment_MembersInjector.injectAppController(ymsRegistrationFragment, this.appControllerProvider.get());
        YMSRegistrationFragment_MembersInjector.injectUiHelper(ymsRegistrationFragment, this.uiHelperProvider.get());
        YMSRegistrationFragment_MembersInjector.injectFontManager(ymsRegistrationFragment, this.fontManagerProvider.get());
        YMSRegistrationFragment_MembersInjector.injectUserManager(ymsRegistrationFragment, this.userManagerProvider.get());
        YMSRegistrationFragment_MembersInjector.injectUserLogin(ymsRegistrationFragment, this.userLoginProvider.get());
        YMSRegistrationFragment_MembersInjector.injectCompulsoryRegistration(ymsRegistrationFragment, this.compulsoryRegistrationProvider.get());
        YMSRegistrationFragment_MembersInjector.injectSessionManager(ymsRegistrationFragment, this.sessionManagerProvider.get());
        YMSRegistrationFragment_MembersInjector.injectRegistrationFlow(ymsRegistrationFragment, this.registrationFlowProvider.get());
        return ymsRegistrationFragment;
    }

    /**
     * The HomePresenter set here is the single shared presenter from initialize, not a new one per
     * fragment.
     */
    private YMSHomeFragment injectYMSHomeFragment(YMSHomeFragment ymsHomeFragment) {
        YMSHomeFragment_MembersInjector.injectMyOrdersRepeatOrder(ymsHomeFragment, this.myOrdersRepeatOrderProvider.get());
        YMSHomeFragment_MembersInjector.injectPicasso(ymsHomeFragment, this.picassoProvider.get());
        YMSHomeFragment_MembersInjector.injectAppStyle(ymsHomeFragment, this.appStyleProvider.get());
        YMSHomeFragment_MembersInjector.injectHomePresenter(ymsHomeFragment, this.homePresenterProvider.get());
        YMSHomeFragment_MembersInjector.injectBasketManager(ymsHomeFragment, this.basketManagerProvider.get());
        YMSHomeFragment_MembersInjector.injectUiHelper(ymsHomeFragment, this.uiHelperProvider.get());
        YMSHomeFragment_MembersInjector.injectYMSStyling(ymsHomeFragment, this.ymsStylingProvider.get());
        return ymsHomeFragment;
    }

    /**
     * Fetching getDriverOrders and updateDriverOrder creates the RequestExecutor chain during
     * injection if it does not exist yet.
     */
    private DriverOrderListFragment injectDriverOrderListFragment(DriverOrderListFragment driverOrderListFragment) {
        DriverOrderListFragment_MembersInjector.injectDriverManager(driverOrderListFragment, this.driverManagerProvider.get());
        DriverOrderListFragment_MembersInjector.injectGetDriverOrders(driverOrderListFragment, this.getDriverOrdersProvider.get());
        DriverOrderListFragment_MembersInjector.injectUserLogout(driverOrderListFragment, this.userLogoutProvider.get());
        DriverOrderListFragment_MembersInjector.injectUserManager(driverOrderListFragment, this.userManagerProvider.get());
        DriverOrderListFragment_MembersInjector.injectUiHelper(driverOrderListFragment, this.uiHelperProvider.get());
        DriverOrderListFragment_MembersInjector.injectUpdateDriverOrder(driverOrderListFragment, this.updateDriverOrderProvider.get());
        return driverOrderListFragment;
    }

    /**
     * Receives both the category-only and the all-categories use cases, with the same MenuCache
     * those use cases receive. A menu read through either use case is therefore visible through
     * that cache.
     */
    private YMSMenuFragment injectYMSMenuFragment(YMSMenuFragment ymsMenuFragment) {
        YMSMenuFragment_MembersInjector.injectPreferenceStore(ymsMenuFragment, this.preferenceStoreProvider.get());
        YMSMenuFragment_MembersInjector.injectUiHelper(ymsMenuFragment, this.uiHelperProvider.get());
        YMSMenuFragment_MembersInjector.injectAppController(ymsMenuFragment, this.appControllerProvider.get());
        YMSMenuFragment_MembersInjector.injectPicasso(ymsMenuFragment, this.picassoProvider.get());
        YMSMenuFragment_MembersInjector.injectFontManager(ymsMenuFragment, this.fontManagerProvider.get());
        YMSMenuFragment_MembersInjector.injectBasketManager(ymsMenuFragment, this.basketManagerProvider.get());
        YMSMenuFragment_MembersInjector.injectMenuCache(ymsMenuFragment, this.menuCacheProvider.get());
        YMSMenuFragment_MembersInjector.injectMenuState(ymsMenuFragment, this.menuStateProvider.get());
        YMSMenuFragment_MembersInjector.injectUserSettings(ymsMenuFragment, this.userSettingsProvider.get());
        YMSMenuFragment_MembersInjector.injectSessionManager(ymsMenuFragment, this.sessionManagerProvider.get());
        YMSMenuFragment_MembersInjector.injectAppStyle(ymsMenuFragment, this.appStyleProvider.get());
        YMSMenuFragment_MembersInjector.injectItemGetCategories(ymsMenuFragment, this.itemGetCategoriesProvider.get());
        YMSMenuFragment_MembersInjector.injectGetAllCategoriesAndItems(ymsMenuFragment, this.getAllCategoriesAndItemsProvider.get());
        YMSMenuFragment_MembersInjector.injectItemGetItem(ymsMenuFragment, this.itemGetItemProvider.get());
        YMSMenuFragment_MembersInjector.injectBasketChangeItemQuantity(ymsMenuFragment, this.basketChangeItemQuantityProvider.get());
        YMSMenuFragment_MembersInjector.injectBasketChangeLineQuantity(ymsMenuFragment, this.basketChangeLineQuantityProvider.get());
        YMSMenuFragment_MembersInjector.injectBasketApplyCoupon(ymsMenuFragment, this.basketApplyCouponProvider.get());
        YMSMenuFragment_MembersInjector.injectYMSStyling(ymsMenuFragment, this.ymsStylingProvider.get());
        return ymsMenuFragment;
    }

    /**
     * Gets only the enquiry use case. OrdersManager reaches it indirectly, through
     * inject(UCSendOrderEnquiry), when that is called.
     */
    private EnquiryForOrderDialog injectEnquiryForOrderDialog(EnquiryForOrderDialog enquiryForOrderDialog) {
        EnquiryForOrderDialog_MembersInjector.injectSendOrderEnquiry(enquiryForOrderDialog, this.sendOrderEnquiryProvider.get());
        return enquiryForOrderDialog;
    }

    private DriverCashOwedFragment injectDriverCashOwedFragment(DriverCashOwedFragment driverCashOwedFragment) {
        DriverCashOwedFragment_MembersInjector.injectDriverManager(driverCashOwedFragment, this.driverManagerProvider.get());
        DriverCashOwedFragment_MembersInjector.injectUserManager(driverCashOwedFragment, this.userManagerProvider.get());
        DriverCashOwedFragment_MembersInjector.injectGetDriverOrders(driverCashOwedFragment, this.getDriverOrdersProvider.get());
        return driverCashOwedFragment;
    }

    private DriverOrderDetailsFragment injectDriverOrderDetailsFragment(DriverOrderDetailsFragment driverOrderDetailsFragment) {
        DriverOrderDetailsFragment_MembersInjector.injectDriverManager(driverOrderDetailsFragment, this.driverManagerProvider.get());
        DriverOrderDetailsFragment_MembersInjector.injectUserManager(driverOrderDetailsFragment, this.userManagerProvider.get());
        DriverOrderDetailsFragment_MembersInjector.injectUiHelper(driverOrderDetailsFragment, this.uiHelperProvider.get());
        DriverOrderDetailsFragment_MembersInjector.injectUpdateDriverOrder(driverOrderDetailsFragment, this.updateDriverOrderProvider.get());
        return driverOrderDetailsFragment;
    }

    private UCSendOrderEnquiry injectUCSendOrderEnquiry(UCSendOrderEnquiry sendOrderEnquiry) {
        UCSendOrderEnquiry_MembersInjector.injectOrdersManager(sendOrderEnquiry, this.ordersManagerProvider.get());
        return sendOrderEnquiry;
    }

    /**
     * Gets only SessionManager, the same instance as every other screen.
     */
    private ActiveOrderDialog injectActiveOrderDialog(ActiveOrderDialog activeOrderDialog) {
        ActiveOrderDialog_MembersInjector.injectSessionManager(activeOrderDialog, this.sessionManagerProvider.get());
        return activeOrderDialog;
    }

    private ReorderMergeIssueDialog injectReorderMergeIssueDialog(ReorderMergeIssueDialog reorderMergeIssueDialog) {
        ReorderMergeIssueDialog_MembersInjector.injectSessionManager(reorderMergeIssueDialog, this.sessionManagerProvider.get());
        return reorderMergeIssueDialog;
    }

    /**
     * Shares MenuCache, BasketManager and the item and basket use cases with YMSMenuFragment.
     * Changes a use case makes to the basket are therefore seen by both screens.
     */
    private YMSItemDetailsFragment injectYMSItemDetailsFragment(YMSItemDetailsFragment ymsItemDetailsFragment) {
        YMSItemDetailsFragment_MembersInjector.injectUiHelper(ymsItemDetailsFragment, this.uiHelperProvider.get());
        YMSItemDetailsFragment_MembersInjector.injectPicasso(ymsItemDetailsFragment, this.picassoProvider.get());
        YMSItemDetailsFragment_MembersInjector.injectSessionManager(ymsItemDetailsFragment, this.sessionManagerProvider.get());
        YMSItemDetailsFragment_MembersInjector.injectAppController(ymsItemDetailsFragment, this.appControllerProvider.get());
        YMSItemDetailsFragment_MembersInjector.injectMenuCache(ymsItemDetailsFragment, this.menuCacheProvider.get());
        YMSItemDetailsFragment_MembersInjector.injectBasketManager(ymsItemDetailsFragment, this.basketManagerProvider.get());
        YMSItemDetailsFragment_MembersInjector.injectUserSettings(ymsItemDetailsFragment, this.userSettingsProvider.get());
        YMSItemDetailsFragment_MembersInjector.injectYMSStyling(ymsItemDetailsFragment, this.ymsStylingProvider.get());
        YMSItemDetailsFragment_MembersInjector.injectAppStyle(ymsItemDetailsFragment, this.appStyleProvider.get());
        YMSItemDetailsFragment_MembersInjector.injectItemGetItem(ymsItemDetailsFragment, this.itemGetItemProvider.get());
        YMSItemDetailsFragment_MembersInjector.injectBasketRemoveLine(ymsItemDetailsFragment, this.basketRemoveLineProvider.get());
        YMSItemDetailsFragment_MembersInjector.injectBasketChangeItemQuantity(ymsItemDetailsFragment, this.basketChangeItemQuantityProvider.get());
        return ymsItemDetailsFragment;
    }

    /**
     * Beyond Picasso, every member is a shared manager, so the map reads the same session and user
     * state as the rest of the app.
     */
    private YMSMapFragment injectYMSMapFragment(YMSMapFragment ymsMapFragment) {
        YMSMapFragment_MembersInjector.injectPicasso(ymsMapFragment, this.picassoProvider.get());
        YMSMapFragment_MembersInjector.injectAppController(ymsMapFragment, this.appControllerProvider.get());
        YMSMapFragment_MembersInjector.injectSessionManager(ymsMapFragment, this.sessionManagerProvider.get());
        YMSMapFragment_MembersInjector.injectAppStyle(ymsMapFragment, this.appStyleProvider.get());
        YMSMapFragment_MembersInjector.injectUserManager(ymsMapFragment, this.userManagerProvider.get());
        return ymsMapFragment;
    }

    /**
     * UCAddressLookUp here is the constructor-built shared instance, the same one the start
     * activities receive.
     */
    private YMSAddAddressFragment injectYMSAddAddressFragment(YMSAddAddressFragment ymsAddAddressFragment) {
        YMSAddAddressFragment_MembersInjector.injectPicasso(ymsAddAddressFragment, this.picassoProvider.get());
        YMSAddAddressFragment_MembersInjector.injectAppStyle(ymsAddAddressFragment, this.appStyleProvider.get());
        YMSAddAddressFragment_MembersInjector.injectSessionManager(ymsAddAddressFragment, this.sessionManagerProvider.get());
        YMSAddAddressFragment_MembersInjector.injectUserSettings(ymsAddAddressFragment, this.userSettingsProvider.get());
        YMSAddAddressFragment_MembersInjector.injectUserManager(ymsAddAddressFragment, this.userManagerProvider.get());
        YMSAddAddressFragment_MembersInjector.injectAddressLookUp(ymsAddAddressFragment, this.addressLookUpProvider.get());
        return ymsAddAddressFragment;
    }

    /**
     * Has no Lazy members; everything is fetched during injection.
     */
    private YMSEditAddressFragment injectYMSEditAddressFragment(YMSEditAddressFragment ymsEditAddressFragment) {
        YMSEditAddressFragment_MembersInjector.injectPicasso(ymsEditAddressFragment, this.picassoProvider.get());
        YMSEditAddressFragment_MembersInjector.injectAppStyle(ymsEditAddressFragment, this.appStyleProvider.get());
        YMSEditAddressFragment_MembersInjector.injectUiHelper(ymsEditAddressFragment, this.uiHelperProvider.get());
        YMSEditAddressFragment_MembersInjector.injectSessionManager(ymsEditAddressFragment, this.sessionManagerProvider.get());
        YMSEditAddressFragment_MembersInjector.injectUserManager(ymsEditAddressFragment, this.userManagerProvider.get());
        YMSEditAddressFragment_MembersInjector.injectUserSettings(ymsEditAddressFragment, this.userSettingsProvider.get());
        YMSEditAddressFragment_MembersInjector.injectMenuCache(ymsEditAddressFragment, this.menuCacheProvider.get());
        // injectAddressManager and injectSecondAddressManager both receive the one shared
        // AddressManager, so the two fields always refer to the same object.
        YMSEditAddressFragment_MembersInjector.injectAddressManager(ymsEditAddressFragment, this.addressManagerProvider.get());
        YMSEditAddressFragment_MembersInjector.injectSecondAddressManager(ymsEditAddressFragment, this.addressManagerProvider.get());
        YMSEditAddressFragment_MembersInjector.injectRegistrationFlow(ymsEditAddressFragment, this.registrationFlowProvider.get());
        YMSEditAddressFragment_MembersInjector.injectUpdateUserAddress(ymsEditAddressFragment, this.updateUserAddressProvider.get());
        YMSEditAddressFragment_MembersInjector.injectBasketSetAddress(ymsEditAddressFragment, this.basketSetAddressProvider.get());
        YMSEditAddressFragment_MembersInjector.injectUserSetLocation(ymsEditAddressFragment, this.userSetLocationProvider.get());
        YMSEditAddressFragment_MembersInjector.injectUserUpdateStore(ymsEditAddressFragment, this.userUpdateStoreProvider.get());
        YMSEditAddressFragment_MembersInjector.injectUserChangeSelectedStore(ymsEditAddressFragment, this.userChangeSelectedStoreProvider.get());
        return ymsEditAddressFragment;
    }

    /**
     * As in the edit fragment, AddressManager is set twice with the same shared instance.
     */
    private YMSManageAddressesFragment injectYMSManageAddressesFragment(YMSManageAddressesFragment ymsManageAddressesFragment) {
        YMSManageAddressesFragment_MembersInjector.injectPicasso(ymsManageAddressesFragment, this.picassoProvider.get());
        YMSManageAddressesFragment_MembersInjector.injectAppStyle(ymsManageAddressesFragment, this.appStyleProvider.get());
        YMSManageAddressesFragment_MembersInjector.injectUserManager(ymsManageAddressesFragment, this.userManagerProvider.get());
        YMSManageAddressesFragment_MembersInjector.injectBasketManager(ymsManageAddressesFragment, this.basketManagerProvider.get());
        YMSManageAddressesFragment_MembersInjector.injectSessionManager(ymsManageAddressesFragment, this.sessionManagerProvider.get());
        YMSManageAddressesFragment_MembersInjector.injectGetMemberDeliveryAddresses(ymsManageAddressesFragment, this.getMemberDeliveryAddressesProvider.get());
        YMSManageAddressesFragment_MembersInjector.injectAddressManager(ymsManageAddressesFragment, this.addressManagerProvider.get());
        YMSManageAddressesFragment_MembersInjector.injectDeleteUserAddress(ymsManageAddressesFragment, this.deleteUserAddressProvider.get());
        YMSManageAddressesFragment_MembersInjector.injectRegistrationFlow(ymsManageAddressesFragment, this.registrationFlowProvider.get());
        YMSManageAddressesFragment_MembersInjector.injectBasketSetAddress(ymsManageAddressesFragment, this.basketSetAddressProvider.get());
        YMSManageAddressesFragment_MembersInjector.injectSecondAddressManager(ymsManageAddressesFragment, this.addressManagerProvider.get());
        YMSManageAddressesFragment_MembersInjector.injectUserSetLocation(ymsManageAddressesFragment, this.userSetLocationProvider.get());
        YMSManageAddressesFragment_MembersInjector.injectUserUpdateStore(ymsManageAddressesFragment, this.userUpdateStoreProvider.get());
        YMSManageAddressesFragment_MembersInjector.injectUserChangeSelectedStore(ymsManageAddressesFragment, this.userChangeSelectedStoreProvider.get());
        YMSManageAddressesFragment_MembersInjector.injectUserSettings(ymsManageAddressesFragment, this.userSettingsProvider.get());
        YMSManageAddressesFragment_MembersInjector.injectMenuCache(ymsManageAddressesFragment, this.menuCacheProvider.get());
        return ymsManageAddressesFragment;
    }

    /**
     * UCGetStripeCustomer and StripeManager are the same instances that AccountPresenter holds.
     */
    private YMSManagePaymentMethodsFragment injectYMSManagePaymentMethodsFragment(YMSManagePaymentMethodsFragment ymsManagePaymentMethodsFragment) {
        YMSManagePaymentMethodsFragment_MembersInjector.injectPicasso(ymsManagePaymentMethodsFragment, this.picassoProvider.get());
        YMSManagePaymentMethodsFragment_MembersInjector.injectAppStyle(ymsManagePaymentMethodsFragment, this.appStyleProvider.get());
        YMSManagePaymentMethodsFragment_MembersInjector.injectStripeManager(ymsManagePaymentMethodsFragment, this.stripeManagerProvider.get());
        YMSManagePaymentMethodsFragment_MembersInjector.injectGetStripeCustomer(ymsManagePaymentMethodsFragment, this.getStripeCustomerProvider.get());
        YMSManagePaymentMethodsFragment_MembersInjector.injectRegistrationFlow(ymsManagePaymentMethodsFragment, this.registrationFlowProvider.get());
        YMSManagePaymentMethodsFragment_MembersInjector.injectUserSettings(ymsManagePaymentMethodsFragment, this.userSettingsProvider.get());
        return ymsManagePaymentMethodsFragment;
    }

    /**
     * UCUpdateStripeSource is built new for this fragment by createUpdateStripeSource, while the
     * RequestExecutor injected separately here is the shared one used inside it.
     */
    private YMSAddPaymentCardFragment injectYMSAddPaymentCardFragment(YMSAddPaymentCardFragment ymsAddPaymentCardFragment) {
        YMSAddPaymentCardFragment_MembersInjector.injectPicasso(ymsAddPaymentCardFragment, this.picassoProvider.get());
        YMSAddPaymentCardFragment_MembersInjector.injectAppStyle(ymsAddPaymentCardFragment, this.appStyleProvider.get());
        YMSAddPaymentCardFragment_MembersInjector.injectUserSettings(ymsAddPaymentCardFragment, this.userSettingsProvider.get());
        // A new UCUpdateStripeSource per injection; it is not shared with
        // YMSShowPaymentMethodFragment.
        YMSAddPaymentCardFragment_MembersInjector.injectUpdateStripeSource(ymsAddPaymentCardFragment, this.createUpdateStripeSource());
        YMSAddPaymentCardFragment_MembersInjector.injectRegistrationFlow(ymsAddPaymentCardFragment, this.registrationFlowProvider.get());
        YMSAddPaymentCardFragment_MembersInjector.injectRequestExecutor(ymsAddPaymentCardFragment, this.requestExecutorProvider.get());
        return ymsAddPaymentCardFragment;
    }

    /**
     * Gets its own new UCUpdateStripeSource, separate from the one given to
     * YMSAddPaymentCardFragment.
     */
    private YMSShowPaymentMethodFragment injectYMSShowPaymentMethodFragment(YMSShowPaymentMethodFragment ymsShowPaymentMethodFragment) {
        YMSShowPaymentMethodFragment_MembersInjector.injectPicasso(ymsShowPaymentMethodFragment, this.picassoProvider.get());
        YMSShowPaymentMethodFragment_MembersInjector.injectAppStyle(ymsShowPaymentMethodFragment, this.appStyleProvider.get());
        YMSShowPaymentMethodFragment_MembersInjector.injectStripeManager(ymsShowPaymentMethodFragment, this.stripeManagerProvider.get());
        YMSShowPaymentMethodFragment_MembersInjector.injectUpdateStripeSource(ymsShowPaymentMethodFragment, this.createUpdateStripeSource());
        return ymsShowPaymentMethodFragment;
    }

    /**
     * BusinessInfo is the same instance that UCGetBusinessProfile fills when it is injected.
     */
    private YMSHelpFragment injectYMSHelpFragment(YMSHelpFragment ymsHelpFragment) {
        YMSHelpFragment_MembersInjector.injectPicasso(ymsHelpFragment, this.picassoProvider.get());
        YMSHelpFragment_MembersInjector.injectAppStyle(ymsHelpFragment, this.appStyleProvider.get());
        YMSHelpFragment_MembersInjector.injectBusinessInfo(ymsHelpFragment, this.businessInfoProvider.get());
        YMSHelpFragment_MembersInjector.injectUserManager(ymsHelpFragment, this.userManagerProvider.get());
        YMSHelpFragment_MembersInjector.injectOrdersManager(ymsHelpFragment, this.ordersManagerProvider.get());
        YMSHelpFragment_MembersInjector.injectMyOrdersGet(ymsHelpFragment, this.myOrdersGetProvider.get());
        return ymsHelpFragment;
    }

    private YMSAboutFragment injectYMSAboutFragment(YMSAboutFragment ymsAboutFragment) {
        YMSAboutFragment_MembersInjector.injectAppController(ymsAboutFragment, this.appControllerProvider.get());
        YMSAboutFragment_MembersInjector.injectSessionManager(ymsAboutFragment, this.sessionManagerProvider.get());
        YMSAboutFragment_MembersInjector.injectUserSettings(ymsAboutFragment, this.userSettingsProvider.get());
        YMSAboutFragment_MembersInjector.injectAppStyle(ymsAboutFragment, this.appStyleProvider.get());
        return ymsAboutFragment;
    }

    /**
     * Shares UCBasketRedeemLoyaltyPoints and UCBasketGet with the basket screens, and
     * LoyaltyManager with the main activity and the account fragment.
     */
    private YMSLoyaltyFragment injectYMSLoyaltyFragment(YMSLoyaltyFragment ymsLoyaltyFragment) {
        YMSLoyaltyFragment_MembersInjector.injectPicasso(ymsLoyaltyFragment, this.picassoProvider.get());
        YMSLoyaltyFragment_MembersInjector.injectAppStyle(ymsLoyaltyFragment, this.appStyleProvider.get());
        YMSLoyaltyFragment_MembersInjector.injectBasketManager(ymsLoyaltyFragment, this.basketManagerProvider.get());
        YMSLoyaltyFragment_MembersInjector.injectSessionManager(ymsLoyaltyFragment, this.sessionManagerProvider.get());
        YMSLoyaltyFragment_MembersInjector.injectUiHelper(ymsLoyaltyFragment, this.uiHelperProvider.get());
        YMSLoyaltyFragment_MembersInjector.injectBasketRedeemLoyaltyPoints(ymsLoyaltyFragment, this.basketRedeemLoyaltyPointsProvider.get());
        YMSLoyaltyFragment_MembersInjector.injectBasketGet(ymsLoyaltyFragment, this.basketGetProvider.get());
        YMSLoyaltyFragment_MembersInjector.injectUserManager(ymsLoyaltyFragment, this.userManagerProvider.get());
        YMSLoyaltyFragment_MembersInjector.injectBusinessInfo(ymsLoyaltyFragment, this.businessInfoProvider.get());
        YMSLoyaltyFragment_MembersInjector.injectLoyaltyManager(ymsLoyaltyFragment, this.loyaltyManagerProvider.get());
        return ymsLoyaltyFragment;
    }

    /**
     * The MyOrdersPresenter set here is the single shared presenter, so every instance of this
     * fragment receives the same presenter object.
     */
    private MyOrdersFragment injectMyOrdersFragment(MyOrdersFragment myOrdersFragment) {
        MyOrdersFragment_MembersInjector.injectOrderStatusManager(myOrdersFragment, this.orderStatusManagerProvider.get());
        MyOrdersFragment_MembersInjector.injectAppController(myOrdersFragment, this.appControllerProvider.get());
        MyOrdersFragment_MembersInjector.injectFontManager(myOrdersFragment, this.fontManagerProvider.get());
        MyOrdersFragment_MembersInjector.injectUserManager(myOrdersFragment, this.userManagerProvider.get());
        MyOrdersFragment_MembersInjector.injectMyOrdersPresenter(myOrdersFragment, this.myOrdersPresenterProvider.get());
        MyOrdersFragment_MembersInjector.injectSessionManager(myOrdersFragment, this.sessionManagerProvider.get());
        MyOrdersFragment_MembersInjector.injectBasketManager(myOrdersFragment, this.basketManagerProvider.get());
        MyOrdersFragment_MembersInjector.injectUiHelper(myOrdersFragment, this.uiHelperProvider.get());
        MyOrdersFragment_MembersInjector.injectMyOrdersRepeatOrder(myOrdersFragment, this.myOrdersRepeatOrderProvider.get());
        MyOrdersFragment_MembersInjector.injectYMSStyling(myOrdersFragment, this.ymsStylingProvider.get());
        return myOrdersFragment;
    }

    /**
     * AccountPresenter already holds userGetMemberSummary, addressManager and
     * getMemberDeliveryAddresses. The fragment is given the same shared instances directly as
     * well.
     */
    private YMSAccountFragment injectYMSAccountFragment(YMSAccountFragment ymsAccountFragment) {
        YMSAccountFragment_MembersInjector.injectUiHelper(ymsAccountFragment, this.uiHelperProvider.get());
        YMSAccountFragment_MembersInjector.injectUserLogout(ymsAccountFragment, this.userLogoutProvider.get());
        YMSAccountFragment_MembersInjector.injectRegistrationFlow(ymsAccountFragment, this.registrationFlowProvider.get());
        YMSAccountFragment_MembersInjector.injectAppController(ymsAccountFragment, this.appControllerProvider.get());
        YMSAccountFragment_MembersInjector.injectFontManager(ymsAccountFragment, this.fontManagerProvider.get());
        YMSAccountFragment_MembersInjector.injectUserManager(ymsAccountFragment, this.userManagerProvider.get());
        YMSAccountFragment_MembersInjector.injectAccountPresenter(ymsAccountFragment, this.accountPresenterProvider.get());
        YMSAccountFragment_MembersInjector.injectUserGetMemberSummary(ymsAccountFragment, this.userGetMemberSummaryProvider.get());
        YMSAccountFragment_MembersInjector.injectLoyaltyManager(ymsAccountFragment, this.loyaltyManagerProvider.get());
        YMSAccountFragment_MembersInjector.injectAddressManager(ymsAccountFragment, this.addressManagerProvider.get());
        YMSAccountFragment_MembersInjector.injectGetMemberDeliveryAddresses(ymsAccountFragment, this.getMemberDeliveryAddressesProvider.get());
        return ymsAccountFragment;
    }

    /**
     * YMSOffersFragment and YMSOfferDetailsFragment share one OffersManager.
     */
    private YMSOffersFragment injectYMSOffersFragment(YMSOffersFragment ymsOffersFragment) {
        YMSOffersFragment_MembersInjector.injectAppController(ymsOffersFragment, this.appControllerProvider.get());
        YMSOffersFragment_MembersInjector.injectFontManager(ymsOffersFragment, this.fontManagerProvider.get());
        YMSOffersFragment_MembersInjector.injectUserManager(ymsOffersFragment, this.userManagerProvider.get());
        YMSOffersFragment_MembersInjector.injectPicasso(ymsOffersFragment, this.picassoProvider.get());
        YMSOffersFragment_MembersInjector.injectOffersManager(ymsOffersFragment, this.offersManagerProvider.get());
        YMSOffersFragment_MembersInjector.injectGetOffers(ymsOffersFragment, this.getOffersProvider.get());
        return ymsOffersFragment;
    }

    /**
     * Applying a coupon here uses the same UCBasketApplyCoupon and BasketManager as the basket and
     * menu screens.
     */
    private YMSOfferDetailsFragment injectYMSOfferDetailsFragment(YMSOfferDetailsFragment ymsOfferDetailsFragment) {
        YMSOfferDetailsFragment_MembersInjector.injectPicasso(ymsOfferDetailsFragment, this.picassoProvider.get());
        YMSOfferDetailsFragment_MembersInjector.injectAppStyle(ymsOfferDetailsFragment, this.appStyleProvider.get());
        YMSOfferDetailsFragment_MembersInjector.injectOffersManager(ymsOfferDetailsFragment, this.offersManagerProvider.get());
        YMSOfferDetailsFragment_MembersInjector.injectBasketApplyCoupon(ymsOfferDetailsFragment, this.basketApplyCouponProvider.get());
        YMSOfferDetailsFragment_MembersInjector.injectUiHelper(ymsOfferDetailsFragment, this.uiHelperProvider.get());
        YMSOfferDetailsFragment_MembersInjector.injectBasketManager(ymsOfferDetailsFragment, this.basketManagerProvider.get());
        return ymsOfferDetailsFragment;
    }

    /**
     * Shares UCUserLogin with the registration and forgot-password fragments.
     */
    private YMSLoginFragment injectYMSLoginFragment(YMSLoginFragment ymsLoginFragment) {
        YMSLoginFragment_MembersInjector.injectAppController(ymsLoginFragment, this.appControllerProvider.get());
        YMSLoginFragment_MembersInjector.injectUiHelper(ymsLoginFragment, this.uiHelperProvider.get());
        YMSLoginFragment_MembersInjector.injectFontManager(ymsLoginFragment, this.fontManagerProvider.get());
        YMSLoginFragment_MembersInjector.injectUserLogin(ymsLoginFragment, this.userLoginProvider.get());
        YMSLoginFragment_MembersInjector.injectUserSendPasswordResetCode(ymsLoginFragment, this.userSendPasswordResetCodeProvider.get());
        YMSLoginFragment_MembersInjector.injectSessionManager(ymsLoginFragment, this.sessionManagerProvider.get());
        YMSLoginFragment_MembersInjector.injectBasketManager(ymsLoginFragment, this.basketManagerProvider.get());
        YMSLoginFragment_MembersInjector.injectYMSStyling(ymsLoginFragment, this.ymsStylingProvider.get());
        return ymsLoginFragment;
    }

    private YMSPureDriverLoginFragment injectYMSPureDriverLoginFragment(YMSPureDriverLoginFragment ymsPureDriverLoginFragment) {
        YMSPureDriverLoginFragment_MembersInjector.injectAppController(ymsPureDriverLoginFragment, this.appControllerProvider.get());
        YMSPureDriverLoginFragment_MembersInjector.injectUiHelper(ymsPureDriverLoginFragment, this.uiHelperProvider.get());
        YMSPureDriverLoginFragment_MembersInjector.injectFontManager(ymsPureDriverLoginFragment, this.fontManagerProvider.get());
        YMSPureDriverLoginFragment_MembersInjector.injectUserLogin(ymsPureDriverLoginFragment, this.userLoginProvider.get());
        YMSPureDriverLoginFragment_MembersInjector.injectUserSendPasswordResetCode(ymsPureDriverLoginFragment, this.userSendPasswordResetCodeProvider.get());
        YMSPureDriverLoginFragment_MembersInjector.injectBasketManager(ymsPureDriverLoginFragment, this.basketManagerProvider.get());
        YMSPureDriverLoginFragment_MembersInjector.injectYMSStyling(ymsPureDriverLoginFragment, this.ymsStylingProvider.get());
        YMSPureDriverLoginFragment_MembersInjector.injectSessionManager(ymsPureDriverLoginFragment, this.sessionManagerProvider.get());
        return ymsPureDriverLoginFragment;
    }

    private YMSForgotPasswordFragment injectYMSForgotPasswordFragment(YMSForgotPasswordFragment ymsForgotPasswordFragment) {
        YMSForgotPasswordFragment_MembersInjector.injectAppController(ymsForgotPasswordFragment, this.appControllerProvider.get());
        YMSForgotPasswordFragment_MembersInjector.injectUiHelper(ymsForgotPasswordFragment, this.uiHelperProvider.get());
        YMSForgotPasswordFragment_MembersInjector.injectUserManager(ymsForgotPasswordFragment, this.userManagerProvider.get());
        YMSForgotPasswordFragment_MembersInjector.injectUserPasswordReset(ymsForgotPasswordFragment, this.userPasswordResetProvider.get());
        YMSForgotPasswordFragment_MembersInjector.injectUserLogin(ymsForgotPasswordFragment, this.userLoginProvider.get());
        return ymsForgotPasswordFragment;
    }

    /**
     * SessionManager, UserSettings and UCUserChangeSelectedStore are set both as Lazy and eagerly,
     * and each pair refers to one instance. UCBasketClear, BasketManager and MenuCache are Lazy
     * only, so injecting this fragment does not create them.
     */
    private YMSStorePickerFragment injectYMSStorePickerFragment(YMSStorePickerFragment ymsStorePickerFragment) {
        YMSStorePickerFragment_MembersInjector.injectStorePickerPresenter(ymsStorePickerFragment, this.storePickerPresenterProvider.get());
        YMSStorePickerFragment_MembersInjector.injectUserChangeSelectedStore(ymsStorePickerFragment, this.userChangeSelectedStoreProvider.get());
        YMSStorePickerFragment_MembersInjector.injectLazyBasketClear(ymsStorePickerFragment, DoubleCheck.lazy(this.basketClearProvider));
        YMSStorePickerFragment_MembersInjector.injectUserSettings(ymsStorePickerFragment, this.userSettingsProvider.get());
        YMSStorePickerFragment_MembersInjector.injectUiHelper(ymsStorePickerFragment, this.uiHelperProvider.get());
        YMSStorePickerFragment_MembersInjector.injectUserManager(ymsStorePickerFragment, this.userManagerProvider.get());
        YMSStorePickerFragment_MembersInjector.injectLazySessionManager(ymsStorePickerFragment, DoubleCheck.lazy(this.sessionManagerProvider));
        YMSStorePickerFragment_MembersInjector.injectLazyBasketManager(ymsStorePickerFragment, DoubleCheck.lazy(this.basketManagerProvider));
        YMSStorePickerFragment_MembersInjector.injectLazyMenuCache(ymsStorePickerFragment, DoubleCheck.lazy(this.menuCacheProvider));
        YMSStorePickerFragment_MembersInjector.injectLazyUserSettings(ymsStorePickerFragment, DoubleCheck.lazy(this.userSettingsProvider));
        YMSStorePickerFragment_MembersInjector.injectLazyUserChangeSelectedStore(ymsStorePickerFragment, DoubleCheck.lazy(this.userChangeSelectedStoreProvider));
        YMSStorePickerFragment_MembersInjector.injectSessionManager(ymsStorePickerFragment, this.sessionManagerProvider.get());
        // The adapter is the single shared YMSStorePickerAdapter, not a new one per fragment.
        YMSStorePickerFragment_MembersInjector.injectYMSStorePickerAdapter(ymsStorePickerFragment, this.ymsStorePickerAdapterProvider.get());
        return ymsStorePickerFragment;
    }

    /**
     * Fills the members of whatever StorePickerPresenter is passed in. The instance handed to
     * YMSStorePickerFragment comes from AppModule and gets these members only if it is passed
     * here.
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
     * YMSSurchargesAdapter and SurchargesAdapter get the same three shared managers.
     */
    private YMSSurchargesAdapter injectYMSSurchargesAdapter(YMSSurchargesAdapter ymsSurchargesAdapter) {
        YMSSurchargesAdapter_MembersInjector.injectBasketManager(ymsSurchargesAdapter, this.basketManagerProvider.get());
        YMSSurchargesAdapter_MembersInjector.injectFontManager(ymsSurchargesAdapter, this.fontManagerProvider.get());
        YMSSurchargesAdapter_MembersInjector.injectOrdersManager(ymsSurchargesAdapter, this.ordersManagerProvider.get());
        return ymsSurchargesAdapter;
    }

    private YMSOrderAwaitsApprovalFragment injectYMSOrderAwaitsApprovalFragment(YMSOrderAwaitsApprovalFragment ymsOrderAwaitsApprovalFragment) {
        YMSOrderAwaitsApprovalFragment_MembersInjector.injectGetOrderCheckoutStatus(ymsOrderAwaitsApprovalFragment, this.getOrderCheckoutStatusProvider.get());
        YMSOrderAwaitsApprovalFragment_MembersInjector.injectOrderStatusManager(ymsOrderAwaitsApprovalFragment, this.orderStatusManagerProvider.get());
        return ymsOrderAwaitsApprovalFragment;
    }

    /**
     * YMSStyling, UCGetOrderCheckoutStatus and OrderStatusManager are the same instances held by
     * the order progress activity.
     */
    private YMSOrderProgressFragment injectYMSOrderProgressFragment(YMSOrderProgressFragment ymsOrderProgressFragment) {
        YMSOrderProgressFragment_MembersInjector.injectYMSStyling(ymsOrderProgressFragment, this.ymsStylingProvider.get());
        YMSOrderProgressFragment_MembersInjector.injectGetOrderCheckoutStatus(ymsOrderProgressFragment, this.getOrderCheckoutStatusProvider.get());
        YMSOrderProgressFragment_MembersInjector.injectOrderStatusManager(ymsOrderProgressFragment, this.orderStatusManagerProvider.get());
        YMSOrderProgressFragment_MembersInjector.injectSessionManager(ymsOrderProgressFragment, this.sessionManagerProvider.get());
        YMSOrderProgressFragment_MembersInjector.injectAppController(ymsOrderProgressFragment, this.appControllerProvider.get());
        return ymsOrderProgressFragment;
    }

    private YMSOrderProblemFragment injectYMSOrderProblemFragment(YMSOrderProblemFragment ymsOrderProblemFragment) {
        YMSOrderProblemFragment_MembersInjector.injectAppController(ymsOrderProblemFragment, this.appControllerProvider.get());
        YMSOrderProblemFragment_MembersInjector.injectOrderStatusManager(ymsOrderProblemFragment, this.orderStatusManagerProvider.get());
        YMSOrderProblemFragment_MembersInjector.injectSessionManager(ymsOrderProblemFragment, this.sessionManagerProvider.get());
        YMSOrderProblemFragment_MembersInjector.injectYMSStyling(ymsOrderProblemFragment, this.ymsStylingProvider.get());
        return ymsOrderProblemFragment;
    }

    /**
     * The use case object held by createSourceOrderProvider is built by UseCaseModule. These six
     * members are set only when that object is passed to this overload.
     */
    private UCCreateSourceOrder injectUCCreateSourceOrder(UCCreateSourceOrder createSourceOrder) {
        UCCreateSourceOrder_MembersInjector.injectUserManager(createSourceOrder, this.userManagerProvider.get());
        UCCreateSourceOrder_MembersInjector.injectOrdersManager(createSourceOrder, this.ordersManagerProvider.get());
        UCCreateSourceOrder_MembersInjector.injectBasketManager(createSourceOrder, this.basketManagerProvider.get());
        UCCreateSourceOrder_MembersInjector.injectUserSettings(createSourceOrder, this.userSettingsProvider.get());
        UCCreateSourceOrder_MembersInjector.injectCheckoutManager(createSourceOrder, this.checkoutManagerProvider.get());
        UCCreateSourceOrder_MembersInjector.injectDriverLocationManager(createSourceOrder, this.driverLocationManagerProvider.get());
        return createSourceOrder;
    }

    /**
     * UCUpdateDriverLocation and UCUpdateDriverOrder get the same UserManager and DriverManager,
     * so both see one driver state.
     */
    private UCUpdateDriverLocation injectUCUpdateDriverLocation(UCUpdateDriverLocation updateDriverLocation) {
        UCUpdateDriverLocation_MembersInjector.injectUserManager(updateDriverLocation, this.userManagerProvider.get());
        UCUpdateDriverLocation_MembersInjector.injectDriverManager(updateDriverLocation, this.driverManagerProvider.get());
        return updateDriverLocation;
    }

    private UCUpdateDriverOrder injectUCUpdateDriverOrder(UCUpdateDriverOrder updateDriverOrder) {
        UCUpdateDriverOrder_MembersInjector.injectUserManager(updateDriverOrder, this.userManagerProvider.get());
        UCUpdateDriverOrder_MembersInjector.injectDriverManager(updateDriverOrder, this.driverManagerProvider.get());
        return updateDriverOrder;
    }

    /**
     * The Gson injected here is the same instance Api and RequestExecutor use.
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
     * The item detail holders each take only the shared YMSStyling.
     */
    private GridAddersHolder injectGridAddersHolder(GridAddersHolder gridAddersHolder) {
        GridAddersHolder_MembersInjector.injectYMSStyling(gridAddersHolder, this.ymsStylingProvider.get());
        return gridAddersHolder;
    }

    private GridCheckboxHolder injectGridCheckboxHolder(GridCheckboxHolder gridCheckboxHolder) {
        GridCheckboxHolder_MembersInjector.injectYMSStyling(gridCheckboxHolder, this.ymsStylingProvider.get());
        return gridCheckboxHolder;
    }

    private MultiInstanceNameHolder injectMultiInstanceNameHolder(MultiInstanceNameHolder multiInstanceNameHolder) {
        MultiInstanceNameHolder_MembersInjector.injectYMSStyling(multiInstanceNameHolder, this.ymsStylingProvider.get());
        return multiInstanceNameHolder;
    }

    private MultiInstanceValueHolder injectMultiInstanceValueHolder(MultiInstanceValueHolder multiInstanceValueHolder) {
        MultiInstanceValueHolder_MembersInjector.injectYMSStyling(multiInstanceValueHolder, this.ymsStylingProvider.get());
        return multiInstanceValueHolder;
    }

    private SingleInstanceViewHolder injectSingleInstanceViewHolder(SingleInstanceViewHolder singleInstanceViewHolder) {
        SingleInstanceViewHolder_MembersInjector.injectYMSStyling(singleInstanceViewHolder, this.ymsStylingProvider.get());
        return singleInstanceViewHolder;
    }

    private YMSItemViewHolder injectYMSItemViewHolder(YMSItemViewHolder ymsItemViewHolder) {
        YMSItemViewHolder_MembersInjector.injectYMSStyling(ymsItemViewHolder, this.ymsStylingProvider.get());
        return ymsItemViewHolder;
    }

    /**
     * Sets only the three base members. The activity methods above repeat these three lines
     * themselves and never call this method. A new BaseActivity member therefore has to be set in
     * each of them as well as here.
     */
    private BaseActivity injectBaseActivity(BaseActivity baseActivity) {
        BaseActivity_MembersInjector.injectUiHelper(baseActivity, this.uiHelperProvider.get());
        BaseActivity_MembersInjector.injectActivityTracker(baseActivity, this.activityTrackerProvider.get());
        BaseActivity_MembersInjector.injectFacebook(baseActivity, this.facebookProvider.get());
        return baseActivity;
    }

    /**
     * Like YMSMainActivity, the FCM registration use case is kept Lazy and everything else is
     * fetched during injection. That includes UCBasketClear and UCGetBusinessProfile, which create
     * the RequestExecutor chain.
     */
    private MainActivity injectMainActivity(MainActivity mainActivity) {
        BaseActivity_MembersInjector.injectUiHelper(mainActivity, this.uiHelperProvider.get());
        BaseActivity_MembersInjector.injectActivityTracker(mainActivity, this.activityTrackerProvider.get());
        BaseActivity_MembersInjector.injectFacebook(mainActivity, this.facebookProvider.get());
        MainActivity_MembersInjector.injectPicasso(mainActivity, this.picassoProvider.get());
        MainActivity_MembersInjector.injectAppStyle(mainActivity, this.appStyleProvider.get());
        MainActivity_MembersInjector.injectFontManager(mainActivity, this.fontManagerProvider.get());
        MainActivity_MembersInjector.injectSessionManager(mainActivity, this.sessionManagerProvider.get());
        MainActivity_MembersInjector.injectUserManager(mainActivity, this.userManagerProvider.get());
        MainActivity_MembersInjector.injectUserSettings(mainActivity, this.userSettingsProvider.get());
        MainActivity_MembersInjector.injectBasketManager(mainActivity, this.basketManagerProvider.get());
        MainActivity_MembersInjector.injectMenuCache(mainActivity, this.menuCacheProvider.get());
        MainActivity_MembersInjector.injectFeedbackManager(mainActivity, this.feedbackManagerProvider.get());
        MainActivity_MembersInjector.injectGetBusinessProfile(mainActivity, this.getBusinessProfileProvider.get());
        MainActivity_MembersInjector.injectUserSetLocation(mainActivity, this.userSetLocationProvider.get());
        MainActivity_MembersInjector.injectBasketClear(mainActivity, this.basketClearProvider.get());
        MainActivity_MembersInjector.injectLazyUserRegisterFCM(mainActivity, DoubleCheck.lazy(this.userRegisterFCMProvider));
        return mainActivity;
    }

    /**
     * Same pattern as YMSStartActivity, but UserManager is set only as a Lazy, and no basket,
     * orders or driver-location fields are set eagerly. Only NetworkStateManager is created during
     * injection.
     */
    private StartActivity injectStartActivity(StartActivity startActivity) {
        BaseActivity_MembersInjector.injectUiHelper(startActivity, this.uiHelperProvider.get());
        BaseActivity_MembersInjector.injectActivityTracker(startActivity, this.activityTrackerProvider.get());
        BaseActivity_MembersInjector.injectFacebook(startActivity, this.facebookProvider.get());
        StartActivity_MembersInjector.injectLazyAppController(startActivity, DoubleCheck.lazy(this.appControllerProvider));
        StartActivity_MembersInjector.injectLazyLocationHelper(startActivity, DoubleCheck.lazy(this.locationHelperFactory));
        StartActivity_MembersInjector.injectLazyPicasso(startActivity, DoubleCheck.lazy(this.picassoProvider));
        StartActivity_MembersInjector.injectLazySessionManager(startActivity, DoubleCheck.lazy(this.sessionManagerProvider));
        StartActivity_MembersInjector.injectLazyAppStyle(startActivity, DoubleCheck.lazy(this.appStyleProvider));
        StartActivity_MembersInjector.injectLazyUserSettings(startActivity, DoubleCheck.lazy(this.userSettingsProvider));
        StartActivity_MembersInjector.injectLazyBasketManager(startActivity, DoubleCheck.lazy(this.basketManagerProvider));
        StartActivity_MembersInjector.injectLazyUserManager(startActivity, DoubleCheck.lazy(this.userManagerProvider));
        StartActivity_MembersInjector.injectNetworkStateManager(startActivity, this.networkStateManagerProvider.get());
        StartActivity_MembersInjector.injectLazyGetVersionUrl(startActivity, DoubleCheck.lazy(this.getVersionUrlProvider));
        StartActivity_MembersInjector.injectLazyGetBusinessProfile(startActivity, DoubleCheck.lazy(this.getBusinessProfileProvider));
        StartActivity_MembersInjector.injectLazyAppStyleCheckUpdate(startActivity, DoubleCheck.lazy(this.appStyleCheckUpdateProvider));
        StartActivity_MembersInjector.injectLazyUserSetLocation(startActivity, DoubleCheck.lazy(this.userSetLocationProvider));
        StartActivity_MembersInjector.injectLazyUserUpdateStore(startActivity, DoubleCheck.lazy(this.userUpdateStoreProvider));
        StartActivity_MembersInjector.injectLazyRestoreSession(startActivity, DoubleCheck.lazy(this.restoreSessionProvider));
        StartActivity_MembersInjector.injectLazyItemGetCategories(startActivity, DoubleCheck.lazy(this.itemGetCategoriesProvider));
        StartActivity_MembersInjector.injectLazyGalleryGet(startActivity, DoubleCheck.lazy(this.galleryGetProvider));
        StartActivity_MembersInjector.injectLazyBasketClear(startActivity, DoubleCheck.lazy(this.basketClearProvider));
        StartActivity_MembersInjector.injectLazyUserChangeSelectedStore(startActivity, DoubleCheck.lazy(this.userChangeSelectedStoreProvider));
        StartActivity_MembersInjector.injectLazyMenuCache(startActivity, DoubleCheck.lazy(this.menuCacheProvider));
        StartActivity_MembersInjector.injectLazyUserRegisterFCM(startActivity, DoubleCheck.lazy(this.userRegisterFCMProvider));
        return startActivity;
    }

    /**
     * The GalleryData set here is the same shared instance used by GalleryAdapter,
     * GalleryCategoryFragment, UCGalleryGet and HomePresenter.
     */
    private ImageDetailActivity injectImageDetailActivity(ImageDetailActivity imageDetailActivity) {
        BaseActivity_MembersInjector.injectUiHelper(imageDetailActivity, this.uiHelperProvider.get());
        BaseActivity_MembersInjector.injectActivityTracker(imageDetailActivity, this.activityTrackerProvider.get());
        BaseActivity_MembersInjector.injectFacebook(imageDetailActivity, this.facebookProvider.get());
        ImageDetailActivity_MembersInjector.injectGalleryData(imageDetailActivity, this.galleryDataProvider.get());
        return imageDetailActivity;
    }

    /**
     * The service is not a BaseActivity, so it gets ActivityTracker directly. It is the same
     * tracker instance the activities register with.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService messagingService) {
        MyFirebaseMessagingService_MembersInjector.injectSessionManager(messagingService, this.sessionManagerProvider.get());
        MyFirebaseMessagingService_MembersInjector.injectUserRegisterFCM(messagingService, this.userRegisterFCMProvider.get());
        MyFirebaseMessagingService_MembersInjector.injectActivityTracker(messagingService, this.activityTrackerProvider.get());
        MyFirebaseMessagingService_MembersInjector.injectUserManager(messagingService, this.userManagerProvider.get());
        MyFirebaseMessagingService_MembersInjector.injectMyOrdersGet(messagingService, this.myOrdersGetProvider.get());
        MyFirebaseMessagingService_MembersInjector.injectDriverLocationManager(messagingService, this.driverLocationManagerProvider.get());
        return messagingService;
    }

    /**
     * The receiver and the app share one NetworkStateManager, so state set by the receiver is seen
     * wherever that manager is read.
     */
    private NetworkStateReceiver injectNetworkStateReceiver(NetworkStateReceiver networkStateReceiver) {
        NetworkStateReceiver_MembersInjector.injectNetworkStateManager(networkStateReceiver, this.networkStateManagerProvider.get());
        return networkStateReceiver;
    }

    private UiHelperHolder injectUiHelperHolder(UiHelperHolder uiHelperHolder) {
        UiHelperHolder_MembersInjector.injectUiHelper(uiHelperHolder, this.uiHelperProvider.get());
        return uiHelperHolder;
    }

    /**
     * Gets only SessionManager.
     */
    private OrderMethodPickerDialog injectOrderMethodPickerDialog(OrderMethodPickerDialog orderMethodPickerDialog) {
        OrderMethodPickerDialog_MembersInjector.injectSessionManager(orderMethodPickerDialog, this.sessionManagerProvider.get());
        return orderMethodPickerDialog;
    }

    /**
     * Same shape as YMSMenuFragment, but without MenuState, UCGetAllCategoriesAndItems or
     * YMSStyling.
     */
    private MenuFragment injectMenuFragment(MenuFragment menuFragment) {
        MenuFragment_MembersInjector.injectPreferenceStore(menuFragment, this.preferenceStoreProvider.get());
        MenuFragment_MembersInjector.injectUiHelper(menuFragment, this.uiHelperProvider.get());
        MenuFragment_MembersInjector.injectAppController(menuFragment, this.appControllerProvider.get());
        MenuFragment_MembersInjector.injectPicasso(menuFragment, this.picassoProvider.get());
        MenuFragment_MembersInjector.injectFontManager(menuFragment, this.fontManagerProvider.get());
        MenuFragment_MembersInjector.injectBasketManager(menuFragment, this.basketManagerProvider.get());
        MenuFragment_MembersInjector.injectMenuCache(menuFragment, this.menuCacheProvider.get());
        MenuFragment_MembersInjector.injectUserSettings(menuFragment, this.userSettingsProvider.get());
        MenuFragment_MembersInjector.injectSessionManager(menuFragment, this.sessionManagerProvider.get());
        MenuFragment_MembersInjector.injectAppStyle(menuFragment, this.appStyleProvider.get());
        MenuFragment_MembersInjector.injectItemGetCategories(menuFragment, this.itemGetCategoriesProvider.get());
        MenuFragment_MembersInjector.injectItemGetItem(menuFragment, this.itemGetItemProvider.get());
        MenuFragment_MembersInjector.injectBasketChangeItemQuantity(menuFragment, this.basketChangeItemQuantityProvider.get());
        MenuFragment_MembersInjector.injectBasketChangeLineQuantity(menuFragment, this.basketChangeLineQuantityProvider.get());
        MenuFragment_MembersInjector.injectBasketApplyCoupon(menuFragment, this.basketApplyCouponProvider.get());
        return menuFragment;
    }

    /**
     * Every member is fetched during injection, so the basket use cases and the RequestExecutor
     * behind them are created at this point if they do not exist yet.
     */
    private BasketFragment injectBasketFragment(BasketFragment basketFragment) {
        BasketFragment_MembersInjector.injectFontManager(basketFragment, this.fontManagerProvider.get());
        BasketFragment_MembersInjector.injectAppController(basketFragment, this.appControllerProvider.get());
        BasketFragment_MembersInjector.injectBasketManager(basketFragment, this.basketManagerProvider.get());
        BasketFragment_MembersInjector.injectSessionManager(basketFragment, this.sessionManagerProvider.get());
        BasketFragment_MembersInjector.injectUserSettings(basketFragment, this.userSettingsProvider.get());
        BasketFragment_MembersInjector.injectUserManager(basketFragment, this.userManagerProvider.get());
        BasketFragment_MembersInjector.injectUiHelper(basketFragment, this.uiHelperProvider.get());
        BasketFragment_MembersInjector.injectBasketToggleSurcharge(basketFragment, this.basketToggleSurchargeProvider.get());
        BasketFragment_MembersInjector.injectBasketChangeLineQuantity(basketFragment, this.basketChangeLineQuantityProvider.get());
        BasketFragment_MembersInjector.injectUserUpdateStore(basketFragment, this.userUpdateStoreProvider.get());
        BasketFragment_MembersInjector.injectUserChangeSelectedStore(basketFragment, this.userChangeSelectedStoreProvider.get());
        BasketFragment_MembersInjector.injectBasketApplyCoupon(basketFragment, this.basketApplyCouponProvider.get());
        BasketFragment_MembersInjector.injectBasketRemoveRestrictedItems(basketFragment, this.basketRemoveRestrictedItemsProvider.get());
        BasketFragment_MembersInjector.injectBasketRedeemLoyaltyPoints(basketFragment, this.basketRedeemLoyaltyPointsProvider.get());
        BasketFragment_MembersInjector.injectBasketRemoveLoyaltyPoints(basketFragment, this.basketRemoveLoyaltyPointsProvider.get());
        BasketFragment_MembersInjector.injectBasketGet(basketFragment, this.basketGetProvider.get());
        return basketFragment;
    }

    private LoyaltyCirclesFragment injectLoyaltyCirclesFragment(LoyaltyCirclesFragment loyaltyCirclesFragment) {
        LoyaltyCirclesFragment_MembersInjector.injectBasketManager(loyaltyCirclesFragment, this.basketManagerProvider.get());
        LoyaltyCirclesFragment_MembersInjector.injectSessionManager(loyaltyCirclesFragment, this.sessionManagerProvider.get());
        LoyaltyCirclesFragment_MembersInjector.injectUiHelper(loyaltyCirclesFragment, this.uiHelperProvider.get());
        LoyaltyCirclesFragment_MembersInjector.injectBasketRedeemLoyaltyPoints(loyaltyCirclesFragment, this.basketRedeemLoyaltyPointsProvider.get());
        return loyaltyCirclesFragment;
    }

    /**
     * UCOrderCreate and UCOrderVerifyPayment here are the shared instances; StripeFragment
     * receives the same UCOrderVerifyPayment.
     */
    private OrderTimeFragment injectOrderTimeFragment(OrderTimeFragment orderTimeFragment) {
        OrderTimeFragment_MembersInjector.injectBasketManager(orderTimeFragment, this.basketManagerProvider.get());
        OrderTimeFragment_MembersInjector.injectSessionManager(orderTimeFragment, this.sessionManagerProvider.get());
        OrderTimeFragment_MembersInjector.injectAppStyle(orderTimeFragment, this.appStyleProvider.get());
        OrderTimeFragment_MembersInjector.injectUserSettings(orderTimeFragment, this.userSettingsProvider.get());
        OrderTimeFragment_MembersInjector.injectUiHelper(orderTimeFragment, this.uiHelperProvider.get());
        OrderTimeFragment_MembersInjector.injectOrdersManager(orderTimeFragment, this.ordersManagerProvider.get());
        OrderTimeFragment_MembersInjector.injectAppController(orderTimeFragment, this.appControllerProvider.get());
        OrderTimeFragment_MembersInjector.injectOrderCreate(orderTimeFragment, this.orderCreateProvider.get());
        OrderTimeFragment_MembersInjector.injectOrderVerifyPayment(orderTimeFragment, this.orderVerifyPaymentProvider.get());
        OrderTimeFragment_MembersInjector.injectBasketGet(orderTimeFragment, this.basketGetProvider.get());
        return orderTimeFragment;
    }

    /**
     * Unlike YMSStorePickerFragment, every member here is fetched eagerly.
     */
    private StorePickerFragment injectStorePickerFragment(StorePickerFragment storePickerFragment) {
        StorePickerFragment_MembersInjector.injectSessionManager(storePickerFragment, this.sessionManagerProvider.get());
        StorePickerFragment_MembersInjector.injectFontManager(storePickerFragment, this.fontManagerProvider.get());
        StorePickerFragment_MembersInjector.injectUserSettings(storePickerFragment, this.userSettingsProvider.get());
        StorePickerFragment_MembersInjector.injectBasketManager(storePickerFragment, this.basketManagerProvider.get());
        StorePickerFragment_MembersInjector.injectUserManager(storePickerFragment, this.userManagerProvider.get());
        StorePickerFragment_MembersInjector.injectAppStyle(storePickerFragment, this.appStyleProvider.get());
        StorePickerFragment_MembersInjector.injectPicasso(storePickerFragment, this.picassoProvider.get());
        StorePickerFragment_MembersInjector.injectUserChangeSelectedStore(storePickerFragment, this.userChangeSelectedStoreProvider.get());
        StorePickerFragment_MembersInjector.injectUiHelper(storePickerFragment, this.uiHelperProvider.get());
        StorePickerFragment_MembersInjector.injectBasketClear(storePickerFragment, this.basketClearProvider.get());
        StorePickerFragment_MembersInjector.injectMenuCache(storePickerFragment, this.menuCacheProvider.get());
        return storePickerFragment;
    }

    /**
     * Gets a new LocationHelper from createUtil, not one shared with the start activities.
     */
    private DeliveryAddressFragment injectDeliveryAddressFragment(DeliveryAddressFragment deliveryAddressFragment) {
        DeliveryAddressFragment_MembersInjector.injectSessionManager(deliveryAddressFragment, this.sessionManagerProvider.get());
        DeliveryAddressFragment_MembersInjector.injectUiHelper(deliveryAddressFragment, this.uiHelperProvider.get());
        DeliveryAddressFragment_MembersInjector.injectAppController(deliveryAddressFragment, this.appControllerProvider.get());
        DeliveryAddressFragment_MembersInjector.injectUserManager(deliveryAddressFragment, this.userManagerProvider.get());
        DeliveryAddressFragment_MembersInjector.injectUserSettings(deliveryAddressFragment, this.userSettingsProvider.get());
        DeliveryAddressFragment_MembersInjector.injectBasketManager(deliveryAddressFragment, this.basketManagerProvider.get());
        // A new helper per injected fragment.
        DeliveryAddressFragment_MembersInjector.injectLocationHelper(deliveryAddressFragment, this.createUtil());
        DeliveryAddressFragment_MembersInjector.injectUserSetLocation(deliveryAddressFragment, this.userSetLocationProvider.get());
        DeliveryAddressFragment_MembersInjector.injectBasketSetAddress(deliveryAddressFragment, this.basketSetAddressProvider.get());
        return deliveryAddressFragment;
    }

    private LoginFragment injectLoginFragment(LoginFragment loginFragment) {
        LoginFragment_MembersInjector.injectSessionManager(loginFragment, this.sessionManagerProvider.get());
        LoginFragment_MembersInjector.injectUiHelper(loginFragment, this.uiHelperProvider.get());
        LoginFragment_MembersInjector.injectAppController(loginFragment, this.appControllerProvider.get());
        LoginFragment_MembersInjector.injectFontManager(loginFragment, this.fontManagerProvider.get());
        LoginFragment_MembersInjector.injectUserLogin(loginFragment, this.userLoginProvider.get());
        return loginFragment;
    }

    private ForgetPasswordFragment injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment) {
        ForgetPasswordFragment_MembersInjector.injectAppController(forgetPasswordFragment, this.appControllerProvider.get());
        ForgetPasswordFragment_MembersInjector.injectUiHelper(forgetPasswordFragment, this.uiHelperProvider.get());
        ForgetPasswordFragment_MembersInjector.injectUserManager(forgetPasswordFragment, this.userManagerProvider.get());
        ForgetPasswordFragment_MembersInjector.injectUserPasswordReset(forgetPasswordFragment, this.userPasswordResetProvider.get());
        return forgetPasswordFragment;
    }

    private UserDetailsFragment injectUserDetailsFragment(UserDetailsFragment userDetailsFragment) {
        UserDetailsFragment_MembersInjector.injectUiHelper(userDetailsFragment, this.uiHelperProvider.get());
        UserDetailsFragment_MembersInjector.injectAppController(userDetailsFragment, this.appControllerProvider.get());
        UserDetailsFragment_MembersInjector.injectFontManager(userDetailsFragment, this.fontManagerProvider.get());
        UserDetailsFragment_MembersInjector.injectUserManager(userDetailsFragment, this.userManagerProvider.get());
        UserDetailsFragment_MembersInjector.injectBasketManager(userDetailsFragment, this.basketManagerProvider.get());
        UserDetailsFragment_MembersInjector.injectSessionManager(userDetailsFragment, this.sessionManagerProvider.get());
        UserDetailsFragment_MembersInjector.injectUserLogout(userDetailsFragment, this.userLogoutProvider.get());
        UserDetailsFragment_MembersInjector.injectBasketSetAddress(userDetailsFragment, this.basketSetAddressProvider.get());
        return userDetailsFragment;
    }

    private ComplexItemFragment injectComplexItemFragment(ComplexItemFragment complexItemFragment) {
        ComplexItemFragment_MembersInjector.injectUiHelper(complexItemFragment, this.uiHelperProvider.get());
        ComplexItemFragment_MembersInjector.injectPicasso(complexItemFragment, this.picassoProvider.get());
        ComplexItemFragment_MembersInjector.injectAppController(complexItemFragment, this.appControllerProvider.get());
        ComplexItemFragment_MembersInjector.injectMenuCache(complexItemFragment, this.menuCacheProvider.get());
        ComplexItemFragment_MembersInjector.injectBasketManager(complexItemFragment, this.basketManagerProvider.get());
        ComplexItemFragment_MembersInjector.injectUserSettings(complexItemFragment, this.userSettingsProvider.get());
        ComplexItemFragment_MembersInjector.injectItemGetItem(complexItemFragment, this.itemGetItemProvider.get());
        ComplexItemFragment_MembersInjector.injectBasketRemoveLine(complexItemFragment, this.basketRemoveLineProvider.get());
        ComplexItemFragment_MembersInjector.injectBasketChangeItemQuantity(complexItemFragment, this.basketChangeItemQuantityProvider.get());
        return complexItemFragment;
    }

    /**
     * AboutFragment and YMSAboutFragment receive the same four shared instances.
     */
    private AboutFragment injectAboutFragment(AboutFragment aboutFragment) {
        AboutFragment_MembersInjector.injectAppController(aboutFragment, this.appControllerProvider.get());
        AboutFragment_MembersInjector.injectSessionManager(aboutFragment, this.sessionManagerProvider.get());
        AboutFragment_MembersInjector.injectUserSettings(aboutFragment, this.userSettingsProvider.get());
        AboutFragment_MembersInjector.injectAppStyle(aboutFragment, this.appStyleProvider.get());
        return aboutFragment;
    }

    /**
     * UCGalleryGet and GalleryData here are the instances HomePresenter holds as well.
     */
    private GalleryCategoryFragment injectGalleryCategoryFragment(GalleryCategoryFragment galleryCategoryFragment) {
        GalleryCategoryFragment_MembersInjector.injectFontManager(galleryCategoryFragment, this.fontManagerProvider.get());
        GalleryCategoryFragment_MembersInjector.injectAppController(galleryCategoryFragment, this.appControllerProvider.get());
        GalleryCategoryFragment_MembersInjector.injectGalleryData(galleryCategoryFragment, this.galleryDataProvider.get());
        GalleryCategoryFragment_MembersInjector.injectGalleryGet(galleryCategoryFragment, this.galleryGetProvider.get());
        return galleryCategoryFragment;
    }

    private GalleryAdapter injectGalleryAdapter(GalleryAdapter galleryAdapter) {
        GalleryAdapter_MembersInjector.injectGalleryData(galleryAdapter, this.galleryDataProvider.get());
        GalleryAdapter_MembersInjector.injectPicasso(galleryAdapter, this.picassoProvider.get());
        return galleryAdapter;
    }

    /**
     * FeedbackManager is the same instance MainActivity holds.
     */
    private OrderCompleteFragment injectOrderCompleteFragment(OrderCompleteFragment orderCompleteFragment) {
        OrderCompleteFragment_MembersInjector.injectSessionManager(orderCompleteFragment, this.sessionManagerProvider.get());
        OrderCompleteFragment_MembersInjector.injectAppController(orderCompleteFragment, this.appControllerProvider.get());
        OrderCompleteFragment_MembersInjector.injectBasketManager(orderCompleteFragment, this.basketManagerProvider.get());
        OrderCompleteFragment_MembersInjector.injectOrdersManager(orderCompleteFragment, this.ordersManagerProvider.get());
        OrderCompleteFragment_MembersInjector.injectFeedbackManager(orderCompleteFragment, this.feedbackManagerProvider.get());
        return orderCompleteFragment;
    }

    private LoginForPastOrdersFragment injectLoginForPastOrdersFragment(LoginForPastOrdersFragment loginForPastOrdersFragment) {
        LoginForPastOrdersFragment_MembersInjector.injectAppController(loginForPastOrdersFragment, this.appControllerProvider.get());
        LoginForPastOrdersFragment_MembersInjector.injectUiHelper(loginForPastOrdersFragment, this.uiHelperProvider.get());
        LoginForPastOrdersFragment_MembersInjector.injectFontManager(loginForPastOrdersFragment, this.fontManagerProvider.get());
        LoginForPastOrdersFragment_MembersInjector.injectUserManager(loginForPastOrdersFragment, this.userManagerProvider.get());
        LoginForPastOrdersFragment_MembersInjector.injectUserLogin(loginForPastOrdersFragment, this.userLoginProvider.get());
        return loginForPastOrdersFragment;
    }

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
     * The payment verification use case is shared with OrderTimeFragment.
     */
    private StripeFragment injectStripeFragment(StripeFragment stripeFragment) {
        StripeFragment_MembersInjector.injectUiHelper(stripeFragment, this.uiHelperProvider.get());
        StripeFragment_MembersInjector.injectBasketManager(stripeFragment, this.basketManagerProvider.get());
        StripeFragment_MembersInjector.injectSessionManager(stripeFragment, this.sessionManagerProvider.get());
        StripeFragment_MembersInjector.injectUserSettings(stripeFragment, this.userSettingsProvider.get());
        StripeFragment_MembersInjector.injectOrdersManager(stripeFragment, this.ordersManagerProvider.get());
        StripeFragment_MembersInjector.injectOrderVerifyPayment(stripeFragment, this.orderVerifyPaymentProvider.get());
        StripeFragment_MembersInjector.injectBasketGet(stripeFragment, this.basketGetProvider.get());
        return stripeFragment;
    }

    private MapFragment injectMapFragment(MapFragment mapFragment) {
        MapFragment_MembersInjector.injectPicasso(mapFragment, this.picassoProvider.get());
        MapFragment_MembersInjector.injectAppController(mapFragment, this.appControllerProvider.get());
        MapFragment_MembersInjector.injectSessionManager(mapFragment, this.sessionManagerProvider.get());
        MapFragment_MembersInjector.injectAppStyle(mapFragment, this.appStyleProvider.get());
        MapFragment_MembersInjector.injectUserManager(mapFragment, this.userManagerProvider.get());
        return mapFragment;
    }

    /**
     * Only Picasso is set, and it is the same shared instance built on the shared OkHttpClient.
     */
    private ImageDetailActivity.ImageDetailFragment injectImageDetailFragment(ImageDetailActivity.ImageDetailFragment imageDetailFragment) {
        ImageDetailActivity_ImageDetailFragment_MembersInjector.injectPicasso(imageDetailFragment, this.picassoProvider.get());
        return imageDetailFragment;
    }

    /**
     * The pastorders MyOrdersFragment; the class name clashes with the YMS one, hence the full
     * package in the type.
     */
    private com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment injectPastOrdersMyOrdersFragment(com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment myOrdersFragment) {
        com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment_MembersInjector.injectAppController(myOrdersFragment, this.appControllerProvider.get());
        com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment_MembersInjector.injectUiHelper(myOrdersFragment, this.uiHelperProvider.get());
        com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment_MembersInjector.injectOrdersManager(myOrdersFragment, this.ordersManagerProvider.get());
        com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment_MembersInjector.injectFontManager(myOrdersFragment, this.fontManagerProvider.get());
        com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment_MembersInjector.injectUserManager(myOrdersFragment, this.userManagerProvider.get());
        com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment_MembersInjector.injectMyOrdersGet(myOrdersFragment, this.myOrdersGetProvider.get());
        com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment_MembersInjector.injectUserLogout(myOrdersFragment, this.userLogoutProvider.get());
        return myOrdersFragment;
    }

    private StoreAdapter injectStoreAdapter(StoreAdapter storeAdapter) {
        StoreAdapter_MembersInjector.injectSessionManager(storeAdapter, this.sessionManagerProvider.get());
        StoreAdapter_MembersInjector.injectUserSettings(storeAdapter, this.userSettingsProvider.get());
        StoreAdapter_MembersInjector.injectFontManager(storeAdapter, this.fontManagerProvider.get());
        StoreAdapter_MembersInjector.injectBasketManager(storeAdapter, this.basketManagerProvider.get());
        return storeAdapter;
    }

    private SurchargesAdapter injectSurchargesAdapter(SurchargesAdapter surchargesAdapter) {
        SurchargesAdapter_MembersInjector.injectBasketManager(surchargesAdapter, this.basketManagerProvider.get());
        SurchargesAdapter_MembersInjector.injectFontManager(surchargesAdapter, this.fontManagerProvider.get());
        SurchargesAdapter_MembersInjector.injectOrdersManager(surchargesAdapter, this.ordersManagerProvider.get());
        return surchargesAdapter;
    }

    private PasswordResetDialog injectPasswordResetDialog(PasswordResetDialog passwordResetDialog) {
        PasswordResetDialog_MembersInjector.injectUiHelper(passwordResetDialog, this.uiHelperProvider.get());
        PasswordResetDialog_MembersInjector.injectUserSendPasswordResetCode(passwordResetDialog, this.userSendPasswordResetCodeProvider.get());
        return passwordResetDialog;
    }

    /**
     * The holder with a logo additionally gets Picasso. The simple holder below gets only
     * SessionManager.
     */
    private StoreAdapter.StoreHolderWithLogo injectStoreHolderWithLogo(StoreAdapter.StoreHolderWithLogo storeHolderWithLogo) {
        StoreAdapter_StoreHolderWithLogo_MembersInjector.injectPicasso(storeHolderWithLogo, this.picassoProvider.get());
        StoreAdapter_StoreHolderWithLogo_MembersInjector.injectSessionManager(storeHolderWithLogo, this.sessionManagerProvider.get());
        return storeHolderWithLogo;
    }

    private StoreAdapter.StoreHolderSimple injectStoreHolderSimple(StoreAdapter.StoreHolderSimple storeHolderSimple) {
        StoreAdapter_StoreHolderSimple_MembersInjector.injectSessionManager(storeHolderSimple, this.sessionManagerProvider.get());
        return storeHolderSimple;
    }

    private LoyaltyCirclesAdapter injectLoyaltyCirclesAdapter(LoyaltyCirclesAdapter loyaltyCirclesAdapter) {
        LoyaltyCirclesAdapter_MembersInjector.injectBasketManager(loyaltyCirclesAdapter, this.basketManagerProvider.get());
        LoyaltyCirclesAdapter_MembersInjector.injectSessionManager(loyaltyCirclesAdapter, this.sessionManagerProvider.get());
        LoyaltyCirclesAdapter_MembersInjector.injectUserManager(loyaltyCirclesAdapter, this.userManagerProvider.get());
        LoyaltyCirclesAdapter_MembersInjector.injectLoyaltyManager(loyaltyCirclesAdapter, this.loyaltyManagerProvider.get());
        return loyaltyCirclesAdapter;
    }

    /**
     * The styled views take AppStyle from the shared provider. The style object they read is the
     * same one the fragments receive.
     */
    private TextViewStyled injectTextViewStyled(TextViewStyled textViewStyled) {
        TextViewStyled_MembersInjector.injectFontManager(textViewStyled, this.fontManagerProvider.get());
        TextViewStyled_MembersInjector.injectAppStyle(textViewStyled, this.appStyleProvider.get());
        return textViewStyled;
    }

    private TintableImageView injectTintableImageView(TintableImageView tintableImageView) {
        TintableImageView_MembersInjector.injectAppStyle(tintableImageView, this.appStyleProvider.get());
        return tintableImageView;
    }

    private StyledButton injectStyledButton(StyledButton styledButton) {
        StyledButton_MembersInjector.injectAppStyle(styledButton, this.appStyleProvider.get());
        return styledButton;
    }

    /**
     * Fetching UCFacebookShare here creates the RequestExecutor chain during view injection if it
     * does not exist yet.
     */
    private FacebookShareButton injectFacebookShareButton(FacebookShareButton facebookShareButton) {
        FacebookShareButton_MembersInjector.injectSessionManager(facebookShareButton, this.sessionManagerProvider.get());
        FacebookShareButton_MembersInjector.injectFacebook(facebookShareButton, this.facebookProvider.get());
        FacebookShareButton_MembersInjector.injectFacebookShare(facebookShareButton, this.facebookShareProvider.get());
        return facebookShareButton;
    }

    /**
     * UCAppStyleGet is given as a Lazy, so it and its request chain are created only on the first
     * Lazy.get(). Both use cases share AppStyle and AppStyleCache.
     */
    private UCAppStyleCheckUpdate injectUCAppStyleCheckUpdate(UCAppStyleCheckUpdate appStyleCheckUpdate) {
        UCAppStyleCheckUpdate_MembersInjector.injectApp(appStyleCheckUpdate, this.appProvider.get());
        UCAppStyleCheckUpdate_MembersInjector.injectAppStyle(appStyleCheckUpdate, this.appStyleProvider.get());
        UCAppStyleCheckUpdate_MembersInjector.injectAppStyleCache(appStyleCheckUpdate, this.appStyleCacheProvider.get());
        UCAppStyleCheckUpdate_MembersInjector.injectLazyAppStyleGet(appStyleCheckUpdate, DoubleCheck.lazy(this.appStyleGetProvider));
        return appStyleCheckUpdate;
    }

    /**
     * The same app, AppStyle and AppStyleCache instances as UCAppStyleCheckUpdate.
     */
    private UCAppStyleGet injectUCAppStyleGet(UCAppStyleGet appStyleGet) {
        UCAppStyleGet_MembersInjector.injectApp(appStyleGet, this.appProvider.get());
        UCAppStyleGet_MembersInjector.injectAppStyle(appStyleGet, this.appStyleProvider.get());
        UCAppStyleGet_MembersInjector.injectAppStyleCache(appStyleGet, this.appStyleCacheProvider.get());
        return appStyleGet;
    }

    /**
     * The BusinessInfo filled in by this use case is the same instance the help and loyalty
     * fragments read.
     */
    private UCGetBusinessProfile injectUCGetBusinessProfile(UCGetBusinessProfile getBusinessProfile) {
        UCGetBusinessProfile_MembersInjector.injectSessionManager(getBusinessProfile, this.sessionManagerProvider.get());
        UCGetBusinessProfile_MembersInjector.injectBusinessInfo(getBusinessProfile, this.businessInfoProvider.get());
        return getBusinessProfile;
    }

    /**
     * Receives UserManager, BasketManager and SessionManager. Any state it restores lands in the
     * instances every screen reads.
     */
    private UCRestoreSession injectUCRestoreSession(UCRestoreSession restoreSession) {
        UCRestoreSession_MembersInjector.injectUserManager(restoreSession, this.userManagerProvider.get());
        UCRestoreSession_MembersInjector.injectBasketManager(restoreSession, this.basketManagerProvider.get());
        UCRestoreSession_MembersInjector.injectSessionManager(restoreSession, this.sessionManagerProvider.get());
        return restoreSession;
    }

    /**
     * UCItemGetCategories and UCGetAllCategoriesAndItems receive the same three members, including
     * the one shared MenuCache.
     */
    private UCItemGetCategories injectUCItemGetCategories(UCItemGetCategories itemGetCategories) {
        UCItemGetCategories_MembersInjector.injectSessionManager(itemGetCategories, this.sessionManagerProvider.get());
        UCItemGetCategories_MembersInjector.injectMenuCache(itemGetCategories, this.menuCacheProvider.get());
        UCItemGetCategories_MembersInjector.injectUserSettings(itemGetCategories, this.userSettingsProvider.get());
        return itemGetCategories;
    }

    private UCGetAllCategoriesAndItems injectUCGetAllCategoriesAndItems(UCGetAllCategoriesAndItems getAllCategoriesAndItems) {
        UCGetAllCategoriesAndItems_MembersInjector.injectSessionManager(getAllCategoriesAndItems, this.sessionManagerProvider.get());
        UCGetAllCategoriesAndItems_MembersInjector.injectMenuCache(getAllCategoriesAndItems, this.menuCacheProvider.get());
        UCGetAllCategoriesAndItems_MembersInjector.injectUserSettings(getAllCategoriesAndItems, this.userSettingsProvider.get());
        return getAllCategoriesAndItems;
    }

    private UCItemGetItem injectUCItemGetItem(UCItemGetItem itemGetItem) {
        UCItemGetItem_MembersInjector.injectSessionManager(itemGetItem, this.sessionManagerProvider.get());
        UCItemGetItem_MembersInjector.injectMenuCache(itemGetItem, this.menuCacheProvider.get());
        return itemGetItem;
    }

    /**
     * PreferenceStore here is the instance built over the shared SharedPreferences, the same one
     * RequestExecutor holds.
     */
    private UCBasketApplyCoupon injectUCBasketApplyCoupon(UCBasketApplyCoupon basketApplyCoupon) {
        UCBasketApplyCoupon_MembersInjector.injectPreferenceStore(basketApplyCoupon, this.preferenceStoreProvider.get());
        UCBasketApplyCoupon_MembersInjector.injectBasketManager(basketApplyCoupon, this.basketManagerProvider.get());
        UCBasketApplyCoupon_MembersInjector.injectApp(basketApplyCoupon, this.appProvider.get());
        UCBasketApplyCoupon_MembersInjector.injectUserSettings(basketApplyCoupon, this.userSettingsProvider.get());
        UCBasketApplyCoupon_MembersInjector.injectSessionManager(basketApplyCoupon, this.sessionManagerProvider.get());
        return basketApplyCoupon;
    }

    private UCBasketChangeLineQuantity injectUCBasketChangeLineQuantity(UCBasketChangeLineQuantity basketChangeLineQuantity) {
        UCBasketChangeLineQuantity_MembersInjector.injectPreferenceStore(basketChangeLineQuantity, this.preferenceStoreProvider.get());
        UCBasketChangeLineQuantity_MembersInjector.injectBasketManager(basketChangeLineQuantity, this.basketManagerProvider.get());
        return basketChangeLineQuantity;
    }

    private UCBasketToggleSurcharge injectUCBasketToggleSurcharge(UCBasketToggleSurcharge basketToggleSurcharge) {
        UCBasketToggleSurcharge_MembersInjector.injectBasketManager(basketToggleSurcharge, this.basketManagerProvider.get());
        return basketToggleSurcharge;
    }

    /**
     * Takes the app directly in addition to the shared managers.
     */
    private UCBasketSetAddress injectUCBasketSetAddress(UCBasketSetAddress basketSetAddress) {
        UCBasketSetAddress_MembersInjector.injectPreferenceStore(basketSetAddress, this.preferenceStoreProvider.get());
        UCBasketSetAddress_MembersInjector.injectBasketManager(basketSetAddress, this.basketManagerProvider.get());
        UCBasketSetAddress_MembersInjector.injectUserManager(basketSetAddress, this.userManagerProvider.get());
        UCBasketSetAddress_MembersInjector.injectSessionManager(basketSetAddress, this.sessionManagerProvider.get());
        UCBasketSetAddress_MembersInjector.injectApp(basketSetAddress, this.appProvider.get());
        return basketSetAddress;
    }

    private UCBasketRemoveRestrictedItems injectUCBasketRemoveRestrictedItems(UCBasketRemoveRestrictedItems basketRemoveRestrictedItems) {
        UCBasketRemoveRestrictedItems_MembersInjector.injectBasketManager(basketRemoveRestrictedItems, this.basketManagerProvider.get());
        return basketRemoveRestrictedItems;
    }

    private UCBasketRemoveLine injectUCBasketRemoveLine(UCBasketRemoveLine basketRemoveLine) {
        UCBasketRemoveLine_MembersInjector.injectBasketManager(basketRemoveLine, this.basketManagerProvider.get());
        UCBasketRemoveLine_MembersInjector.injectPreferenceStore(basketRemoveLine, this.preferenceStoreProvider.get());
        return basketRemoveLine;
    }

    private UCBasketChangeItemQuantity injectUCBasketChangeItemQuantity(UCBasketChangeItemQuantity basketChangeItemQuantity) {
        UCBasketChangeItemQuantity_MembersInjector.injectBasketManager(basketChangeItemQuantity, this.basketManagerProvider.get());
        return basketChangeItemQuantity;
    }

    private UCBasketRedeemLoyaltyPoints injectUCBasketRedeemLoyaltyPoints(UCBasketRedeemLoyaltyPoints basketRedeemLoyaltyPoints) {
        UCBasketRedeemLoyaltyPoints_MembersInjector.injectBasketManager(basketRedeemLoyaltyPoints, this.basketManagerProvider.get());
        return basketRedeemLoyaltyPoints;
    }

    private UCBasketRemoveCoupon injectUCBasketRemoveCoupon(UCBasketRemoveCoupon basketRemoveCoupon) {
        UCBasketRemoveCoupon_MembersInjector.injectBasketManager(basketRemoveCoupon, this.basketManagerProvider.get());
        return basketRemoveCoupon;
    }

    private UCBasketGet injectUCBasketGet(UCBasketGet basketGet) {
        UCBasketGet_MembersInjector.injectBasketManager(basketGet, this.basketManagerProvider.get());
        return basketGet;
    }

    private UCBasketRemoveLoyaltyPoints injectUCBasketRemoveLoyaltyPoints(UCBasketRemoveLoyaltyPoints basketRemoveLoyaltyPoints) {
        UCBasketRemoveLoyaltyPoints_MembersInjector.injectBasketManager(basketRemoveLoyaltyPoints, this.basketManagerProvider.get());
        return basketRemoveLoyaltyPoints;
    }

    private UCBasketClear injectUCBasketClear(UCBasketClear basketClear) {
        UCBasketClear_MembersInjector.injectBasketManager(basketClear, this.basketManagerProvider.get());
        return basketClear;
    }

    /**
     * UCUserLogin receives UserManager and OrdersManager, both shared with the rest of the graph.
     */
    private UCUserLogin injectUCUserLogin(UCUserLogin userLogin) {
        UCUserLogin_MembersInjector.injectUserManager(userLogin, this.userManagerProvider.get());
        UCUserLogin_MembersInjector.injectOrdersManager(userLogin, this.ordersManagerProvider.get());
        return userLogin;
    }

    private UCUserLogout injectUCUserLogout(UCUserLogout userLogout) {
        UCUserLogout_MembersInjector.injectUserManager(userLogout, this.userManagerProvider.get());
        return userLogout;
    }

    private UCUserPasswordReset injectUCUserPasswordReset(UCUserPasswordReset userPasswordReset) {
        UCUserPasswordReset_MembersInjector.injectUserManager(userPasswordReset, this.userManagerProvider.get());
        return userPasswordReset;
    }

    private UCUserSendPasswordResetCode injectUCUserSendPasswordResetCode(UCUserSendPasswordResetCode userSendPasswordResetCode) {
        UCUserSendPasswordResetCode_MembersInjector.injectSessionManager(userSendPasswordResetCode, this.sessionManagerProvider.get());
        UCUserSendPasswordResetCode_MembersInjector.injectUserManager(userSendPasswordResetCode, this.userManagerProvider.get());
        return userSendPasswordResetCode;
    }

    private UCUserRegisterFCM injectUCUserRegisterFCM(UCUserRegisterFCM userRegisterFCM) {
        UCUserRegisterFCM_MembersInjector.injectUserManager(userRegisterFCM, this.userManagerProvider.get());
        UCUserRegisterFCM_MembersInjector.injectSessionManager(userRegisterFCM, this.sessionManagerProvider.get());
        return userRegisterFCM;
    }

    private UCUserSetLocation injectUCUserSetLocation(UCUserSetLocation userSetLocation) {
        UCUserSetLocation_MembersInjector.injectSessionManager(userSetLocation, this.sessionManagerProvider.get());
        UCUserSetLocation_MembersInjector.injectUserManager(userSetLocation, this.userManagerProvider.get());
        UCUserSetLocation_MembersInjector.injectUserSettings(userSetLocation, this.userSettingsProvider.get());
        return userSetLocation;
    }

    /**
     * Receives UCUserChangeSelectedStore itself, the same shared instance the store pickers get.
     */
    private UCUserUpdateStore injectUCUserUpdateStore(UCUserUpdateStore userUpdateStore) {
        UCUserUpdateStore_MembersInjector.injectSessionManager(userUpdateStore, this.sessionManagerProvider.get());
        UCUserUpdateStore_MembersInjector.injectBasketManager(userUpdateStore, this.basketManagerProvider.get());
        UCUserUpdateStore_MembersInjector.injectUserSettings(userUpdateStore, this.userSettingsProvider.get());
        UCUserUpdateStore_MembersInjector.injectUserChangeSelectedStore(userUpdateStore, this.userChangeSelectedStoreProvider.get());
        return userUpdateStore;
    }

    private UCUserChangeSelectedStore injectUCUserChangeSelectedStore(UCUserChangeSelectedStore userChangeSelectedStore) {
        UCUserChangeSelectedStore_MembersInjector.injectSessionManager(userChangeSelectedStore, this.sessionManagerProvider.get());
        UCUserChangeSelectedStore_MembersInjector.injectBasketManager(userChangeSelectedStore, this.basketManagerProvider.get());
        UCUserChangeSelectedStore_MembersInjector.injectUserSettings(userChangeSelectedStore, this.userSettingsProvider.get());
        UCUserChangeSelectedStore_MembersInjector.injectUserManager(userChangeSelectedStore, this.userManagerProvider.get());
        return userChangeSelectedStore;
    }

    /**
     * Takes the app, PreferenceStore and the basket, user and session managers, all shared
     * instances.
     */
    private UCCompulsoryRegistration injectUCCompulsoryRegistration(UCCompulsoryRegistration compulsoryRegistration) {
        UCCompulsoryRegistration_MembersInjector.injectPreferenceStore(compulsoryRegistration, this.preferenceStoreProvider.get());
        UCCompulsoryRegistration_MembersInjector.injectBasketManager(compulsoryRegistration, this.basketManagerProvider.get());
        UCCompulsoryRegistration_MembersInjector.injectUserManager(compulsoryRegistration, this.userManagerProvider.get());
        UCCompulsoryRegistration_MembersInjector.injectSessionManager(compulsoryRegistration, this.sessionManagerProvider.get());
        UCCompulsoryRegistration_MembersInjector.injectApp(compulsoryRegistration, this.appProvider.get());
        return compulsoryRegistration;
    }

    /**
     * LoyaltyManager here is the instance the main activity and the loyalty screens hold.
     */
    private UCUserGetMemberSummary injectUCUserGetMemberSummary(UCUserGetMemberSummary userGetMemberSummary) {
        UCUserGetMemberSummary_MembersInjector.injectSessionManager(userGetMemberSummary, this.sessionManagerProvider.get());
        UCUserGetMemberSummary_MembersInjector.injectUserSettings(userGetMemberSummary, this.userSettingsProvider.get());
        UCUserGetMemberSummary_MembersInjector.injectLoyaltyManager(userGetMemberSummary, this.loyaltyManagerProvider.get());
        return userGetMemberSummary;
    }

    private UCOrderCreate injectUCOrderCreate(UCOrderCreate orderCreate) {
        UCOrderCreate_MembersInjector.injectUserManager(orderCreate, this.userManagerProvider.get());
        UCOrderCreate_MembersInjector.injectOrdersManager(orderCreate, this.ordersManagerProvider.get());
        UCOrderCreate_MembersInjector.injectBasketManager(orderCreate, this.basketManagerProvider.get());
        UCOrderCreate_MembersInjector.injectUserSettings(orderCreate, this.userSettingsProvider.get());
        return orderCreate;
    }

    private UCOrderVerifyPayment injectUCOrderVerifyPayment(UCOrderVerifyPayment orderVerifyPayment) {
        UCOrderVerifyPayment_MembersInjector.injectOrdersManager(orderVerifyPayment, this.ordersManagerProvider.get());
        return orderVerifyPayment;
    }

    private UCMyOrdersGet injectUCMyOrdersGet(UCMyOrdersGet myOrdersGet) {
        UCMyOrdersGet_MembersInjector.injectOrdersManager(myOrdersGet, this.ordersManagerProvider.get());
        return myOrdersGet;
    }

    private UCMyOrdersRepeatOrder injectUCMyOrdersRepeatOrder(UCMyOrdersRepeatOrder myOrdersRepeatOrder) {
        UCMyOrdersRepeatOrder_MembersInjector.injectOrdersManager(myOrdersRepeatOrder, this.ordersManagerProvider.get());
        UCMyOrdersRepeatOrder_MembersInjector.injectSessionManager(myOrdersRepeatOrder, this.sessionManagerProvider.get());
        UCMyOrdersRepeatOrder_MembersInjector.injectBasketManager(myOrdersRepeatOrder, this.basketManagerProvider.get());
        return myOrdersRepeatOrder;
    }

    /**
     * DriverLocationManager here is the same instance the app, the dialog and UCCreateSourceOrder
     * receive.
     */
    private UCGetDriverLocationForOrder injectUCGetDriverLocationForOrder(UCGetDriverLocationForOrder getDriverLocationForOrder) {
        UCGetDriverLocationForOrder_MembersInjector.injectOrdersManager(getDriverLocationForOrder, this.ordersManagerProvider.get());
        UCGetDriverLocationForOrder_MembersInjector.injectDriverLocationManager(getDriverLocationForOrder, this.driverLocationManagerProvider.get());
        return getDriverLocationForOrder;
    }

    private UCGetOrderCheckoutStatus injectUCGetOrderCheckoutStatus(UCGetOrderCheckoutStatus getOrderCheckoutStatus) {
        UCGetOrderCheckoutStatus_MembersInjector.injectSessionManager(getOrderCheckoutStatus, this.sessionManagerProvider.get());
        UCGetOrderCheckoutStatus_MembersInjector.injectOrderStatusManager(getOrderCheckoutStatus, this.orderStatusManagerProvider.get());
        return getOrderCheckoutStatus;
    }

    private UCGetMemberDeliveryAddresses injectUCGetMemberDeliveryAddresses(UCGetMemberDeliveryAddresses getMemberDeliveryAddresses) {
        UCGetMemberDeliveryAddresses_MembersInjector.injectAddressManager(getMemberDeliveryAddresses, this.addressManagerProvider.get());
        UCGetMemberDeliveryAddresses_MembersInjector.injectUserManager(getMemberDeliveryAddresses, this.userManagerProvider.get());
        return getMemberDeliveryAddresses;
    }

    private UCGetStripeCustomer injectUCGetStripeCustomer(UCGetStripeCustomer getStripeCustomer) {
        UCGetStripeCustomer_MembersInjector.injectUserSettings(getStripeCustomer, this.userSettingsProvider.get());
        UCGetStripeCustomer_MembersInjector.injectStripeManager(getStripeCustomer, this.stripeManagerProvider.get());
        return getStripeCustomer;
    }

    private UCGetOffers injectUCGetOffers(UCGetOffers getOffers) {
        UCGetOffers_MembersInjector.injectUserSettings(getOffers, this.userSettingsProvider.get());
        UCGetOffers_MembersInjector.injectOffersManager(getOffers, this.offersManagerProvider.get());
        return getOffers;
    }

    private UCGalleryGet injectUCGalleryGet(UCGalleryGet galleryGet) {
        UCGalleryGet_MembersInjector.injectSessionManager(galleryGet, this.sessionManagerProvider.get());
        UCGalleryGet_MembersInjector.injectGalleryData(galleryGet, this.galleryDataProvider.get());
        return galleryGet;
    }

    private UCGetDriverOrders injectUCGetDriverOrders(UCGetDriverOrders getDriverOrders) {
        UCGetDriverOrders_MembersInjector.injectUserManager(getDriverOrders, this.userManagerProvider.get());
        UCGetDriverOrders_MembersInjector.injectDriverManager(getDriverOrders, this.driverManagerProvider.get());
        return getDriverOrders;
    }

    /**
     * Collects the three modules before the component is built. Only appModule is required. The
     * field named storageModule holds the UseCaseModule.
     */
    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;
        private UseCaseModule storageModule;

        private Builder() {
        }

        public AppComponent build() {
            // A missing AppModule fails here with IllegalStateException naming the AppModule
            // class. Nothing is created in that case.
            if(this.appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            } else {
                // Modules set through the setters are kept. Only a module that was never set is
                // replaced by a new no-argument instance.
                if(this.networkModule == null) {
                    this.networkModule = new NetworkModule();
                }

                if(this.storageModule == null) {
                    this.storageModule = new UseCaseModule();
                }

                // initialize reads the builder fields once, inside this call. Changing the builder
                // afterwards does not affect the component built here. Calling build again yields
                // a separate component with its own shared instances, though it uses the same
                // module objects.
                return new ComponentImpl(this);
            }
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null. Passing null cannot
         * select the default module; leave the setter uncalled instead.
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
     * UCAddressLookUp receives its executor and SessionManager through its constructor in
     * initialize, so there are no members left to set.
     */
    @Override
    public void inject(UCAddressLookUp addressLookUp) {
    }

    /**
     * UCDeleteUserAddress receives its executor through its constructor in initialize, so there
     * are no members left to set.
     */
    @Override
    public void inject(UCDeleteUserAddress deleteUserAddress) {
    }

    /**
     * UCUpdateUserAddress receives its executor and SessionManager through its constructor in
     * initialize, so there are no members left to set.
     */
    @Override
    public void inject(UCUpdateUserAddress updateUserAddress) {
    }

    /**
     * UCUpdateStripeSource receives its three dependencies through the constructor call in
     * createUpdateStripeSource, so there are no members left to set.
     */
    @Override
    public void inject(UCUpdateStripeSource updateStripeSource) {
    }

    @Override
    public void inject(YMSTopicDetailsFragment topicDetailsFragment) {
    }
}
