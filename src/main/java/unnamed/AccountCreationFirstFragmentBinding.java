/*
 * Data-binding class for the first account-creation screen. It exposes the first- and last-name
 * inputs with their labels and containers, the title, hint, footer and error texts, the submit
 * button and the progress bar. It also holds the Resource and CheckUserViewModel variables that
 * the layout's expressions read. The static inflate methods inflate
 * account_creation_first_fragment through ViewDataBinding.inflateInternal and cast the result to
 * this type. A concrete subclass supplies the two abstract setters.
 */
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
import com.cynovia.loyaltyapp.mauritius.modules.signup.firstscreen.CheckUserViewModel;

public abstract class AccountCreationFirstFragmentBinding extends ViewDataBinding {
  public final EditText firstNameInput;

  public final LinearLayout firstNameContainer;

  public final EditText lastNameInput;

  public final LinearLayout lastNameContainer;

  public final TextView firstNameLabel;

  public final TextView lastNameLabel;

  public final TextView titleText;

  public final TextView hintText;

  public final TextView footerText;

  public final Button submitButton;

  public final ProgressBar progressBar;

  public final TextView errorText;

  /**
   * Both variables start null. setResource and setViewModel are abstract, so the subclass decides
   * how new values are stored and pushed into the views.
   */
  protected Resource resource;

  protected CheckUserViewModel viewModel;

  /**
   * Stores each view argument in the final field of the same name. The parameter order differs
   * from the field order, so callers must pass the views by position exactly as listed here. The
   * first three arguments go to ViewDataBinding unchanged.
   */
  protected AccountCreationFirstFragmentBinding(Object _bindingComponent,
                                                View _root,
                                                int _localFieldCount,
                                                TextView firstNameLabel,
                                                Button submitButton,
                                                EditText firstNameInput,
                                                TextView lastNameLabel,
                                                LinearLayout firstNameContainer,
                                                TextView titleText, EditText lastNameInput, LinearLayout lastNameContainer, ProgressBar progressBar, TextView hintText, TextView footerText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameLabel = firstNameLabel;
    this.submitButton = submitButton;
    this.firstNameInput = firstNameInput;
    this.lastNameLabel = lastNameLabel;
    this.firstNameContainer = firstNameContainer;
    this.titleText = titleText;
    this.lastNameInput = lastNameInput;
    this.lastNameContainer = lastNameContainer;
    this.progressBar = progressBar;
    this.hintText = hintText;
    this.footerText = footerText;
    this.errorText = errorText;
  }

  public static AccountCreationFirstFragmentBinding inflate(LayoutInflater inflater,
                                                            ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with an explicit binding component d instead of the default one. The cast assumes
   * that the binding inflateInternal returns for this layout extends this class; any other type
   * throws ClassCastException.
   */
  @Deprecated
  public static AccountCreationFirstFragmentBinding inflate(LayoutInflater inflater,
                                                            ViewGroup root, boolean attachToRoot,
                                                            Object d) {
    return (AccountCreationFirstFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        com.cynovia.loyaltyapp.mauritius.R.layout.account_creation_first_fragment, root,
        attachToRoot, d);
  }

  /**
   * Assigns the layout's resource variable; the body lives in the concrete subclass.
   */
  public abstract void setResource(Resource resource);

  public abstract void setViewModel(CheckUserViewModel viewModel);

}
