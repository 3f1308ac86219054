/*
 * Shows Places autocomplete predictions as text rows and reports a tapped prediction to the
 * PredictionListener given by the caller. The adapter keeps the caller's list by reference and
 * never changes it, so showing a new list takes a new adapter.
 */
package com.cynovia.loyaltyapp.mauritius.modules.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

import unnamed.ItemAutocompletePredictionBinding;

public class AutocompletePredictionAdapter extends RecyclerView.Adapter<AutocompletePredictionAdapter.PredictionViewHolder>
{

    private final List<AutocompletePrediction> predictions;
    private final PredictionListener listener;

    public interface PredictionListener
    {
        void onPredictionSelected(AutocompletePrediction prediction);
    }

    static class PredictionViewHolder extends RecyclerView.ViewHolder {
        final ItemAutocompletePredictionBinding binding;
        PredictionViewHolder(ItemAutocompletePredictionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AutocompletePrediction prediction) {
            // A null style returns the full text without highlighting the matched part.
            binding.predictionText.setText(prediction.getFullText(null));
        }
    }

    AutocompletePredictionAdapter(List<AutocompletePrediction> predictions, PredictionListener listener) {
        super();
        this.predictions = predictions;
        this.listener = listener;
    }

    private void onItemClicked(AutocompletePrediction offer, View v) {
        listener.onPredictionSelected(offer);
    }

    @Override
    public void onBindViewHolder(PredictionViewHolder holder, int position) {
        AutocompletePrediction offer = predictions.get(position);
        holder.bind(offer);

        // The listener is set on every bind, so a recycled row reports the prediction at its
        // current position.
        holder.binding.getRoot().setOnClickListener(v -> onItemClicked(offer,v));
    }

    @Override
    public PredictionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAutocompletePredictionBinding binding = ItemAutocompletePredictionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PredictionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view instead of an exception.
        return predictions == null ? 0 : predictions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, so every holder can be reused for any position.
        return 1;
    }
}
