/*
 * Holds the edit-profile state and saves the member, checking a changed email for availability
 * before it is saved. saveProfile accepts at most one attempt per second, validates through the
 * form and builds the updated member. It sends nothing when the form reports no changes. A changed
 * email that has not already been confirmed free goes through checkEmailAndSave, which feeds the
 * availability result into emailCheckStatus; handleEmailCheck then saves once the email is not
 * held by an active account. emailAvailable and checkedEmail keep the outcome of the last check,
 * so saving again with the same free email skips a new request. Most getters pass repository
 * LiveData straight through.
 */
package com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.ServicesTypesItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.VehiculeBrandsItem;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.FuelItem;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.ServicesEntity;

import java.util.List;

import unnamed.AccountRepository;
import unnamed.AppUtils;
import unnamed.Analytics;
import unnamed.Dispatcher;
import unnamed.LoginResponse;
import unnamed.SyncRepository;
import unnamed.UiMessage;
import androidx.lifecycle.MutableLiveData;

public class EditProfileViewModel extends ViewModel {

    public static boolean enabled;

    public final MutableLiveData<String> selectedValue = new MutableLiveData<>();
    public final MutableLiveData<VehiculeBrandsItem> selectedBrand = new MutableLiveData<>();
    /**
     * The form that validates input, builds the updated Member and exposes the email value and its
     * error message.
     */
    private EditProfileForm view;

    /**
     * Time of the last save attempt, used to ignore save requests
     * repeated within one second.
     */
    private long lastSaveTime = 0l;

    /**
     * Set by the caller through setMember; checkEmailAndSave reads its mobile number and
     * isLoyaltyUser calls it, so it must be set before either is used.
     */
    private Member member;
    private final Dispatcher repository;
    private final SyncRepository staticDataRepository;
    private final Analytics emailRepository;
    private final MediatorLiveData<Resource<UiMessage>> updateResult;
    /**
     * Relays each availability result to observers. A MediatorLiveData only observes its sources
     * while it has an active observer, so handleEmailCheck runs only while something observes
     * getEmailCheckStatus.
     */
    private final MediatorLiveData<Resource<LoginResponse>> emailCheckStatus = new MediatorLiveData<>();
    private final MediatorLiveData<List<String>> validationErrors;

    private AccountRepository memberRepository;
    /**
     * True only after a successful check found the email in checkedEmail not held by an active
     * account.
     */
    private boolean emailAvailable;
    private String checkedEmail;

    public EditProfileViewModel(final Dispatcher repository,
                                final SyncRepository staticDataRepository, final EditProfileForm view,
                                final AccountRepository memberRepository, final Analytics emailRepository) {
        this.repository = repository;
        this.staticDataRepository = staticDataRepository;
        this.memberRepository = memberRepository;
        this.view = view;
        this.emailRepository = emailRepository;

        updateResult = new MediatorLiveData<>();
        validationErrors = new MediatorLiveData<>();
    }

    private void saveMember(Member memberToUpdate) {
        if(memberToUpdate.getAddress() != null) {
            // Trims the address and joins its lines with commas, e.g. "12 Main St\nPort Louis\n"
            // becomes "12 Main St, Port Louis".
            memberToUpdate.setAddress(memberToUpdate.getAddress().trim().replaceAll("\n", ", "));
        }
        memberRepository.updateMember(memberToUpdate);
    }

    /**
     * Sends the form's member through submitMember, without the throttle, validation or email
     * check that saveProfile applies.
     */
    public void updateMemberFromView() {
        Member member = view.buildUpdatedMember();
        memberRepository.submitMember(member);
    }

    public void clearState() {
        memberRepository.clearMessages();
    }

    public MutableLiveData<List<String>> getValidationErrors() {
        return memberRepository.getFieldErrors();
    }

    public MutableLiveData<List<MemberTypesItem>> getMemberTypes() {
        return staticDataRepository.getMemberTypes();
    }

    public EditProfileForm getView() {
        return view;
    }

    public MutableLiveData<List<FuelItem>> getFuelTypes() {
        return staticDataRepository.getFuelTypes();
    }

    public MediatorLiveData<Resource<LoginResponse>> getEmailCheckStatus() {
        return emailCheckStatus;
    }

    public Member getMember() {
        return member;
    }

    public MutableLiveData<List<ServicesEntity>> getServices() {
        return staticDataRepository.getServices();
    }

    public LiveData<Event<Resource<UiMessage>>> getSaveResult() {
        return memberRepository.getUpdateResult();
    }

    public LiveData<Event<Resource<UiMessage>>> getUpdateResult() {
        return memberRepository.getUpdateAt2WlsResult();
    }

    public MutableLiveData<List<VehiculeBrandsItem>> getVehicleBrands() {
        return staticDataRepository.getVehicleBrands();
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public boolean isLoyaltyUser() {
        return member.isLoyaltyUser();
    }

    /**
     * Matches by comparing the service code with each preferred item's id; a null list or no match
     * gives false. For example, a code of "CW" is included only if some item's id equals "CW".
     */
    public boolean isServiceIncluded(ServicesEntity service, List<ServicesTypesItem> preferredServices) {
        if(preferredServices != null) {
            for (ServicesTypesItem item : preferredServices) {
                if (service.getCode().equals(item.getIdServicesTypes())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void saveProfile(Member member) {
        // Ignore save requests repeated within one second
        if(AppUtils.getElapsedRealtime() - lastSaveTime < 1000L) {
            return;
        } else {
            // Only accepted attempts update the time, so the window counts from the last accepted
            // save: after one accepted at 5000 ms, a tap at 5600 ms is ignored and a tap at 6000
            // ms is accepted because 6000 - 5000 is not below 1000.
            lastSaveTime = AppUtils.getElapsedRealtime();
        }

        // An invalid form saves nothing, but the attempt still counts toward the one-second
        // window.
        if (view.validateAll()) {
            Member memberToUpdate = view.buildUpdatedMember();
            // When the form reports no changes, no request is sent.
            if (view.hasChanges()) {
                // An unchanged email is saved directly. A changed email is saved directly only if
                // an earlier check found that same email free. Otherwise the save waits for the
                // result of a new check.
                if (!view.isEmailChanged()) {
                    saveMember(memberToUpdate);
                } else if (emailAvailable && view.getEmail().getValue() != null
                        && view.getEmail().getValue().equals(checkedEmail)) {
                    saveMember(memberToUpdate);
                } else {
                    checkEmailAndSave(view.getEmail().getValue(), memberToUpdate, EditProfileAction.ACTION_CALL_EDIT_PROFILE_API);
                }
            }
        }
    }

    void checkEmailAndSave(final String currentEmailId, Member member, EditProfileAction action) {
        // The earlier result is reset before each request, so an attempt made while this check is
        // running starts a new check. checkedEmail records which email the coming result belongs
        // to.
        emailAvailable = false;
        checkedEmail = currentEmailId;
        // Needs the member from setMember, since its mobile number is sent with the email.
        final LiveData<Resource<LoginResponse>> callResult = emailRepository.checkEmailAvailability(currentEmailId, this.member.getMobilenumber());
        // MediatorLiveData throws when the same source is added again with a different observer,
        // so any earlier registration of this LiveData is removed first.
        emailCheckStatus.removeSource(callResult);
        emailCheckStatus.addSource(callResult, resourceLoginResponse -> handleEmailCheck(action, member, callResult, resourceLoginResponse));
    }

    private void handleEmailCheck(EditProfileAction action, Member member, LiveData<Resource<LoginResponse>> callResult,  Resource<LoginResponse> resourceLoginResponse) {
        // Every result, including intermediate statuses, is forwarded to observers before it is
        // examined.
        emailCheckStatus.setValue(resourceLoginResponse);
        if (resourceLoginResponse.status == Status.SUCCESS) {
            // An active account on this email means it is taken, so the form shows the
            // already-exists error and nothing is saved.
            if (resourceLoginResponse.data.isActive()) {
                emailAvailable = false;
                view.getEmailError().setValue(R.string.error_email_already_exist);
            } else {
                emailAvailable = true;
                // The empty string resource clears any earlier email error shown by the form.
                view.getEmailError().setValue(R.string.empty_string);
                // With NONE the check only updates availability and the error; only
                // ACTION_CALL_EDIT_PROFILE_API also saves.
                if (action == EditProfileAction.ACTION_CALL_EDIT_PROFILE_API) {
                    this.saveMember(member);
                }
            }
            // The source is detached only on SUCCESS or ERROR, so earlier emissions keep it
            // attached and a later emission from the same LiveData cannot trigger another save.
            emailCheckStatus.removeSource(callResult);
        } else if (resourceLoginResponse.status == Status.ERROR) {
            emailAvailable = false;
            emailCheckStatus.removeSource(callResult);
        }
    }

    /**
     * Chooses whether a free email found by checkEmailAndSave also saves the member.
     */
    enum EditProfileAction {
        NONE, ACTION_CALL_EDIT_PROFILE_API
    }
}
