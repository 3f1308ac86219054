/*
 * Sign-up calls built on the shared account manager and the user API. The check-user result is
 * relayed through a mediator that clearCheckUser can reset, and the civility list is loaded once
 * at construction. register builds a request from the form and picks the endpoint by type. It
 * reports loading, success or error as one-shot Event values on registrationResult. The last
 * request built stays readable until clear. register and clear set values directly, so they must
 * run on the main thread; the network callbacks post theirs.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.registeruser.AuthenticationAPIResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser.CheckUserResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.registeruser.RegisterUserRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.registeruser.RegisterUserResponse;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sign-up form's account calls: the check-user reply of step 1 (which tells the loyalty
 * status), the civility list for the gender spinner, and the registration itself
 * (register, or nonloyaltyregister for a non-loyalty type). The account's username is its e-mail.
 */
public class SignupUserRepository {
    private final ShellApplication application;
    private final UserViewModel accountManager;
    private final MediatorLiveData<Resource<CheckUserResponse>> userCheck = new MediatorLiveData<>();
    private final MutableLiveData<Event<Resource<RegisterUserResponse>>> registrationResult = new MutableLiveData<>();
    private RegisterUserRequest registrationRequest;

    public SignupUserRepository(ShellApplication application) {
        this.application = application;
        this.accountManager = application.getAccountManager();
        // Forwards every value of the account manager's check-user result, but only while
        // userCheck has an active observer, since MediatorLiveData observes its sources only then.
        userCheck.addSource(accountManager.getCheckUserResult(), userCheck::setValue);
        // Starts the civility load at construction; the list later appears through getCardList.
        accountManager.loadCivilities();
    }

    public LiveData<Resource<CheckUserResponse>> getUserCheck() {
        return userCheck;
    }

    /** Forgets the reply held now: only the next check-user reply reaches getUserCheck. */
    public void clearCheckUser() {
        LiveData<Resource<CheckUserResponse>> source = accountManager.getCheckUserResult();
        final Resource<CheckUserResponse> stale = source.getValue();
        // The old source must be removed first, because MediatorLiveData rejects adding a source
        // that is already registered with a different observer.
        userCheck.removeSource(source);
        // A newly added source replays its current value, so the filter compares by reference and
        // drops exactly the held object. A later reply that is a new Resource passes even if it is
        // equal; the same object set again is dropped.
        userCheck.addSource(source, resource -> {
            if (resource != stale) userCheck.setValue(resource);
        });
    }

    public MutableLiveData<List<String>> getCardList() {
        return accountManager.getCivilityList();
    }

    public RegisterUserRequest getRegistrationRequest() {
        return registrationRequest;
    }

    public void clear() {
        registrationRequest = null;
        // Observers receive null here rather than an Event and must allow for it.
        registrationResult.setValue(null);
    }

    public LiveData<Event<Resource<RegisterUserResponse>>> getRegistrationResult() {
        return registrationResult;
    }

    public void register(String firstName, String gender, String otp, String lastName, String mobile, Date dob,
                         String email, String address, String password, String idNumber, String type,
                         String terms, String city) {
        // When offline, the error is reported at once and nothing is built or stored, so
        // getRegistrationRequest keeps returning the previous request.
        if (!AppUtils.isNetworkConnected()) {
            registrationResult.setValue(new Event<>(Resource.error("", new RegisterUserResponse(
                    application.getString(R.string.network_error_title), application.getString(R.string.network_error_description)))));
            return;
        }
        UserSession session = application.getCountryHolder();
        // The dial code loses its plus sign ("+44" becomes "44"). A missing birth date stays null;
        // otherwise it is formatted as yyyy-MM-dd. The e-mail doubles as the username.
        final RegisterUserRequest request = new RegisterUserRequest.Builder()
                .setFirstname(firstName).setLastname(lastName).setGender(gender).setOtp(otp)
                .setPhoneNumber(mobile).setCcode(session.getCountrySettings().getCountryDetails().getDialCode().replace("+", ""))
                .setDob(dob == null ? null : DateFormatUtils.getInstance().format(dob, "yyyy-MM-dd"))
                .setEmail(email).setUsername(email).setPassword(password).setAddress(address).setCity(city)
                .setType(type).setTermsAndConditions(terms)
                .create();
        registrationRequest = request;
        registrationResult.setValue(new Event<>(Resource.loading(null)));
        // A type whose text starts with NonLoyalty (case-sensitive) goes to nonloyaltyregister; a
        // null or any other type goes to registerUser. Both calls carry the session's country
        // code.
        Call<AuthenticationAPIResponse> call = type != null && type.startsWith("NonLoyalty")
                ? application.getUserApiService().nonloyaltyregister(session.getCountryCode(), request)
                : application.getUserApiService().registerUser(session.getCountryCode(), request);
        call.enqueue(new Callback<AuthenticationAPIResponse>() {
            @Override
            public void onResponse(Call<AuthenticationAPIResponse> call, Response<AuthenticationAPIResponse> response) {
                AuthenticationAPIResponse body = response.body();
                // Success needs all three: an HTTP success code, a body, and a body status code of
                // 200. An HTTP success whose body reports another status is treated as an error.
                if (response.isSuccessful() && body != null && body.getStatusCode() == 200) {
                    // The success reply has an empty title and message and carries the request's
                    // username and password.
                    registrationResult.postValue(new Event<>(Resource.success(new RegisterUserResponse(
                            "", "", request.getUsername(), request.getPassword()))));
                } else {
                    registrationResult.postValue(new Event<>(Resource.error("", new RegisterUserResponse(
                            application.getString(R.string.error), application.getString(R.string.somethingErrMsg)))));
                }
            }

            @Override
            public void onFailure(Call<AuthenticationAPIResponse> call, Throwable t) {
                registrationResult.postValue(new Event<>(Resource.error("", new RegisterUserResponse(
                        application.getString(R.string.network_error_title), application.getString(R.string.network_error_description)))));
            }
        });
    }
}
