/*
 * Binds ItemViewHolder.name to the tv_item_name TextView of the source view;
 * findRequiredViewAsType fails if that view is missing or is not a TextView.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.menu.sticky;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class RecyclerHeaderItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RecyclerHeaderItemAdapter.ItemViewHolder target;

  public RecyclerHeaderItemAdapter$ItemViewHolder_ViewBinding(
      RecyclerHeaderItemAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerHeaderItemAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both the field and target drops the holder's view reference, and any repeat call
    // throws.
    target.name = null;
  }
}
