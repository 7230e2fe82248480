/*
 * Holder for one instance row of a multi-instance option. It shows the chosen value, priced the
 * same way as single rows, or the placeholder, and reports clicks with the option, value and
 * instance number stored at bind time.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;
import android.widget.TextView;

import com.garrevio.whitelabel.menu.OptionModel;
import com.garrevio.whitelabel.menu.OptionValueModel;
import com.youmesushi.app.R;

import java.util.Locale;

final class ValueViewHolder extends ComplexItemViewHolder {

    private final TextView valueView;

    private OptionModel row;
    private OptionValueModel option;

    private int index;

    public ValueViewHolder(View itemView, OptionListener listener) {
        super(itemView, listener);

        this.valueView = itemView.findViewById(R.id.tvValue);
        itemView.setOnClickListener(view -> onRowClicked(listener, view));
    }

    private void onRowClicked(OptionListener listener, View view) {
        listener.onOptionSelected(this.row, this.option, this.index);
    }

    @Override
    void bind(ComplexItemRow row, int itemId, int[] selectedValues) {
        final OptionValueModel value = row.value;
        final OptionModel option = row.option;

        // Kept for the click handler; index is the instance number the adapter assigned to this
        // row.
        this.row = option;
        this.option = value;
        this.index = row.index;

        if (value != null) {
            final String priceFormat = this.valueView.getResources().getString(R.string.price_item_option);
            final double extraCost;
            // Per-size costs are keyed by the item id the adapter passes, falling back to
            // value.extraCost.
            if (value.extraSizeCostsBySizeId != null) {
                extraCost = value.extraSizeCostsBySizeId.get(itemId, value.extraCost);
            } else {
                extraCost = value.extraCost;
            }

            // Costs of zero or below show the value name without a price.
            if (extraCost > 0) {
                this.valueView.setText(String.format(Locale.getDefault(), priceFormat, value.name, extraCost));
            } else {
                this.valueView.setText(value.name);
            }
        } else {
            this.valueView.setText(option.placeholder);
        }
    }

}
