/*
 * Holds two calls of the Facebook-link flow, each returning a LiveData the caller observes.
 * linkUser checks connectivity, sets loading and sends a link request through the application's
 * UserApiService, leaving the reply to FbRegistrationRepository.replyTo. getProfile relays
 * ProfileRepository's event stream, mapping each event to loading, success or an ErrorResponse,
 * and detaches after the first final result. Both read their country data from the shared
 * UserSession.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.linking.LinkDelinkFBRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.registeruser.RegisterUserResponse;

/**
 * Links a Facebook sign-in to an app account and loads the linked profile, over the Cognito pool
 * and the account manager of the application.
 */
public class LinkUserDataSource {
    private final ShellApplication application;
    private final CognitoHelper cognitoHelper;
    private final UserViewModel accountManager;
    private final UserSession userSession;

    public LinkUserDataSource(ShellApplication application, CognitoHelper cognitoHelper,
                              UserViewModel accountManager, UserSession userSession) {
        this.application = application;
        this.cognitoHelper = cognitoHelper;
        this.accountManager = accountManager;
        this.userSession = userSession;
    }

    /**
     * Loads the member's profile into the session once his account is linked. Errors carry an
     * ErrorResponse.
     */
    public LiveData<Resource<BaseResponse>> getProfile(String username) {
        // A MediatorLiveData listens to its source only while the result itself has an active
        // observer, so profile updates are relayed only once the caller observes.
        MediatorLiveData<Resource<BaseResponse>> result = new MediatorLiveData<>();
        LiveData<Event<Resource<CountryData>>> source = new ProfileRepository(application).getProfile();
        result.addSource(source, event -> {
            Resource<CountryData> resource = event == null ? null : event.getContentIfNotHandled();
            // A null event or null content is skipped, as is a resource without a status.
            if (resource == null || resource.status == null) return;
            switch (resource.status) {
                case SUCCESS:
                    // Removing the source after a final status means later emissions of the same
                    // LiveData no longer reach the result.
                    result.removeSource(source);
                    result.setValue(Resource.success(resource.data));
                    break;
                case ERROR:
                    result.removeSource(source);
                    BaseResponse error = resource.data;
                    // Without error data the generic error strings are used; otherwise the title
                    // and description are copied into an ErrorResponse.
                    result.setValue(Resource.error("", error == null
                            ? new ErrorResponse(application.getString(R.string.error), application.getString(R.string.somethingErrMsg))
                            : new ErrorResponse(error.getTitle(), error.getDescription())));
                    break;
                case LOADING:
                    // Loading keeps the source attached, so the final status still arrives.
                    result.setValue(Resource.loading(null));
                    break;
            }
        });
        return result;
    }

    /**
     * linkfb: ties the Facebook account just registered to the account of the mobile number the
     * check-user call stored.
     */
    public MutableLiveData<Resource<RegisterUserResponse>> linkUser(String facebookId) {
        MutableLiveData<Resource<RegisterUserResponse>> result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            result.setValue(Resource.error("", new RegisterUserResponse(application.getString(R.string.network_error_title),
                    application.getString(R.string.network_error_description))));
            return result;
        }
        result.setValue(Resource.loading(null));
        // The dial code is sent with its plus sign removed, as in the Cognito link call.
        String dialCode = userSession.getCountrySettings().getCountryDetails().getDialCode().replace("+", "");
        // The literal "link" is the action sent in the request body, beside the dial code, the
        // country name and the Facebook id.
        application.getUserApiService().linkFB(userSession.getCountryCode(),
                new LinkDelinkFBRequestBody(dialCode, userSession.getCountryName(), facebookId, "link"))
                .enqueue(FbRegistrationRepository.replyTo(result, application));
        return result;
    }
}
