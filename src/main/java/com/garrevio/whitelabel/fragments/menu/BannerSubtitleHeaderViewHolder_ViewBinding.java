/*
 * ButterKnife binder for BannerSubtitleHeaderViewHolder. The constructor looks up the three views
 * by id in the source view and assigns them to the holder's fields; unbind clears them.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class BannerSubtitleHeaderViewHolder_ViewBinding implements Unbinder {
  private BannerSubtitleHeaderViewHolder target;

  public BannerSubtitleHeaderViewHolder_ViewBinding(BannerSubtitleHeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The field text passed in is used only in that error message.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textViewSubtitle, "field 'textViewSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BannerSubtitleHeaderViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped before the fields are nulled, so a later unbind call fails.
    this.target = null;

    target.root = null;
    target.imageView = null;
    target.textViewSubtitle = null;
  }
}
