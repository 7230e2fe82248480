/*
 * Holder for a single-instance option row. It shows the option name with the chosen value or the
 * option's placeholder. On click it reports the option, value and instance remembered from the
 * last bind to the listener.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;
import android.widget.TextView;

import com.garrevio.whitelabel.menu.OptionModel;
import com.garrevio.whitelabel.menu.OptionValueModel;
import com.youmesushi.app.R;

import java.util.Locale;

final class SingleViewHolder extends ComplexItemViewHolder {

    private final TextView nameView;
    private final TextView valueView;

    /**
     * These are set on each bind and read by the click handler, so a click reports what the row
     * showed most recently.
     */
    private OptionModel row;
    private OptionValueModel option;

    private int index;

    public SingleViewHolder(View itemView, OptionListener listener) {
        super(itemView, listener);

        this.nameView = itemView.findViewById(R.id.tvName);
        this.valueView = itemView.findViewById(R.id.tvValue);
        itemView.setOnClickListener(view -> onRowClicked(listener, view));
    }

    private void onRowClicked(OptionListener listener, View view) {
        listener.onOptionSelected(this.row, this.option, this.index);
    }

    @Override
    void bind(ComplexItemRow row, int itemId, int[] selectedValues) {
        final OptionModel option = row.option;
        final OptionValueModel value = row.value;

        this.row = option;
        this.option = value;
        this.index = row.index;

        this.nameView.setText(option.name);

        if (value != null) {
            // if this row has a value set, show its label (with any extra cost)
            final String priceFormat = this.valueView.getResources().getString(R.string.price_item_option);
            final double extraCost;

            // the value's extra cost may depend on the item's size
            if (value.extraSizeCostsBySizeId != null) {
                // Uses the cost for the item id passed in by the adapter, and falls back to
                // value.extraCost when the map has no entry for it.
                extraCost = value.extraSizeCostsBySizeId.get(itemId, value.extraCost);
            } else {
                extraCost = value.extraCost;
            }

            // Only positive costs are shown. A cost of 1.5 formats the name and 1.5 through
            // price_item_option, while a cost of 0 shows the name alone.
            if (extraCost > 0) {
                this.valueView.setText(String.format(Locale.getDefault(), priceFormat, value.name, extraCost));
            } else {
                this.valueView.setText(value.name);
            }

        } else {
            // if this option has no values set, set the label to display its placeholder
            this.valueView.setText(option.placeholder);
        }
    }

}
