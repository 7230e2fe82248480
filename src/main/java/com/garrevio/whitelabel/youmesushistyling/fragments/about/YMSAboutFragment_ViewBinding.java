/*
 * Binds the six views of a YMSAboutFragment from its inflated layout and clears them again. The
 * constructor looks up each view by id and assigns it to the matching field. unbind nulls those
 * fields and can run only once per binding.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.about;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.views.FacebookShareButton;
import com.youmesushi.app.R;

public class YMSAboutFragment_ViewBinding implements Unbinder {
  private YMSAboutFragment target;

  public YMSAboutFragment_ViewBinding(final YMSAboutFragment target, final View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.versionName =
        Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'versionName'", TextView.class);
    target.tvPrivacyPolicyLink = Utils.findRequiredViewAsType(source,
        R.id.tvPrivacyPolicyLink,
        "field 'tvPrivacyPolicyLink'",
        TextView.class);
    target.aboutView = Utils.findRequiredViewAsType(source, R.id.tvAbout, "field 'aboutView'", TextView.class);
    target.facebookShareButton = Utils.findRequiredViewAsType(source,
        R.id.facebookShareButton,
        "field 'facebookShareButton'",
        FacebookShareButton.class);
    target.tvBranding =
        Utils.findRequiredViewAsType(source, R.id.tvBranding, "field 'tvBranding'", TextView.class);
  }

  @Override
  public void unbind() {
    YMSAboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.toolbar = null;
    target.versionName = null;
    target.tvPrivacyPolicyLink = null;
    target.aboutView = null;
    target.facebookShareButton = null;
    target.tvBranding = null;
  }
}
