/*
 * Holds the title text view of a section header row, found once in the constructor so that binding
 * only has to set the text.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.youmesushi.app.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private final TextView headerTitle;

    public HeaderViewHolder(View headerFooterView) {
        super(headerFooterView);

        headerTitle = (TextView) headerFooterView.findViewById(R.id.textViewHeaderTitle);
    }

    public TextView getHeaderTitle() {
        return headerTitle;
    }
}
