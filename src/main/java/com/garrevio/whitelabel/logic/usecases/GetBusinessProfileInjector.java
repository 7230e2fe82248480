/*
 * Static setters that assign the package-private fields UCGetBusinessProfile uses on a successful
 * response: the business profile it applies results to and the help-page store it refreshes.
 */
package com.garrevio.whitelabel.logic.usecases;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.youmesushistyling.cache.HelpPageStore;

public final class GetBusinessProfileInjector {

    public static void setBusinessSettings(UCGetBusinessProfile requestObject, BusinessProfile businessSettings) {
        requestObject.businessSettings = businessSettings;
    }

    public static void setHelpPagesStore(UCGetBusinessProfile requestObject, HelpPageStore helpPagesStore) {
        requestObject.helpPagesStore = helpPagesStore;
    }

}
