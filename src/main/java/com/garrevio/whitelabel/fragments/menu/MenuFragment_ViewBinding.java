/*
 * Binds MenuFragment's view fields to views found by id in its inflated layout, and reads the gray
 * background color from resources into an int field. unbind clears only the view fields and can
 * run once; grayBackground keeps its value because it is a plain int, not a view reference.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  /**
   * Every lookup is required, so the layout must contain all these ids or binding fails with the
   * quoted field name.
   */
  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", FrameLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.ivSearchIcon, "field 'ivSearchIcon'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View, because the fragment only changes its visibility.
    target.progressBarContainer = Utils.findRequiredView(source, R.id.llProgressBarContainer, "field 'progressBarContainer'");
    // Resolved through the view's context, so the color comes from the layout's own theme and
    // resources.
    target.grayBackground = ContextCompat.getColor(source.getContext(), R.color.grayBackground);
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.searchLayout = null;
    target.etSearch = null;
    target.ivSearchIcon = null;
    target.ivClose = null;
    target.recyclerView = null;
    target.progressBarContainer = null;
  }
}
