/*
 * Links an ItemHeaderViewHolder to its layout: the constructor finds the tvHeader TextView in the
 * source view and stores it in the holder's header field, and unbind clears it again.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.menu.sticky;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class RecyclerHeaderItemAdapter$ItemHeaderViewHolder_ViewBinding implements Unbinder {
  private RecyclerHeaderItemAdapter.ItemHeaderViewHolder target;

  public RecyclerHeaderItemAdapter$ItemHeaderViewHolder_ViewBinding(
      RecyclerHeaderItemAdapter.ItemHeaderViewHolder target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerHeaderItemAdapter.ItemHeaderViewHolder target = this.target;
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
