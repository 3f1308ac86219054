/*
 * Binds a country's settings to a row of three views: an icon, a title and a close view. Each
 * tracked setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock, and updates only the
 * views whose inputs changed. The icon and title follow the country details name. The close view
 * is visible only when limit equals count.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.loyaltyapp.mauritius.model.CountryDetails;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;

public class CountrySettingsBinding extends CountrySettingsBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The bits are 1 for countrySettings, 2 for count, 4 for limit and 16 for a full refresh from
     * invalidateAll. Starting at -1 marks every bit pending until the constructor's invalidateAll
     * sets the value to 16.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    public CountrySettingsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the four views of the layout. The private constructor reads the
        // root at index 0 and the icon, title and close view at indexes 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids are the same ones each setter passes to notifyPropertyChanged. Any other id
        // returns false and sets nothing.
        if (8 == variableId) {
            this.setCountrySettings((CountrySettings) variable);
        } else if (52 == variableId) {
            this.setCount((Integer) variable);
        } else if (58 == variableId) {
            this.setLimit((Integer) variable);
        } else {
            if (59 != variableId) {
                return false;
            }
            this.setListener((SettingsListener) variable);
        }

        return true;
    }

    @Override
    public void setCountrySettings(CountrySettings countrySettings) {
        this.countrySettings = countrySettings;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(52);
        super.requestRebind();

    }

    @Override
    public void setLimit(Integer limit) {
        this.limit = limit;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(58);
        super.requestRebind();

    }

    /**
     * This only stores the listener: no dirty bit is set and no rebind is requested. Changing the
     * listener alone leaves the views as they are.
     */
    public void setListener(SettingsListener listener) {
        this.listener = listener;

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A setter that runs during binding
        // therefore sets its bit again, and the next rebind picks it up instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CountrySettings settings = this.countrySettings;
        Integer count = this.count;
        Integer limit = this.limit;
        String name = null;
        // Mask 17 means countrySettings changed or a full refresh is pending. A null settings or
        // null details leaves name null, and that null is passed on to the image loader and the
        // title.
        if ((dirtyFlags & 17L) != 0L) {
            CountryDetails details = null;
            Object detailsName = null;
            if (settings != null) {
                details = settings.getCountryDetails();
            }

            if (details != null) {
                detailsName = details.getName();
            }

            name = (String) detailsName;
        }

        // Mask 22 means count or limit changed, or a full refresh is pending.
        long visibilityFlags = dirtyFlags & 22L;
        int closeVisibility = 0;
        if (visibilityFlags != 0L) {
            // Two nulls count as a match. Example: count 3 and limit 3 match, so the close view
            // gets 0 (View.VISIBLE). Count 2 and limit 3 do not match, so it gets 8 (View.GONE).
            boolean matchesLimit = limit == null ? count == null : limit.equals(count);
            if (visibilityFlags != 0L) {
                if (matchesLimit) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if (!matchesLimit) {
                closeVisibility = 8;
            }
        }

        if ((dirtyFlags & 17L) != 0L) {
            BindingAdapters.loadImage(this.iconView, name);
            TextViewBindingAdapter.setText(this.titleView, name);
        }

        if ((dirtyFlags & 22L) != 0L) {
            this.closeView.setVisibility(closeVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    private CountrySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ImageView) views[1], (TextView) views[2], (ImageView) views[3]);
        // The tags left on these views by inflation are cleared, and setRootTag then ties the root
        // view to this binding.
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.closeView.setTag(null);
        this.mRootLayout = (LinearLayout) views[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        // This forces a first full bind: bit 16 falls inside both masks, 17 and 22.
        this.invalidateAll();
    }
}
