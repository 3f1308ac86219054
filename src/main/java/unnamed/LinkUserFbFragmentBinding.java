/*
 * Binds fragment_link_user_fb to a LinkUserFBViewModel without dirty flags: each setter only
 * requests a rebind, and executeBindings rewrites everything. The four inputs push their text into
 * the view model's four OTP digit LiveData through TextWatchers, and the link button calls submit.
 * The message LiveData is observed so that a new string id triggers a rebind. That observer needs
 * both the view model and a lifecycle owner, so it is registered by whichever of the two is set
 * last.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.signup.linkuserfb.LinkUserFBViewModel;

/**
 * Binds fragment_link_user_fb: the four code fields write the view model's digits, its message
 * shows under them, the button submits, and the progress follows the resource.
 */
public class LinkUserFbFragmentBinding extends LinkUserFbBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.linkButton, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.emailInput, 5);
        sViewsWithIds.put(R.id.passwordInput, 6);
        sViewsWithIds.put(R.id.nameInput, 7);
        sViewsWithIds.put(R.id.confirmInput, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.buttonContainer, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }

    /**
     * Kept here rather than in the parent; executeBindings writes the view model's message into
     * it.
     */
    private final TextView messageView;

    public LinkUserFbFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, filled by mapBindings from the layout's tags and the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private LinkUserFbFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (Button) bindings[3], (ScrollView) bindings[4],
                (EditText) bindings[5], (EditText) bindings[6], (EditText) bindings[7], (EditText) bindings[8],
                (ProgressBar) bindings[9], (LinearLayout) bindings[10], (View) bindings[11]);
        messageView = (TextView) bindings[1];
        messageView.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        // The watchers are attached once and read linkUserHandler at each change, so they also
        // work with a view model set later.
        watch(emailInput, 1);
        watch(passwordInput, 2);
        watch(nameInput, 3);
        watch(confirmInput, 4);
        // A click made before a view model is set does nothing.
        linkButton.setOnClickListener(v -> {
            if (linkUserHandler != null) linkUserHandler.submit();
        });
        invalidateAll();
    }

    private void watch(EditText input, int digit) {
        input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(Editable s) {
                if (linkUserHandler == null) return;
                // The digit number picks the LiveData, 1 to 4 mapping to getOtpDigit1 to
                // getOtpDigit4. Example: typing 7 into passwordInput (digit 2) sets getOtpDigit2
                // to "7".
                MutableLiveData<String> target = digit == 1 ? linkUserHandler.getOtpDigit1()
                        : digit == 2 ? linkUserHandler.getOtpDigit2()
                        : digit == 3 ? linkUserHandler.getOtpDigit3() : linkUserHandler.getOtpDigit4();
                target.setValue(s.toString());
            }
        });
    }

    @Override
    public void setResource(Resource resource) {
        this.resource = resource;
        requestRebind();
    }

    @Override
    public void setLinkUserHandler(LinkUserFBViewModel linkUserHandler) {
        this.linkUserHandler = linkUserHandler;
        observeMessage();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        observeMessage();
    }

    private void observeMessage() {
        // Does nothing until both a view model and a lifecycle owner are present.
        if (linkUserHandler != null && getLifecycleOwner() != null) {
            // Each new message id only schedules a rebind; the text itself is read in
            // executeBindings.
            linkUserHandler.getMessageId().observe(getLifecycleOwner(), id -> requestRebind());
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // While the resource is loading, the progress bar shows and the button is disabled. A null
        // resource counts as not loading.
        boolean loading = resource != null && resource.status == Status.LOADING;
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        linkButton.setEnabled(!loading);
        Integer messageId = linkUserHandler == null ? null : linkUserHandler.getMessageId().getValue();
        // A null id, from a missing view model or an empty LiveData, clears the text; any other
        // value is resolved as a string resource.
        messageView.setText(messageId == null ? "" : getRoot().getContext().getString(messageId));
    }
}
