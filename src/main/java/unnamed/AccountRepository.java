/*
 * Sends profile edits to two back ends and reports each outcome as a single-use Event wrapping a
 * Resource with a UiMessage. Each path starts by setting a MemberHolder into an input LiveData. A
 * switchMap turns that input into a request whose LiveData holds loading, then success or error,
 * so callers observe getUpdateResult or getUpdateAt2WlsResult rather than the input. updateMember
 * feeds the attribute update and submitMember the second service, where an expired-token answer
 * triggers a sign-in and a resubmission of the saved member.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseCognitoApiResponseBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ExceptionData;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.EditProfReqBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.EditProfileApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.EditProfileAt2WLSReqBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class AccountRepository {

    /**
     * Input of the attribute-update path; each new value replaces the previous request's LiveData
     * inside updateResult.
     */
    private final MutableLiveData<MemberHolder> memberRequestInput;
    private final LiveData<Event<Resource<UiMessage>>> updateResult;

    private final MutableLiveData<MemberHolder> memberUpdateInput;
    private final LiveData<Event<Resource<UiMessage>>> updateAt2WlsResult;

    private final Context context;
    private final ProfileEditViewModel repository;
    private final UserApiService userApiService;

    private final UserSession session;
    private final UserViewModel tokenRefresher;
    /**
     * Counts successful token refreshes on the second path. refreshTokenAndRetry gives up once the
     * count exceeds 2, and nothing here resets it, so the limit applies across all submissions
     * made through this instance.
     */
    private int retryCount;
    /**
     * The member from the last submitMember call, kept so a retry after a token refresh can
     * resubmit it.
     */
    private Member member;
    private final AnalyticsLogger userLocalStore;

    public AccountRepository(ShellApplication context) {
        this.context = context;
        session = context.getCountryHolder();
        repository = context.getOffersManager();
        userApiService = context.getUserApiService();
        userLocalStore = context.getCacheManager();
        tokenRefresher = context.getAccountManager();

        memberRequestInput = new MutableLiveData<>();
        memberUpdateInput = new MutableLiveData<>();

        // The switchMap calls resolveUpdate on the main thread for every new input while
        // updateResult has an active observer, and forwards values only from the LiveData returned
        // last.
        updateResult = Transformations.switchMap(memberRequestInput, this::resolveUpdate);
        updateAt2WlsResult = Transformations.switchMap(memberUpdateInput,
                this::resolveUpdateAt2Wls);
    }

    private UiMessage createErrorMessage(ExceptionData exception) {
        // The message resource is chosen from the exception's sqlcode, and the same text fills
        // both parts of the UiMessage.
        String errorMsg = context.getString(ErrorMessageMapper.getMessageRes(exception.getSqlcode()));
        return new UiMessage(errorMsg, errorMsg);
    }

    private UiMessage createGenericError() {
        return new UiMessage(
                context.getString(R.string.somethingErrMsg),
                context.getString(R.string.somethingErrMsg));
    }

    private LiveData resolveUpdate(MemberHolder memberHolder) {
        // A null member yields a LiveData holding plain null instead of an Event, so observers of
        // the result must accept a null value.
        if (memberHolder.isMemberNull()) {
            return AbsentLiveData.create();
        }

        return updateUserAttributes(memberHolder.member);
    }

    private LiveData resolveUpdateAt2Wls(MemberHolder memberHolder) {
        if (memberHolder.isMemberNull()) {
            return AbsentLiveData.create();
        }

        return updateProfileAt2Wls(memberHolder.member);
    }

    private LiveData<Event<Resource<UiMessage>>> updateUserAttributes(Member member) {
        MutableLiveData<Event<Resource<UiMessage>>> result = new MutableLiveData<>();
        // The offline error is posted rather than set, so it reaches observers after this LiveData
        // has been returned and attached by the switchMap.
        if (!AppUtils.isNetworkConnected()) {
            result.postValue(new Event<>(Resource.error(
                    context.getString(R.string.network_error_title),
                    new UiMessage(
                            context.getString(R.string.network_error_title),
                            context.getString(R.string.network_error_description)))));
        } else {
            // This runs from the switchMap on the main thread, where setValue is allowed, so
            // loading is visible before the request is queued.
            result.setValue(new Event<>(Resource.loading(null)));

            EditProfReqBody editProfReqBody = new EditProfReqBody(member);
            // enqueue runs the request asynchronously; Retrofit on Android delivers these
            // callbacks on the main thread, which the setValue calls inside them need.
            userApiService.changeUserAttributes(session.getCountryCode(),editProfReqBody).enqueue(new Callback<BaseCognitoApiResponseBody>() {
                @Override
                public void onFailure(Call<BaseCognitoApiResponseBody> call, Throwable t) {
                    // An IOException means the request could not reach the server or read a reply,
                    // so it is reported as the network error; any other throwable puts its message
                    // in the error text.
                    if (t instanceof IOException) {
                        result.setValue(new Event<>(Resource.error(
                                "",
                                new UiMessage(
                                        context.getString(R.string.network_error_title),
                                        context.getString(R.string.network_error_description)))));
                    } else {
                        result.postValue(new Event<>(Resource.error(t.getMessage(),
                                createGenericError())));
                    }
                }

                @Override
                public void onResponse(Call<BaseCognitoApiResponseBody> call, Response<BaseCognitoApiResponseBody> response) {
                    if (response.isSuccessful()) {
                        BaseCognitoApiResponseBody resp = response.body();
                        // Success needs both an HTTP success status and a statusCode of 200 in the
                        // body. For example, HTTP 200 with statusCode 400 in the body gives the
                        // generic error.
                        if (resp != null && resp.getStatusCode() == HttpURLConnection.HTTP_OK) {
                            // The session flag and the edit-profile log are updated only on a
                            // confirmed success.
                            session.setFirstRun(true);
                            userLocalStore.logEditProfile();
                            result.postValue(new Event<>(Resource.success(
                                    new UiMessage("Success",resp.getMessage()))));
                        } else {
                            if (resp != null) {
                                result.postValue(new Event<>(Resource.error("", createGenericError())));
                            }
                        }
                    } else {
                        result.postValue(new Event<>(Resource.error("", createGenericError())));
                    }
                }
            });

        }
        return result;
    }

    private LiveData<Event<Resource<UiMessage>>> updateProfileAt2Wls(Member member) {
        MutableLiveData result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            result.postValue(new Event<>(Resource.error(
                    context.getString(R.string.network_error_title),
                    new UiMessage(
                            context.getString(R.string.network_error_title),
                            context.getString(R.string.network_error_description)))));
        } else {
            result.setValue(new Event<>(Resource.loading(null)));

            EditProfileAt2WLSReqBody requestBody = new EditProfileAt2WLSReqBody(member);

            ShellApplication.getInstance().getMainApiService().updateProfile(requestBody)
                    .enqueue(new Callback<EditProfileApiResponse>() {
                @Override
                public void onResponse(Call<EditProfileApiResponse> call, Response<EditProfileApiResponse> response) {
                    if (response.isSuccessful()) {
                        EditProfileApiResponse resp = response.body();
                        // The status must equal "success" exactly. The remaining branches are
                        // tried in order: token expiry first, then codes that need a retry, then
                        // any other exception.
                        if (resp != null && (resp.getStatus().equals("success"))) {
                            session.setFirstRun(true);
                            result.postValue(new Event<>(Resource.success(
                                    new UiMessage("Success", resp.getMessage()))));
                            userLocalStore.logEditProfile();
                        } else if (resp != null && resp.getException() != null &&
                                ErrorMessageMapper.isTokenExpired(
                                        resp.getException().getSqlcode())) {
                            // No value is set on this result here; the outcome arrives through the
                            // new request that a successful refresh starts.
                            refreshTokenAndRetry();
                        } else if (resp != null && resp.getException() != null &&
                                ErrorMessageMapper.requiresRetry(
                                        resp.getException().getSqlcode())) {
                            // Handling is left to whoever observes the app-wide retry event; this
                            // result only leaves the loading state, with empty texts.
                            ShellApplication.getInstance().getRetryLiveEvent().call();
                            result.setValue(new Event<>(Resource.error("", new UiMessage("", ""))));
                        } else if (resp != null && resp.getException() != null) {
                            // An exception that is neither expiry nor retry gets the message
                            // mapped from its sqlcode.
                            result.setValue(new Event<>(
                                    Resource.error("", createErrorMessage(
                                            resp.getException()))));
                        } else {
                            // Reached for a successful response with no body, and for a status
                            // other than success that carries no exception.
                            result.postValue(new Event<>(Resource.error("", createGenericError())));
                        }
                    } else {
                        result.postValue(new Event<>(Resource.error("", createGenericError())));
                    }
                }

                @Override
                public void onFailure(Call<EditProfileApiResponse> call, Throwable t) {
                    if (t instanceof IOException) {
                        result.setValue(new Event<>(Resource.error(
                                "",
                                new UiMessage(
                                        context.getString(R.string.network_error_title),
                                        context.getString(R.string.network_error_description)))));
                    } else {
                        result.postValue(new Event<>(Resource.error(t.getMessage(),
                                createGenericError())));
                    }
                }
            });

        }
        return result;
    }

    private void refreshTokenAndRetry() {
        // The refresh branch runs while retryCount is 0, 1 and 2. After three successful
        // refreshes, the next expired-token answer raises the session-expire event instead.
        if (retryCount > 2) {
            ShellApplication.getInstance().getSessionExpireEvent().call();
            //Handle session expiration
        } else {
            String accessToken = ShellApplication.getInstance().getStateHolder().getUsername();
            tokenRefresher.signInWithCallback(accessToken, "", new SignInCallback() {
                @Override
                public void onFailure() {
                    Timber.d("Refreshing Access token: Failured");
                    ShellApplication.getInstance().getSessionExpireEvent().call();
                }

                @Override
                public void onSuccess() {
                    Timber.d("Refreshing Access token using Refresh token: Success");
                    retryCount++;
                    // Posting a new holder makes the switchMap run resolveUpdateAt2Wls again with
                    // the saved member and swap in a new result LiveData; postValue is used
                    // because the thread running this callback is not fixed here.
                    memberUpdateInput.postValue(new MemberHolder(member));
                }
            });

        }
    }

    /**
     * Only forwards to the repository object; getFieldErrors returns that same object's civility
     * labels.
     */
    public void clearMessages() {
        repository.requestCivilities();
    }

    public MutableLiveData<List<String>> getFieldErrors() {
        return repository.getCivilityLabels();
    }

    public LiveData<Event<Resource<UiMessage>>> getUpdateResult() {
        return updateResult;
    }

    public LiveData<Event<Resource<UiMessage>>> getUpdateAt2WlsResult() {
        return updateAt2WlsResult;
    }

    public void updateMember(Member member) {
        MemberHolder input = new MemberHolder(member);
        // setValue must run on the main thread. Each call wraps the member in a new holder, so
        // every call starts a new request, even for the same member.
        memberRequestInput.setValue(input);
    }

    public void submitMember(Member member) {
        this.member = member;
        // Converts the birthday in place from dd-MM-yyyy to yyyy-MM-dd, for example 05-03-1990 to
        // 1990-03-05. A retry reposts the saved member directly, so the converted date is not
        // converted again.
        member.setBirthday(DateFormatUtils.getInstance().formatDate(member.getBirthday(), "dd-MM-yyyy", "yyyy-MM-dd"));
        MemberHolder input = new MemberHolder(member);
        memberUpdateInput.setValue(input);
    }

    /**
     * Lets a null member still travel through the input LiveData and gives each submission a new
     * object.
     */
    public static class MemberHolder {
        public final Member member;

        public boolean isMemberNull() {
            return this.member == null;
        }

        MemberHolder(Member member) {
            this.member = member;
        }
    }
}
