/*
 * Declares the prediction row's binding with its single text view, set once in the constructor.
 * inflate goes through DataBindingUtil, which creates the concrete subclass for the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Binding of layout_auto_search_item: one autocomplete prediction, whose text the adapter sets.
 */
public abstract class ItemAutocompletePredictionBinding extends ViewDataBinding {
    public final TextView predictionText;

    protected ItemAutocompletePredictionBinding(Object bindingComponent, View root, int localFieldCount, TextView predictionText) {
        super(bindingComponent, root, localFieldCount);
        this.predictionText = predictionText;
    }

    public static ItemAutocompletePredictionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the row is added to root now or left for the adapter to
        // attach later.
        return DataBindingUtil.inflate(inflater, R.layout.layout_auto_search_item, root, attachToRoot);
    }
}
