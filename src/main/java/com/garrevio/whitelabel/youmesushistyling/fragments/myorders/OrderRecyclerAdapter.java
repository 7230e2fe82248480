/*
 * Shows one row per OrderItem with date, time, price, and a status line next to the postcode or
 * store name. Each row's button reports its order to the OrderListView listener, which is how
 * MyOrdersFragment opens its dialogs. The list is swapped in through setOrders. getItemCount reads
 * that list directly, so it must be set before the adapter is attached, which the fragment does in
 * showOrders. A single view type is used throughout.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youmesushi.app.R;

import java.text.DecimalFormat;
import java.util.List;

public class OrderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until the first setOrders call.
     */
    List<OrderItem> orders;
    OrderListView listener;

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_date)
        TextView tvOrderDate;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_postcode)
        TextView tvOrderPostCode;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tvOrderStatus)
        TextView tvOrderStatus;

        /**
         * The order from the latest bind, so a click reports whichever order the recycled holder
         * currently shows.
         */
        OrderItem order;
        View rootView;
        DecimalFormat f;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
            f = new DecimalFormat("00000");
        }

        public void bind(OrderItem order) {
            this.order = order;
            tvOrderDate.setText(order.weekday + " " + order.day + " " + order.month);
            tvOrderTime.setText(order.time);

            // An exact zero total shows FREE; otherwise the symbol is followed by two decimals,
            // e.g. 9.5 becomes the symbol plus "9.50".
            if (order.total == 0.00) {
                tvOrderPrice.setText("FREE");
            } else {
                tvOrderPrice.setText(order.currencySymbol + String.format("%.2f", order.total));
            }

            String orderStatusText = "";
            // A null or empty status hides the status and postcode; recycled holders would
            // otherwise keep a previous row's text.
            if(order.status != null && !order.status.isEmpty()) {
                String rejectionReason = "N/A";

                if(order.rejectionReason != null) {
                    rejectionReason = order.rejectionReason;
                }

                // Matching ignores case, e.g. "OutForDelivery" gives "With Driver". The declined
                // and cancelled labels append the rejection reason, or "N/A" when none is set. An
                // unrecognised status leaves the text empty while the row stays visible.
                switch (order.status.toLowerCase()) {
                    case "notaccepted":
                        orderStatusText = "Awaiting Processing";
                        break;
                    case "accepted":
                        orderStatusText = "Order Accepted";
                        break;
                    case "cardorderdeclined":
                        orderStatusText = "Declined: " + rejectionReason;
                        break;
                    case "withkitchen":
                        orderStatusText = "Kitchen Preparing";
                        break;
                    case "contactstore":
                        orderStatusText = "Issue Reported";
                        break;
                    case "deliveryissue":
                        orderStatusText = "Issue Reported";
                        break;
                    case "readyforcollection":
                        orderStatusText = "Prepared for collection";
                        break;
                    case "refunded":
                        orderStatusText = "Refunded";
                        break;
                    case "qualitycheck":
                        orderStatusText = "Quality Check";
                        break;
                    case "readytodispatch":
                        orderStatusText = "Ready for Dispatch";
                        break;
                    case "outfordelivery":
                        orderStatusText = "With Driver";
                        break;
                    case "enroute":
                        orderStatusText = "En Route";
                        break;
                    case "deliveryfinished":
                        orderStatusText = "Delivered";
                        break;
                    case "cashorderdeclined":
                        orderStatusText = "Declined: " + rejectionReason;
                        break;
                    case "cancelled":
                        orderStatusText = "Cancelled: " + rejectionReason;
                        break;
                    case "thirdparty":
                        orderStatusText = "Order Finalised";
                        break;
                }

                tvOrderStatus.setVisibility(View.VISIBLE);
                tvOrderPostCode.setVisibility(View.VISIBLE);
                tvOrderStatus.setText(orderStatusText);
                tvOrderPostCode.setText(order.isCollection ? order.storeName : order.deliveryPostcode); //store name for collection orders, postcode otherwise
            } else {
                //status is empty

                //still need to set visibility otherwise previous values appear
                //in recyclerview if nothing is populated
                tvOrderStatus.setVisibility(View.INVISIBLE);
                tvOrderPostCode.setVisibility(View.INVISIBLE);
            }
        }

        @OnClick(R.id.btn_view_order)
        public void viewOrder(View v) {
            // Forwards the order from the last bind to the listener.
            listener.showOrder(order);
        }
    }

    public OrderRecyclerAdapter(OrderListView listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent, viewType);
    }

    public VH createOrderViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yms_list_item_16, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrderViewHolder((VH) holder, position);
    }

    public void bindOrderViewHolder(VH holder, int position) {
        // Assumes position is within the current list; the holder is always a VH because
        // onCreateViewHolder only builds that type.
        holder.bind(orders.get(position));
    }

    /**
     * Empties the previous list before replacing it, then signals a change over positions 0 to
     * size minus one of the new list.
     */
    public void setOrders(List<OrderItem> orders) {
        if (this.orders != null) {
            this.orders.clear();
        }
        this.orders = orders;
        notifyItemRangeChanged(0, orders.size());
    }

    @Override
    public int getItemCount() {
        // Reads the list without a null check, which is why the adapter is attached only after
        // setOrders has run.
        return orders.size();
    }
}
