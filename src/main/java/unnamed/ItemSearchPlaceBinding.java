/*
 * Declares the search-place row binding. A subclass supplies the text view and implements
 * setPlace, and inflate lets DataBindingUtil build the concrete binding registered for
 * layout_search_place_item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.SearchPlace;

/**
 * Binding of layout_search_place_item: one recent search, shown by its query text.
 */
public abstract class ItemSearchPlaceBinding extends ViewDataBinding {
    public final TextView placeText;

    /**
     * Protected so subclasses can store the place given to setPlace and read it back when binding.
     */
    protected SearchPlace mPlace;

    protected ItemSearchPlaceBinding(Object bindingComponent, View root, int localFieldCount, TextView placeText) {
        super(bindingComponent, root, localFieldCount);
        this.placeText = placeText;
    }

    public abstract void setPlace(SearchPlace place);

    /**
     * When attachToRoot is false, the row is only parented for layout params and the caller
     * attaches it later.
     */
    public static ItemSearchPlaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_search_place_item, root, attachToRoot);
    }
}
