/*
 * Lets the user pick a reason for deleting the account and submit it. onCreate obtains the view
 * model from a factory. onViewCreated sets up the options list and observes two streams: the
 * delete options, whose first entry's config1 fills the adapter, and the check-user result, whose
 * success makes the host activity submit the deletion with the member's country code, mobile
 * number and the built reason. Tapping an option records its name as the reason, and Delete calls
 * requestDeletion only once a reason is set. Both result handlers hide progress, then show it
 * again on LOADING or show an error dialog on ERROR.
 */
package com.cynovia.loyaltyapp.mauritius.modules.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.model.Event
import com.cynovia.loyaltyapp.mauritius.model.Resource
import com.cynovia.loyaltyapp.mauritius.model.Status
import com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent.DeleteUserOptionResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent.OptionConfig
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser.CheckUserResponse
import unnamed.BaseReasonBinding
import unnamed.ClickPresenter
import unnamed.DeleteAccountViewModelFactory
import unnamed.OptionsAdapter

class DeleteAccountSelectOptionFragment : BaseFragment(), ClickPresenter {

    companion object {

        @JvmStatic
        fun newInstance(): DeleteAccountSelectOptionFragment {
            return DeleteAccountSelectOptionFragment()
        }

        private fun handleDeleteOptionsResult(
            fragment: DeleteAccountSelectOptionFragment,
            it: Event<*>?
        ) {
            // A null event, or one whose content yields null, matches no branch below and leaves
            // the progress bar hidden.
            val resource = it?.contentIfNotHandled as Resource<*>?
            (fragment.activity as DeleteAccountActivity).hideProgress()
            if (resource != null && resource.status == Status.SUCCESS) {
                // Only the first entry's config1 feeds the adapter; a null response, list or
                // config1 leaves the options unchanged.
                val response = resource.data as DeleteUserOptionResponse?
                response?.data?.get(0)?.config1?.let { fragment.adapter.setOptions(it) }

            } else if (resource != null && resource.status == Status.ERROR) {
                (fragment.activity as DeleteAccountActivity).showMessageWithOKbutton(
                    fragment.getString(R.string.error),
                    (resource.data as DeleteUserOptionResponse?)?.description
                        ?: fragment.getString(R.string.somethingErrMsg),
                    null
                )
            } else if (resource != null && resource.status == Status.LOADING) {
                (fragment.activity as DeleteAccountActivity).showProgress()
            }
        }

        private fun handleCheckUserResult(
            fragment: DeleteAccountSelectOptionFragment,
            resource: Resource<*>?
        ) {
            // Null results return before touching progress, unlike the options handler, which
            // hides it first.
            if (resource == null) return
            (fragment.activity as DeleteAccountActivity).hideProgress()
            when (resource.status) {
                // deleteReason holds whatever the last Delete tap built, so the free-text part is
                // included only if it was typed before that tap.
                Status.SUCCESS -> {
                    (fragment.activity as DeleteAccountActivity)
                        .submitDeletion(
                            fragment.viewModel.member.countryCode,
                            fragment.viewModel.member.mobilenumber,
                            fragment.deleteReason
                        )
                }
                Status.ERROR -> {
                    (fragment.activity as DeleteAccountActivity).showMessageWithOKbutton(
                        fragment.getString(R.string.error),
                        (resource.data as CheckUserResponse?)?.description
                            ?: fragment.getString(R.string.somethingErrMsg),
                        null
                    )
                }
                Status.LOADING -> {
                    (fragment.activity as DeleteAccountActivity).showProgress()
                }
            }
        }
    }

    lateinit var binding: BaseReasonBinding
    lateinit var viewModel: DeleteAccountViewModel
    lateinit var adapter: OptionsAdapter
    /**
     * The reason sent on success; while empty, the Delete button does nothing.
     */
    private var deleteReason: String = ""
    /** The chosen option's name, which each Delete tap starts the reason from. */
    private var selectedReason: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BaseReasonBinding.inflate(inflater, container, false)
        binding.setPresenter(this)
        // The reason input stays disabled until an option row is tapped.
        binding.setReasonEnabled(false)
        return binding.root
    }


    private fun setupRecyclerView() {
        binding.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        adapter = OptionsAdapter(requireContext(), this)
        binding.recyclerView?.setHasFixedSize(true)
        binding.recyclerView?.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        observeDeleteOptions()
        observeCheckUser()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it lives as long as the fragment does.
        viewModel =
            ViewModelProvider(
                this, DeleteAccountViewModelFactory(ShellApplication.getInstance())
            )[DeleteAccountViewModel::class.java]
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?, item: Any?, extras: Any?) {
        when (v!!.id) {

            R.id.rootlyt -> {
                // Only rows whose item is an OptionConfig are handled; other items are ignored.
                if (item !is OptionConfig) return
                binding.setReasonEnabled(true)
                // A row that is now deselected clears both reasons, so a following Delete tap does
                // nothing.
                val str = if (item.isSelected) item.name ?: "" else ""
                deleteReason = str
                selectedReason = str

                // Any template containing "Others" shows the free-text layout. Hiding it does not
                // clear reasonInput, whose text is still appended on Delete.
                if (item.template?.contains("Others") == true) {
                    binding.otherReasonLayout?.visibility = View.VISIBLE

                } else {
                    binding.otherReasonLayout?.visibility = View.GONE
                }
            }

            R.id.deletebutton -> {
                if (deleteReason.isNotEmpty()) {
                    // append the free-text reason to the selected option when one was entered
                    if (binding.reasonInput?.text.toString().isNotEmpty()) {
                        // This is rebuilt from selectedReason on each tap, so repeated taps do not
                        // stack. For example, the option "Moving" with the text "abroad" gives
                        // "Moving- abroad".
                        deleteReason = selectedReason + "- ${binding.reasonInput?.text}"
                    }
                    // No reason is passed here; handleCheckUserResult later reads it from
                    // deleteReason.
                    viewModel.requestDeletion()
                }

            }

            // goBack pops the back stack, or finishes the activity when only one entry remains.
            R.id.cancelbutton, R.id.navigation_icn ->
                (activity as DeleteAccountActivity).goBack()


        }
    }

    private fun observeDeleteOptions() {
        // Observing with viewLifecycleOwner limits the handlers, which use the binding and the
        // activity, to while the view exists.
        viewModel.deleteOptions.observe(
            viewLifecycleOwner
        ) {

            handleDeleteOptionsResult(this, it)

        }
    }

    private fun observeCheckUser() {
        // The check-user result is read directly from the view model's accountRepository rather
        // than through a view-model field.
        viewModel.accountRepository.checkUserResult.observe(
            viewLifecycleOwner
        ) { resource: Resource<CheckUserResponse?>? ->
            handleCheckUserResult(this, resource)
        }
    }
}
