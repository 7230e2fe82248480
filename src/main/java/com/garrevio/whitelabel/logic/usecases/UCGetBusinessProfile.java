/*
 * Loads the business configuration, including store profiles and help pages, and applies it to the
 * shared BusinessProfile and HelpPageStore. performRequest always asks for help pages, and Gson
 * maps the reply into the nested J* classes. On a true status, the result is copied into
 * businessSettings, ActivityFlags.businessProfileLoaded is set, the help pages are refreshed and
 * the Single emits true. When an update is required or the status is false, it emits false and
 * changes no shared object.
 */
package com.garrevio.whitelabel.logic.usecases;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrevio.whitelabel.activities.ActivityFlags;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.youmesushistyling.cache.HelpPageStore;

import rx.Single;

@SuppressWarnings("unused")
public final class UCGetBusinessProfile extends UseCase<Void, Boolean> {

    @Keep
    public static final class Request {
        public int businessId;
        /**
         * Always set to true in performRequest, so every response is asked to include
         * helpPagesData.
         */
        public boolean getHelpPages;
    }

    BusinessProfile businessSettings;
    HelpPageStore helpPagesStore;

    @Keep
    public static final class Response extends BaseResponse {
        @SuppressWarnings("unused") public JBusinessProfile result;
    }

    @Keep
    public static final class JBusinessProfile extends BaseResult {

        public int businessId;
        public String brandingLabel;
        public String brandingName;
        public String collectionRequestTimeFormat;
        public String businessName;
        /**
         * Passed as-is to helpPagesStore.updatePages after apply has run.
         */
        public JHelpPageData[] helpPagesData;
        public String orderRequestTimeFormat;
        /**
         * Each entry pairs a scale with a path, so one business can list several logos.
         */
        public JStoreLogoPath[] storeLogoPaths;
        public JStoreProfile[] storeProfiles;
        public String androidAppStoreURL;
        public String rootCategoryTitle;
        public int orderRequestTimeMinutesWindow;
        public int orderRequestTimeMinutesInterval;
        public int minimumPostcodeLength;
        public boolean useMenuGroups;
        public boolean useDeliveryFirms;
        public JFacebookShare facebookShare;
        public boolean storePickerDisplayedAutomatically;
        public boolean storePickerHasAllDeliveryingStores;
        public boolean hideStoreDistances;
        public boolean hideBasketQuantityButtons;
        @SerializedName("overview_price_includes_delivery") public boolean overviewPriceIncludesDelivery;
        public boolean showOrderDateOnly;
        public boolean forceMemberRegistration;
        @SerializedName("order_time_model") public String orderTimeModel;
        @SerializedName("business_name_model") public String businessNameModel;
        @SerializedName("last_order_mode") public String lastOrderMode;
        @SerializedName("loyalty_system") public String loyaltySystem;
        public String loyaltyPointsName;
        public String googleAnalyticsId;
        public boolean hasGallery;
        public String privacyPolicyLink;
        public String allergy_notice;
        public boolean clearBasketForNewPostcodeRestart;
        @SerializedName("loyalty_orders_5") public String loyaltyOrders5;
        @SerializedName("loyalty_orders_10") public String loyaltyOrders10;
        @SerializedName("loyalty_order_minimum_earn_basket_value") public String loyaltyOrderMinimumEarnBasketValue;
        /**
         * The loyalty order thresholds above arrive as strings, while this value is a double; a
         * non-numeric value here makes Gson fail the whole parse.
         */
        @SerializedName("loyalty_minimum_basket_value") public double loyaltyMinimumBasketValue;
        @SerializedName("stripe_key") public String stripeKey;
        @SerializedName("stripe_key_public") public String stripeKeyPublic;
        public String paypalClientId;
        @SerializedName("has_vouchers") public boolean hasVouchers;
    }

    @SuppressWarnings("unused")
    @Keep
    public static final class JHelpPageData {
        public String title;
        public boolean loyaltyPage;
        public String content;
    }

    @SuppressWarnings("unused")
    @Keep
    public static final class JStoreLogoPath {
        public double scale;
        public String path;
    }

    @SuppressWarnings("unused")
    @Keep
    public static final class JFacebookShare {
        public String url;
        public String contentTitle;
        public String contentDescription;
        public String imageUrl;
        public boolean displayForOrderConfirmation;
        public boolean displayForSearchPostcode;
        public boolean displayForAbout;
    }

    @SuppressWarnings("unused")
    @Keep
    public static final class JStoreProfile {

        /**
         * The store's own id, separate from businessId, which is read from business_id.
         */
        public int id;
        @SerializedName("business_id") public int businessId;
        @SerializedName("menu_group_id") public int menuGroupId;

        public String city;
        public String address1;
        public String address2;
        public String address3;
        public String postcode;
        @SerializedName("active") public boolean isActive;
        public String name;
        /**
         * Whether the annotation comes before or after public makes no difference to the mapping.
         */
        public @SerializedName("contact_no") String contactPhoneNumber;
        public double latitude;
        public double longitude;
        @SerializedName("has_collections") public boolean hasCollections;
        @SerializedName("has_deliveries") public boolean hasDelivers;
        @SerializedName("cash_collection_only") public boolean cashCollectionOnly;
        @SerializedName("accepts_cash_payments") public boolean acceptsCashPayments;
        public int earlyCashPaymentsTimeRestrictionEndMins;

        public String logo;
        public @SerializedName("openhours_html") String openHoursHtml;
        /**
         * The same timetable class serves both the per-day array and the single storeTimes object.
         */
        public JStoreTimeTableNormal[] storeDays;
        public JStoreTimeTableNormal storeTimes;

        @SerializedName("time_zone") public String timeZone;
        /**
         * These fields already use the server's snake_case names, so they bind without an
         * annotation.
         */
        public int base_order_build_time_mins;
        public int order_build_time_collections;
        public int order_build_time_mins;
        public String state;
        public String country;
        public String delivery_system;
        public int delivery_min_spend;
        public int delivery_distance_metres;

        public String deliveryText;
        public int delivery_rules_extra_order_time_mins;
        public String currencyCode;
        public String currencyCharSymbol;
        @SerializedName("currency_id") public int currencyId;

        public String saleStartTimeForRestrictedItems;
        public String saleEndTimeForRestrictedItems;

        @SerializedName("distance_display_metric") public String distanceDisplayMetric;
        public JDeliveryRedirect deliveryRedirect;
        public @SerializedName("order_overload_message") String orderOverloadMessage;
        public @SerializedName("order_overload_pause") int orderOverloadPause;
        /**
         * Gson matches the annotation string character for character, so this key, not the Java
         * name, must follow the server.
         */
        @SerializedName("card_depost_required") public int cardDepositRequired;
        @SerializedName("stripe_key") public String stripeKey;
        @SerializedName("stripe_key_public") public String stripeKeyPublic;
        public String paypalClientId;
        @SerializedName("customer_item_instructions_placeholder_text") public String customerItemInstructionsPlaceholderText;
        @SerializedName("basket_note_placeholder_text") public String basketNotePlaceholderText;
        @SerializedName("zone_free_delivery_limit") public String zoneFreeDeliveryLimit;
        @SerializedName("zone_free_delivery_message") public String zoneFreeDeliveryMessage;
        /**
         * Each store lists its beacons, each with two identifier strings and major and minor
         * numbers.
         */
        public JBeacon[] beacons;
    }

    @SuppressWarnings("unused")
    @Keep
    public static final class JBeacon {
        public String udid;
        public String identifier;
        public int major;
        public int minor;
    }

    @SuppressWarnings("unused")
    @Keep
    public static final class JDeliveryRedirect {

        public String name;
        public String url;
    }

    @SuppressWarnings("unused")
    @Keep
    public static final class JStoreTimeTableNormal {

        public String holidayMessage;
        /**
         * Both lists hold open and close pairs kept as strings; they are not parsed into times
         * here.
         */
        public JStoreTimeSegment[] collectionTimes;
        public JStoreTimeSegment[] deliveryTimes;
        public String date;
    }

    @SuppressWarnings("unused")
    @Keep
    public static final class JStoreTimeSegment {
        /**
         * Maps the server's open and close keys onto startTime and endTime.
         */
        @SerializedName("open") public String startTime;
        @SerializedName("close") public String endTime;
    }

    public UCGetBusinessProfile(UseCaseDependencies dependencies) {
        super(dependencies, "getBusinessProfile.json");
        // Injection runs in the constructor, so businessSettings and helpPagesStore are filled
        // before performRequest can use them.
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(Void v) {

        Request request = new Request();
        request.businessId = endpoints.businessId;
        request.getHelpPages = true;

        onRequest(request);

        // Unlike the gallery request, there is no subscribeOn here, so the call runs on whatever
        // scheduler the subscriber uses.
        return api.getBusinessProfile(getEndpointUrl(), request)
                .map((response) -> {

                    onResponse(response);

                    // Returning here, before storeSessionToken and apply, means a response that
                    // requires an update changes none of the shared state.
                    if (isUpdateRequired(response))
                        return false;

                    storeSessionToken(response);

                    if (response.result.status) {

                        // loaded

                        businessSettings.apply(response.result, endpoints);

                        // Set after apply, so code that checks the flag finds the profile already
                        // applied; nothing here clears it.
                        ActivityFlags.businessProfileLoaded = true;

                        // Runs last, passing helpPagesData as-is, which is null if the server left
                        // it out.
                        helpPagesStore.updatePages(response.result.helpPagesData);

                    } else {

                        // not loaded
                        return false;
                    }

                    return true;
                });
    }
}
