/*
 * Renders a header row showing an option's name in the medium typeface. It has no click handling,
 * and bind reads only item.option.name, ignoring yieldId and the selected ids.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.youmesushi.app.R;

public final class MultiInstanceNameHolder extends ItemOptionViewHolder {

    FontCache fontProvider;

    @BindView(R.id.tvName)
    TextView nameView;

    public MultiInstanceNameHolder(View v, ItemOptionListener listener) {
        super(v, listener);
        // Must come before the typeface call, because fontProvider is unset until injection.
        AppComponentHolder.getInstance().inject(this);
        ButterKnife.bind(this, v);
        nameView.setTypeface(fontProvider.getTypeface("Roboto-Medium.ttf"));
    }

    @Override
    void bind(ItemRow item, int yieldId, int[] selectedOptionIds) {
        nameView.setText(item.option.name);
    }
}
