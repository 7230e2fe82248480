/*
 * Base holder for every option row. It keeps the shared listener and the top and bottom divider
 * views, and declares the bind call the adapter makes with the row, the item id and the option's
 * selected values.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youmesushi.app.R;

abstract class ComplexItemViewHolder extends RecyclerView.ViewHolder {

    protected final OptionListener listener;

    private final View topDivider;
    private final View bottomDivider;

    ComplexItemViewHolder(View itemView, OptionListener listener) {
        super(itemView);

        this.listener = listener;

        // Each row layout is searched for divTop and divBottom, and setDividersVisible uses both.
        this.topDivider = itemView.findViewById(R.id.divTop);
        this.bottomDivider = itemView.findViewById(R.id.divBottom);
    }

    abstract void bind(ComplexItemRow row, int itemId, int[] selectedValues);

    /**
     * View type constants, stored in ComplexItemRow.type and returned by getItemViewType.
     */
    public final static int TYPE_SINGLE = 0;
    public final static int TYPE_MULTI_VALUE = 1;
    public final static int TYPE_MULTI_NAME = 2;

    public final static int TYPE_GRID_CHECKBOX = 3;
    public final static int TYPE_GRID_ADDERS = 4;

    final void setDividersVisible(boolean top, boolean bottom) {
        this.topDivider.setVisibility(top ? View.VISIBLE : View.GONE);
        this.bottomDivider.setVisibility(bottom ? View.VISIBLE : View.GONE);
    }

}
