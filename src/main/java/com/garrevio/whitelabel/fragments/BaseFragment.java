/*
 * Base class for the app's fragments that ties them to MainActivity. Navigation requests and title
 * messages go to that activity's pagerAdapter, error dialogs are built from string resources
 * through DialogFactory, and styling helpers apply typefaces and theme colours to text fields. It
 * also owns a CompositeSubscription that exists only between onStart() and onStop(). Subclasses
 * override onBackPressed() to take over back handling.
 */
package com.garrevio.whitelabel.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.model.theme.ThemeEntry;
import com.garrevio.whitelabel.navigation.DialogEvent;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.garrevio.whitelabel.views.DialogFactory;
import com.garrevio.whitelabel.views.StyleResources;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDTintHelper;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {

    protected CompositeSubscription subscriptions;

    /**
     * Cached host activity. It stays null while the host is not a MainActivity, so
     * getMainActivity() checks again on each call until it finds one.
     */
    private MainActivity activity;

    @Override
    public void onStart() {
        super.onStart();

        // subscription container for this fragment, released again in onStop()
        if (subscriptions == null) {
            // subscriptions is null outside the onStart()/onStop() window, so subclasses must not assume it
            // exists.
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // clean up subscriptions
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Dropped after unsubscribing, so the next onStart() creates a fresh container rather than
            // reusing this one.
            subscriptions = null;
        }
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity type; every caller
     * below checks for null and then does nothing.
     */
    protected final MainActivity getMainActivity() {

        if (activity == null) {
            if(this.getActivity() instanceof MainActivity) {
                activity = (MainActivity)this.getActivity();
            }
        }

        return activity;
    }

    /**
     * The request is dropped silently when there is no MainActivity host.
     */
    public final void navigate(FragmentRequest request) {
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.pagerAdapter.dispatchRequest(request);
        }
    }

    /**
     * containerId is passed on as the dialog event's position. A null title asks for the default
     * message instead of a custom one.
     */
    protected void showMessage(int containerId, String title) {
        MainActivity activity = getMainActivity();
        if(activity != null) {
            if(title != null) {
                activity.pagerAdapter.handleRequest(new DialogEvent().withPosition(containerId).withTitle(title));
            }
            else {
                activity.pagerAdapter.handleRequest(new DialogEvent().withPosition(containerId).withDefault(true));
            }
        }
    }
    public final void showErrorDialog(int titleResourceId, int bodyResourceId) {
        showDialogRes(titleResourceId, bodyResourceId, null);
    }

    /**
     * Both strings are resolved through getString(), so the fragment must be attached to a context
     * when this runs.
     */
    protected final void showDialogRes(int titleResourceId, int bodyResourceId, MaterialDialog.SingleButtonCallback callback) {

        CharSequence title = getString(titleResourceId);
        CharSequence body = getString(bodyResourceId);

        showDialog(title, body, callback);
    }

    /**
     * The fourth argument to buildAlert is always null here. callback may be null, as it is when
     * showErrorDialog calls in.
     */
    protected final void showDialog(CharSequence title, CharSequence message, MaterialDialog.SingleButtonCallback callback) {
        DialogFactory.buildAlert(getContext(), title, message, null, callback);
    }

    /**
     * styleKey selects a typeface through StyleResources. When none is found, every view keeps its
     * current typeface.
     */
    protected final void applyTypeface(int styleKey, TextView... views) {
        Context context = getContext();
        Typeface face = StyleResources.getTypeface(styleKey, context);
        if (face != null) {
            for (TextView view : views) {
                view.setTypeface(face);
            }
        }
    }

    /**
     * themeKey is looked up in the data store's colours. A missing entry leaves every field
     * untinted; otherwise each EditText is tinted with the entry's value.
     */
    protected final void applyTextColor(int themeKey, EditText... editTexts) {
        ThemeEntry theme = AppComponentHolder.getInstance().getDataStore().colours.get(themeKey);
        if (theme != null) {

            int textColor = theme.value;
            for (EditText editText : editTexts) {
                MDTintHelper.setTint(editText, textColor);
            }
        }
    }

    // return true when this fragment handled the request itself, false to let it pass through
    public boolean onBackPressed() {
        // The default lets the back press pass through. ForgetPasswordFragment and MapFragment
        // override it to pop their tab's stack.
        return false;
    }
}
