/*
 * Binds a card form layout to a view model's form state, a Resource and a saving flag, and redraws
 * only the parts that changed. Setters and observed LiveData changes set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and refreshes only the views
 * whose masks match. The two edit fields are two-way: watchers write user edits back into the
 * state's MutableLiveData, and that change returns through onFieldChange. Button taps reach
 * onClick through two BindingClickListener objects, which route to the state's save or cancel.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

/**
 * Implements ClickHandler so the two BindingClickListener objects, built with ids 1 and 2, can
 * forward taps to onClick.
 */
public class ClubCardNumberBinding extends UpdateLoyaltyCardBinding implements BindingClickListener.ClickHandler
{
    /**
     * Null because this layout maps no included sub-layouts.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps ids of views without binding tags to their slots, 11 to 16, in the 17-entry array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Attached to saveButton on full rebinds; its id 1 makes onClick call save.
     */
    private final View.OnClickListener firstClickListener;
    /**
     * Attached to cancelButton; its id 2 makes onClick call cancel.
     */
    private final View.OnClickListener secondClickListener;
    // Bits 0x1-0x10 track the view model's live data, 0x20-0x80 the variables, 0x100 a full rebind
    private long dirtyFlags;

    static
    {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.pageMessage, 11);
        ClubCardNumberBinding.sViewsWithIds.put(R.id.guidelineLeft16dp, 12);
        ClubCardNumberBinding.sViewsWithIds.put(R.id.guidelineRight16dp, 13);
        ClubCardNumberBinding.sViewsWithIds.put(R.id.clubCardNumberLayout, 14);
        ClubCardNumberBinding.sViewsWithIds.put(R.id.clubCardNumberEditLayout, 15);
        ClubCardNumberBinding.sViewsWithIds.put(R.id.btn_barcode, 16);
    }

    /**
     * Inverse side of the card number field's two-way binding. Each edit is copied into the
     * state's card number MutableLiveData. Slot 0 also observes that LiveData, so the write comes
     * back as a rebind. If the view model, the state or the LiveData is null, the edit is dropped.
     */
    private InverseBindingListener firstFieldWatcher = new InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            final String s = TextViewBindingAdapter.getTextString(ClubCardNumberBinding.this.cardNumberView);
            final UpdateLoyaltyCardViewModel mViewModel = ClubCardNumberBinding.this.viewModel;
            if (mViewModel != null)
            {
                final UpdateLoyaltyCardViewModel.ClubCardFormState state = mViewModel.getState();
                if (state != null)
                {
                    final MutableLiveData<String> title = state.getCardNumber();
                    if (title != null)
                    {
                        title.setValue(s);
                    }
                }
            }
        }
    };
    /**
     * Works like firstFieldWatcher for the card holder name field and feeds the LiveData observed
     * in slot 4.
     */
    private InverseBindingListener secondFieldWatcher = new InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            final String s = TextViewBindingAdapter.getTextString(ClubCardNumberBinding.this.cardHolderNameView);
            final UpdateLoyaltyCardViewModel mViewModel = ClubCardNumberBinding.this.viewModel;
            if (mViewModel != null)
            {
                final UpdateLoyaltyCardViewModel.ClubCardFormState state = mViewModel.getState();
                if (state != null)
                {
                    final MutableLiveData<String> subtitle = state.getCardHolderName();
                    if (subtitle != null)
                    {
                        subtitle.setValue(s);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and returns the 17 views by slot; the private
     * constructor casts each one to its widget type.
     */
    public ClubCardNumberBinding(final DataBindingComponent bindingComponent, final View view)
    {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 17, ClubCardNumberBinding.sIncludes,
                        ClubCardNumberBinding.sViewsWithIds));
    }

    /**
     * Handles slot 3, which executeBindings registers for the card number error LiveData, and sets
     * bit 0x8. Only change id 0 marks the bit, and returning true lets the runtime schedule a
     * rebind.
     */
    private boolean onChangeViewModelCardCount(final MutableLiveData<Integer> mutableLiveData, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 0, the card number LiveData, and sets 0x1, the bit tested by mask 0x181.
     */
    private boolean onChangeViewModelTitle(final MutableLiveData<String> mutableLiveData, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 1, the saving message LiveData, and sets 0x2, which drives countText's text.
     */
    private boolean onChangeViewModelCount(final MutableLiveData<Integer> mutableLiveData, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2, the loading LiveData, and sets 0x4, which drives countText's visibility.
     */
    private boolean onChangeSavingFlag(final MutableLiveData<Boolean> mutableLiveData, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 4, the card holder name LiveData, and sets 0x10.
     */
    private boolean onChangeViewModelSubtitle(final MutableLiveData<String> mutableLiveData, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * n is the slot number passed to updateLiveDataRegistration in executeBindings, so these cases
     * must stay in step with those slots. For example, slot 3 holds the card number error, case 3
     * sets 0x8, and mask 0x188 tests that bit. Any other slot returns false, which schedules no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2)
    {
        switch (n)
        {
            default:
            {
                return false;
            }
            case 4:
            {
                return this.onChangeViewModelSubtitle((MutableLiveData<String>) o, n2);
            }
            case 3:
            {
                return this.onChangeViewModelCardCount((MutableLiveData<Integer>) o, n2);
            }
            case 2:
            {
                return this.onChangeSavingFlag((MutableLiveData<Boolean>) o, n2);
            }
            case 1:
            {
                return this.onChangeViewModelCount((MutableLiveData<Integer>) o, n2);
            }
            case 0:
            {
                return this.onChangeViewModelTitle((MutableLiveData<String>) o, n2);
            }
        }
    }

    /**
     * Generic setter keyed by variable id: 49, 26 and 60 are the same ids that the typed setters
     * pass to notifyPropertyChanged. Any other id returns false, meaning this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(final int i, final Object o)
    {
        if (49 == i)
        {
            this.setResource((Resource) o);
        }
        else if (26 == i)
        {
            this.setAddCard((Boolean) o);
        }
        else
        {
            if (60 != i)
            {
                return false;
            }
            this.setViewModel((UpdateLoyaltyCardViewModel) o);
        }
        return true;
    }

    /**
     * Stores the flag in the inherited saving field and marks 0x40, which feeds the button texts,
     * the header and savingView's visibility. requestRebind schedules executeBindings rather than
     * running it now.
     */
    @Override
    public void setAddCard(final Boolean saving)
    {
        this.saving = saving;
        synchronized (this)
        {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Marks 0x20; only the progress bar's LOADING check reads that bit.
     */
    @Override
    public void setResource(final Resource resource)
    {
        this.resource = resource;
        synchronized (this)
        {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Marks 0x80. Every LiveData mask includes this bit, so a new view model moves all five
     * observers to its state on the next pass.
     */
    @Override
    public void setViewModel(final UpdateLoyaltyCardViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Id 1 saves and id 2 cancels through the current form state. With no view model or no state,
     * the tap is ignored.
     */
    @Override
    public final void onClick(final int n, final View view)
    {
        switch (n)
        {
            case 2:
            {
                final UpdateLoyaltyCardViewModel mViewModel = this.viewModel;
                if ((mViewModel != null) != false)
                {
                    final UpdateLoyaltyCardViewModel.ClubCardFormState state = mViewModel.getState();
                    if ((state != null) != false)
                    {
                        state.cancel();
                    }
                    break;
                }
                break;
            }
            case 1:
            {
                final UpdateLoyaltyCardViewModel mViewModel2 = this.viewModel;
                if ((mViewModel2 != null) != false)
                {
                    final UpdateLoyaltyCardViewModel.ClubCardFormState state2 = mViewModel2.getState();
                    if ((state2 != null) != false)
                    {
                        state2.save();
                        break;
                    }
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        // Take the pending bits and clear them under the lock. Bits that setters or observers set
        // while this pass runs then stay for the next pass instead of being wiped.
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read each variable once, so the whole pass works from the same values.
        final Resource mResource = this.resource;
        final Boolean mSaving = this.saving;
        final UpdateLoyaltyCardViewModel mViewModel = this.viewModel;
        // The progress bar shows only when the resource bit or the full-rebind bit is set and the
        // resource status is LOADING. A null resource gives false.
        final boolean b = (dirtyFlags & 0x120L) != 0x0L && Status.LOADING == ((mResource != null) ? mResource.status : null);
        // 0x140 is the saving bit plus the full-rebind bit.
        final long n = dirtyFlags & 0x140L;
        boolean isSaving;
        String cancelText;
        String saveText;
        String headerString;
        if (n != 0x0L)
        {
            // safeUnbox turns a null flag into false, so an unset flag picks the update texts.
            isSaving = ViewDataBinding.safeUnbox(mSaving);
            if (n != 0x0L)
            {
                if (isSaving)
                {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
                else
                {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // Example: with saving true the texts are skip, save and insuranceProviderText; with
            // false they are cancelUpdateCard, update and update_your_loyalty_details.
            if (!isSaving)
            {
                cancelText = this.cancelButton.getResources().getString(R.string.cancelUpdateCard);
            }
            else
            {
                cancelText = this.cancelButton.getResources().getString(R.string.skip);
            }
            saveText = this.saveButton.getResources().getString(isSaving ? R.string.save : R.string.update);
            final TextView headerText = this.headerText;
            int headerRes;
            if (isSaving)
            {
                headerRes = R.string.insuranceProviderText;
            }
            else
            {
                headerRes = R.string.update_your_loyalty_details;
            }
            headerString = headerText.getResources().getString(headerRes);
        }
        else
        {
            // These defaults never reach a view, because the 0x140 block below is their only
            // reader and runs under the same test.
            isSaving = false;
            cancelText = null;
            saveText = null;
            headerString = null;
        }
        String title;
        int savingMessageRes;
        boolean countVisible;
        int cardNumberErrorRes;
        String cardHolderName;
        boolean cardNumberErrorVisible;
        // 0x19f covers the full-rebind bit, the view model bit and the five LiveData bits. Each
        // nested mask 0x18X adds a single LiveData bit to those two, so a change in one LiveData
        // reloads only its own value.
        if ((dirtyFlags & 0x19fL) != 0x0L)
        {
            final UpdateLoyaltyCardViewModel.ClubCardFormState state;
            if (mViewModel != null)
            {
                state = mViewModel.getState();
            }
            else
            {
                state = null;
            }
            if ((dirtyFlags & 0x181L) != 0x0L)
            {
                LiveData<String> liveData = null;
                if (state != null)
                {
                    liveData = state.getCardNumber();
                }
                // Points slot 0's observer at the current LiveData and replaces any earlier one; a
                // null state leaves the slot unregistered.
                this.updateLiveDataRegistration(0, liveData);
                if (liveData != null)
                {
                    title = liveData.getValue();
                }
                else
                {
                    title = null;
                }
            }
            else
            {
                title = null;
            }
            if ((dirtyFlags & 0x182L) != 0x0L)
            {
                LiveData<Integer> savingMessageData = null;
                if (state != null)
                {
                    savingMessageData = state.getSavingMessage();
                }
                this.updateLiveDataRegistration(1, savingMessageData);
                // A null LiveData or a null value unboxes to 0.
                savingMessageRes = ViewDataBinding.safeUnbox(savingMessageData != null ? savingMessageData.getValue() : null);
            }
            else
            {
                savingMessageRes = 0;
            }
            if ((dirtyFlags & 0x184L) != 0x0L)
            {
                LiveData<Boolean> loadingData = null;
                if (state != null)
                {
                    loadingData = state.getLoading();
                }
                this.updateLiveDataRegistration(2, loadingData);
                // The loading value decides countText's visibility below.
                countVisible = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            }
            else
            {
                countVisible = false;
            }
            if ((dirtyFlags & 0x188L) != 0x0L)
            {
                LiveData<Integer> cardNumberErrorData = null;
                if (state != null)
                {
                    cardNumberErrorData = state.getCardNumberError();
                }
                this.updateLiveDataRegistration(3, cardNumberErrorData);
                cardNumberErrorRes = ViewDataBinding.safeUnbox(cardNumberErrorData != null ? cardNumberErrorData.getValue() : null);
                // The error view is shown whenever the resource id differs from empty_string.
                cardNumberErrorVisible = cardNumberErrorRes != R.string.empty_string;
            }
            else
            {
                cardNumberErrorRes = 0;
                cardNumberErrorVisible = false;
            }
            if ((dirtyFlags & 0x190L) != 0x0L)
            {
                LiveData<String> cardHolderNameData = null;
                if (state != null)
                {
                    cardHolderNameData = state.getCardHolderName();
                }
                this.updateLiveDataRegistration(4, cardHolderNameData);
                if (cardHolderNameData != null)
                {
                    cardHolderName = cardHolderNameData.getValue();
                }
                else
                {
                    cardHolderName = null;
                }
            }
            else
            {
                cardHolderName = null;
            }
        }
        else
        {
            cardHolderName = null;
            countVisible = false;
            savingMessageRes = 0;
            title = null;
            cardNumberErrorRes = 0;
            cardNumberErrorVisible = false;
        }
        // Applies the saving-driven texts and savingView's visibility computed above.
        if ((dirtyFlags & 0x140L) != 0x0L)
        {
            TextViewBindingAdapter.setText(this.saveButton, saveText);
            TextViewBindingAdapter.setText(this.cancelButton, cancelText);
            TextViewBindingAdapter.setText(this.headerText, headerString);
            BindingAdapters.setVisible(this.savingView, isSaving);
        }
        // Only invalidateAll and the constructor set 0x100. Listeners, inverse watchers and hiding
        // hiddenView are therefore applied on full rebinds, not on every data change.
        if ((0x100L & dirtyFlags) != 0x0L)
        {
            this.saveButton.setOnClickListener(this.firstClickListener);
            this.cancelButton.setOnClickListener(this.secondClickListener);
            // The null arguments leave the before, on and after text callbacks unset, so only the
            // inverse listener is attached.
            TextViewBindingAdapter.setTextWatcher(this.cardNumberView, null, null, null, this.firstFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.cardHolderNameView, null, null, null, this.secondFieldWatcher);
            BindingAdapters.setVisible(this.hiddenView, false);
        }
        if ((dirtyFlags & 0x181L) != 0x0L)
        {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. The
            // round trip from the watcher therefore settles instead of rewriting the field.
            TextViewBindingAdapter.setText(this.cardNumberView, title);
        }
        if ((dirtyFlags & 0x190L) != 0x0L)
        {
            TextViewBindingAdapter.setText(this.cardHolderNameView, cardHolderName);
        }
        if ((dirtyFlags & 0x188L) != 0x0L)
        {
            // cardNumberErrorRes is passed as a string resource id to TextView.setText(int).
            this.cardCountText.setText(cardNumberErrorRes);
            BindingAdapters.setVisible(this.cardCountText, cardNumberErrorVisible);
        }
        if ((dirtyFlags & 0x182L) != 0x0L)
        {
            // savingMessageRes is likewise passed as a string resource id.
            this.countText.setText(savingMessageRes);
        }
        // countText's text comes from slot 1 and its visibility from slot 2, so each is refreshed
        // on its own bit.
        if ((dirtyFlags & 0x184L) != 0x0L)
        {
            BindingAdapters.setVisible(this.countText, countVisible);
        }
        if ((dirtyFlags & 0x120L) != 0x0L)
        {
            BindingAdapters.setVisible(this.progressBar, b);
        }
    }

    /**
     * True while any bit is pending, including the full-rebind bit.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L)
            {
                return true;
            }
            return false;
        }
    }

    /**
     * 256 is 0x100, which every mask in executeBindings includes, so the next pass refreshes every
     * view and reattaches the listeners.
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    private ClubCardNumberBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array)
    {
        // The 5 tells the base class how many LiveData slots this binding observes, matching slots
        // 0 to 4 in onFieldChange.
        super(bindingComponent, view, 5, (ImageButton) array[16], (Button) array[3],
                (TextView) array[5], (EditText) array[8],
                (TextInputLayout) array[15], (RelativeLayout) array[14],
                (EditText) array[10], (TextInputLayout) array[9],
                (TextView) array[6], (TextView) array[7],
                (Guideline) array[12], (Guideline) array[13],
                (TextView) array[11], (TextView) array[2],
                (ScrollView) array[0], (ProgressBar) array[4],
                (TextView) array[1]);
        // Every bit is set until invalidateAll below replaces this with 0x100.
        this.dirtyFlags = -1L;
        // Clears the binding tags that the layout left on these views; setRootTag then links the
        // root view to this binding.
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.cardNumberView.setTag(null);
        this.cardHolderNameView.setTag(null);
        this.hiddenView.setTag(null);
        this.cardCountText.setTag(null);
        this.countText.setTag(null);
        this.headerText.setTag(null);
        this.formContainer.setTag(null);
        this.progressBar.setTag(null);
        this.savingView.setTag(null);
        this.setRootTag(view);
        // Both listeners exist before the first rebind is requested, so the full-rebind pass can
        // attach them.
        this.firstClickListener = new BindingClickListener(this, 1);
        this.secondClickListener = new BindingClickListener(this, 2);
        this.invalidateAll();
    }
}
