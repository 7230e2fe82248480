/*
 * Connects an ItemViewHolder to the views of one menu row. The constructor looks up each required
 * view by id, stores it in the holder's fields, and attaches click listeners that forward taps on
 * the description area to onTapOnDescription and taps on the plus button to onAdd. unbind undoes
 * this once: it nulls the holder's view fields, removes both click listeners and drops its own
 * references. After unbind the holder must not use those fields, and a second unbind call throws
 * IllegalStateException.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private ItemViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the description view.
   */
  private View viewDescription;

  /**
   * The plus button has no field in the holder, so this is the only reference used to detach its
   * listener.
   */
  private View viewPlus;

  /**
   * Every lookup is a required one: if source lacks any of these ids, construction fails with the
   * quoted field or method description, so the row layout must contain all of them.
   */
  public ItemViewHolder_ViewBinding(final ItemViewHolder target, View source) {

    View view;
    this.target = target;

    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPrice, "field 'tvItemPrice'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvCompatibleMethod = Utils.findRequiredViewAsType(source, R.id.tvCompatibleMethod, "field 'tvCompatibleMethod'", TextView.class);
    // The description container is both a holder field and a click target, so one lookup fills the
    // field and the listener reference.
    view = Utils.findRequiredView(source, R.id.llDescription, "field 'llDescription' and method 'onTapOnDescription'");
    target.llDescription = view;
    viewDescription = view;
    // The debouncing listener lets a rapid double tap produce a single onTapOnDescription call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapOnDescription();
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.ivMenuItemImage = Utils.findRequiredViewAsType(source, R.id.ivMenuItemImage, "field 'ivMenuItemImage'", ImageView.class);
    target.svItemMarkersContainer = Utils.findRequiredViewAsType(source, R.id.svItemMarkersContainer, "field 'svItemMarkersContainer'", NestedScrollView.class);
    target.llItemMarkersGroup = Utils.findRequiredViewAsType(source, R.id.llItemMarkersGroup, "field 'llItemMarkersGroup'", LinearLayout.class);
    target.llItemSuitabilityMarkers = Utils.findRequiredViewAsType(source, R.id.llItemSuitabilityMarkers, "field 'llItemSuitabilityMarkers'", LinearLayout.class);
    // Looked up only for its click listener, which forwards to onAdd the same debounced way.
    view = Utils.findRequiredView(source, R.id.btPlus, "method 'onAdd'");
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    // Guards against running twice, since the second run would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.tvItemPrice = null;
    target.tvFrom = null;
    target.tvCompatibleMethod = null;
    target.llDescription = null;
    target.tvDescription = null;
    target.ivArrow = null;
    target.ivMenuItemImage = null;
    target.svItemMarkersContainer = null;
    target.llItemMarkersGroup = null;
    target.llItemSuitabilityMarkers = null;

    // Listeners are detached so the views no longer hold a reference back to the holder through
    // the anonymous classes.
    viewDescription.setOnClickListener(null);
    viewDescription = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
  }
}
