/*
 * Holder for the header row of a multi-instance or grid option. It shows only the option name,
 * ignores the item id and selected values, and has no click handling.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;
import android.widget.TextView;

import com.youmesushi.app.R;

final class NameViewHolder extends ComplexItemViewHolder {

    private final TextView nameView;

    public NameViewHolder(View itemView, OptionListener listener) {
        super(itemView, listener);
        this.nameView = itemView.findViewById(R.id.tvName);
    }

    @Override
    void bind(ComplexItemRow row, int itemId, int[] selectedValues) {
        this.nameView.setText(row.option.name);
    }

}
