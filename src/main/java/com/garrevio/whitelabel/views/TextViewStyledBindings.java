/*
 * Static setters that assign an AppSettings and an AppConfig directly to a TextViewStyled;
 * setDisplayStyle writes the appSettings field.
 */
package com.garrevio.whitelabel.views;

import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.data.theme.AppConfig;

// sets the injected dependencies of a TextViewStyled
public final class TextViewStyledBindings
{

public static void setDisplayStyle(final TextViewStyled view, final AppSettings value)
{
    view.appSettings = value;
}

public static void setStyle(final TextViewStyled view, AppConfig styleConfig)
{
    view.style = styleConfig;
}
}
