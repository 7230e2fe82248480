package com.garrevio.whitelabel.fragments.pastorders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrevio.whitelabel.orders.PastOrder;
import com.youmesushi.app.R;

import java.util.Locale;

/**
 * Holder for one past order row: order number, total and status. A tap on the row reports the
 * order and its index into the orders array to the listener.
 */
final class OrderClickListener extends RecyclerView.ViewHolder {
    private final TextView tvOrderNo;
    private final TextView tvCost;
    private final TextView tvOrderStatus;
    private PastOrder order;
    private int orderPos;

    OrderClickListener(View itemView, final PastOrdersListener listener) {
        super(itemView);
        tvOrderNo = (TextView) itemView.findViewById(R.id.tvOrderNo);
        tvCost = (TextView) itemView.findViewById(R.id.tvCost);
        tvOrderStatus = (TextView) itemView.findViewById(R.id.tvOrderStatus);

        itemView.setOnClickListener(v -> onRowClicked(listener));
    }

    /**
     * Clicks before the first bind are dropped.
     */
    private void onRowClicked(PastOrdersListener listener) {
        if (order != null) {
            listener.onOrderSelected(order, orderPos);
        }
    }

    /**
     * orderPos is the index into the orders array, one less than the adapter position.
     */
    void bind(PastOrder order, int orderPos) {
        this.order = order;
        this.orderPos = orderPos;

        tvOrderNo.setText(String.valueOf(order.businessOrderId));
        // The default locale decides the decimal separator, as on the details screen.
        tvCost.setText(String.format(Locale.getDefault(),
                tvCost.getResources().getString(R.string.price_pounds_2decimal_places), order.totalCost));
        tvOrderStatus.setText(order.status);
    }
}
