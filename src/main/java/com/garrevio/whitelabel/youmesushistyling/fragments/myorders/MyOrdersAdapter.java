/*
 * Lists the lines of one past order in a RecyclerView, with every row using one layout and one
 * holder type. Positions below the line count show an OrderLine, and any position past the end
 * shows a PaymentDetails summary row. The summary row is counted only after setTotals receives a
 * non-null value, but its content comes from orderItem.totals. The OrderItem given to the
 * constructor also supplies the currency symbol used in every price.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youmesushi.app.R;

import java.util.List;

import com.garrevio.whitelabel.orders.OrderLine;
import com.garrevio.whitelabel.orders.PaymentDetails;

public class MyOrdersAdapter extends
        RecyclerView.Adapter {

    /**
     * Order lines, one per row, in list order.
     */
    List<OrderLine> items;
    /**
     * Supplies the currency symbol and the PaymentDetails drawn in the summary row.
     */
    OrderItem orderItem;
    /**
     * Only decides whether getItemCount adds the summary row; binding reads orderItem.totals
     * instead.
     */
    PaymentDetails totals;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because there is only one row layout.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemViewHolder, so the cast holds.
        bindViewHolder((OrderItemViewHolder) holder, position);
    }

    public MyOrdersAdapter(List<OrderLine> items, OrderItem orderItem) {
        this.items = items;
        this.orderItem = orderItem;
    }

    public OrderItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.yms_list_item_17, parent, false);
        return new OrderItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // With totals set, three lines give a count of four, and position 3 becomes the summary
        // row.
        if (totals != null) {
            return items.size() + 1;
        }
        return items.size();
    }

    public void setTotals(PaymentDetails totals) {
        this.totals = totals;
    }

    public void bindViewHolder(OrderItemViewHolder holder, int position) {
        // Any position at or beyond items.size() is drawn as the summary row.
        if (position >= items.size()) {
            holder.bindTotals(orderItem.totals);
        } else {
            OrderLine item = items.get(position);
            holder.bindOrderLine(item);
        }
    }

    /**
     * Holder that can show either an order line or the summary row. RecyclerView reuses holders,
     * so each bind method resets the views the other one changes.
     */
    class OrderItemViewHolder extends RecyclerView.ViewHolder {

        TextView quantity;

        TextView name;

        TextView price;

        TextView explanation;

        TextView description;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            quantity = itemView.findViewById(R.id.tv_quantity);
            name = itemView.findViewById(R.id.tv_item_name);
            price = itemView.findViewById(R.id.tv_item_price);
            explanation = itemView.findViewById(R.id.ivItemExpl);
            description = itemView.findViewById(R.id.tvItemDescription);
        }

        /**
         * Absent optional texts are hidden with GONE so that a reused row shows no stale text.
         */
        public void bindOrderLine(OrderLine item) {
            if (item.detailsHtml != null) {
                explanation.setText(item.detailsHtml);
                explanation.setVisibility(View.VISIBLE);
            } else {
                explanation.setVisibility(View.GONE);
            }
            if (item.customerInstructions != null) {
                description.setText(item.customerInstructions);
                description.setVisibility(View.VISIBLE);
            } else {
                description.setVisibility(View.GONE);
            }
            // Restores the quantity that bindTotals hides on a reused holder.
            quantity.setVisibility(View.VISIBLE);
            quantity.setText(String.valueOf(item.quantity));
            // descriptionHtml is rendered as HTML, so its markup shows as styled text.
            name.setText(Html.fromHtml(item.descriptionHtml.toString()));
            // Shows the line total, not the unit price: pricePaid 3.5 with quantity 2 gives the
            // symbol followed by "7.00". String.format uses the default locale, so the decimal
            // separator can vary.
            String formattedPrice =
                    orderItem.currencySymbol + String.format("%.2f", item.pricePaid * (double)item.quantity);
            price.setText(formattedPrice);
        }

        /**
         * The parameter shadows the outer orderItem field, so the currency symbol is read through
         * MyOrdersAdapter.this.
         */
        public void bindTotals(final PaymentDetails orderItem) {
            if (orderItem == null) {
                return;
            }
            // INVISIBLE, unlike GONE, keeps the space of the quantity column.
            quantity.setVisibility(View.INVISIBLE);
            // Label "Discount" with reference "X1" gives "Discount(X1)", with no space before the
            // parenthesis.
            name.setText(orderItem.getLabel() + "(" + orderItem.getReference() + ")");
            // A taxable flag that is null or false shows the amount as a deduction, so 2.5 becomes
            // " - " plus the symbol and "2.50". Only an explicit true drops the minus prefix.
            if (orderItem == null || orderItem.getTaxable() == null || !orderItem.getTaxable()) {
                price.setText(" - " + MyOrdersAdapter.this.orderItem.currencySymbol
                        + String.format("%.2f", orderItem.getAmount()));
            } else {
                price.setText(MyOrdersAdapter.this.orderItem.currencySymbol
                        + String.format("%.2f", orderItem.getAmount()));
            }
            // Clears text left over from a line bind and leaves the visibility of these views as
            // it was.
            description.setText("");
            explanation.setText("");
        }
    }
}
