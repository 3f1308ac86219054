/*
 * Data-binding class for a layout showing one title TextView bound to a LanguageDetails variable.
 * The constructor hands its first three arguments to ViewDataBinding and stores the view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.model.LanguageDetails;

public abstract class LanguageDetailsBinding extends ViewDataBinding {
  public final TextView titleText;

  protected LanguageDetails languageDetails;

  protected LanguageDetailsBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
  }
}
