/*
 * Static setters that write a BusinessProfile, a Facebook CallbackManager and a UCFacebookShare
 * straight into the matching fields of a FacebookShareButton, with no checks or side effects.
 */
package com.garrevio.whitelabel.views;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCFacebookShare;

// sets the injected dependencies of a FacebookShareButton
public final class FacebookShareButtonBindings
{

public static void setSettings(final FacebookShareButton view, final BusinessProfile value)
{
    view.businessProfile = value;
}

public static void setCallbackManager(final FacebookShareButton view, final com.facebook.CallbackManager value)
{
    view.callbackManager = value;
}

public static void setShareUseCase(final FacebookShareButton view, final UCFacebookShare value)
{
    view.shareUseCase = value;
}
}
