/*
 * Drives the change-password dialog. submit checks the form view model, asks the repository to
 * change the password, and forwards each result event to one LiveData the dialog observes. On
 * success it first sets the force-logout preference and logs out, so the dialog sees the result
 * only after the session has been cleared.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.changepassword.ChangePasswordViewModel;

/**
 * The change-password dialog: a valid form is sent to Cognito; after a change the user is signed
 * out, since the dialog then sends them to sign in again.
 */
public class PasswordChangeViewModel extends ViewModel {
    private final ChangePasswordRepository repository;
    private final ChangePasswordViewModel formViewModel;
    private final LogoutUseCase logoutUseCase;
    private final Context context;
    private final MediatorLiveData<Event<Resource<StringPairResponse>>> passwordChangeResult = new MediatorLiveData<>();
    private LiveData<Event<Resource<StringPairResponse>>> source;

    public PasswordChangeViewModel(ChangePasswordRepository repository, ChangePasswordViewModel formViewModel,
                                   LogoutUseCase logoutUseCase, Context context) {
        this.repository = repository;
        this.formViewModel = formViewModel;
        this.logoutUseCase = logoutUseCase;
        this.context = context;
    }

    public void submit() {
        // An invalid form returns at once and sends nothing, leaving any earlier request's source
        // attached.
        if (!formViewModel.validate()) {
            return;
        }
        // Removing the previous source keeps a repeated submit from delivering two results, and
        // from adding a second observer to a source that is already attached.
        if (source != null) {
            passwordChangeResult.removeSource(source);
        }
        source = repository.changePassword(formViewModel.getOldPassword().getValue(), formViewModel.getNewPassword().getValue());
        passwordChangeResult.addSource(source, this::onPasswordChanged);
    }

    private void onPasswordChanged(Event<Resource<StringPairResponse>> event) {
        // Only SUCCESS triggers the logout; loading and error events pass through unchanged.
        if (event.getContent() != null && event.getContent().status == Status.SUCCESS) {
            // Marked forced until the dialog's OK opens the login screen (and clears it), so that
            // no profile reload runs on the cleared session meanwhile.
            SharedPrefsHelper.putBooleanPref("pref_user_force_logout", true, context);
            logoutUseCase.logout();
        }
        // Forwarded after the logout, so observers reacting to success find the session already
        // cleared.
        passwordChangeResult.setValue(event);
    }

    public LiveData<Event<Resource<StringPairResponse>>> getPasswordChangeResult() {
        return passwordChangeResult;
    }

    public ChangePasswordViewModel getFormViewModel() {
        return formViewModel;
    }
}
