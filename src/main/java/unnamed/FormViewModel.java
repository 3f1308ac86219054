/*
 * Backs the complete-loyalty-details screen. Text fields are two-way LiveData, while the store and
 * member type arrive through setters that clear their errors. getStores hands each store list it
 * sees to StoreMapper, which later applies the chosen store to the request. submit validates the
 * form, fills a RegisterLoyaltyRequest, fires progressEvent and starts the use case. The loading
 * flag stays true until stopLoading is called.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.CompleteLoyaltyDetailsUseCase;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.StoreResponse;

/**
 * The complete-loyalty-details form: the loyalty card number, the store, the customer type and the
 * marketing opt-in. Submit checks them and hands the loyalty registration to the use case.
 * The binding reads the card number as address1; address2 and address3 are the form's two
 * optional free fields, kept with the request's additional address lines.
 */
public class FormViewModel extends ViewModel {

    private static final long DELAY = 1000L;

    private final CompleteLoyaltyDetailsUseCase useCase;
    private final UserApiWrapper userApiWrapper;
    private final Dispatcher dispatcher;
    private final SessionStore storeRepository;
    private final MemberTypesRepository memberTypesRepository;
    private final StoreMapper storeMapper;
    /**
     * Request given by the caller; when it is null, submit takes the member request from
     * UserApiWrapper instead.
     */
    private final RegisterLoyaltyRequest request;

    private final MutableLiveData<String> cardNumber = new MutableLiveData<>();
    private final MutableLiveData<String> address2 = new MutableLiveData<>();
    private final MutableLiveData<String> address3 = new MutableLiveData<>();
    /**
     * Error holders start at empty_string, the no-error value, so the form opens with no messages.
     */
    private final MutableLiveData<Integer> otpError = new MutableLiveData<>(R.string.empty_string);
    private final MutableLiveData<Integer> memberTypeError = new MutableLiveData<>(R.string.empty_string);
    private final MutableLiveData<Integer> addressError = new MutableLiveData<>(R.string.empty_string);
    private final MutableLiveData<Integer> inputError = new MutableLiveData<>(R.string.empty_string);
    private final MutableLiveData<Integer> cityError = new MutableLiveData<>(R.string.empty_string);
    /**
     * One-shot event that fires when a registration request starts.
     */
    private final SingleLiveEvent<Void> progressEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> completionEvent = new SingleLiveEvent<>();

    private String store;
    private String memberType;
    private boolean loading;
    /**
     * Elapsed-time stamp of the last tap that passed the guard.
     */
    private long lastSubmitTime;
    /** The marketing opt-in, copied from the checkbox on each click. */
    public boolean isChecked;

    public FormViewModel(CompleteLoyaltyDetailsUseCase useCase, UserApiWrapper userApiWrapper, Dispatcher dispatcher,
                         SessionStore storeRepository, MemberTypesRepository memberTypesRepository,
                         StoreMapper storeMapper, RegisterLoyaltyRequest request) {
        this.useCase = useCase;
        this.userApiWrapper = userApiWrapper;
        this.dispatcher = dispatcher;
        this.storeRepository = storeRepository;
        this.memberTypesRepository = memberTypesRepository;
        this.storeMapper = storeMapper;
        this.request = request;
    }

    public CompleteLoyaltyDetailsUseCase getUseCase() {
        return useCase;
    }

    public LiveData<Resource<StoreResponse>> getStores() {
        return Transformations.map(storeRepository.getStoreResponse(), resource -> {
            // The mapper's store list is refreshed each time a resource with data passes through,
            // before observers receive it; each call to getStores returns a new mapped LiveData.
            if (resource != null && resource.data != null) storeMapper.setStores(resource.data.getStoreList());
            return resource;
        });
    }

    public LiveData<Resource<StoredMemberTypesResponse>> getMemberTypes() {
        return memberTypesRepository.getMemberTypes();
    }

    public void setStore(String store) {
        this.store = store;
        // Choosing a store clears its error at once, without waiting for the next submit.
        addressError.setValue(R.string.empty_string);
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
        memberTypeError.setValue(R.string.empty_string);
    }

    /** Checks the form and sends the registration; taps within a second of the last are ignored. */
    public void submit() {
        // The stamp is taken before validation, so an invalid form also blocks a second tap within
        // DELAY.
        if (AppUtils.getElapsedRealtime() - lastSubmitTime < DELAY) return;
        lastSubmitTime = AppUtils.getElapsedRealtime();
        boolean valid = true;
        // All three checks run before returning, so every missing field shows its error at the
        // same time.
        if (TextUtils.isEmpty(cardNumber.getValue())) {
            otpError.setValue(R.string.invalid_card_number);
            valid = false;
        }
        if (TextUtils.isEmpty(store)) {
            addressError.setValue(R.string.missing_field);
            valid = false;
        }
        if (TextUtils.isEmpty(memberType)) {
            memberTypeError.setValue(R.string.missing_membertype);
            valid = false;
        }
        if (!valid) return;
        // A given request is filled in place, so fields it already holds are kept unless
        // overwritten below.
        RegisterLoyaltyRequest body = request != null ? request : userApiWrapper.getMemberRequest();
        body.setCodeCard(cardNumber.getValue().trim());
        storeMapper.applyStore(body, store);
        body.setIdtypecustomer(memberType);
        // The optional lines are set only when typed; otherwise whatever the request already holds
        // stays.
        if (!TextUtils.isEmpty(address2.getValue())) body.setAdditionaladress1(address2.getValue());
        if (!TextUtils.isEmpty(address3.getValue())) body.setAdditionaladress2(address3.getValue());
        // One checkbox drives both partner opt-ins, sent as "1" or "0".
        body.setOptinEmailPartner(isChecked ? "1" : "0");
        body.setOptinSmsPartner(isChecked ? "1" : "0");
        // Only stopLoading sets the flag back to false.
        loading = true;
        progressEvent.call();
        useCase.start(body);
    }

    public boolean isLoading() {
        return loading;
    }

    public void stopLoading() {
        loading = false;
    }

    public SingleLiveEvent<Void> getProgressEvent() {
        return progressEvent;
    }

    public SingleLiveEvent<Void> getCompletionEvent() {
        return completionEvent;
    }

    public MutableLiveData<String> getCardNumber() {
        return cardNumber;
    }

    public MutableLiveData<String> getAddress1() {
        // Same holder as getCardNumber, so the layout's address1 field edits the card number.
        return cardNumber;
    }

    public MutableLiveData<String> getAddress2() {
        return address2;
    }

    public MutableLiveData<String> getAddress3() {
        return address3;
    }

    public MutableLiveData<Integer> getOtpError() {
        return otpError;
    }

    public MutableLiveData<Integer> getMemberTypeError() {
        return memberTypeError;
    }

    public MutableLiveData<Integer> getAddressError() {
        return addressError;
    }

    /** The form's general message. */
    public MutableLiveData<Integer> getInputError() {
        return inputError;
    }

    public MutableLiveData<Integer> getErrorMessage() {
        // Same holder as getInputError.
        return inputError;
    }

    public MutableLiveData<Integer> getCityError() {
        return cityError;
    }
}
