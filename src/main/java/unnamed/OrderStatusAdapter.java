/*
 * Shows a paged order list as rows. Submitted lists are diffed by supplier order id, each row is
 * bound from its order's fields and the given status label, and a tap starts the details activity
 * with that order. The inflater is taken once from the context given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.CustomerOrderHistory;
import com.cynovia.loyaltyapp.mauritius.modules.ordershistory.orderDetails.OrderDetailsActivity;

/**
 * The rows of the order history: order number, date and time, points spent and the supplier
 * order's status after the given status label. A tap on a row opens that order's details.
 */
public class OrderStatusAdapter extends PagedListAdapter<CustomerOrderHistory, OrderStatusAdapter.OrderViewHolder> {

    /**
     * Two orders count as the same row when their supplier order ids match. The row is redrawn
     * when equals reports a difference, so how CustomerOrderHistory defines equals decides whether
     * unchanged orders rebind.
     */
    private static final DiffUtil.ItemCallback<CustomerOrderHistory> DIFF = new DiffUtil.ItemCallback<CustomerOrderHistory>() {
        @Override
        public boolean areItemsTheSame(@NonNull CustomerOrderHistory oldItem, @NonNull CustomerOrderHistory newItem) {
            return oldItem.getIdSupplierOrder().equals(newItem.getIdSupplierOrder());
        }

        @Override
        public boolean areContentsTheSame(@NonNull CustomerOrderHistory oldItem, @NonNull CustomerOrderHistory newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final String statusLabel;
    private final LayoutInflater inflater;

    public OrderStatusAdapter(String statusLabel, Context context) {
        super(DIFF);
        this.statusLabel = statusLabel;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Hands the list to the paging adapter, which diffs it against the current list off the main
     * thread and then updates the rows.
     */
    public void setItems(PagedList<CustomerOrderHistory> orders) {
        submitList(orders);
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new OrderViewHolder(inflater.inflate(R.layout.row_order_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        CustomerOrderHistory order = getItem(position);
        // getItem returns null for a position not yet loaded. The row is then left as it was,
        // which on a recycled holder means the previous order's texts and click listener.
        if (order == null) {
            return;
        }
        holder.orderId.setText(order.getIdOrder());
        // Date and hour are joined with one space, date first.
        holder.orderDate.setText(order.getDateOfOrder() + " " + order.getHourOfOrder());
        holder.orderPoints.setText(order.getSupplierOrderPointCost());
        // The status reads as the label, a space, then the supplier order status.
        holder.orderStatus.setText(statusLabel + " " + order.getSupplierOrderStatus());
        // The listener captures this binding's order, so each rebind replaces it and a tap always
        // opens the order shown.
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(OrderDetailsActivity.newIntent(v.getContext(), order)));
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        final TextView orderId;
        final TextView orderDate;
        final TextView orderPoints;
        final TextView orderStatus;

        OrderViewHolder(View itemView) {
            super(itemView);
            orderId = itemView.findViewById(R.id.orderId);
            orderDate = itemView.findViewById(R.id.orderDate);
            orderPoints = itemView.findViewById(R.id.orderPoints);
            orderStatus = itemView.findViewById(R.id.orderStatus);
        }
    }
}
