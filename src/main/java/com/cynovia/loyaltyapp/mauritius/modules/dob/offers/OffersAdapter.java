/*
 * Binds a paged list of offers into item_offers rows. Row identity is decided by offer id and
 * content change by equals. A row tap first stores the offer on the shared OffersViewModel and
 * then notifies the click listener, so setClickListener and setViewModel must be called before
 * rows are created or tapped.
 */
package com.cynovia.loyaltyapp.mauritius.modules.dob.offers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;

import unnamed.ItemOffersBinding;
import unnamed.OffersViewModel;

class OffersAdapter extends PagedListAdapter<Result, RecyclerView.ViewHolder> {

    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;
    private OfferClickListener clickListener;
    private OffersViewModel viewModel;

    public OffersAdapter(Context context) {
        super(new DiffUtil.ItemCallback<Result>() {
            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areContentsTheSame(Result prod1, Result prod2) {
                return prod1.equals(prod2);
            }

            @Override
            public boolean areItemsTheSame(Result offer1, Result offer2) {
                // Offers with equal ids are the same item.
                return java.util.Objects.equals(offer1.getOfferId(), offer2.getOfferId());
            }
        });
    }

    public void setClickListener(OfferClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setViewModel(OffersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder productHolder = (OfferViewHolder) holder;
        // With placeholders enabled, getItem returns null for a position that has not loaded yet,
        // and the binding receives that null as is.
        Result offer = getItem(position);
        productHolder.binding.bind(offer);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        ItemOffersBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_offers, parent, false);

        // The listener is captured when the row is created, so a listener set later reaches only
        // rows created after that.
        return new OfferViewHolder(binding, viewType, clickListener);
    }

    public interface OfferClickListener {
        void onOfferClick(Result offer);
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemOffersBinding binding;

        OfferViewHolder(ItemOffersBinding binding, int viewType, OfferClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            // The holder has no listener field of its own, so this assigns the adapter's field,
            // using the value onCreateViewHolder just passed in.
            clickListener = listener;

            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // The position is NO_POSITION while the row is being removed or laid out, and such
            // taps are dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Result offer = getItem(position);
            // The offer is stored on the view model before the callback, so the details screen the
            // callback opens can read it.
            viewModel.setSelectedOffer(offer);
            clickListener.onOfferClick(offer);
        }
    }
}
