package com.garrevio.whitelabel.fragments.pastorders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrevio.whitelabel.orders.OrderLine;
import com.youmesushi.app.R;

import java.util.Locale;

/**
 * Lists the lines of a past order, read only, in the basket row layout with its plus and minus
 * buttons hidden.
 */
final class PastOrderLinesAdapter extends RecyclerView.Adapter<PastOrderLinesAdapter.LineViewHolder> {
    private final LayoutInflater inflater;
    private OrderLine[] lines;

    PastOrderLinesAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null array (an order without lines) shows an empty list.
     */
    void setLines(OrderLine[] lines) {
        this.lines = lines;
        notifyDataSetChanged();
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LineViewHolder(inflater.inflate(R.layout.basket_item_view_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(LineViewHolder holder, int position) {
        holder.bind(lines[position]);
    }

    @Override
    public int getItemCount() {
        return lines == null ? 0 : lines.length;
    }

    static final class LineViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvCount;
        private final TextView tvCost;
        private final TextView tvOptionsDescription;
        private final View stretchView;

        LineViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvCount = (TextView) view.findViewById(R.id.tvCount);
            tvCost = (TextView) view.findViewById(R.id.tvCost);
            tvOptionsDescription = (TextView) view.findViewById(R.id.tvOptionsDescription);
            stretchView = view.findViewById(R.id.vStretcher);
            // INVISIBLE keeps the buttons' space, so the rows line up as in the basket.
            view.findViewById(R.id.btMinus).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.btPlus).setVisibility(View.INVISIBLE);
        }

        /**
         * The heading is the line's HTML description when it has one, else its plain description;
         * the details (options) show only when present. pricePaid is one unit's price, so the cost
         * is it times the quantity, as in MyOrdersAdapter.
         */
        void bind(OrderLine line) {
            tvName.setText(line.descriptionHtml != null ? line.descriptionHtml : line.description);
            tvCount.setText(String.valueOf(line.quantity));
            tvCost.setText(String.format(Locale.getDefault(),
                    tvCost.getResources().getString(R.string.price_pounds_2decimal_places), line.pricePaid * line.quantity));

            if (line.detailsHtml != null) {
                tvOptionsDescription.setText(line.detailsHtml);
                tvOptionsDescription.setVisibility(View.VISIBLE);
                stretchView.setVisibility(View.GONE);
            } else {
                tvOptionsDescription.setVisibility(View.GONE);
                stretchView.setVisibility(View.VISIBLE);
            }
        }
    }
}
