package com.garrevio.whitelabel.youmesushistyling.fragments.about;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garrevio.whitelabel.views.FacebookShareButton;
import com.youmesushi.app.R;

public class YMSAboutFragment_ViewBinding implements Unbinder {
  private YMSAboutFragment target;

  public YMSAboutFragment_ViewBinding(final YMSAboutFragment target, final View source) {
    this.target = target;

    target.toolbar = butterknife.a.b_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.versionName =
        butterknife.a.b_2.a(source, R.id.tvVersionName, "field 'versionName'", TextView.class);
    target.tvPrivacyPolicyLink = butterknife.a.b_2.a(source,
        R.id.tvPrivacyPolicyLink,
        "field 'tvPrivacyPolicyLink'",
        TextView.class);
    target.aboutView = butterknife.a.b_2.a(source, R.id.tvAbout, "field 'aboutView'", TextView.class);
    target.facebookShareButton = butterknife.a.b_2.a(source,
        R.id.facebookShareButton,
        "field 'facebookShareButton'",
        FacebookShareButton.class);
    target.tvBranding =
        butterknife.a.b_2.a(source, R.id.tvBranding, "field 'tvBranding'", TextView.class);
  }
}
