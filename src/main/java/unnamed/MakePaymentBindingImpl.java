/*
 * Wires the payment form by hand instead of through generated expressions. setViewModel adds text
 * watchers that push each edit into the view model's LiveData and a click listener that submits.
 * setLifecycleOwner then subscribes the two error labels to the view model's error LiveData.
 * setViewModel must run first: if mViewModel is still null, no error observer is ever registered.
 * The generic binding hooks do nothing, since no value passes through executeBindings.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.payments.makepayment.MakePaymentViewModel;

/**
 * Binding of fragment_make_payment as this tree lays it out: the station id (cvvInput) and amount
 * inputs write to the view model, their errors show under them (subtitleText, titleText), the pay
 * button validates and submits, and the progress bar shows while a resource is loading.
 */
public class MakePaymentBindingImpl extends MakePaymentBinding {

    public MakePaymentBindingImpl(Object bindingComponent, View root) {
        // The superclass takes its views by position; null fills the slots this constructor leaves
        // unbound, so those binding fields stay null.
        super(bindingComponent, root, 0, root.findViewById(R.id.amt), root.findViewById(R.id.amountError),
                root.findViewById(R.id.stationIdError), null, root.findViewById(R.id.stationId), null, null,
                root.findViewById(R.id.payButton), null, root.findViewById(R.id.progressBar), null,
                root.findViewById(R.id.amountLayout), null);
    }

    @Override
    public void setViewModel(MakePaymentViewModel viewModel) {
        mViewModel = viewModel;
        // Text flows only from view to model: the field's current text is not copied in, nor is
        // the LiveData's value shown. Calling setViewModel again adds a second watcher to each
        // field.
        copyText(amountInput, viewModel.getAmount());
        copyText(cvvInput, viewModel.getStationId());
        payButton.setOnClickListener(v -> viewModel.validateAndSubmit());
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each call with a non-null owner adds another pair of observers; a null owner or a
        // missing view model registers none.
        if (lifecycleOwner != null && mViewModel != null) {
            mViewModel.getAmountError().observe(lifecycleOwner, res -> showError(titleText, res));
            mViewModel.getStationIdError().observe(lifecycleOwner, res -> showError(subtitleText, res));
        }
    }

    @Override
    public void setResource(Resource resource) {
        mResource = resource;
        // A null resource, or any status other than LOADING, sets GONE, so the bar also gives up
        // its layout space.
        progressBar.setVisibility(resource != null && resource.status == Status.LOADING ? View.VISIBLE : View.GONE);
    }

    private static void copyText(EditText input, MutableLiveData<String> target) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including a programmatic setText. TextWatcher callbacks
                // come on the UI thread, which setValue requires.
                target.setValue(s.toString());
            }
        });
    }

    /**
     * A string resource id shows that text; null, 0 or an empty string hides the error.
     */
    private static void showError(TextView view, Integer res) {
        // For example, res 0 gives "" and the label is hidden. A nonzero id that is not a string
        // resource makes getText throw Resources.NotFoundException.
        CharSequence text = res != null && res != 0 ? view.getResources().getText(res) : "";
        view.setText(text);
        view.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
