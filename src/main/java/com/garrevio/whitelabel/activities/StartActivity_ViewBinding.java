/*
 * Binds StartActivity's views from a layout and undoes that binding on request. The constructor
 * looks up each view by id, assigns it to a StartActivity field and sets debouncing click
 * listeners on three views that call StartActivity's handlers. unbind clears those fields and
 * listeners, and it may be called only once per binding.
 */
package com.garrevio.whitelabel.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garrevio.whitelabel.views.FacebookShareButton;
import com.youmesushi.app.R;

public final class StartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live. unbind clears it and uses it to detect a second call.
   */
  private StartActivity target;

  /**
   * Kept only so unbind can remove the click listener after the matching StartActivity field has
   * been nulled.
   */
  private View tvViewOtherStoresView;

  /**
   * cbSearch has no StartActivity field, so this reference is the only one that lets unbind remove
   * its listener.
   */
  private View searchButtonView;

  private View locationArrowView;

  public StartActivity_ViewBinding(StartActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    // Butterknife's findRequired lookups throw when the id is missing from the source or has the
    // wrong type. The quoted description names the field in that error.
    target.inputLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llInputLayout, "field 'inputLayout'", LinearLayout.class);
    target.postcodeInput = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etPostcode, "field 'postcodeInput'", EditText.class);
    target.nestedScrollView = butterknife.internal.Utils.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.availabilityDescriptionLayout = butterknife.internal.Utils.findRequiredView(source, R.id.rlAvailabilityDescription, "field 'availabilityDescriptionLayout'");
    target.availabilityHeaderText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAvailabilityHeader, "field 'availabilityHeaderText'", TextView.class);
    target.availabilityBodyText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAvailabilityBody, "field 'availabilityBodyText'", TextView.class);
    target.llLogoLayout = butterknife.internal.Utils.findRequiredView(source, R.id.llLogoLayout, "field 'llLogoLayout'");
    target.ivStoreLogo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivStoreLogo, "field 'ivStoreLogo'", ImageView.class);
    target.tvLogoDistance = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvLogoDistance, "field 'tvLogoDistance'", TextView.class);
    target.proceedToMenuButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cbProceedToMenu, "field 'proceedToMenuButton'", Button.class);
    target.pbSearchingForStore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pbSearchingForStore, "field 'pbSearchingForStore'", ProgressBar.class);
    target.progressBarContainer = butterknife.internal.Utils.findRequiredView(source, R.id.llProgressBarContainer, "field 'progressBarContainer'");
    target.tvFindNearestTakeaway = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvFindNearestTakeaway, "field 'tvFindNearestTakeaway'", TextView.class);
    // One lookup serves both the field and the click handler. castView then checks that this view
    // is a TextView.
    View view = butterknife.internal.Utils.findRequiredView(source, R.id.tvViewOtherStores, "field 'tvViewOtherStores' and method 'onViewOtherStores'");
    target.tvViewOtherStores = butterknife.internal.Utils.castView(view, R.id.tvViewOtherStores, "field 'tvViewOtherStores'", TextView.class);
    tvViewOtherStoresView = view;
    // Butterknife's DebouncingOnClickListener drops rapid repeat taps, so a double tap calls
    // onViewOtherStores once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewOtherStores();
      }
    });
    target.facebookShareButtonLayout = butterknife.internal.Utils.findRequiredView(source, R.id.facebookShareButtonLayout, "field 'facebookShareButtonLayout'");
    target.facebookShareButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.facebookShareButton, "field 'facebookShareButton'", FacebookShareButton.class);
    target.tvBranding = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBranding, "field 'tvBranding'", TextView.class);
    target.tvPrivacyPolicyLink = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicyLink, "field 'tvPrivacyPolicyLink'", TextView.class);
    // Bound only for its click handler. No StartActivity field receives this view.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cbSearch, "method 'onSearchForPostcode'");
    searchButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchForPostcode();
      }
    });
    // Bound only for its click handler, the same as cbSearch above.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ivLocationArrow, "method 'onLocationArrowTapped'");
    locationArrowView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLocationArrowTapped();
      }
    });
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of dereferencing a
    // null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayout = null;
    target.postcodeInput = null;
    target.nestedScrollView = null;
    target.availabilityDescriptionLayout = null;
    target.availabilityHeaderText = null;
    target.availabilityBodyText = null;
    target.llLogoLayout = null;
    target.ivStoreLogo = null;
    target.tvLogoDistance = null;
    target.proceedToMenuButton = null;
    target.pbSearchingForStore = null;
    target.progressBarContainer = null;
    target.tvFindNearestTakeaway = null;
    target.tvViewOtherStores = null;
    target.facebookShareButtonLayout = null;
    target.facebookShareButton = null;
    target.tvBranding = null;
    target.tvPrivacyPolicyLink = null;

    // Listeners are removed through the stored view references, because the target's
    // tvViewOtherStores field was already nulled above.
    tvViewOtherStoresView.setOnClickListener(null);
    tvViewOtherStoresView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    locationArrowView.setOnClickListener(null);
    locationArrowView = null;
  }
}
