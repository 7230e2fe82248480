/*
 * Connects a ComplexItemFragment to its inflated layout with the Butterknife library. The
 * constructor looks up each view by resource id, stores it in a fragment field and attaches
 * debounced click listeners that forward taps to the fragment's handlers. The five clickable views
 * are also kept here so that unbind can later detach their listeners. unbind must run exactly
 * once; afterwards the fragment's view fields are null and taps no longer reach it.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.views.StyledButton;
import com.youmesushi.app.R;

public final class ComplexItemFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private ComplexItemFragment target;

    /**
     * These five fields keep the clickable views themselves, so unbind can remove their listeners
     * after the fragment's fields are nulled.
     */
    private View viewRemoveItem;

    private View viewMinus;

    private View viewSizePicker;

    private View viewAddToOrder;

    private View viewPlus;

    /**
     * Utils.findRequiredView throws with the quoted description when an id is missing from source,
     * so a layout lacking any of these views fails here rather than later through a null field.
     */
    public ComplexItemFragment_ViewBinding(final ComplexItemFragment target, View source) {
        this.target = target;

        // Reused for each view that needs a click listener as well as a field assignment.
        View view;
        target.layoutRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'layoutRoot'");
        target.itemImageLayout = Utils.findRequiredView(source, R.id.rlItemImageLayout, "field 'itemImageLayout'");
        target.itemImageView = Utils.findRequiredViewAsType(source, R.id.ivItemImage, "field 'itemImageView'", ImageView.class);
        target.itemNameView = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'itemNameView'", TextView.class);
        target.itemDescription = Utils.findRequiredViewAsType(source, R.id.tvItemDescription, "field 'itemDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cbRemoveItem, "field 'removeItemButton' and method 'onRemoveItem'");
        target.removeItemButton = view;
        viewRemoveItem = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself through a
        // posted message, so a fast double tap normally reaches onRemoveItem once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveItem();
            }
        });
        target.quantityView = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'quantityView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btMinus, "field 'minusButton' and method 'onQuantityMinus'");
        target.minusButton = view;
        viewMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQuantityMinus();
            }
        });
        view = Utils.findRequiredView(source, R.id.llSizePicker, "field 'sizePickerLayout' and method 'onSizeTapped'");
        target.sizePickerLayout = view;
        viewSizePicker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSizeTapped();
            }
        });
        target.sizePickerValueView = Utils.findRequiredViewAsType(source, R.id.tvSizeValue, "field 'sizePickerValueView'", TextView.class);
        target.sizePickerDivider = Utils.findRequiredView(source, R.id.divSizePicker, "field 'sizePickerDivider'");
        target.svItemMarkersContainer = Utils.findRequiredViewAsType(source, R.id.svItemMarkersContainer, "field 'svItemMarkersContainer'", NestedScrollView.class);
        target.llItemMarkersGroup = Utils.findRequiredViewAsType(source, R.id.llItemMarkersGroup, "field 'llItemMarkersGroup'", LinearLayout.class);
        target.llItemSuitabilityMarkers = Utils.findRequiredViewAsType(source, R.id.llItemSuitabilityMarkers, "field 'llItemSuitabilityMarkers'", LinearLayout.class);
        target.llItemAllergenMarkers = Utils.findRequiredViewAsType(source, R.id.llItemAllergenMarkers, "field 'llItemAllergenMarkers'", LinearLayout.class);
        target.llItemCustomInstructions = Utils.findRequiredViewAsType(source, R.id.llItemCustomInstructions, "field 'llItemCustomInstructions'", LinearLayout.class);
        target.etItemCustomInstructions = Utils.findRequiredViewAsType(source, R.id.etItemCustomInstructions, "field 'etItemCustomInstructions'", EditText.class);
        target.dividerItemCustomInstructions = Utils.findRequiredView(source, R.id.dividerItemCustomInstructions, "field 'dividerItemCustomInstructions'");
        target.priceView = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'priceView'", TextView.class);
        // The raw View is kept for the listener, while the field gets the same view cast to
        // StyledButton; Utils.castView throws if cbAddToOrder has another type.
        view = Utils.findRequiredView(source, R.id.cbAddToOrder, "field 'addToOrderButton' and method 'onAddToOrder'");
        target.addToOrderButton = Utils.castView(view, R.id.cbAddToOrder, "field 'addToOrderButton'", StyledButton.class);
        viewAddToOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddToOrder();
            }
        });
        // btPlus has no fragment field; only its click handler is bound, so viewPlus is the only
        // reference kept to it.
        view = Utils.findRequiredView(source, R.id.btPlus, "method 'onQuantityPlus'");
        viewPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQuantityPlus();
            }
        });
    }

    @Override
    public void unbind() {
        ComplexItemFragment target = this.target;
        // A second unbind finds target null and throws, so each binding must be paired with
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so this object no longer points at the fragment.
        this.target = null;

        // Nulling every bound field lets the fragment drop its view references; the fragment must
        // not use these fields after this point.
        target.layoutRoot = null;
        target.itemImageLayout = null;
        target.itemImageView = null;
        target.itemNameView = null;
        target.itemDescription = null;
        target.removeItemButton = null;
        target.quantityView = null;
        target.minusButton = null;
        target.sizePickerLayout = null;
        target.sizePickerValueView = null;
        target.sizePickerDivider = null;
        target.svItemMarkersContainer = null;
        target.llItemMarkersGroup = null;
        target.llItemSuitabilityMarkers = null;
        target.llItemAllergenMarkers = null;
        target.llItemCustomInstructions = null;
        target.etItemCustomInstructions = null;
        target.dividerItemCustomInstructions = null;
        target.priceView = null;
        target.addToOrderButton = null;

        // Listeners are removed through the stored views because the fragment fields were just
        // nulled; without this, a view that outlives the binding could still call into the
        // fragment.
        viewRemoveItem.setOnClickListener(null);
        viewRemoveItem = null;
        viewMinus.setOnClickListener(null);
        viewMinus = null;
        viewSizePicker.setOnClickListener(null);
        viewSizePicker = null;
        viewAddToOrder.setOnClickListener(null);
        viewAddToOrder = null;
        viewPlus.setOnClickListener(null);
        viewPlus = null;
    }
}
