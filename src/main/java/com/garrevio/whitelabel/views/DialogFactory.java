package com.garrevio.whitelabel.views;

import android.content.Context;

import com.afollestad.materialdialogs.b_2;
import com.afollestad.materialdialogs.f;
import com.youmesushi.app.R;

public final class DialogFactory
{

/**
 * Shared styling for every dialog: typefaces 4 and 3, two black values and three uses of the
 * base-lighter colour.
 */
private static f.a_2 baseDialogBuilder(Context context)
{
    // Falls back to 0xffff0000 when the app config is missing or has no colour for that id.
    int color = StyleResources.getColour(context.getResources().getInteger(R.integer.color_base_lighter), 0xffff0000);
    return new f.a_2(context)
            .a(
                    StyleResources.getTypeface(4, context),
                    StyleResources.getTypeface(3, context))
            .d(0xff000000)
            .c(0xff000000)
            .f(color)
            .g(color)
            .i(color);
}

public static f buildAlert(
        Context context,
        CharSequence title,
        CharSequence message,
        CharSequence okText,
        f.j okCallback)
{
    // A null okText uses R.string.ok, and a null okCallback just dismisses the dialog.
    return baseDialogBuilder(context)
            .b(false)
            .a(false)
            .a(title)
            .b(message)
            .c(okText == null ? context.getString(R.string.ok) : okText)
            .a(okCallback == null ? DialogFactory::dismissDialog : okCallback)
            .d();
}

private static void dismissDialog(f dialog, b_2 action)
{
    dialog.dismiss();
}


public static f buildConfirm(
        Context context,
        CharSequence title,
        CharSequence message,
        CharSequence confirmText,
        CharSequence cancelText,
        f.b_2 callback)
{
    // This overload always builds a non-cancelable dialog.
    return buildConfirm(context, title, message, confirmText, cancelText, false, callback);
}

public static f buildConfirm(
        Context context,
        CharSequence title,
        CharSequence message,
        CharSequence confirmText,
        CharSequence cancelText,
        boolean cancelable,
        f.b_2 callback)
{
    // Same colour lookup and fallback as baseDialogBuilder, applied again here.
    int color = StyleResources.getColour(context.getResources().getInteger(R.integer.color_base_lighter), 0xffff0000);
    return baseDialogBuilder(context)
            .b(cancelable)
            .a(cancelable)
            .a(title)
            .b(message)
            .f(color)
            .g(color)
            .c(confirmText)
            .a((dlg, act) -> invokePositive(callback, dlg, act))
            .d(cancelText)
            .b((dlg, act) -> invokeNegative(callback, dlg, act))
            .d();
}

private static void invokePositive(f.b_2 callback, f dialog, b_2 action)
{
    // The dialog is dismissed before the callback runs, so the callback sees it already dismissed.
    dialog.dismiss();
    callback.b(dialog);
}

private static void invokeNegative(f.b_2 callback, f dialog, b_2 action)
{
    // Same order as invokePositive: dismiss first, then notify.
    dialog.dismiss();
    callback.c(dialog);
}
}
