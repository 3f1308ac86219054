package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginViewModel;

/**
 * Abstract binding for the login fragment; a concrete subclass implements the setters for resource
 * and view model.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {

    public final View view1;

    public final RelativeLayout relativeLayout;

    public final TextView textView1;

    public final TextInputLayout inputLayout1;

    public final TextView textView2;

    public final EditText editText1;

    public final LinearLayout linearLayout;

    public final Button button;

    public final TextView textView3;

    public final TextView textView4;

    public final ScrollView scrollView;

    public final EditText editText2;

    public final TextInputLayout inputLayout2;

    public final ProgressBar progressBar;

    public final AppCompatCheckBox checkBox;

    protected Resource resource;

    protected LoginViewModel viewModel;

    /**
     * The parameter order must match the order the concrete subclass passes its views in; a swap
     * between same-typed views would go unnoticed.
     */
    protected LoginFragmentBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            View view1,
            RelativeLayout relativeLayout,
            TextView textView1,
            TextInputLayout inputLayout1,
            TextView textView2,
            EditText editText1,
            LinearLayout linearLayout,
            Button button,
            TextView textView3,
            TextView textView4,
            ScrollView scrollView,
            EditText editText2,
            TextInputLayout inputLayout2,
            ProgressBar progressBar,
            AppCompatCheckBox checkBox) {
        // The base binding must be set up before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.view1 = view1;
        this.relativeLayout = relativeLayout;
        this.textView1 = textView1;
        this.inputLayout1 = inputLayout1;
        this.textView2 = textView2;
        this.editText1 = editText1;
        this.linearLayout = linearLayout;
        this.button = button;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.scrollView = scrollView;
        this.editText2 = editText2;
        this.inputLayout2 = inputLayout2;
        this.progressBar = progressBar;
        this.checkBox = checkBox;
    }

    /**
     * Uses the default binding component; attachToParent is passed through unchanged.
     */
    public static LoginFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_login; the cast holds only while that layout binds to this class.
     */
    @Deprecated
    public static LoginFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent, Object bindingComponent) {
        return (LoginFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                com.cynovia.loyaltyapp.mauritius.R.layout.fragment_login,
                viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Stores the resource so that the layout's expressions can read it.
     */
    public abstract void setResource(Resource resource);

    /**
     * Stores the view model so that the layout's expressions can read it.
     */
    public abstract void setViewModel(LoginViewModel loginViewModel);
}
