/*
 * Static setters that each store one dependency straight into a package-visible field of
 * AboutFragment. Nothing is checked, so a null value is stored as given and only fails when
 * onViewCreated reads it.
 */
package com.garrevio.whitelabel.fragments.about;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.data.theme.AppConfig;

public final class AboutFragmentInjector {
    public static void setTracker(AboutFragment target, AnalyticsTracker value) {
        target.tracker = value;
    }

    public static void setStoreManager(AboutFragment target, BusinessProfile value) {
        target.storeManager = value;
    }

    public static void setStoreStatusProvider(AboutFragment target, StoreSelection value) {
        target.storeStatusProvider = value;
    }

    public static void setContentRepository(AboutFragment target, AppConfig value) {
        target.contentRepository = value;
    }
}
