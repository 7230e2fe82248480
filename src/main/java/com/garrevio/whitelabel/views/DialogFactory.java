/*
 * Builds themed Material Dialogs: baseDialogBuilder applies the shared fonts and colours, and
 * buildAlert and buildConfirm start from it, add a title, text and buttons, then show the dialog
 * and return it. Button handlers dismiss the dialog before running caller code, or dismiss it when
 * the caller gives none.
 */
package com.garrevio.whitelabel.views;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.youmesushi.app.R;

public final class DialogFactory
{

/**
 * The accent colour comes from the theme entry whose id is stored in the color_base_lighter
 * integer resource. When that entry or the theme is missing, StyleResources falls back to opaque
 * red (0xffff0000). Item and content text are fixed to opaque black.
 */
public static MaterialDialog.Builder baseDialogBuilder(Context context)
{
    int color = StyleResources.getColour(context.getResources().getInteger(R.integer.color_base_lighter), 0xffff0000);
    return new MaterialDialog.Builder(context)
            .typeface(
                    StyleResources.getTypeface(4, context),
                    StyleResources.getTypeface(3, context))
            .itemsColor(0xff000000)
            .contentColor(0xff000000)
            .positiveColor(color)
            .negativeColor(color)
            .widgetColor(color);
}

/**
 * Shows a single-button alert that the user cannot dismiss by tapping outside or pressing back. A
 * null okText uses the ok string resource, and a null okCallback just dismisses the dialog.
 */
public static MaterialDialog buildAlert(
        Context context,
        CharSequence title,
        CharSequence message,
        CharSequence okText,
        MaterialDialog.SingleButtonCallback okCallback)
{
    return baseDialogBuilder(context)
            .canceledOnTouchOutside(false)
            .cancelable(false)
            .title(title)
            .content(message)
            .positiveText(okText == null ? context.getString(R.string.ok) : okText)
            .onPositive(okCallback == null ? DialogFactory::dismissDialog : okCallback)
            .show();
}

private static void dismissDialog(MaterialDialog dialog, DialogAction action)
{
    dialog.dismiss();
}


/**
 * Same as the variant with the cancelable flag, with that flag set to false.
 */
public static MaterialDialog buildConfirm(
        Context context,
        CharSequence title,
        CharSequence message,
        CharSequence confirmText,
        CharSequence cancelText,
        MaterialDialog.ButtonCallback callback)
{
    return buildConfirm(context, title, message, confirmText, cancelText, false, callback);
}

/**
 * Both buttons dismiss the dialog and then forward to the matching ButtonCallback method, so
 * callback must not be null.
 */
public static MaterialDialog buildConfirm(
        Context context,
        CharSequence title,
        CharSequence message,
        CharSequence confirmText,
        CharSequence cancelText,
        boolean cancelable,
        MaterialDialog.ButtonCallback callback)
{
    int color = StyleResources.getColour(context.getResources().getInteger(R.integer.color_base_lighter), 0xffff0000);
    return baseDialogBuilder(context)
            .canceledOnTouchOutside(cancelable)
            .cancelable(cancelable)
            .title(title)
            .content(message)
            .positiveColor(color)
            .negativeColor(color)
            .positiveText(confirmText)
            .onPositive((dlg, act) -> invokePositive(callback, dlg, act))
            .negativeText(cancelText)
            .onNegative((dlg, act) -> invokeNegative(callback, dlg, act))
            .show();
}

private static void invokePositive(MaterialDialog.ButtonCallback callback, MaterialDialog dialog, DialogAction action)
{
    dialog.dismiss();
    callback.onPositive(dialog);
}

private static void invokeNegative(MaterialDialog.ButtonCallback callback, MaterialDialog dialog, DialogAction action)
{
    dialog.dismiss();
    callback.onNegative(dialog);
}
}
