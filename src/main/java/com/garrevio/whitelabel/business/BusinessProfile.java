package com.garrevio.whitelabel.business;

import android.util.Log;
import android.util.SparseArray;

import com.garrevio.whitelabel.AppConfig;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;

public final class BusinessProfile
{
    public int businessId;
    public String businessName, rootCategoryTitle;
    public boolean hasGallery, hasVouchers, overviewPriceIncludesDelivery,
            showOrderDateOnly;
    public OrderTimeModel orderTimeModel;
    public BusinessModel businessNameModel;
    public String androidAppStoreUrl, stripeKeyPublic, stripeKey, paypalClientId,
            googleAnalyticsId, allergyNotice, privacyPolicyLink;

    public String brandingLabel;

    public String brandingName;
    public String facebookShareUrl, facebookShareTitle, facebookShareImageUrl, facebookShareDescription;
    public boolean shareOnSearchPostcode, shareOnAbout, shareOnOrderConfirmation;

    public String loyaltyPointsName, loyaltySystem, loyaltyOrders5, loyaltyOrders10, loyaltyOrderMinimumEarnBasketValue;
    public double loyaltyMinimumBasketValue;
    public boolean forceMemberRegistration;
    /**
     * These four stay false until apply sets them.
     */
    public boolean useMenuGroups = false;
    public boolean storePickerHasAllDeliveringStores = false;
    public boolean storePickerDisplayedAutomatically = false;
    public boolean clearBasketForNewPostcodeRestart = false;

    /**
     * Stays 0 until apply runs; read through getMinimumPostcodeLength.
     */
    private int minimumPostcodeLength;
    public String orderRequestTimeFormat;
    public String collectionRequestTimeFormat;
    public int orderRequestTimeMinutesWindow, orderRequestTimeMinutesInterval;

    public boolean hideStoreDistances;
    public boolean hideBasketQuantityButtons;

    /**
     * Retrieves the minimum length that a postcode can be.
     *
     * @return The minimum length of postcode search queries.
     */
    public int getMinimumPostcodeLength()
    {
        return minimumPostcodeLength;
    }

    public LastOrderMode lastOrderMode;

    /**
     * The raw store records are kept next to the converted stores built from them.
     */
    public UCGetBusinessProfile.JStoreProfile[] storeProfiles;
    public SparseArray<StoreProfile> stores;

    /**
     * If OrderTimeModel.fromKey or BusinessModel.fromKey throws, the fields assigned before the
     * call keep their new values and all later ones keep the old.
     */
    public synchronized void apply(final UCGetBusinessProfile.JBusinessProfile profile, AppConfig config)
    {
        businessId = profile.businessId;
        businessName = profile.businessName;
        rootCategoryTitle = profile.rootCategoryTitle;
        hasGallery = profile.hasGallery;
        androidAppStoreUrl = profile.androidAppStoreURL;
        hasVouchers = profile.hasVouchers;
        overviewPriceIncludesDelivery = profile.overviewPriceIncludesDelivery;

        // Must run before the store loop, because each StoreProfile receives orderTimeModel.
        orderTimeModel = OrderTimeModel.fromKey(profile.orderTimeModel);
        businessNameModel = BusinessModel.fromKey(profile.businessNameModel);

        stripeKeyPublic = profile.stripeKeyPublic;
        stripeKey = profile.stripeKey;
        paypalClientId = profile.paypalClientId;
        googleAnalyticsId = profile.googleAnalyticsId;

        loyaltyPointsName = profile.loyaltyPointsName;
        loyaltySystem = profile.loyaltySystem;
        loyaltyOrders5 = profile.loyaltyOrders5;
        loyaltyOrders10 = profile.loyaltyOrders10;
        loyaltyOrderMinimumEarnBasketValue = profile.loyaltyOrderMinimumEarnBasketValue;
        loyaltyMinimumBasketValue = profile.loyaltyMinimumBasketValue;
        forceMemberRegistration = profile.forceMemberRegistration;
        this.useMenuGroups = profile.useMenuGroups;
        this.storePickerHasAllDeliveringStores = profile.storePickerHasAllDeliveryingStores;
        this.storePickerDisplayedAutomatically = profile.storePickerDisplayedAutomatically;
        this.clearBasketForNewPostcodeRestart = profile.clearBasketForNewPostcodeRestart;
        this.showOrderDateOnly = profile.showOrderDateOnly;

        if (profile.privacyPolicyLink != null)
        {
            if (!profile.privacyPolicyLink.startsWith("http://") && !profile.privacyPolicyLink.startsWith("https://"))
            {
                privacyPolicyLink = "https://" + profile.privacyPolicyLink;
            }
            else
            {
                privacyPolicyLink = profile.privacyPolicyLink;
            }
        }
        else privacyPolicyLink = null;

        if (profile.storeProfiles != null)
        {
            int storeLength = profile.storeProfiles.length;

            // A duplicate store id replaces the earlier store, since SparseArray.put overwrites
            // the key.
            stores = new SparseArray<>(storeLength);

            for (UCGetBusinessProfile.JStoreProfile pp : profile.storeProfiles)
            {
                stores.put(pp.id, new StoreProfile(pp, orderTimeModel, config, profile.storeLogoPaths));
            }
        }

        if (profile.brandingLabel != null)
        {
            brandingLabel = profile.brandingLabel;
            // Ensures a trailing space: "by" becomes "by ", while "by " is kept as is.
            if (!brandingLabel.endsWith(" ")) brandingLabel = brandingLabel + " ";
        }
        else brandingLabel = "powered by ";

        if (profile.brandingName != null) brandingName = profile.brandingName;
        else brandingName = "examplebrand";

        // Without a share block, the share fields keep their earlier values rather than being
        // reset.
        if (profile.facebookShare != null)
        {
            facebookShareUrl = profile.facebookShare.url;
            facebookShareTitle = profile.facebookShare.contentTitle;
            facebookShareImageUrl = profile.facebookShare.imageUrl;
            facebookShareDescription = profile.facebookShare.contentDescription;
            shareOnSearchPostcode = profile.facebookShare.displayForSearchPostcode;
            shareOnAbout = profile.facebookShare.displayForAbout;
            shareOnOrderConfirmation = profile.facebookShare.displayForOrderConfirmation;
        }

        minimumPostcodeLength = profile.minimumPostcodeLength;
        this.orderRequestTimeFormat = profile.orderRequestTimeFormat;
        this.collectionRequestTimeFormat = profile.collectionRequestTimeFormat;
        this.orderRequestTimeMinutesWindow = profile.orderRequestTimeMinutesWindow;
        this.orderRequestTimeMinutesInterval = profile.orderRequestTimeMinutesInterval;

        this.hideStoreDistances = profile.hideStoreDistances;
        this.hideBasketQuantityButtons = profile.hideBasketQuantityButtons;

        this.allergyNotice = profile.allergy_notice;

        // Unlike the other two enum lookups, this never throws: a null or unknown key gives
        // CALCULATED.
        lastOrderMode = LastOrderMode.fromKey(profile.lastOrderMode);

        if(lastOrderMode == LastOrderMode.CALCULATED)
        {
            Log.d("FEO66", "last order is calculated");
        }

        if(lastOrderMode == LastOrderMode.CLOSING_TIME)
        {
            Log.d("FEO66", "last order is closing time");
        }

        this.storeProfiles = profile.storeProfiles;
    }

    /** Whether the business has a Stripe key for Stripe payments. */
    public boolean hasStripePublicKey()
    {
        // False for both null and empty.
        return stripeKeyPublic != null && !stripeKeyPublic.isEmpty();
    }

    /** Whether the business is connected to PayPal. */
    public boolean hasPaypalClientId()
    {
        return paypalClientId != null && !paypalClientId.isEmpty();
    }

    /**
     * Finds a store profile by its name.
     */
    public StoreProfile findStoreByName(String name)
    {
        // Scans the stores in ascending id order and returns the first whose name matches exactly
        // and case-sensitively, or null.
        if (name == null || name.isEmpty() || stores == null) return null;
        for (int i = 0; i < stores.size(); i++)
        {
            int key = stores.keyAt(i);
            StoreProfile store = stores.get(key);
            if (name.equals(store.name)) return store;
        }

        return null;
    }

    public boolean hasStores()
    {
        return stores != null && stores.size() > 0;
    }
}
