package com.garrevio.whitelabel.views;

import com.garrevio.whitelabel.data.theme.AppConfig;

// sets the injected dependencies of a StyledButton
public final class StyledButtonBindings
{

/**
 * Assigns the style straight to the view's field; null is stored as given.
 */
public static void setStyle(final StyledButton view, final AppConfig value)
{

    view.style = value;
}
}
