package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.model.Resource;

/**
 * Abstract binding for fragment_update_mobile_number. Its view fields are set once in the
 * constructor.
 */
public abstract class UpdateMobileNumberFragmentBinding extends ViewDataBinding {
    public final TextView errorHelperText;

    public final TextView helperText;

    public final EditText mobileNumberConfirmEt;

    public final EditText mobileNumberEt;

    public final ProgressBar progressBarUpdateMobileNumber;

    /**
     * mError, mResource and mViewModel are binding variables, filled through the abstract setters.
     */
    protected String mError;

    protected Resource mResource;

    protected ChangeMobileViewModel mViewModel;

    public final LinearLayout rootView;

    public final Button updateMobileNumberBtn;

    public final TextView titleText;

    /**
     * Parameter order differs from field order. mobileNumberEt and mobileNumberConfirmEt are both
     * EditText, so swapping them still compiles and binds the wrong box.
     */
    protected UpdateMobileNumberFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText mobileNumberConfirmEt, TextView errorHelperText,
        LinearLayout rootView, EditText mobileNumberEt,
        ProgressBar progressBarUpdateMobileNumber, Button updateMobileNumberBtn,
        TextView helperText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mobileNumberConfirmEt = mobileNumberConfirmEt;
        this.errorHelperText = errorHelperText;
        this.rootView = rootView;
        this.mobileNumberEt = mobileNumberEt;
        this.progressBarUpdateMobileNumber = progressBarUpdateMobileNumber;
        this.updateMobileNumberBtn = updateMobileNumberBtn;
        this.helperText = helperText;
        this.titleText = titleText;
    }

    public static UpdateMobileNumberFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.e.d());
    }

    @Deprecated
    public static UpdateMobileNumberFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while this resource id is fragment_update_mobile_number.
        return (UpdateMobileNumberFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.cynovia.loyaltyapp.mauritius.R.layout.fragment_update_mobile_number, root, attachToRoot, component);
    }

    public abstract void setError(String error);

    public abstract void setResource(Resource resource);

    public abstract void setViewModel(ChangeMobileViewModel viewModel);
}
