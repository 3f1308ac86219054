/*
 * Drives a change-of-mobile-number flow. changeMobileNumber asks for a new number. submitOtp joins
 * the four OTP digit fields and, depending on isRevert, confirms the new number through sendOtp or
 * restores the old one through revertMobileNumber. fetchToken refreshes the stored member's
 * profile. Validation, the country code, the stored mobile number and the network calls all come
 * from updateMobileNumberUseCase, and each call's LiveData is bridged into its own
 * MediatorLiveData for the UI to observe. changeMobileNumber and submitOtp are each limited to one
 * accepted call per second through separate timestamps.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.model.ChangeMobileRequest
import com.cynovia.loyaltyapp.mauritius.model.Resource
import com.cynovia.loyaltyapp.mauritius.model.SendEmailResponse
import com.cynovia.loyaltyapp.mauritius.model.UpdateMobileNumberRequest

class ChangeMobileViewModel(
    val updateMobileNumberUseCase: MobileNumberViewModel,
) : ViewModel() {
    /**
     * The four OTP digit inputs, which submitOtp joins in order 1 to 4, so digits 1, 2, 3 and 4
     * give "1234".
     */
    val otpDigit1 = MutableLiveData<String>()
    val otpDigit2 = MutableLiveData<String>()
    val otpDigit3 = MutableLiveData<String>()
    val otpDigit4 = MutableLiveData<String>()
    /**
     * String resource id shown as the OTP error; empty_string means no error and is set both in
     * init and after a successful validateOtp.
     */
    val errorMessage = MutableLiveData<Int>()

    /**
     * Elapsed-realtime timestamps of the last accepted change and OTP submission, compared against
     * minIntervalMillis to drop repeated taps.
     */
    private var lastChangeMillis = 0L
    private var lastOtpSubmitMillis = 0L
    private val minIntervalMillis = 1000L

    val changeMobileResult = MediatorLiveData<Resource<SendEmailResponse>>()
    val sendOtpResult = MediatorLiveData<Resource<SendEmailResponse>>()
    val tokenResult = MediatorLiveData<Resource<UiMessage>>()
    val revertResult = MediatorLiveData<Resource<SendEmailResponse>>()

    init {
        errorMessage.value = R.string.empty_string
    }

    fun submitOtp(phoneNumber: String, isRevert: Boolean? = false) {
        val now = AppUtils.getElapsedRealtime()
        // A call less than a second after the last accepted one is ignored: with one accepted at
        // 5000 ms, a tap at 5600 is dropped, while one at 6000 passes because 1000 is not below
        // 1000.
        if (now - lastOtpSubmitMillis < minIntervalMillis) {
            return
        }
        // The timestamp is stored before validation, so an attempt with missing digits also starts
        // the one-second window.
        lastOtpSubmitMillis = AppUtils.getElapsedRealtime()
        if (isOtpValid()) {
            val otpText: String =
                this.otpDigit1.value.toString() + this.otpDigit2.value.toString() + this.otpDigit3.value.toString() + this.otpDigit4.value.toString()
            if (isRevert!!){
                this.revertMobileNumber(phoneNumber, otpText)
            }else{
                this.sendOtp(phoneNumber, otpText)
            }
        }
        else {
            Log.d("OTP", "invalid otp")
        }
    }
    fun isOtpValid(): Boolean {
        return validateOtp()
    }
    /**
     * Valid only when all four digits are non-empty; as a side effect it clears or sets
     * errorMessage, so the view shows or hides the OTP error.
     */
    private fun validateOtp(): Boolean {
        return if (!TextUtils.isEmpty(this.otpDigit1.value) && !TextUtils.isEmpty(this.otpDigit2.value) && !TextUtils.isEmpty(
                this.otpDigit3.value
            ) && !TextUtils.isEmpty(this.otpDigit4.value)
        ) {
            errorMessage.value = R.string.empty_string
            true
        } else {
            errorMessage.value = R.string.otp_error_msg
            false
        }
    }
    /**
     * Sends the OTP with the stored mobile number in the second request position and phoneNumber
     * in the third, the reverse of sendOtp; if country or mobile validation fails, nothing is sent
     * and only a log line is written.
     */
    fun revertMobileNumber(phoneNumber: String, otp: String){
        val isCountryValid: Boolean = updateMobileNumberUseCase.validateCountryCode()
        if (isCountryValid && updateMobileNumberUseCase.validateMobileNumber(true)) {
            val fullCountry : String =
                this.updateMobileNumberUseCase.countryCode.value!!
            Log.d("COUNTRY_CODE", fullCountry)
            // Drops the first character of the stored country code, so "+44" becomes "44".
            val countryCode =
                fullCountry.substring(1, fullCountry.length)
            val mobileNumber : String? =
                this.updateMobileNumberUseCase.mobileNumber.value
            val source = updateMobileNumberUseCase.updateMobileNumber(
                UpdateMobileNumberRequest(
                    countryCode,
                    mobileNumber,
                    phoneNumber,
                    otp
                )
            )
            // Removing before adding means the same source is not registered twice, which
            // MediatorLiveData rejects when the observer differs; each emission is unwrapped with
            // getContentIfNotHandled and posted.
            revertResult.removeSource(source)
            revertResult.addSource(source) { event ->
                revertResult.postValue(event.getContentIfNotHandled())
            }
        }else{
            Log.d("OTP", "invalid")

        }
    }
    fun changeMobileNumber(phoneNumber: String) {

        val now = AppUtils.getElapsedRealtime()
        if (now - lastChangeMillis < minIntervalMillis) {
            return
        }
        lastChangeMillis = AppUtils.getElapsedRealtime()

        // Prevent using the current mobile as the new number
        val currentMobile = updateMobileNumberUseCase.mobileNumber.value
        // Rejects the request when the stored mobile contains the entered number as a substring;
        // the message is written as text into updateMobileNumberUseCase.errorMessage, not into
        // this class's resource-id errorMessage.
        if (currentMobile!!.contains(phoneNumber)) {
            updateMobileNumberUseCase.errorMessage.value= ShellApplication.getInstance().getApplicationContext().getString(R.string.already_exists_error_msg)
            return
        }



        val isCountryValid = updateMobileNumberUseCase.validateCountryCode()

        // Validation runs after the throttle and the duplicate check, so a failed validation still
        // uses up the one-second window.
        if (!isCountryValid || !updateMobileNumberUseCase.validateMobileNumber(true)) return

        val fullCountry = updateMobileNumberUseCase.countryCode.value!!
        val countryCode = fullCountry.substring(1, fullCountry.length)
        val oldMobile   = updateMobileNumberUseCase.mobileNumber.value

        // The request carries the stripped country code, the new number and the stored old number,
        // and its result reaches changeMobileResult in the same way as in revertMobileNumber.
        val source = updateMobileNumberUseCase.changeMobileNumber(
            ChangeMobileRequest(
                countryCode,
                phoneNumber,
                oldMobile
            )
        )
        changeMobileResult.removeSource(source)
        changeMobileResult.addSource(source) { event ->
            changeMobileResult.postValue(event.getContentIfNotHandled())
        }
    }

    fun sendOtp(phoneNumber: String, otp: String) {

        val isCountryValid : Boolean = updateMobileNumberUseCase.validateCountryCode()
        if (isCountryValid && updateMobileNumberUseCase.validateMobileNumber(true)) {
            val fullCountry : String =
                this.updateMobileNumberUseCase.countryCode.value!!
            Log.d("COUNTRY_CODE", fullCountry)
            val countryCode =
                fullCountry.substring(1, fullCountry.length)
            val mobileNumber : String? =
                this.updateMobileNumberUseCase.mobileNumber.value
            // Here phoneNumber takes the second position and the stored number the third.
            val source = updateMobileNumberUseCase.updateMobileNumber(
                UpdateMobileNumberRequest(
                    countryCode,
                    phoneNumber,
                    mobileNumber,
                    otp
                )
            )
            sendOtpResult.removeSource(source)
            sendOtpResult.addSource(source) { event ->
                sendOtpResult.postValue(event.getContentIfNotHandled())
            }
        }else{
            Log.d("OTP", "invalid")

        }
    }

    fun fetchToken() {
        // prepareMember decides whether a member is available; when isMissing is set, tokenResult
        // gets an error Resource with a fixed message and null data, and no refresh is made.
        val prepared = updateMobileNumberUseCase.prepareMember(updateMobileNumberUseCase.member)
        if (!prepared.isMissing) {
            val source = updateMobileNumberUseCase.refreshAndUpdateProfile(prepared.member)
            tokenResult.removeSource(source)
            tokenResult.addSource(source) { event ->
                tokenResult.postValue(event.getContentIfNotHandled())
            }
        } else {
            tokenResult.postValue(Resource.error("Something Went Wrong", null))
        }
    }
}
