/*
 * Shows one option value as a checkbox row whose tick needs the listener's approval. bind writes
 * the name, plus the size-specific or flat extra cost when it is positive. It then ticks the box
 * if the value's id is among the checked ids. The suppressListener flag keeps these programmatic
 * changes from reaching the listener, and a user toggle the listener rejects is undone under the
 * same flag.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.menu.OptionModel;
import com.garrevio.whitelabel.menu.OptionValueModel;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.youmesushi.app.R;

import java.util.Locale;

public final class GridCheckboxHolder extends ItemOptionViewHolder {

    @BindView(R.id.tvValue)
    TextView tvValue;

    @BindView(R.id.cbValue)
    CheckBox cbValue;

    private OptionModel option;
    private OptionValueModel selectedValue;
    FontCache fontProvider;
    /**
     * Set around programmatic setChecked calls so onCheckedChanged ignores them. It must be
     * cleared afterwards, or every later user tap would be dropped.
     */
    private boolean suppressListener = false;
    private ItemRow row;

    GridCheckboxHolder(View v, ItemOptionListener listener) {
        super(v, listener);
        AppComponentHolder.getInstance().inject(this);
        ButterKnife.bind(this, v);

        tvValue.setTypeface(fontProvider.getTypeface("Roboto-Regular.ttf"));
        cbValue.setOnCheckedChangeListener((checkbox, checked)
                -> onCheckedChanged(listener, checkbox, checked));
    }

    private void onCheckedChanged(ItemOptionListener listener, CompoundButton buttonView, boolean isChecked) {
        if (suppressListener)
            return;

        // Revert the rejected change without notifying the listener again
        if (!listener.onOptionValueChecked(option, selectedValue, isChecked)) {
            suppressListener = true;
            cbValue.setChecked(!isChecked);
            suppressListener = false;
        }
    }

    @Override
    void bind(ItemRow item, int yieldId, int[] checkedValuesId) {
        row = item;
        option = item.option;
        selectedValue = item.selectedValue;

        final Resources res = tvValue.getResources();
        final String priceFormat = res.getString(R.string.price_item_option);
        // Uses the per-size entry for yieldId when a table exists, passing the flat extraCost as
        // the fallback.
        final double price = selectedValue.extraSizeCostsBySizeId != null
                ? selectedValue.extraSizeCostsBySizeId.get(yieldId, selectedValue.extraCost)
                : selectedValue.extraCost;

        if (price > 0) {
            tvValue.setText(String.format(Locale.getDefault(), priceFormat, selectedValue.name, price));
        } else {
            tvValue.setText(selectedValue.name);
        }

        // Without the flag, the setChecked calls below would reach the listener and report
        // rebinding as a user choice.
        suppressListener = true;

        // Cleared first because a recycled row may still show an earlier tick. The loop stops at
        // the first match, so duplicate ids change nothing.
        cbValue.setChecked(false);
        for (int valueId : checkedValuesId) {
            if (valueId == selectedValue.id) {
                cbValue.setChecked(true);
                break;
            }
        }
        suppressListener = false;
    }
}
