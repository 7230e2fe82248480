/*
 * Connects YMSItemViewHolder's view fields to the views of one row layout and clears them again.
 * The constructor looks up each view by ID inside source and assigns it to the matching field of
 * target. unbind nulls the same fields and drops the target, so it can succeed only once.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.menu;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSItemViewHolder_ViewBinding implements Unbinder {
  private YMSItemViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws if an ID is missing or the view is of another type, and
   * its message names the field given in the description string.
   */
  public YMSItemViewHolder_ViewBinding(YMSItemViewHolder target, View source) {
    this.target = target;

    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.ivMenuItemImage = Utils.findRequiredViewAsType(source, R.id.iv_menu_item_pic, "field 'ivMenuItemImage'", ImageView.class);
    target.tvItemDescription = Utils.findRequiredViewAsType(source, R.id.tv_item_description, "field 'tvItemDescription'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", TextView.class);
    target.llAlergicInfoContainer = Utils.findRequiredViewAsType(source, R.id.llAlergicInfoContainer, "field 'llAlergicInfoContainer'", LinearLayout.class);
    target.llAllergensMarkers = Utils.findRequiredViewAsType(source, R.id.llAllergensMarkers, "field 'llAllergensMarkers'", LinearLayout.class);
    target.tvAllergensInfo = Utils.findRequiredViewAsType(source, R.id.tvAllergensInfo, "field 'tvAllergensInfo'", TextView.class);
    target.btnAddItem = Utils.findRequiredViewAsType(source, R.id.btnAddItem, "field 'btnAddItem'", Button.class);
    // itemMarker is declared as a plain View, so findRequiredView fetches it with no type check.
    target.itemMarker = Utils.findRequiredView(source, R.id.itemMarker, "field 'itemMarker'");
    target.tvItemsAddedCount = Utils.findRequiredViewAsType(source, R.id.tvItemsAddedCount, "field 'tvItemsAddedCount'", TextView.class);
    target.tvItemSoldOutStatus = Utils.findRequiredViewAsType(source, R.id.tvItemSoldOutStatus, "field 'tvItemSoldOutStatus'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    YMSItemViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references any of the row's views.
    target.tvItemName = null;
    target.ivMenuItemImage = null;
    target.tvItemDescription = null;
    target.tvItemPrice = null;
    target.llAlergicInfoContainer = null;
    target.llAllergensMarkers = null;
    target.tvAllergensInfo = null;
    target.btnAddItem = null;
    target.itemMarker = null;
    target.tvItemsAddedCount = null;
    target.tvItemSoldOutStatus = null;
    target.root = null;
  }
}
