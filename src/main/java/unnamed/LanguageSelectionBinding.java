/*
 * Binds a country and language selection screen to its view model. The enabled LiveData drives the
 * info text, and the model's touch listener goes to both edit fields. The country settings
 * LiveData yields the language field's content description, and the continue button forwards
 * clicks to the model. Each change sets a bit in mDirtyFlags (0x1 enabled, 0x2 country settings,
 * 0x4 new view model, 0x8 full rebind) and requests a rebind. executeBindings later clears the
 * bits and refreshes only the views whose mask matches.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.model.CountryDetails;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.model.LanguageDetails;
import androidx.lifecycle.MutableLiveData;

public class LanguageSelectionBinding extends SelectLanguageBindingBase implements BindingClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no binding expressions; they are mapped to slots 5 to 7 of the
        // mapped view array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.selectLanguageMessage, 5);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.selectCountryEditLayout, 6);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.selectLanguageEditLayout, 7);
    }

    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1;

    public LanguageSelectionBinding(final DataBindingComponent bindingComponent, final View view) {
        // Collects the 8 views under the root into one array, and the private constructor below
        // reads each slot by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private boolean onCountrySettingsChanged(final MutableLiveData<CountrySettings> liveData, final int n) {
        // Only a change to the whole value (property id 0) marks the settings dirty; any other id
        // is reported as unhandled.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onEnabledChanged(final MutableLiveData<Boolean> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int n, final Object o, final int n2) {
        // Local field 0 is the enabled LiveData and field 1 the country settings LiveData, the
        // same slots registered in executeBindings.
        if (n == 0) {
            return this.onEnabledChanged((MutableLiveData<Boolean>) o, n2);
        }
        if (n != 1) {
            return false;
        }
        return this.onCountrySettingsChanged((MutableLiveData<CountrySettings>) o, n2);
    }

    @Override
    public boolean setVariable(int n, final Object o) {
        boolean handled = false;
        // Only id 59 is handled, the same id that setViewModel announces; every other id returns
        // false.
        if (59 == n) {
            this.setViewModel((CountrySelectionViewModel) o);
            handled = true;
        }
        return handled;
    }

    @Override
    public void setViewModel(final CountrySelectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        final CountrySelectionViewModel model = this.viewModel;
        final boolean hasModel = model != null;
        if (hasModel) {
            // Does nothing while no view model is set. The country field is passed on each click,
            // and the source id n is ignored.
            model.onContinueClick(this.countryEdit);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and reset in one locked step, so a change that arrives during the
            // rebind sets fresh bits for the next pass.
            this.mDirtyFlags = 0L;
        }
        final CountrySelectionViewModel model = this.viewModel;
        boolean enabled = false;
        View.OnTouchListener touchListener = null;
        String content = null;
        if ((dirtyFlags & 0xFL) != 0L) {
            // Mask 0xD is 0x1|0x4|0x8, so the enabled value is reread when that LiveData changes,
            // when the model changes or on a full rebind; flags of 0x2 alone skip it.
            if ((dirtyFlags & 0xDL) != 0L) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getEnabled();
                }
                else {
                    liveData = null;
                }
                // Moves the observer to the current model's LiveData, so a replaced model's
                // LiveData no longer triggers rebinds; a null model leaves enabled false through
                // safeUnbox.
                this.updateLiveDataRegistration(0, liveData);
                enabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            // Mask 0xC: the touch listener is a plain field, so only a model change or a full
            // rebind refreshes it.
            touchListener = (dirtyFlags & 0xCL) != 0L && model != null ? model.touchListener : null;
            // Mask 0xE: the settings chain is walked on a settings change, a model change or a
            // full rebind. A null link anywhere among settings, details and the selected language
            // leaves the name unset.
            if ((dirtyFlags & 0xEL) != 0L) {
                LiveData liveData2;
                if (model != null) {
                    liveData2 = model.getCountrySettings();
                }
                else {
                    liveData2 = null;
                }
                this.updateLiveDataRegistration(1, liveData2);
                CountrySettings countrySettings;
                if (liveData2 != null) {
                    countrySettings = (CountrySettings) liveData2.getValue();
                }
                else {
                    countrySettings = null;
                }
                CountryDetails countryDetails;
                if (countrySettings != null) {
                    countryDetails = countrySettings.getCountryDetails();
                }
                else {
                    countryDetails = null;
                }
                LanguageDetails languageDetails;
                if (countryDetails != null) {
                    languageDetails = countryDetails.getSelectedLanguage();
                }
                else {
                    languageDetails = null;
                }
                if (languageDetails != null) {
                    content = languageDetails.getLanguageName();
                }
                content = this.languageEdit.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.selectLanguage) + " " + content;
            }
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            BindingAdapters.setEnabledState(this.infoText, enabled);
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            // The click listener never changes, so it is attached only on a full rebind.
            this.continueButton.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            BindingAdapters.setTouchListener(this.countryEdit, touchListener);
            BindingAdapters.setTouchListener(this.languageEdit, touchListener);
        }
        if ((dirtyFlags & 0xEL) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.languageEdit.setContentDescription(content);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone is enough, because every mask tested in executeBindings
            // includes 0x8.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    private LanguageSelectionBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 2 matches the two observed LiveData slots, 0 and 1; each cast takes a view from the
        // mapped array by slot.
        super(bindingComponent, view, 2, (TextView)array[2], (Button)array[4], (EditText)array[1], (TextInputLayout)array[6], (EditText)array[3], (TextInputLayout)array[7], (TextView)array[5], (RelativeLayout)array[0]);
        this.mDirtyFlags = -1L;
        this.infoText.setTag(null);
        this.continueButton.setTag(null);
        this.countryEdit.setTag(null);
        this.languageEdit.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.mCallback = new BindingClickListener(this, 1);
        this.invalidateAll();
    }
}
