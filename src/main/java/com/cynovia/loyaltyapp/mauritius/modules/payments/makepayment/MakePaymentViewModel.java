/*
 * Holds the make-payment form state and the steps of a payment. Data binding works with the
 * station id and amount fields, which bindValidator also hands to the validator. validateAndSubmit
 * checks the form and the member's email and signals either the submit event or the
 * email-not-found event. submitPayment makes a fresh request id and starts the payment.
 * verifyPayment then asks about that same id and feeds the answer into paymentResult. The member
 * must be set from the profile result before a submit can happen.
 */
package com.cynovia.loyaltyapp.mauritius.modules.payments.makepayment;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import java.util.UUID;

import unnamed.CountryData;
import unnamed.PaymentResponse;
import unnamed.PaymentResult;
import unnamed.PaymentTokenRepository;
import unnamed.ProfileRepository;
import unnamed.ServiceHolder;
import unnamed.SingleLiveEvent;
import androidx.lifecycle.MediatorLiveData;

public class MakePaymentViewModel extends ViewModel {
    private final MakePaymentValidator validator;
    private final PaymentTokenRepository stationPaymentRepository;
    private final ServiceHolder paymentRepository;
    private final ProfileRepository memberRepository;
    private final MutableLiveData<String> stationId = new MutableLiveData<>();
    private final MutableLiveData<String> amount = new MutableLiveData<>();
    private final MutableLiveData<Integer> stationIdError = new MutableLiveData<>();
    private final MutableLiveData<Integer> amountError = new MutableLiveData<>();
    private final SingleLiveEvent<Void> submitEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> emailNotFoundEvent = new SingleLiveEvent<>();
    /**
     * Stays one stable stream for observers while verifyPayment swaps the underlying source behind
     * it.
     */
    private final MediatorLiveData<Resource<PaymentResult>> paymentResult = new MediatorLiveData<>();
    private Member member;
    /**
     * Set by submitPayment and read by verifyPayment, so verification checks the latest submitted
     * payment.
     */
    private String requestId;
    private LiveData<Resource<PaymentResult>> verification;

    public MakePaymentViewModel(MakePaymentValidator validator, PaymentTokenRepository paymentTokenRepository, ServiceHolder paymentRepository, ProfileRepository memberRepository) {
        this.validator = validator;
        this.stationPaymentRepository = paymentTokenRepository;
        this.paymentRepository = paymentRepository;
        this.memberRepository = memberRepository;
    }

    public SingleLiveEvent<Void> getEmailNotFoundEvent() {
        return emailNotFoundEvent;
    }

    public MutableLiveData<Integer> getAmountError() {
        return amountError;
    }

    public MutableLiveData<Integer> getStationIdError() {
        return stationIdError;
    }

    public MutableLiveData<String> getAmount() {
        return amount;
    }

    public MutableLiveData<String> getStationId() {
        return stationId;
    }

    LiveData<Event<Resource<CountryData>>> getMemberResult() {
        // Returns the profile repository's stream directly; each call fetches it again from the
        // repository.
        return memberRepository.getProfile();
    }

    public SingleLiveEvent<Void> getSubmitEvent() {
        return submitEvent;
    }

    public LiveData<Resource<PaymentResult>> getPaymentResult() {
        return paymentResult;
    }

    public void bindValidator() {
        validator.setStationId(stationId);
        validator.setAmount(amount);
        validator.setStationIdError(stationIdError);
        validator.setAmountError(amountError);
        validator.clearErrors();
    }

    public LiveData<Resource<PaymentResponse>> submitPayment() {
        // A new random UUID each time, so a resubmit is a separate request.
        requestId = UUID.randomUUID().toString();
        // Relies on member being set with an email; validateAndSubmit fires the submit event only
        // in that case.
        return stationPaymentRepository.initiatePayment(member.getEmail(), amount.getValue(), requestId, stationId.getValue());
    }

    public void validateAndSubmit() {
        if (validator.validate()) {
            // The form is checked first; only a valid form with no member or an empty email sends
            // emailNotFoundEvent.
            if (member == null || TextUtils.isEmpty(member.getEmail())) {
                emailNotFoundEvent.call();
            } else {
                submitEvent.call();
            }
        }
    }

    /**
     * Asks the back end for the state of the order just paid; the answer arrives on
     * getPaymentResult.
     */
    public void verifyPayment() {
        // Drops the previous verification's source so that an older answer cannot overwrite the
        // newer one on paymentResult.
        if (verification != null) {
            paymentResult.removeSource(verification);
        }
        // The amount is read again here from the form's current value, not saved at submit time.
        verification = paymentRepository.verifyPayment(requestId, amount.getValue());
        paymentResult.addSource(verification, paymentResult::setValue);
    }

    public void setMember(Member member) {
        this.member = member;
    }
}
