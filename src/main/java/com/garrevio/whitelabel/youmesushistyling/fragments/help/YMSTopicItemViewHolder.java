/*
 * Holds one title row of the help topic list. bind writes a page's title, and a click maps the row
 * back to a page and passes that page to the listener.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.help;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.youmesushistyling.cache.HelpPage;
import com.youmesushi.app.R;

public class YMSTopicItemViewHolder extends RecyclerView.ViewHolder
{
    @BindView(R.id.tvRowName) TextView tvRowName;


    YMSTopicItemViewHolder(View itemView, OnTopicSelectedListener listener, HelpPage[] items)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(sourceView -> onItemClicked(items, listener, sourceView));
    }


    private void onItemClicked(HelpPage[] items, OnTopicSelectedListener listener, View sourceView)
    {
        // The position is read at click time rather than kept from bind, and a click on a row with
        // no adapter position is ignored. The page is taken from the array that was given when the
        // holder was created.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        HelpPage item = items[position];
        listener.onTopicSelected(item);
    }


    public void bind(HelpPage item)
    {
        tvRowName.setText(item.title);
    }
}
