/*
 * Shows one option value as a checkbox row. bind sets the label with any extra price and checks
 * the box when the value's id appears in the current selection. User taps are forwarded to the
 * shared OptionListener, which may reject them.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.menu.OptionModel;
import com.garrevio.whitelabel.menu.OptionValueModel;
import com.youmesushi.app.R;

import java.util.Locale;

final class GridCheckboxHolder extends ComplexItemViewHolder {
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.cbValue)
    CheckBox cbValue;

    private OptionModel group;
    private OptionValueModel value;
    private ComplexItemRow item;

    /**
     * While this is true, check changes made by this class itself are not reported to the
     * listener.
     */
    private boolean ignoreCheckChange = false;

    GridCheckboxHolder(View itemView, final OptionListener listener) {
        super(itemView, listener);
        ButterKnife.bind(this, itemView);

        cbValue.setOnCheckedChangeListener((compoundButton, checked) ->
                onCheckedChanged(listener, compoundButton, checked));
    }

    private void onCheckedChanged(OptionListener listener, CompoundButton compoundButton, boolean checked) {
        if (!ignoreCheckChange) {
            // A rejected toggle is undone without notifying the listener again
            if (!listener.onOptionToggled(group, value, checked)) {
                // Reverting the box fires the change listener again, and the flag makes that
                // callback return early. For example, the user checks the box, the listener
                // returns false, the box goes back to unchecked and the listener is not called
                // again.
                ignoreCheckChange = true;
                cbValue.setChecked(!checked);
                ignoreCheckChange = false;
            }
        }
    }

    @Override
    void bind(ComplexItemRow item, int sizeId, int[] currentValues) {
        this.item = item;
        group = item.option;
        value = item.value;

        final Resources resources = tvValue.getResources();
        final String priceFormat = resources.getString(R.string.price_item_option);

        final double itemPrice;
        if (value.extraSizeCostsBySizeId != null) {
            itemPrice = value.extraSizeCostsBySizeId.get(sizeId, value.extraCost);
        } else {
            itemPrice = value.extraCost;
        }
        if (itemPrice > 0) {
            tvValue.setText(String.format(Locale.getDefault(), priceFormat, value.name, itemPrice));
        } else {
            tvValue.setText(value.name);
        }

        // Without the guard, setting the box during bind would reach the listener as if the user
        // had tapped it.
        ignoreCheckChange = true;
        // Clearing first resets any state left from an earlier bind; the loop then checks the box
        // on the first matching id and stops.
        cbValue.setChecked(false);
        for (int valueId : currentValues) {
            if (valueId == value.id) {
                cbValue.setChecked(true);
                break;
            }
        }
        ignoreCheckChange = false;
    }
}
