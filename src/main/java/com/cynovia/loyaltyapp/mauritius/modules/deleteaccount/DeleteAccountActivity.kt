/*
 * Runs the account-deletion flow. onCreate inflates the layout, builds the controller over a
 * FrameNavigator given this activity and the support fragment manager, and starts it. Fragments
 * call back into submitDeletion, confirmDeletion, the progress toggles and goBack, which either
 * forward to the controller or show or hide the progress bar.
 */
package com.cynovia.loyaltyapp.mauritius.modules.deleteaccount

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity
import unnamed.ContainerProvider
import unnamed.FrameNavigator
import unnamed.LinkUserFBController
import unnamed.ProgressBinding

class DeleteAccountActivity : ShellBaseActivity(), ContainerProvider {
    private var binding: ProgressBinding? = null
    private var controller: LinkUserFBController? = null
    private fun startPresenter() {
        controller?.start()
    }

    fun submitDeletion(ccode: String, phoneNumber: String, deleteReason: String) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        controller?.submitDeletion(ccode, phoneNumber, deleteReason)
    }

    fun showProgress() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun getContainer(): FrameLayout {
        // Only valid after onCreate has set binding; before that the cast of null throws.
        return binding?.container as FrameLayout
    }

    fun confirmDeletion() {
        controller?.confirmDeletion()
    }

    override fun onBackPressed() {
        // With one entry or none left, the activity finishes rather than popping to an empty
        // container.
        if (supportFragmentManager.backStackEntryCount > 1) {

            supportFragmentManager.popBackStack()
        } else {
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delete_account)
        // The controller must exist before startPresenter runs, or the safe call does nothing.
        controller = LinkUserFBController(FrameNavigator(this, this, supportFragmentManager))
        startPresenter()
    }

    fun goBack() {
        onBackPressed()
    }
}
