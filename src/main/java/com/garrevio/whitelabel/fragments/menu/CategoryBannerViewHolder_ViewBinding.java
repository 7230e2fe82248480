/*
 * ButterKnife binder for CategoryBannerViewHolder. The constructor assigns five views found by id
 * in the source view to the holder; unbind nulls them and makes any later unbind throw.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class CategoryBannerViewHolder_ViewBinding implements Unbinder {
  private CategoryBannerViewHolder target;

  public CategoryBannerViewHolder_ViewBinding(CategoryBannerViewHolder target,
      View source) {
    this.target = target;

    // Throws if a required id is missing or the view has a different type, so a layout missing any
    // of these five views fails when the holder is created.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textViewSubtitle, "field 'textViewSubtitle'", TextView.class);
    target.llMenuBannerTextContainer = Utils.findRequiredViewAsType(source, R.id.llMenuBannerTextContainer, "field 'llMenuBannerTextContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryBannerViewHolder target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.imageView = null;
    target.textViewTitle = null;
    target.textViewSubtitle = null;
    target.llMenuBannerTextContainer = null;
  }
}
