/*
 * Links an account in two stages. submitLink is debounced, validates the form and calls
 * linkAccount; loading and error results go straight to resultEvent. On success it attaches
 * CountryViewModel's result data and starts a refresh; that refresh ending in ERROR or SUCCESS
 * both report success and detach the source, while LOADING reports loading. Each Event wraps its
 * resource so the fragment handles it once.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup.linkcognito;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

import unnamed.AppUtils;
import unnamed.CountryViewModel;
import unnamed.LinkCognitoRepository;
import unnamed.LoginFormState;
import unnamed.SingleLiveEvent;
import androidx.lifecycle.MediatorLiveData;

public class LinkCognitoViewModel extends ViewModel {

    // Minimum time between two link requests
    private static final long DELAY = 1000L;

    private final LinkCognitoRepository linkRepository;
    private final LoginFormState credentialsForm;
    /**
     * Elapsed-realtime milliseconds of the last accepted submitLink; it starts at 0.
     */
    private long lastCheckTime = 0;
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final CountryViewModel authRepository;
    /**
     * Collects both the link request's results and the refresh results for the fragment.
     */
    private final MediatorLiveData<Event<Resource<BaseResponse>>> resultEvent = new MediatorLiveData<>();


    public LinkCognitoViewModel(LinkCognitoRepository linkRepository, LoginFormState credentialsForm, CountryViewModel authRepository) {
        this.linkRepository = linkRepository;
        this.credentialsForm = credentialsForm;
        this.authRepository = authRepository;
    }


    private void onCheckResult(Resource apiResponse) {
        if (apiResponse.status == null) return;
        switch (apiResponse.status) {
            case ERROR:
            case LOADING:
                // Loading and error are passed on unchanged, wrapped in a new Event.
                resultEvent.setValue(new Event<>(apiResponse));
                break;
            case SUCCESS:
                observeLinkResult();

                break;
        }
    }


    private void observeLinkResult() {
        LiveData linkStatus = authRepository.getResultData();
        resultEvent.removeSource(linkStatus);
        resultEvent.addSource(linkStatus, result -> onLinkResultEvent(linkStatus, (Event<Resource<BaseResponse>>) result));
        // The source is attached before the refresh is requested.
        authRepository.setRefreshing(true);
    }


    private void onLinkResultEvent(LiveData liveData, Event<Resource<BaseResponse>> apiResponseEvent) {
        // Consumes the event; if it was already handled, nothing is done.
        Resource<BaseResponse> apiResponse = apiResponseEvent.getContentIfNotHandled();

        if (apiResponse == null)
            return;
        if (apiResponse.status == null)
            return;

        switch (apiResponse.status) {
            case ERROR:
            case SUCCESS:
                // Both outcomes detach the source and post a new empty success, so the fragment
                // shows its thank-you dialog even when the refresh fails.
                resultEvent.removeSource(liveData);
                resultEvent.setValue(new Event<>(Resource.success(new BaseResponse())));
                break;
            case LOADING:
                resultEvent.setValue(new Event(Resource.loading(null)));
                break;
        }
    }


    LiveData<Event<Resource<BaseResponse>>> getResultEvent() {
        return resultEvent;
    }

    public SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    public LoginFormState getCredentialsForm() {
        return credentialsForm;
    }


    /**
     * Example: a tap at 2000 ms after one at 1500 gives 500 < 1000 and is dropped. The timestamp
     * updates before validation, so an invalid form also blocks resubmission for one second.
     */
    public void submitLink() {
        if (AppUtils.getElapsedRealtime() - lastCheckTime < DELAY) return;
        lastCheckTime = AppUtils.getElapsedRealtime();
        if (credentialsForm.validate()) {
            LiveData liveData = linkRepository.linkAccount(
                    credentialsForm.getNameInput().getValue(),
                    credentialsForm.getPasswordInput().getValue()
            );
            // Removed first because addSource throws when the same source is already attached with
            // a different observer.
            resultEvent.removeSource(liveData);
            resultEvent.addSource(liveData, this::onCheckResult);
        }
    }

}
