/*
 * Shows the current choice for one instance of an option, or the option's placeholder when nothing
 * is chosen. A tap anywhere on the row goes to the listener with the option, the value and the
 * instance index. bind stores those three in fields that the click handler reads later, so a tap
 * always refers to the most recently bound item.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.menu.OptionModel;
import com.garrevio.whitelabel.menu.OptionValueModel;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.youmesushi.app.R;

public final class MultiInstanceValueHolder extends ItemOptionViewHolder {

    @BindView(R.id.tvValueName)
    TextView tvValueName;

    @BindView(R.id.tvValuePrice)
    TextView tvValuePrice;

    private OptionModel option;
    private OptionValueModel selectedValue;

    FontCache fontProvider;
    private int optionIndex;

    public MultiInstanceValueHolder(View v, ItemOptionListener listener) {
        super(v, listener);
        AppComponentHolder.getInstance().inject(this);
        ButterKnife.bind(this, v);
        tvValueName.setTypeface(fontProvider.getTypeface("Roboto-Regular.ttf"));
        tvValuePrice.setTypeface(fontProvider.getTypeface("Roboto-Regular.ttf"));
        v.setOnClickListener(boundView -> onValueClicked(listener, boundView));
    }

    private void onValueClicked(ItemOptionListener listener, View v) {
        // selectedValue is null when the row shows the placeholder, and the listener receives it
        // that way.
        listener.onOptionValueSelected(option, selectedValue, optionIndex);
    }

    @Override
    void bind(ItemRow item, int yieldId, int[] selectedOptionIds) {
        final OptionValueModel selectedValue = item.selectedValue;
        final OptionModel option = this.option = item.option;
        this.selectedValue = selectedValue;
        optionIndex = item.optionIndex;
        // Cleared first because a recycled row may carry a price from an earlier bind, and the
        // code below only ever sets a price.
        tvValuePrice.setText("");

        if (selectedValue != null) {
            tvValueName.setText(selectedValue.name);
            final double extraCost = selectedValue.extraSizeCostsBySizeId != null
                    ? selectedValue.extraSizeCostsBySizeId.get(yieldId, selectedValue.extraCost)
                    : selectedValue.extraCost;
            // Only a positive cost shows a price in tvValuePrice.
            if (extraCost > 0) {
                tvValuePrice.setText(tvValuePrice.getResources().getString(
                        R.string.yms_pound_two_decimal, extraCost));
            }
        } else {
            // option is read directly here, so it must be non-null when no value is chosen.
            tvValueName.setText(option.placeholder);
        }
    }
}
