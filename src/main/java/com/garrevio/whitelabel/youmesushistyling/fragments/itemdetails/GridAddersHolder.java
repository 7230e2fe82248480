/*
 * Shows one option value as a counter row with minus and plus buttons, so the same value can be
 * added several times. bind writes the name, plus the size-specific or flat extra cost when it is
 * positive. It then sets the count to the number of times this value's id appears in the checked
 * ids. Clicks ask the listener before changing the count, and setCount keeps the count, its text
 * and the minus button's visibility in step.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.menu.OptionModel;
import com.garrevio.whitelabel.menu.OptionValueModel;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.youmesushi.app.R;

import java.util.Locale;

public final class GridAddersHolder extends ItemOptionViewHolder {

    @BindView(R.id.tvValue)
    TextView tvValue;

    @BindView(R.id.btMinus)
    View btMinus;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.btPlus)
    View btPlus;

    FontCache fontProvider;
    private OptionModel option;
    private OptionValueModel selectedValue;
    private int count;


    GridAddersHolder(View v, ItemOptionListener listener) {
        super(v, listener);
        // Must run before the typeface calls below, since fontProvider is null until injected.
        // ButterKnife.bind must likewise run before any view field is used.
        AppComponentHolder.getInstance().inject(this);
        ButterKnife.bind(this, v);

        tvValue.setTypeface(fontProvider.getTypeface("Roboto-Regular.ttf"));
        tvCount.setTypeface(fontProvider.getTypeface("Roboto-Regular.ttf"));

        btMinus.setOnClickListener(boundView -> onMinusClicked(listener, boundView));
        btPlus.setOnClickListener(boundView -> onPlusClicked(listener, boundView));
    }

    private void onMinusClicked(ItemOptionListener listener, View view) {
        // The count moves only when the listener accepts; a rejected tap leaves the row unchanged.
        // At zero the minus button is invisible and gets no clicks, so the UI cannot push the
        // count below zero.
        if (listener.onOptionValueChecked(option, selectedValue, false))
            setCount(count - 1);
    }

    private void onPlusClicked(ItemOptionListener listener, View view) {
        if (listener.onOptionValueChecked(option, selectedValue, true))
            setCount(count + 1);
    }

    @Override
    void bind(ItemRow item, int yieldId, int[] checkedValuesId) {
        option = item.option;
        selectedValue = item.selectedValue;

        final Resources res = tvValue.getResources();
        final String priceFormat = res.getString(R.string.price_item_option);
        // Reads the per-size table for yieldId when a table exists, with the flat extraCost as
        // fallback. For example, flat 0.5 and no entry for this size gives 0.5.
        double price = selectedValue.extraSizeCostsBySizeId != null
                ? selectedValue.extraSizeCostsBySizeId.get(yieldId, selectedValue.extraCost)
                : selectedValue.extraCost;

        // A cost of zero or less shows the bare name with no price.
        if (price > 0) {
            tvValue.setText(String.format(Locale.getDefault(), priceFormat, selectedValue.name, price));
        } else {
            tvValue.setText(selectedValue.name);
        }

        final int optionId = selectedValue.id;
        int c = 0;
        // Duplicates count: checked ids {4, 7, 4} with this value's id 4 give a count of 2.
        for (int selectedId : checkedValuesId) {
            if (selectedId == optionId)
                c++;
        }
        setCount(c);
    }

    void setCount(int value) {
        // At zero both views become INVISIBLE rather than GONE, so the row keeps its layout space.
        if (value > 0) {
            btMinus.setVisibility(View.VISIBLE);

            tvCount.setText(String.valueOf(value));
            tvCount.setVisibility(View.VISIBLE);

        } else {
            btMinus.setVisibility(View.INVISIBLE);
            tvCount.setVisibility(View.INVISIBLE);
        }
        count = value;
    }
}
