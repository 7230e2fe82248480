/*
 * Shows an option's name as a header, with its chosen value and price beneath, or the placeholder
 * when no value is chosen. Row taps go to the listener with the option, the value and the index.
 * bind stores the three fields that the click handler reads, so a tap refers to the last bound
 * item. A price appears only for a positive per-size or flat extra cost.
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

public final class SingleInstanceViewHolder extends ItemOptionViewHolder {

    @BindView(R.id.tvValueHeader)
    TextView tvValueHeader;

    @BindView(R.id.tvValueName)
    TextView tvValueName;

    @BindView(R.id.tvValuePrice)
    TextView tvValuePrice;

    private OptionModel option;
    private OptionValueModel selectedValue;
    private int optionIndex;

    FontCache fontProvider;

    public SingleInstanceViewHolder(View v, ItemOptionListener listener) {
        super(v, listener);
        AppComponentHolder.getInstance().inject(this);
        ButterKnife.bind(this, v);
        tvValueHeader.setTypeface(fontProvider.getTypeface("Roboto-Medium.ttf"));
        tvValueName.setTypeface(fontProvider.getTypeface("Roboto-Regular.ttf"));
        tvValuePrice.setTypeface(fontProvider.getTypeface("Roboto-Regular.ttf"));
        v.setOnClickListener(boundView -> onValueClicked(listener, boundView));
    }

    private void onValueClicked(ItemOptionListener listener, View v) {
        listener.onOptionValueSelected(option, selectedValue, optionIndex);
    }

    @Override
    void bind(ItemRow item, int yieldId, int[] selectedOptionIds) {
        final OptionModel option = item.option;
        final OptionValueModel selectedValue = item.selectedValue;
        this.option = option;
        this.selectedValue = selectedValue;
        optionIndex = item.optionIndex;

        // option must be non-null, since its name is read with no check.
        tvValueHeader.setText(option.name);

        // Reset before branching so a recycled row never keeps an old price. It stays empty when
        // no value is chosen or the cost is zero or less.
        tvValuePrice.setText("");
        if (selectedValue != null) {
            tvValueName.setText(selectedValue.name);
            // For example, flat cost 1.0 with a table entry of 1.5 for yieldId gives 1.5; with no
            // table it gives 1.0.
            final double extraCost = selectedValue.extraSizeCostsBySizeId != null
                    ? selectedValue.extraSizeCostsBySizeId.get(yieldId, selectedValue.extraCost)
                    : selectedValue.extraCost;
            if (extraCost > 0) {
                tvValuePrice.setText(tvValuePrice.getResources().getString(R.string.yms_pound_two_decimal, extraCost));
            }
        } else {
            tvValueName.setText(option.placeholder);
        }
    }
}
