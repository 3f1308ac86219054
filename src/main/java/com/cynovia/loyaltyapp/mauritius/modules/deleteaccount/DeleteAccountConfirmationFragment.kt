/*
 * Shows the final confirmation step of account deletion. onCreateView inflates the binding,
 * registers the fragment as the click presenter and starts with agreed set to false. onViewCreated
 * wires the checkbox so that each tap copies its checked state into the agreed binding variable.
 * The OK button asks the host activity to confirm the deletion, while cancel or the navigation
 * icon finish the activity.
 */
package com.cynovia.loyaltyapp.mauritius.modules.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment
import unnamed.ClickPresenter
import unnamed.ConfirmationBinding

class DeleteAccountConfirmationFragment : BaseFragment(), ClickPresenter {

    companion object {

        @JvmStatic
        fun newInstance(): DeleteAccountConfirmationFragment {
            return DeleteAccountConfirmationFragment()
        }

        private fun onAgreeClicked(fragment: DeleteAccountConfirmationFragment, v: View) {
            // A null checkbox counts as unchecked, because null == true is false.
            val checked: Boolean = fragment.binding.agreeCheckbox?.isChecked == true

            if (checked) {
                fragment.binding.setAgreed(true)
            } else {
                fragment.binding.setAgreed(false)
            }

        }
    }

    lateinit var binding: ConfirmationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ConfirmationBinding.inflate(inflater, container, false)
        binding.setPresenter(this)
        binding.setAgreed(false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.agreeCheckbox?.setOnClickListener { v -> onAgreeClicked(this, v) }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?, item: Any?, extras: Any?) {
        // A null view throws here, so callers must always pass the clicked view.
        when (v!!.id) {

            // The host must be a DeleteAccountActivity, or this cast throws ClassCastException.
            R.id.okbutton -> {
                (activity as DeleteAccountActivity).confirmDeletion()
            }
            R.id.cancelbutton, R.id.navigation_icn -> activity?.finish()
        }

    }

}
