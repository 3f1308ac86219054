/*
 * Holds the loaded member and turns each switch change into a partial Member update, which the
 * account repository submits. Profile loads and save outcomes both flow into one MediatorLiveData
 * that the fragment observes. A save error becomes an ERROR resource carrying the message's title
 * and description, a loading state becomes a loading resource, and success asks the profile
 * repository to refresh. When there is no network or no cached member, the switch is reverted and
 * a message is posted to errorMessages. setMember must have been called before any toggle can
 * submit.
 */
package com.cynovia.loyaltyapp.mauritius.modules.settings.markeingconsent;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import unnamed.AppUtils;
import unnamed.CountryData;
import unnamed.AccountRepository;
import unnamed.ProfileRepository;
import unnamed.SingleLiveEvent;
import unnamed.UiMessage;
import timber.log.Timber;

public class MarketingConsentViewModel extends ViewModel {
    private final ProfileRepository memberRepository;
    private final AccountRepository consentRepository;
    /**
     * One-time error texts; postValue lets them be sent from any thread.
     */
    private final SingleLiveEvent<String> errorMessages = new SingleLiveEvent<>();
    private final Context context;
    /**
     * Single output stream that merges profile loads and save results for the fragment.
     */
    private final MediatorLiveData<Event<Resource<CountryData>>> resultEvents = new MediatorLiveData<>();
    /**
     * Null until setMember runs; while it is null, every toggle reverts instead of saving.
     */
    private Member member;

    /**
     * Public listeners for the layout binding; each one calls the same toggle method the
     * fragment's change listeners call.
     */
    public final View.OnClickListener emailInternalClickListener = this::onEmailInternalClick;
    public final View.OnClickListener emailExternalClickListener = this::onEmailExternalClick;
    public final View.OnClickListener smsInternalClickListener = this::onSmsInternalClick;
    public final View.OnClickListener smsExternalClickListener = this::onSmsExternalClick;

    public MarketingConsentViewModel(ProfileRepository memberRepository,
                                     AccountRepository consentRepository,
                                     Context context) {
        this.memberRepository = memberRepository;
        this.consentRepository = consentRepository;
        this.context = context;
    }


    private void saveConsent(final Member member) {

        LiveData<Event<Resource<UiMessage>>> results = consentRepository.getUpdateAt2WlsResult();
        // MediatorLiveData.addSource throws if a source already added is added again with a
        // different observer. Each this::onSaveResult is a new instance, so the old link is
        // removed first.
        resultEvents.removeSource(results);
        resultEvents.addSource(results, this::onSaveResult);
        // Submitted only after the source is attached, so its result reaches onSaveResult.
        consentRepository.submitMember(member);
    }

    private void postResult(Event<Resource<CountryData>> resource) {
        // setValue must run on the main thread, where MediatorLiveData delivers source callbacks.
        resultEvents.setValue(resource);
    }

    private void onSaveResult(Event<Resource<UiMessage>> result) {
        Resource<UiMessage> resource = result.getContentIfNotHandled();
        if (null != resource) {
            if (resource.status == Status.ERROR) {
                UiMessage message = resource.data;
                // The error's title and description are carried in a CountryData with an empty
                // message string. The fragment's ERROR branch shows them and restores the
                // switches.
                resultEvents.setValue(new Event<>(Resource.error("", new CountryData(message.getTitle(), message.getDescription()))));
            } else if (resource.status == Status.LOADING) {
                resultEvents.setValue(new Event<>(Resource.loading(null)));
            } else if (resource.status == Status.SUCCESS) {
                // Success writes nothing to resultEvents directly.
                memberRepository.refreshProfile(); //refresh profile if successfully saved
            }
        }
    }

    private void onEmailInternalClick(View view) {
        toggleEmailInternal(view);
    }

    private void onEmailExternalClick(View view) {
        toggleEmailExternal(view);
    }

    private void onSmsInternalClick(View view) {
        toggleSmsInternal(view);
    }

    private void onSmsExternalClick(View view) {
        toggleSmsExternal(view);
    }

    void loadMember(boolean refresh) {
        LiveData<Event<Resource<CountryData>>> results;
        if (refresh) {
            // true reads through getProfile and false through observeProfile; the fragment passes
            // false.
            results = memberRepository.getProfile();
        } else {
            results = memberRepository.observeProfile();
        }
        // Same remove-then-add step as in saveConsent, so calling this again does not throw.
        resultEvents.removeSource(results);
        resultEvents.addSource(results, this::postResult);
    }

    public Member getMember() {
        return member;
    }

    LiveData<Event<Resource<CountryData>>> getResults() {
        return resultEvents;
    }


    public SingleLiveEvent<String> getErrorMessages() {
        return errorMessages;
    }

    /**
     * Called after the flip, so isChecked is the new state. For example, turning the switch on
     * sends "true". The update starts from setEmpty and copies only the card number and store, so
     * the one preference is the only consent value set.
     */
    public void toggleEmailInternal(View view) {
        Switch switchView = (Switch) view;
        if (AppUtils.isNetworkConnected() && member != null) {
            Member profile = new Member();
            profile.setEmpty();
            profile.setCardNumber(member.getCardNumber());
            profile.setStore(member.getStore());
            profile.setPrefEmailInternal(switchView.isChecked() ? "true" : "false");
            saveConsent(profile);
        } else {
            // toggle() flips the switch back, undoing the user's change.
            switchView.toggle();
            errorMessages.postValue(context.getString(R.string.network_error_description));
        }
    }

    public void toggleEmailExternal(View view) {
        Switch switchView = (Switch) view;
        if (AppUtils.isNetworkConnected() && member != null) {
            Member profile = new Member();
            profile.setEmpty();
            profile.setCardNumber(member.getCardNumber());
            profile.setStore(member.getStore());
            profile.setPrefEmailExternal(switchView.isChecked() ? "true" : "false");
            saveConsent(profile);
        } else {
            switchView.toggle();
            errorMessages.postValue(context.getString(R.string.network_error_description));
        }
    }

    public void toggleSmsInternal(View view) {
        Switch switchView = (Switch) view;
        if (AppUtils.isNetworkConnected() && member != null) {
            Member profile = new Member();
            profile.setEmpty();
            profile.setCardNumber(member.getCardNumber());
            profile.setStore(member.getStore());
            profile.setPrefSMSInternal(switchView.isChecked() ? "true" : "false");
            saveConsent(profile);
        } else {
            switchView.toggle();
            errorMessages.postValue(context.getString(R.string.network_error_description));
        }
    }

    public void toggleSmsExternal(View view) {
        Switch switchView = (Switch) view;
        if (AppUtils.isNetworkConnected() && member != null) {
            Member profile = new Member();
            profile.setEmpty();
            profile.setCardNumber(member.getCardNumber());
            profile.setStore(member.getStore());
            profile.setPrefSMSExternal(switchView.isChecked() ? "true" : "false");
            saveConsent(profile);
        } else {
            // Unlike the other three toggles, this one restores the switch from the stored
            // preference when a member is cached. A stored "true" (in any case) checks it; an
            // empty value or "yes" unchecks it.
            if (member != null) {
                switchView.setChecked(Boolean.parseBoolean(member.getPrefSMSExternal()));
            } else {
                switchView.toggle();
            }
            errorMessages.postValue(context.getString(R.string.network_error_description));
        }
    }

    /**
     * Set by the fragment after a successful load; the fragment reads it back on error to reset
     * the switches.
     */
    public void setMember(Member member) {
        Timber.d("setMember: " + member);
        this.member = member;
    }
}
