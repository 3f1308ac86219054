/*
 * Runs the screen that changes a member's mobile number through a four-digit verification code.
 * The companion factory stores the country code and number as arguments. onCreate reads them and
 * builds the view model over a MobileNumberViewModel repository. onActivityCreated wires the
 * submit button and the observers. A successful change request opens the code dialog and starts
 * SMS retrieval, and the typed or received code is then submitted. An accepted code for a loyalty
 * member triggers a token fetch before the verified dialog, while a token failure submits the code
 * again with a second flag. Every observer shares the dialog binding, which stays null until the
 * code dialog is first shown.
 */
package com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.model.Resource
import com.cynovia.loyaltyapp.mauritius.model.SendEmailResponse
import com.cynovia.loyaltyapp.mauritius.model.Status
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity
import com.cynovia.loyaltyapp.mauritius.modules.signup.secondscreen.OtpSmsReceiver
import unnamed.BaseBinding
import unnamed.ChangeMobileViewModel
import unnamed.ChangeMobileViewModelFactory
import unnamed.MobileValidator
import unnamed.MobileNumberViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import unnamed.UpdateMobileNumberFragmentBinding
import timber.log.Timber

class UpdateMobileNumberFragment : BaseFragment() {

    /**
     * Set only in showOtpDialog, so observers that write errors or resources to it do nothing
     * before the code dialog exists.
     */
    var dialogBinding: BaseBinding? = null
        private set

    /**
     * Holds only the code dialog; the already-exists and verified dialogs are local to their
     * methods.
     */
    private var dialog: AlertDialog? = null

    var viewModel: ChangeMobileViewModel? = null
        private set

    /**
     * Built in onCreate, handed to the view model factory, and later given the country code and
     * number in onActivityCreated.
     */
    private var repository: MobileNumberViewModel? = null

    /**
     * Set through setMember. It is read when the repository is built in onCreate, and again when a
     * code is accepted, to choose between a token fetch and the verified dialog.
     */
    private var member: Member? = null

    private var countryCode = ""

    /**
     * Taken from the MOBILE_NUMBER argument and used for change requests, resends and code
     * submission.
     */
    var mobileNumber = ""
        private set

    /**
     * Assigned in onCreateView; the observers registered in onActivityCreated write to it, so they
     * depend on the view already existing.
     */
    lateinit var binding: UpdateMobileNumberFragmentBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as MyProfileActivity).setToolbarTitle(R.string.update_mobile_number)
        activity!!.setTitle(R.string.update_mobile_number)

        // Runs after onCreate, so both fields already hold the argument values.
        repository?.setMobileDetails(countryCode, mobileNumber)

        // Sends the argument number held in the field, not the text in the input views.
        binding.submitButton.setOnClickListener { viewModel?.changeMobileNumber(mobileNumber) }

        // Errors from the view model go to the dialog binding, while errors from its use case go
        // to the screen binding.
        viewModel?.errorMessage?.observe(this) {
            dialogBinding?.setError(it)
            dialogBinding?.executePendingBindings()
        }

        viewModel?.updateMobileNumberUseCase?.errorMessage?.observe(this) {
            binding.setError(it)
            binding.executePendingBindings()
        }

        // Every status updates both bindings' resource. On success the response code picks the
        // route: 200 opens the code dialog and starts SMS listening, 415 shows the already-exists
        // dialog, and any other code shows the response message. A success with null data does
        // nothing.
        viewModel?.changeMobileResult?.observe(this) { result ->
            result?.let { res ->
                binding.setResource(res)
                dialogBinding?.setResource(res)
                when (res.status) {
                    Status.SUCCESS -> {
                        res.data?.let {
                            if ((it as SendEmailResponse).statusCode == 200) {
                                showOtpDialog()
                                startSmsRetriever()
                            } else if ((res.data as SendEmailResponse).statusCode == 415) {
                                showAlreadyExistsDialog()
                            } else {
                                showMessage(getString(R.string.error), (res.data as SendEmailResponse).message)
                            }
                        }
                    }
                    Status.ERROR -> {
                        showMessage(getString(R.string.error), res.message)
                    }
                    // Loading is reflected only through the resource set on the bindings above.
                    Status.LOADING -> {
                    }
                }
            }
        }

        // A success with data dismisses the code dialog, shows the update-failed toast and pops
        // the back stack, so the screen closes.
        viewModel?.revertResult?.observe(this) { result ->
            result?.let { res ->
                dialogBinding?.setResource(res)
                when (res.status) {
                    Status.SUCCESS -> {
                        res.data?.let {
                            dialog?.dismiss()
                            Toast.makeText(
                                context,
                                getString(R.string.mobile_number_updation_failed), Toast.LENGTH_LONG
                            ).show()
                            activity?.supportFragmentManager?.popBackStack()
                        }
                    }
                    Status.ERROR -> {
                        dialog?.dismiss()
                        showMessage(getString(R.string.error), res.message)
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }

        // Only a success with code 200 completes verification: members with isLoyaltyUser true
        // still need a token, and everyone else goes straight to the verified dialog. Any other
        // code keeps the dialog open and shows the code error.
        viewModel?.sendOtpResult?.observe(this) { result ->
            result?.let { res ->
                dialogBinding?.setResource(res)
                when (res.status) {
                    Status.SUCCESS -> {
                        res.data?.let {
                            if ((it as SendEmailResponse).statusCode == 200) {
                                if (member?.isLoyaltyUser == true) {
                                    viewModel?.fetchToken()
                                } else {
                                    dialog?.dismiss()
                                    showVerifiedDialog()
                                }
                            } else {
                                dialogBinding?.setError(R.string.otp_error_msg)
                            }
                        }
                    }
                    Status.ERROR -> {
                        showMessage(getString(R.string.error), res.message)
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }

        // On success the verified dialog replaces the code dialog. On error the number is
        // submitted again through submitOtp with the second argument set to true.
        viewModel?.tokenResult?.observe(this) { result ->
            result?.let { res ->
                dialogBinding?.setResource(res)
                when (res.status) {
                    Status.SUCCESS -> {
                        dialog?.dismiss()
                        showVerifiedDialog()
                    }

                    Status.ERROR -> {
                        viewModel?.submitOtp(mobileNumber, true)
                    }

                    Status.LOADING -> {

                    }
                }
            }
        }
    }

    /**
     * Builds the repository with the member as it stands now, so setMember must run before this
     * for the repository to receive it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        val application = activity!!.application as ShellApplication
        val validator = MobileValidator()

        // When a bundle exists, both keys must be present, because the !! throws otherwise.
        // Without a bundle, both fields keep their initial values.
        arguments?.let {
            countryCode = it.getString("COUNTRY_CODE")!!
            mobileNumber = it.getString("MOBILE_NUMBER")!!
        }

        repository =
            MobileNumberViewModel(validator, application, member)

        // ViewModelProvider scoped to this fragment keeps the same view model across configuration
        // changes, so the factory's repository is used only when no instance exists yet.
        viewModel = ViewModelProvider(
            this,
            ChangeMobileViewModelFactory(repository!!)
        ).get(ChangeMobileViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds the view model into the layout; onActivityCreated runs later and relies on binding
        // being assigned here.
        binding = UpdateMobileNumberFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setMember(member: Member) {
        this.member = member
    }

    /**
     * Returns early while a dialog is showing, so repeated change results such as a resend do not
     * stack dialogs. Otherwise a fresh binding and dialog replace the previous ones.
     */
    private fun showOtpDialog() {
        if (dialog?.isShowing == true) {
            return
        }

        val dialogBuilder = AlertDialog.Builder(context!!)
        val containerView: ViewGroup = binding.root as ViewGroup
        // The screen root serves only as the layout parent; attach is false, so the view is placed
        // in the dialog alone.
        dialogBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_verify_otp, containerView, false
        )
        dialogBuilder.setView(dialogBinding?.root)

        dialogBinding?.viewModel = viewModel
        // Clears any error text left from an earlier attempt.
        dialogBinding?.setError(R.string.empty_string)

        dialogBuilder.setCancelable(true)
        dialog = dialogBuilder.create()

        // Must run after dialogBinding is assigned, because the watchers reach its digit views
        // with !!.
        setupOtpInputs()

        // Joins the two input texts with a space; for example, inputs A and B give "A B".
        dialogBinding?.sentCodeText?.setText(getString(R.string.code_sent_msg, "${binding.mobileInput.text} ${binding.mobileNumberInput.text}"))
        // Resend repeats the change request. Its success path reaches showOtpDialog, which returns
        // early while the dialog is showing, and starts SMS retrieval again.
        dialogBinding?.resendButton?.setOnClickListener {
            viewModel?.changeMobileNumber(mobileNumber)
        }

        dialog?.show()
    }

    private fun setupOtpInputs() {
        // Moves focus to the next OTP digit and submits once the last digit is filled in
        val textWatcher: TextWatcher = object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a field holding exactly one character moves focus on; clearing a field
                // leaves focus where it is.
                if (s?.length == 1) {
                    if (dialogBinding?.otpDigit1!!.hasFocus()) {
                        dialogBinding?.otpDigit2!!.requestFocus()
                    } else if (dialogBinding?.otpDigit2!!.hasFocus()) {
                        dialogBinding?.otpDigit3!!.requestFocus()
                    } else if (dialogBinding?.otpDigit3!!.hasFocus()) {
                        dialogBinding?.otpDigit4!!.requestFocus()
                    } else if (dialogBinding?.otpDigit4!!.hasFocus()) {
                        // The last digit submits after a 500 ms delay on the main thread. Each
                        // one-character change in the focused fourth field schedules another
                        // submission.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(Runnable {
                            removeFocusandHideKeyBoard()
                            dialogBinding?.executePendingBindings()
                            viewModel!!.submitOtp(mobileNumber)
                        }, 500)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        }

        dialogBinding?.otpDigit1!!.addTextChangedListener(textWatcher)
        dialogBinding?.otpDigit2!!.addTextChangedListener(textWatcher)
        dialogBinding?.otpDigit3!!.addTextChangedListener(textWatcher)
        dialogBinding?.otpDigit4!!.addTextChangedListener(textWatcher)

        // Pressing done on the last digit submits at once without the delay. Other actions return
        // false and keep their default handling.
        dialogBinding?.otpDigit4!!.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                removeFocusandHideKeyBoard()
                dialogBinding?.executePendingBindings()
                viewModel!!.submitOtp(mobileNumber)
                return@OnEditorActionListener true
            }

            false
        })
    }

    /**
     * Closes the code dialog if it is showing, then shows a non-cancelable message whose close
     * button also pops the back stack.
     */
    private fun showAlreadyExistsDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }

        val builder = AlertDialog.Builder(context!!)
        val view: View = layoutInflater.inflate(R.layout.dialog_custom_msg, null)
        builder.setView(view)
        builder.setCancelable(false)
        val customDialog = builder.create()

        val okButton: Button = view.findViewById(R.id.ok_button)!!
        okButton.text = getString(R.string.close)
        view.findViewById<TextView>(R.id.title)!!.text = getString(R.string.already_exists)
        view.findViewById<TextView>(R.id.msg)!!.text = getString(R.string.already_exists_msg)
        okButton.setOnClickListener {
            customDialog.dismiss()
            activity?.supportFragmentManager?.popBackStack()
        }
        customDialog.show()
    }

    /**
     * Before the dialog appears, this sets isSettingsOpened and passes the number input text to
     * the activity as pendingMessage. The non-cancelable dialog can only be left through its
     * button, which pops back.
     */
    private fun showVerifiedDialog() {
        val builder = AlertDialog.Builder(context!!)
        val view: View = layoutInflater.inflate(R.layout.dialog_mobile_number_verified, null)
        builder.setView(view)
        builder.setCancelable(false)
        val customDialog = builder.create()

        (activity as MyProfileActivity).isSettingsOpened = true
        (activity as MyProfileActivity?)!!.pendingMessage = binding.mobileNumberInput.text.toString()
        view.findViewById<View>(R.id.btnCatalog)!!.setOnClickListener {
            customDialog.dismiss()
            activity?.supportFragmentManager?.popBackStack()
        }
        customDialog.show()
    }

    // Listens for the OTP SMS and fills in the digits automatically
    private fun startSmsRetriever() {
        // The OTP listener is registered only after the retriever starts successfully; a start
        // failure just prints the stack trace.
        val mClient = SmsRetriever.getClient(context!!)
        val task = mClient.startSmsRetriever()
        task.addOnSuccessListener {
            OtpSmsReceiver.setListener(object : OtpSmsReceiver.OtpListener {
                override fun onSuccess(otp: String?) {
                    otp?.let {
                        // Places the first four characters one per field; each setText also fires
                        // the text watchers, which move focus.
                        dialogBinding?.otpDigit1?.setText(it.substring(0, 1))
                        dialogBinding?.otpDigit2?.setText(it.substring(1, 2))
                        dialogBinding?.otpDigit3?.setText(it.substring(2, 3))
                        dialogBinding?.otpDigit4?.setText(it.substring(3, 4))
                        removeFocusandHideKeyBoard()
                        dialogBinding?.executePendingBindings()
                        viewModel!!.submitOtp(mobileNumber)
                    }
                }

                override fun onFailure(errorMessage: String?) {
                    Timber.e("receiveOTP: $errorMessage")
                }
            })
        }
        task.addOnFailureListener { e -> e.printStackTrace() }
    }

    companion object Factory {
        /**
         * Stores both values under the same keys onCreate reads, so a recreated fragment gets them
         * back from its arguments.
         */
        fun newInstance(countryCode: String, mobileNumber: String) = UpdateMobileNumberFragment().apply {
            arguments = Bundle().apply {
                putString("COUNTRY_CODE", countryCode)
                putString("MOBILE_NUMBER", mobileNumber)
            }
        }
    }
}
