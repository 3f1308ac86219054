/*
 * Holds the country and language screen's views as public final fields, and the view model in a
 * protected field that the concrete binding fills. The inflate methods return whatever binding the
 * data-binding mapper creates for the layout, typed as this base.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Binding of fragment_language_selection_eng (the country and language screen); the layout's
 * views and its view-model variable. LanguageSelectionBinding binds them.
 */
public abstract class SelectLanguageBindingBase extends ViewDataBinding {
    public final TextView infoText;
    public final Button continueButton;
    public final EditText countryEdit;
    public final TextInputLayout selectCountryEditLayout;
    public final EditText languageEdit;
    public final TextInputLayout selectLanguageEditLayout;
    public final TextView selectLanguageMessage;
    public final RelativeLayout rootLayout;

    protected CountrySelectionViewModel viewModel;

    /**
     * Stores each view as given, with no null checks; localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected SelectLanguageBindingBase(Object bindingComponent, View root, int localFieldCount,
                                        TextView infoText, Button continueButton, EditText countryEdit,
                                        TextInputLayout selectCountryEditLayout, EditText languageEdit,
                                        TextInputLayout selectLanguageEditLayout,
                                        TextView selectLanguageMessage, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.infoText = infoText;
        this.continueButton = continueButton;
        this.countryEdit = countryEdit;
        this.selectCountryEditLayout = selectCountryEditLayout;
        this.languageEdit = languageEdit;
        this.selectLanguageEditLayout = selectLanguageEditLayout;
        this.selectLanguageMessage = selectLanguageMessage;
        this.rootLayout = rootLayout;
    }

    /**
     * Each concrete binding decides how the view model reaches the views; getViewModel returns
     * null until a subclass has stored one.
     */
    public abstract void setViewModel(CountrySelectionViewModel viewModel);

    public CountrySelectionViewModel getViewModel() {
        return viewModel;
    }

    public static SelectLanguageBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil, which is null unless one
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SelectLanguageBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                    DataBindingComponent component) {
        // attachToRoot decides whether the inflated view is added to root at once. inflateInternal
        // is generic, so if the mapper returns another binding type, the cast throws
        // ClassCastException here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_language_selection_eng, root,
                attachToRoot, component);
    }
}
