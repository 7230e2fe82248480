package com.garrevio.whitelabel.views;

import com.garrevio.whitelabel.data.theme.AppConfig;

// sets the injected dependencies of a TintableImageView
public final class TintableImageViewBindings
{

/**
 * Assigns the style directly to the view's field; null passes through.
 */
public static void setStyle(final TintableImageView view, final AppConfig value)
{

    view.style = value;
}
}
