/*
 * Shows one option value as a row whose count can be raised and lowered. bind records the option
 * and value, shows the name with any extra price, and counts how often the value's id appears in
 * the current selection. The plus and minus buttons ask the shared OptionListener to apply the
 * change.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.menu.OptionModel;
import com.garrevio.whitelabel.menu.OptionValueModel;
import com.youmesushi.app.R;

import java.util.Locale;

final class GridAddersHolder extends ComplexItemViewHolder {
    @BindView(R.id.btMinus)
    View btMinus;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.btPlus)
    View btPlus;
    @BindView(R.id.tvValue)
    TextView tvValue;

    /**
     * Mirrors the number shown in tvCount and is changed only through setCount.
     */
    private int count;

    private OptionModel group;
    private OptionValueModel value;

    GridAddersHolder(View itemView, final OptionListener listener) {
        super(itemView, listener);
        ButterKnife.bind(this, itemView);

        btMinus.setOnClickListener(view -> onMinusClicked(listener, view));
        btPlus.setOnClickListener(view -> onPlusClicked(listener, view));
    }

    private void onMinusClicked(final OptionListener listener, final View view) {
        // The count moves only when the listener returns true, so a rejected change leaves the
        // display as it was.
        if (listener.onOptionToggled(group, value, false))
            setCount(count - 1);
    }

    private void onPlusClicked(final OptionListener listener, final View view) {
        if (listener.onOptionToggled(group, value, true))
            setCount(count + 1);
    }

    @Override
    void bind(ComplexItemRow item, int sizeId, int[] currentValues) {
        group = item.option;
        value = item.value;

        final Resources resources = tvValue.getResources();
        final String priceFormat = resources.getString(R.string.price_item_option);

        final double itemPrice;
        if (value.extraSizeCostsBySizeId != null) {
            // extraCost is passed as the default to the per-size lookup keyed by sizeId.
            itemPrice = value.extraSizeCostsBySizeId.get(sizeId, value.extraCost);
        } else {
            itemPrice = value.extraCost;
        }
        if (itemPrice > 0) {
            tvValue.setText(String.format(Locale.getDefault(), priceFormat, value.name, itemPrice));
        } else {
            tvValue.setText(value.name);
        }

        // The id is read before the loop because the loop variable named value hides the field.
        // For currentValues {4, 7, 4} and id 4, the count is 2.
        final int valueId = value.id;
        int count = 0;
        for (int value : currentValues) {
            if (value == valueId) {
                count++;
            }
        }
        setCount(count);
    }

    void setCount(final int count) {
        // A count of zero or less hides the minus button and the label with INVISIBLE, which keeps
        // their space so the row does not shift.
        if (count > 0) {
            btMinus.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(count));
            tvCount.setVisibility(View.VISIBLE);
        } else {
            btMinus.setVisibility(View.INVISIBLE);
            tvCount.setVisibility(View.INVISIBLE);
        }
        this.count = count;
    }
}
