/*
 * Exposes the views of the fragment_link_cognito layout as final typed fields and inflates that
 * layout through the data binding library. It binds two values, a Resource and a
 * LinkCognitoViewModel, through abstract setters that a concrete subclass implements. Both values
 * start null in protected fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.signup.linkcognito.LinkCognitoViewModel;

public abstract class LinkCognitoBinding extends ViewDataBinding {
   public final AppBarLayout appBar;
   public final Button submitButton;
   public final TextView messageView;
   public final ConstraintLayout contentLayout;
   public final Guideline endGuide;
   /**
    * Protected so a subclass setter can store it; it is null until set.
    */
   protected Resource resource;
   public final Toolbar toolbar;
   public final TextView linkView;
   public final TextInputLayout emailLayout;
   public final TextView helpView;
   public final Guideline startGuide;
   public final TextInputLayout passwordLayout;
   public final EditText emailInput;
   public final ProgressBar progressBar;
   public final ScrollView scrollView;
   public final TextView titleView;
   public final EditText passwordInput;
   protected LinkCognitoViewModel viewModel;

   /**
    * The views must be passed in this positional order, which differs from the field order. The
    * root view and localFieldCount go to ViewDataBinding, and every view field is assigned only
    * here.
    */
   protected LinkCognitoBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ConstraintLayout contentLayout, Button submitButton, EditText emailInput, EditText passwordInput, Guideline startGuide, Guideline endGuide, TextInputLayout emailLayout, ProgressBar progressBar, ScrollView scrollView, TextView titleView, TextView messageView, TextView linkView, Toolbar toolbar, TextView helpView, TextInputLayout passwordLayout) {
      super(bindingComponent, root, localFieldCount);
      this.appBar = appBar;
      this.contentLayout = contentLayout;
      this.submitButton = submitButton;
      this.emailInput = emailInput;
      this.passwordInput = passwordInput;
      this.startGuide = startGuide;
      this.endGuide = endGuide;
      this.emailLayout = emailLayout;
      this.progressBar = progressBar;
      this.scrollView = scrollView;
      this.titleView = titleView;
      this.messageView = messageView;
      this.linkView = linkView;
      this.toolbar = toolbar;
      this.helpView = helpView;
      this.passwordLayout = passwordLayout;
   }

   /**
    * Falls back to DataBindingUtil's default component. attachToParent follows the LayoutInflater
    * rule: true adds the root to parent, false uses parent only for layout parameters.
    */
   public static LinkCognitoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LinkCognitoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // The cast fails with ClassCastException if the binding created for this layout id is not a
      // LinkCognitoBinding.
      return (LinkCognitoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_link_cognito, parent, attachToParent, bindingComponent);
   }

   /**
    * Resource and view model are set independently, so a subclass must handle either one still
    * being null.
    */
   public abstract void setResource(Resource resource);

   public abstract void setViewModel(LinkCognitoViewModel viewModel);
}
