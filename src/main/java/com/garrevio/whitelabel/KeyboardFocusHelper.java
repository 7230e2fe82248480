/*
 * Registers one shared focus listener on every watched view. On any focus change among them it
 * checks all of them, and once none holds focus it asks the input method manager to hide the soft
 * keyboard for the window of the view that changed.
 */
package com.garrevio.whitelabel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

/**
 * Hides the keyboard when none of the watched views has focus anymore.
 */
public final class KeyboardFocusHelper {
    private final InputMethodManager inputMethodManager;
    private final ArrayList<View> focusViews = new ArrayList<>();
    private final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override public void onFocusChange(View view, boolean hasFocus) {
            if (!hasFocusedView()) {
                hideKeyboard(view);
            }
        }
    };

    public KeyboardFocusHelper(Context context) {
        inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private boolean hasFocusedView() {
        for (View view : focusViews) {
            if (view.hasFocus()) {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(View view) {
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void watchViews(View... views) {
        focusViews.ensureCapacity(views.length);
        for (View view : views) {
            focusViews.add(view);
            // Replaces any focus listener the view already had. A view passed twice is stored
            // twice, which hasFocusedView tolerates.
            view.setOnFocusChangeListener(focusListener);
        }
    }
}
