/*
 * Shows help pages from a HelpPageStore as a plain list of title rows in a RecyclerView and
 * reports taps to a listener. The owner calls loadTopics to copy in the store's current pages
 * array and redraw the list; until then the list is empty. Each row holder is given the listener
 * and the array that is current when the holder is created, and it uses them to map a tap back to
 * a page.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.help;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrevio.whitelabel.youmesushistyling.cache.HelpPage;
import com.garrevio.whitelabel.youmesushistyling.cache.HelpPageStore;
import com.youmesushi.app.R;

public class TopicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private HelpPageStore topicsData;
    private OnTopicSelectedListener listener;
    private HelpPage[] topics; // replaced in whole by loadTopics()


    public TopicsAdapter(HelpPageStore topicsData, OnTopicSelectedListener listener)
    {
        super();

        this.topicsData = topicsData;
        this.listener = listener;
        // Item ids come from getItemId, which returns the row position, so with three pages the
        // ids are 0, 1 and 2.
        setHasStableIds(true);
    }


    public void loadTopics()
    {
        this.topics = topicsData.pages;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createTopicViewHolder(parent, viewType);
    }


    public YMSTopicItemViewHolder createTopicViewHolder(ViewGroup parent, int viewType)
    {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.yms_list_item_26, parent, false);
        return new YMSTopicItemViewHolder(itemView, listener, topics);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position)
    {
        // RecyclerView binds only positions below getItemCount, which is 0 while topics is null,
        // so topics is set whenever this runs.
        HelpPage item = topics[position];

        if (vh instanceof YMSTopicItemViewHolder) {
            ((YMSTopicItemViewHolder)vh).bind(item);
        }
    }


    @Override
    public int getItemCount()
    {
        if (topics != null) {
            return topics.length;
        }
        return 0;
    }


    @Override
    public long getItemId(int position)
    {
        if (topics != null) {
            return position;
        }
        return RecyclerView.NO_ID;
    }
}
