/*
 * RecyclerView adapter that shows each BarcodeField as a label and value row. Rows are inflated
 * from R.layout.barcode_field by the holder's create, and bind copies the field's label and value
 * into that row's two text views.
 */
package com.cynovia.loyaltyapp.mauritius.modules.bcr.barcodedetection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

import java.util.List;

import unnamed.BarcodeField;

class BarcodeFieldAdapter extends RecyclerView.Adapter<BarcodeFieldAdapter.BarcodeFieldViewHolder> {
    private final List<BarcodeField> items;

    /**
     * Keeps the given list itself, not a copy, so later changes to it show only after the adapter
     * is notified.
     */
    BarcodeFieldAdapter(List<BarcodeField> fields) {
        items = fields;
    }

    @Override
    public void onBindViewHolder(BarcodeFieldViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public BarcodeFieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BarcodeFieldViewHolder.create(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class BarcodeFieldViewHolder extends RecyclerView.ViewHolder {

        private final TextView labelView;
        private final TextView valueView;

        private BarcodeFieldViewHolder(View view) {
            super(view);
            labelView = view.findViewById(R.id.barcode_field_label);
            valueView = view.findViewById(R.id.barcode_field_value);
        }

        /**
         * Inflates with attachToRoot false because RecyclerView adds the row view to the parent
         * itself.
         */
        static BarcodeFieldViewHolder create(ViewGroup parent) {
            View barcodeFieldView =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.barcode_field, parent, false);
            return new BarcodeFieldViewHolder(barcodeFieldView);
        }

        void bind(BarcodeField barcodeField) {
            labelView.setText(barcodeField.label);
            valueView.setText(barcodeField.value);
        }
    }
}
