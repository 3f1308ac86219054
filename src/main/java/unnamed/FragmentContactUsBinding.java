/*
 * Declares the view holder for the contact form layout. It keeps direct references to the form's
 * views and three bindable variables: a click handler, a view state and a resource. Subclasses
 * supply the setters that push those variables into the views. Instances come from the inflate
 * methods, which hand the layout resource to ViewDataBinding.inflateInternal and cast the result,
 * so the layout must be set up to produce a subclass of this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.contactus.ContactUsFragment;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

public abstract class FragmentContactUsBinding extends ViewDataBinding {
  public final LinearLayout attachmentContainer;

  public final TableLayout contactTable;

  public final EditText descriptionEditText;

  public final View dividerBottom;

  public final View dividerTop;

  public final TextView errorText;

  public final TextInputLayout messageLayout;

  public final ProgressBar loadingBar;

  public final TextView counterText;

  public final EditText commentEditText;

  public final TextView phoneLabel;

  public final TextView footerText;

  public final TextInputLayout phoneLayout;

  public final LinearLayout topicContainer;

  public final TextView titleText;

  public final TextInputLayout nameLayout;

  public final TextInputLayout emailLayout;

  public final Button submitButton;

  public final EditText emailEditText;

  public final EditText messageEditText;

  public final EditText nameEditText;

  public final Spinner subjectSpinner;

  public final Spinner topicSpinner;

  public final EditText emailProfileEditText;

  public final LinearLayout submitContainer;

  /**
   * Backing value for setHandler, available to subclasses when they bind.
   */
  protected ContactUsFragment.ContactUsClickHandler handler;

  /**
   * Backing value for setViewModel.
   */
  protected ContactUsViewState viewModel;

  /**
   * Backing value for setResource.
   */
  protected Resource resource;

  /**
   * Views arrive in parameter order, which differs from the field order. Several parameters share
   * a type, so a subclass passing two EditTexts or two Spinners in swapped positions would bind
   * the wrong views without any error.
   */
  protected FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout contactTable, EditText nameEditText, TextInputLayout nameLayout,
      EditText emailProfileEditText, TextView titleText, Spinner topicSpinner, Spinner subjectSpinner,
      LinearLayout topicContainer, TextInputLayout messageLayout, EditText messageEditText,
      TextInputLayout phoneLayout, TextView phoneLabel, LinearLayout attachmentContainer,
      TextInputLayout emailLayout, EditText emailEditText, LinearLayout submitContainer,
      EditText commentEditText, TextView errorText, TextView counterText,
      EditText descriptionEditText, ProgressBar loadingBar, Button submitButton, View dividerTop,
      View dividerBottom, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentContainer = attachmentContainer;
    this.contactTable = contactTable;
    this.descriptionEditText = descriptionEditText;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.errorText = errorText;
    this.messageLayout = messageLayout;
    this.loadingBar = loadingBar;
    this.counterText = counterText;
    this.commentEditText = commentEditText;
    this.phoneLabel = phoneLabel;
    this.footerText = footerText;
    this.phoneLayout = phoneLayout;
    this.topicContainer = topicContainer;
    this.titleText = titleText;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.submitButton = submitButton;
    this.emailEditText = emailEditText;
    this.messageEditText = messageEditText;
    this.nameEditText = nameEditText;
    this.subjectSpinner = subjectSpinner;
    this.topicSpinner = topicSpinner;
    this.emailProfileEditText = emailProfileEditText;
    this.submitContainer = submitContainer;
  }

  /**
   * Abstract: the concrete subclass decides how the handler reaches the views.
   */
  public abstract void setHandler(ContactUsFragment.ContactUsClickHandler handler);

  public abstract void setViewModel(ContactUsViewState viewModel);

  public abstract void setResource(Resource resource);

  /**
   * Uses the default binding component from DataBindingUtil; when attachToRoot is true the
   * inflated view is added to root, as with LayoutInflater.
   */
  public static FragmentContactUsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given DataBindingComponent, passed as Object.
   */
  @Deprecated
  public static FragmentContactUsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast assumes the contact layout inflates to this binding type; a layout tied to another
    // binding would fail here with a ClassCastException.
    return (FragmentContactUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_us, root,
        attachToRoot, bindingComponent);
  }
}
