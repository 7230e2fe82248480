/*
 * Binds the fragment's three view fields to views found in the inflated layout and clears them
 * again on unbind. The constructor fails when a required view is missing or has the wrong type,
 * and the error message names the field.
 */
package com.garrevio.whitelabel.fragments.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class GalleryCategoryFragment_ViewBinding implements Unbinder {
  private GalleryCategoryFragment target;

  public GalleryCategoryFragment_ViewBinding(GalleryCategoryFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
    target.llProgressBarContainer = Utils.findRequiredView(source, R.id.llProgressBarContainer, "field 'llProgressBarContainer'");
    target.pbIndeterminate = Utils.findRequiredViewAsType(source, R.id.pbIndeterminate, "field 'pbIndeterminate'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GalleryCategoryFragment target = this.target;
    // A second unbind throws instead of quietly clearing a fragment that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llProgressBarContainer = null;
    target.pbIndeterminate = null;
  }
}
