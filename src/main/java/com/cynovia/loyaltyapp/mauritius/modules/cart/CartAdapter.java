/*
 * Binds cart baskets to RecyclerView rows and turns each row's remove, delete and quantity buttons
 * into calls on a CartItemListener. The list is shared with the listener, which mutates it, so the
 * adapter compares its size before and after a decrement to decide between refreshing one row,
 * refreshing everything or showing the empty cart. Row text is set directly on the binding after
 * each change rather than through a rebind.
 */
package com.cynovia.loyaltyapp.mauritius.modules.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.model.cart.Basket;

import java.util.List;

import unnamed.CartRowItemBinding;
import unnamed.ConfirmDialogListener;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * In CartFragment, indexOf raises a basket's quantity and updateBasketItem lowers it; each
     * returns the basket's position so the adapter can refresh that row.
     */
    public interface CartItemListener {
        boolean hasInsufficientPoints(Basket basket);

        void updateCheckoutVisibility();

        int indexOf(Basket basket);

        void removeBasket(Basket basket);

        int updateBasketItem(Basket basket);

        void showEmptyCart();

        void showError(String message);
    }

    private final List<Basket> baskets;
    private final CartItemListener listener;
    /**
     * Must be a ShellBaseActivity, because the delete path casts it to show a confirmation dialog.
     */
    private final Context context;
    /**
     * Created from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;

    public CartAdapter(List<Basket> baskets, CartItemListener listener, Context context) {
        this.baskets = baskets;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return baskets != null ? baskets.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Basket basket = baskets.get(position);
        // Null entries are skipped, leaving the row as it was.
        if (basket != null) {
            CartViewHolder viewHolder = (CartViewHolder) holder;
            viewHolder.binding.setBasket(basket);
            // Listeners are reattached on every bind, so a recycled row always acts on the basket
            // it currently shows.
            viewHolder.bindClickListeners(context, basket);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        CartRowItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.cart_row_item, parent, false);

        return new CartViewHolder(binding);
    }

    public class CartViewHolder extends RecyclerView.ViewHolder {

        private final CartRowItemBinding binding;

        /**
         * The size is read before the listener changes the list. Example: with 3 baskets, removing
         * the last unit of one leaves 2, so 3 > 2 and the whole list is redrawn; if the size stays
         * 3, only this row's quantity and value are rewritten at the returned index.
         */
        private void updateItem(Basket basket) {
            int len = baskets.size();
            int index = listener.updateBasketItem(basket);
            if (baskets.isEmpty()) {
                listener.showEmptyCart();
            } else if (len > baskets.size()) {
                CartAdapter.this.notifyDataSetChanged();
                listener.updateCheckoutVisibility();
            } else {
                binding.quantityText.setText(baskets.get(index).getQuantityAsString());
                binding.valueText.setText(String.format(context.getString(R.string.generic_name), baskets.get(index).getFinalValueAsInt()));
            }
        }

        private void onRemoveClicked(Basket basket, View view) {
            listener.removeBasket(basket);
        }

        private void onDeleteClicked(Basket basket, Context context, View view) {
            // A basket with a single unit asks for confirmation before the decrement; larger
            // quantities drop by one immediately.
            if (basket.getQuantity() == 1) {
                ((ShellBaseActivity) context).showDialogWithYesNo(context.getString(R.string.delete_cart_message), context.getString(R.string.ok), context.getString(R.string.cancel), new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        updateItem(basket);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else
                updateItem(basket);
        }

        private void onQuantityClicked(Basket basket, Context context, View view) {
            // When the listener reports too few points, an error is shown and the quantity is not
            // raised; otherwise indexOf raises it and this row shows the new quantity and value.
            if (listener.hasInsufficientPoints(basket)) {
                listener.showError(context.getString(R.string.insufficient_points_balance));
            } else {
                int index = listener.indexOf(basket);
                binding.quantityText.setText(baskets.get(index).getQuantityAsString());
                binding.valueText.setText(String.format(context.getString(R.string.generic_name), baskets.get(index).getFinalValueAsInt()));
            }
        }

        public void bindClickListeners(Context context, Basket basket) {
            binding.removeButton.setOnClickListener(v -> onRemoveClicked(basket, v));
            binding.deleteButton.setOnClickListener(v -> onDeleteClicked(basket, context, v));
            binding.quantityButton.setOnClickListener(v -> onQuantityClicked(basket, context, v));
        }

        public CartViewHolder(CartRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
