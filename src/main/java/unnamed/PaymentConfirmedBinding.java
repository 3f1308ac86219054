/*
 * Binds the payment-confirmed layout by hand. The constructor finds the title and the four buttons
 * once, setDetails writes the details into the title, and setViewModel routes each button to one
 * click method of the AlertViewModel. Views are looked up by id at construction, so the layout
 * must contain all five ids.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Binding of payment_confirmed_fragment: the transaction details and the four buttons that go to
 * the AlertViewModel (done, default screen, receipt, home).
 */
public class PaymentConfirmedBinding extends SimpleDataBinding {

    public final TextView transactionTitle;
    public final View submitButton;
    public final View tryAgainButton;
    public final View acceptButton;
    public final View cancelButton;

    protected String details;
    protected AlertViewModel viewModel;

    public PaymentConfirmedBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        transactionTitle = root.findViewById(R.id.transactionTitle);
        submitButton = root.findViewById(R.id.submitButton);
        tryAgainButton = root.findViewById(R.id.tryAgainButton);
        acceptButton = root.findViewById(R.id.acceptButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }

    public static PaymentConfirmedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.payment_confirmed_fragment, root, attachToRoot);
    }

    public void setDetails(String details) {
        this.details = details;
        // The text is set at once, so calling setDetails again replaces it.
        transactionTitle.setText(details);
    }

    public void setViewModel(AlertViewModel viewModel) {
        this.viewModel = viewModel;
        // Each listener calls the view model passed here, so it must be non-null; a later call
        // rebinds all four buttons.
        submitButton.setOnClickListener(v -> viewModel.onSubmitClick());
        tryAgainButton.setOnClickListener(v -> viewModel.onTryAgainClick());
        acceptButton.setOnClickListener(v -> viewModel.onAcceptClick());
        cancelButton.setOnClickListener(v -> viewModel.onCancelClick());
    }
}
