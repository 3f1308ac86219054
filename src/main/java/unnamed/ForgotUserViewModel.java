/*
 * Holds the code screen's state and routes each submit to one of two flows. The four digit holders
 * are joined in order into the code and checked by LoginDataSource.checkCode, and the result is
 * written to errorMessage. On a pass, the mode stored by setDeleteAccountData decides whether
 * ForgotUserRepository checks the code for deletion or recovers the username. Results are read
 * back through getters that return the repository's own holders. In delete mode,
 * setDeleteAccountData must run before submit, since it supplies the country code and phone
 * number.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.deleteaccount.DeleteAccountRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.deleteaccount.DeleteAccountResponse;

/**
 * The four-digit code screen. In forgot-username mode the code recovers the username of the number
 * given on the first step; in delete-account mode it is checked before the account is deleted.
 * The digits are held as email, password, confirmation and server, the names the binding uses.
 */
public class ForgotUserViewModel extends ViewModel {

    /**
     * Told when the page becomes visible again.
     */
    public interface VisibilityHandler {
        void onVisible();
    }

    /**
     * Public: the screen observes the code check of delete mode on it directly.
     */
    public final ForgotUserRepository validateOtpRepository;
    private final LoginDataSource codeChecker;
    private final MutableLiveData<String> email = new MutableLiveData<>();
    private final MutableLiveData<String> password = new MutableLiveData<>();
    private final MutableLiveData<String> confirmation = new MutableLiveData<>();
    private final MutableLiveData<String> server = new MutableLiveData<>();
    private final MutableLiveData<Integer> errorMessage = new MutableLiveData<>();
    /**
     * Clears the code and the error when the page returns, so an old code is not submitted again.
     */
    private final VisibilityHandler visibilityHandler = this::clearCode;
    private boolean deleteAccount;
    private String reason;
    private String countryCode;
    private String phoneNumber;
    private long lastSubmitTime = 0L;

    public ForgotUserViewModel(ForgotUserRepository repository, LoginDataSource codeChecker) {
        this.validateOtpRepository = repository;
        this.codeChecker = codeChecker;
        // Set here so the error field starts with no message.
        errorMessage.setValue(R.string.empty_string);
    }

    private void clearCode() {
        email.setValue("");
        password.setValue("");
        confirmation.setValue("");
        server.setValue("");
        errorMessage.setValue(R.string.empty_string);
    }

    public void setDeleteAccountData(boolean deleteAccount, String reason, String countryCode, String phoneNumber) {
        this.deleteAccount = deleteAccount;
        this.reason = reason;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    public void submit() {
        // One-second guard: with the last accepted submit at 5000 ms, a tap at 5600 returns early
        // and leaves the stamp at 5000, so a tap at 6100 passes.
        if (AppUtils.getElapsedRealtime() - lastSubmitTime < 1000L) {
            return;
        }
        lastSubmitTime = AppUtils.getElapsedRealtime();
        // Digits "1", "2", "" and "4" join to "124"; a missing digit only shortens the code, which
        // checkCode then judges.
        String code = value(email) + value(password) + value(confirmation) + value(server);
        int error = codeChecker.checkCode(code);
        errorMessage.setValue(error);
        // checkCode returns empty_string for a valid code; any other resource is the message
        // already set on errorMessage.
        if (error != R.string.empty_string) {
            return;
        }
        if (deleteAccount) {
            validateOtpRepository.validateOtp(countryCode, phoneNumber, code);
        } else {
            // The session's country name holds the mobile number stored by
            // ForgotUsernameRepository.requestUsername, and the dial code loses its plus sign
            // before it is sent.
            UserSession session = ShellApplication.getInstance().getCountryHolder();
            String dialCode = session.getCountrySettings().getCountryDetails().getDialCode().replace("+", "");
            validateOtpRepository.getUsername(code, dialCode, session.getCountryName());
        }
    }

    private static String value(MutableLiveData<String> digit) {
        // Digits never typed are null and count as empty, so the joined code never contains
        // "null".
        return digit.getValue() == null ? "" : digit.getValue();
    }

    public void deleteAccount(DeleteAccountRequestBody body) {
        validateOtpRepository.deleteAccount(body);
    }

    public VisibilityHandler getVisibilityHandler() {
        return visibilityHandler;
    }

    public LiveData<Event<Resource<LoginResponse>>> getLoginResult() {
        return validateOtpRepository.getLoginResult();
    }

    public LiveData<Event<Resource<DeleteAccountResponse>>> getDeleteAccountResult() {
        return validateOtpRepository.getDeleteAccountResult();
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public MutableLiveData<String> getConfirmation() {
        return confirmation;
    }

    public MutableLiveData<String> getServer() {
        return server;
    }

    public MutableLiveData<Integer> getErrorMessage() {
        return errorMessage;
    }
}
