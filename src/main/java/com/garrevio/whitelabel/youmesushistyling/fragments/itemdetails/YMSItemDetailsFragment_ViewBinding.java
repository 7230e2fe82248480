/*
 * Connects the item details screen's views to the fragment's fields and routes five tappable views
 * to its handlers: quantity minus, quantity plus, size picker, add to order and basket panel. The
 * constructor looks up every view by id and keeps its own references to the clickable ones so
 * their listeners can be removed later. unbind undoes both steps and may run only once. Each
 * handler is reached through a debouncing listener.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.youmesushistyling.fragments.basket.AnimatedButton;
import com.youmesushi.app.R;

public class YMSItemDetailsFragment_ViewBinding implements Unbinder {
  private YMSItemDetailsFragment target;

  /**
   * Clickable views are held here apart from the fragment's fields, so unbind can still remove
   * their listeners after clearing those fields. btPlus has no fragment field, so plusView is its
   * only handle.
   */
  private View minusView;

  private View sizePickerView;

  private View addToOrderView;

  private View basketPanelView;

  private View plusView;

  /**
   * target is final so the anonymous listeners can capture it. They call the fragment directly
   * rather than through this.target, so they keep working until unbind removes them.
   */
  public YMSItemDetailsFragment_ViewBinding(final YMSItemDetailsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each one is copied into its own field before the
    // variable is reassigned.
    View view;
    target.layoutRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'layoutRoot'");
    target.itemImageLayout = Utils.findRequiredView(source, R.id.rlItemImageLayout, "field 'itemImageLayout'");
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.ivItemImage, "field 'itemImageView'", ImageView.class);
    target.itemNameView = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'itemNameView'", TextView.class);
    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.tvItemDescription, "field 'itemDescription'", TextView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'quantityView'", TextView.class);
    // The description names both the field and the handler and shows up in the error when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.btMinus, "field 'minusButton' and method 'onQuantityMinus'");
    target.minusButton = view;
    minusView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a fast double tap calls onQuantityMinus once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuantityMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSizePicker, "field 'sizePickerLayout' and method 'onSizeTapped'");
    target.sizePickerLayout = view;
    sizePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSizeTapped();
      }
    });
    target.tvSizeHeader = Utils.findRequiredViewAsType(source, R.id.tvSizeHeader, "field 'tvSizeHeader'", TextView.class);
    target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tvSizeName, "field 'tvSizeName'", TextView.class);
    target.tvSizePrice = Utils.findRequiredViewAsType(source, R.id.tvSizePrice, "field 'tvSizePrice'", TextView.class);
    target.llItemCustomInstructions = Utils.findRequiredViewAsType(source, R.id.llItemCustomInstructions, "field 'llItemCustomInstructions'", LinearLayout.class);
    target.etItemCustomInstructions = Utils.findRequiredViewAsType(source, R.id.etItemCustomInstructions, "field 'etItemCustomInstructions'", EditText.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'priceView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cbAddToOrder, "field 'addToOrderButton' and method 'onAddToOrder'");
    // castView checks that the view already found is an AnimatedButton and fails with the field
    // name if not. The uncast view is kept for removing its listener.
    target.addToOrderButton = Utils.castView(view, R.id.cbAddToOrder, "field 'addToOrderButton'", AnimatedButton.class);
    addToOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddToOrder();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.llBasketPanel, "field 'llBasketPanel' and method 'onBasketPanelClicked'");
    // Same pattern: the view is cast to LinearLayout for the field, and the plain view is kept for
    // unbind.
    target.llBasketPanel = Utils.castView(view, R.id.llBasketPanel, "field 'llBasketPanel'", LinearLayout.class);
    basketPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBasketPanelClicked();
      }
    });
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvQuantityLabel = Utils.findRequiredViewAsType(source, R.id.tvQuantityLabel, "field 'tvQuantityLabel'", TextView.class);
    target.tvViewBasket = Utils.findRequiredViewAsType(source, R.id.tvViewBasket, "field 'tvViewBasket'", TextView.class);
    target.tvItemsAddedCount = Utils.findRequiredViewAsType(source, R.id.tvItemsAddedCount, "field 'tvItemsAddedCount'", TextView.class);
    target.llMarkersContainer = Utils.findRequiredViewAsType(source, R.id.llMarkersContainer, "field 'llMarkersContainer'", LinearLayout.class);
    target.llAllergensRoot = Utils.findRequiredViewAsType(source, R.id.llAllergensRoot, "field 'llAllergensRoot'", LinearLayout.class);
    target.llAllergensContainer = Utils.findRequiredViewAsType(source, R.id.llAllergensContainer, "field 'llAllergensContainer'", LinearLayout.class);
    // Only the handler is wired for btPlus; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.btPlus, "method 'onQuantityPlus'");
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuantityPlus();
      }
    });
  }

  @Override
  public void unbind() {
    YMSItemDetailsFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the fragment stops holding views from the bound tree.
    target.layoutRoot = null;
    target.itemImageLayout = null;
    target.itemImageView = null;
    target.itemNameView = null;
    target.itemDescription = null;
    target.quantityView = null;
    target.minusButton = null;
    target.sizePickerLayout = null;
    target.tvSizeHeader = null;
    target.tvSizeName = null;
    target.tvSizePrice = null;
    target.llItemCustomInstructions = null;
    target.etItemCustomInstructions = null;
    target.priceView = null;
    target.addToOrderButton = null;
    target.toolbar = null;
    target.llBasketPanel = null;
    target.tvOrderPrice = null;
    target.tvQuantityLabel = null;
    target.tvViewBasket = null;
    target.tvItemsAddedCount = null;
    target.llMarkersContainer = null;
    target.llAllergensRoot = null;
    target.llAllergensContainer = null;

    // Listeners are removed so these views no longer call into the fragment after unbind. The
    // stored view fields are needed for this, because the fragment's own references were nulled
    // above.
    minusView.setOnClickListener(null);
    minusView = null;
    sizePickerView.setOnClickListener(null);
    sizePickerView = null;
    addToOrderView.setOnClickListener(null);
    addToOrderView = null;
    basketPanelView.setOnClickListener(null);
    basketPanelView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
