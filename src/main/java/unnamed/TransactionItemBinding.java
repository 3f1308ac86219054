/*
 * Data binding for a transaction alert layout that holds its views, a transaction ID and an
 * AlertViewModel. Each setter stores its value, sets a bit in mDirtyFlags (1 for the ID, 2 for the
 * view model), then calls e and H. m() takes and clears the flags under the object lock and
 * updates only the views whose bits are set. z() sets the flags to 4, so the next m() formats the
 * title and attaches the four button listeners; onClick routes each listener's number to a view
 * model action.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;

public class TransactionItemBinding extends PaymentConfirmedBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.i sIncludes = null;
    /**
     * Gives the three views found by ID fixed indexes in the bindings array: headerTick 6,
     * textView22 7, textView21 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headerTick, 6);
        sViewsWithIds.put(R.id.textView22, 7);
        sViewsWithIds.put(R.id.textView21, 8);
    }

    public TransactionItemBinding(f50 bindingComponent, View root) {
        // The bindings array has 9 entries, indexes 0 to 8, which the private constructor casts to
        // fixed view types.
        this(bindingComponent, root, ViewDataBinding.C(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TransactionItemBinding(f50 bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor and the casts must match the
        // layout; a wrong index gives a ClassCastException or puts a view in the wrong role, for
        // example bindings[6] must be the ImageView.
        super(bindingComponent, root, 0,
                (Button) bindings[3],
                (ImageView) bindings[6],
                (TextView) bindings[5],
                (Button) bindings[1],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (Button) bindings[2]);
        this.acceptButton.setTag(null);
        this.cancelButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.submitButton.setTag(null);
        this.transactionTitle.setTag(null);
        this.tryAgainButton.setTag(null);
        N(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // z() replaces the initial -1 flags with 4, so the first m() pass formats the title and
        // attaches the listeners.
        z();
    }

    @Override
    public boolean O(int variableId, Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            setTransactionId((String) variable);
        } else if (60 == variableId) {
            setViewModel((AlertViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTransactionId(String TransactionId) {
        this.transactionId = TransactionId;
        // The flag is updated under the same lock that m() holds while reading and resetting, so a
        // change made during a pass is not lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        e(57);
        super.H();
    }

    @Override
    public void setViewModel(AlertViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // m() has no step for bit 2; the new view model takes effect because onClick reads the
            // field at click time.
            mDirtyFlags |= 0x2L;
        }
        e(60);
        super.H();
    }

    @Override
    protected boolean D(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads viewModel once into a local and skips the call when it is null, so
        // clicks before a view model is set do nothing.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                Boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AlertViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubmitClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                Boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AlertViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTryAgainClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                Boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AlertViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAcceptClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                Boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AlertViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClick();
                }
                break;
            }
        }
    }

    @Override
    protected void m() {
        // Copying and zeroing inside the lock means a setter running during the update leaves its
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String transactionId = this.transactionId;

        String textViewAndroidStringTransId = null;
        // Mask 5 covers bit 1 (ID changed) and bit 4 (full refresh): flags 1, 4 or 5 reformat the
        // title, but flags 2 alone do not. The trans_id resource is the format pattern, and the ID
        // is its argument.
        if ((dirtyFlags & 0x5L) != 0) {

            textViewAndroidStringTransId = String.format(this.transactionTitle.getResources()
                .getString(R.string.trans_id), transactionId);
        }
        // Listeners are attached only when bit 4 is set by z(); later ID or view model changes
        // leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.acceptButton.setOnClickListener(mCallback3);
            this.cancelButton.setOnClickListener(mCallback4);
            this.submitButton.setOnClickListener(mCallback1);
            this.tryAgainButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the same mask as the formatting step, so the text is only set in a pass that
            // has just computed it.
            TextBindingAdapter.setText(this.transactionTitle, textViewAndroidStringTransId);
        }
    }

    @Override
    public boolean x() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void z() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        H();
    }

    private final ScrollView scrollView;

    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    /**
     * Starts with every bit set until z() in the constructor replaces it with 4.
     */
    private long mDirtyFlags = -1L;
}
