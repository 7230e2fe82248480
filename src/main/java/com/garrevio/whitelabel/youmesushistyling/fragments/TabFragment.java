package com.garrevio.whitelabel.youmesushistyling.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.views.DialogFactory;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBaseActivity;
import com.garrevio.whitelabel.youmesushistyling.navigation.FragmentRequest;

import rx.subscriptions.CompositeSubscription;

/**
 * Base class for fragments shown inside a tab. Every instance must carry a tab index, and all
 * navigation requests go to the host activity tagged with that index.
 */
public abstract class TabFragment extends Fragment {
  private static final String TAB_INDEX = "TAB_INDEX";

  private int tabIndex;
  private YMSBaseActivity hostActivity;
  protected CompositeSubscription subscriptions;

  public int getTabIndex() {
    return tabIndex;
  }

  /**
   * Builds the bundle that the check in onCreate(Bundle) requires. The value -1 marks a fragment with no
   * tab; see onBackPressed.
   */
  public static Bundle createArguments(final int tabIdx) {
    final Bundle bundle = new Bundle();
    bundle.putInt(TAB_INDEX, tabIdx);
    return bundle;
  }

  public static Bundle createDefaultArguments() {
    return createArguments(-1);
  }

  /**
   * Whether this fragment keeps its state when it leaves the screen; tabs that reload what they
   * show each time they return say false.
   */
  public boolean keepsState() {
    return true;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Bundle args = getArguments();
    // A fragment made without createArguments or createDefaultArguments fails here at creation. It
    // cannot fall back to a default tab and later navigate in the wrong one.
    if (args == null || !args.containsKey(TAB_INDEX)) {
      throw new RuntimeException("Each fragment needs to have tabIdx set");
    }
    tabIndex = args.getInt(TAB_INDEX);
  }

  @Override
  public void onResume() {
    super.onResume();

    // A new container is made only if none exists, so subscriptions already added are kept.
    if (subscriptions == null) {
      subscriptions = new CompositeSubscription();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Unsubscribes everything added since onResume() and drops the container. Subclasses must not add to
    // subscriptions again until onResume() has run.
    if (subscriptions != null) {
      subscriptions.unsubscribe();
      subscriptions = null;
    }
  }

  public void navigateTo(final Class<? extends TabFragment> fragment) {
    navigateTo(fragment, null);
  }

  public void navigateTo(final Class<? extends TabFragment> fragment,
      final Bundle options) {
    navigateTo(fragment, options, null);
  }

  public void navigateTo(final Class<? extends TabFragment> fragment,
      final Bundle options,
      final Bundle args) {
    // If args is null, the getArguments() bundle of this fragment is used. If options is null, a fresh bundle
    // holding only the current tab index is used.
    dispatch(new FragmentRequest().setFragmentClass(this)
        .setTabIndex(tabIndex)
        .setArgs((args != null) ? args : getArguments())
        .setOptions((options != null) ? options : createArguments(tabIndex))
        .setClassName(fragment));
  }

  public void replaceWith(final Class<? extends TabFragment> fragment) {
    dispatch(new FragmentRequest().setTabIndex(tabIndex).setBackTag(fragment));
  }

  // Fragments without a tab index leave back handling to the caller.
  public boolean onBackPressed() {
    // -1 is the createDefaultArguments value. No request is sent for it.
    if (tabIndex == -1) {
      return true;
    }

    dispatch(new FragmentRequest().withPopAndReplace().setArgs(getArguments()).setTabIndex(tabIndex));
    return true;
  }

  protected final YMSBaseActivity getHostActivity() {
    // The host is cached only once getActivity() is a YMSBaseActivity. Until then, null is returned and the
    // check repeats on the next call.
    if (hostActivity == null && getActivity() instanceof YMSBaseActivity) {
      hostActivity = (YMSBaseActivity) getActivity();
    }
    return hostActivity;
  }

  private void dispatch(final FragmentRequest request) {
    final YMSBaseActivity activity = getHostActivity();
    // While there is no YMSBaseActivity host, requests are dropped without any error.
    if (activity != null) {
      activity.showFragment(request);
    }
  }

  public final void showMessage(final int title,
      final int message) {
    showMessage(title, message, (MaterialDialog.SingleButtonCallback) null);
  }

  protected final void showMessage(final int title,
      final int message,
      final MaterialDialog.SingleButtonCallback onClick) {
    showMessage((CharSequence) getString(title), (CharSequence) getString(message), onClick);
  }

  protected final void showMessage(final CharSequence title,
      final CharSequence message,
      final MaterialDialog.SingleButtonCallback onClick) {
    DialogFactory.buildAlert(getContext(), title, message, null, onClick);
  }

  public final void showDialog(final int title,
      final int message,
      final CharSequence positiveButtonText,
      final CharSequence negativeButtonText,
      final MaterialDialog.ButtonCallback onClick) {
    DialogFactory.buildConfirm(getContext(),
        getString(title),
        getString(message),
        positiveButtonText,
        negativeButtonText,
        onClick);
  }

  protected final void showDialog(final CharSequence title,
      final CharSequence message,
      final CharSequence positiveButtonText,
      final CharSequence negativeButtonText,
      final MaterialDialog.ButtonCallback onClick) {
    DialogFactory.buildConfirm(getContext(),
        title,
        message,
        positiveButtonText,
        negativeButtonText,
        onClick);
  }

  protected final void showMessage(final String title,
      final String message,
      final MaterialDialog.SingleButtonCallback onClick) {
    DialogFactory.buildAlert(getContext(), title, message, null, onClick);
  }
}
