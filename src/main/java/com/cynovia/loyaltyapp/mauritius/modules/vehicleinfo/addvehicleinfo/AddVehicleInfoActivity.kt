/*
 * Hosts the add-vehicle navigation graph and decides what back does from navigationLevel and the
 * screen currently shown. onCreate sets up the toolbar and starts the graph at the vehicle list;
 * fragments report their depth through setNavigationLevel, which onBackPressed reads. At level
 * null or 0 back closes the activity, and so does the details screen at level 1. The edit screen
 * with changes and the add screen ask first in a yes/no dialog; any other case takes the default
 * back. The toolbar home button goes through the same checks.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addvehicleinfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.vehicleinfo.EditVehicleInfoFragment
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.vehicleinfo.VehicleInfoFragment
import unnamed.ContainerProvider

class AddVehicleInfoActivity : ShellBaseActivity(), ContainerProvider {

    private val fragmentTag: String = "tag_add_vehicle_info_fragment"
    /**
     * Starts at 0, so back closes the activity until a fragment sets a level.
     */
    private var navigationLevel: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_vehicle_info)
        toolbarSetup()

        val navHostFragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // The cast throws if the container holds no NavHostFragment.
        val navController = (navHostFragment as NavHostFragment).navController
        val navInflater = navController.navInflater
        val navGraph: NavGraph = navInflater.inflate(R.xml.add_vehicle_nav_graph)
        // The start destination is replaced before the graph is assigned, so the first screen
        // shown is always the vehicle list, whatever the XML names.
        navGraph.setStartDestination(R.id.myVehicleListFragment)
        navController.graph = navGraph
    }


    private fun showExitDialog(s: String) {
        val builder = AlertDialog.Builder(this)
        val view = this.layoutInflater.inflate(R.layout.layout_generic_exit_dialog, null).also { builder.setView(it) }
        // Not cancellable, so only yes or no closes it; each button dismisses it first.
        builder.setCancelable(false)
        val messageText = view.findViewById<TextView>(R.id.title)!!
        val positiveButton = view.findViewById<Button>(R.id.ok_button)!!.apply {
            text = getString(R.string.yes)
        }
        val negativeButton = view.findViewById<TextView>(R.id.cancel_button)!!.apply {
            text = getString(R.string.no)
        }
        messageText.text = s
        val unsavedMessageDialog = builder.create()
        positiveButton.setOnClickListener { onExitConfirmed(unsavedMessageDialog, this) }
        negativeButton.setOnClickListener { onExitCancelled(unsavedMessageDialog) }

        unsavedMessageDialog.show()
    }

    private fun onExitConfirmed(unsavedMessageDialog: AlertDialog, activity: AddVehicleInfoActivity) {
        unsavedMessageDialog.dismiss()
        // Calls the inherited back handling directly, skipping this class's checks, so confirming
        // does not open the dialog again.
        super.onBackPressed()
    }

    private fun onExitCancelled(unsavedMessageDialog: AlertDialog) {
        unsavedMessageDialog.dismiss()
    }

    private fun toolbarSetup() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setUpAppToolbarWIthBackNavigation(toolbar)
        toolbar.setTitleTextColor(
            ContextCompat.getColor(this, R.color.red_color)
        )
        setToolbarTitle(R.string.add_vehicle_info)
    }

    fun setNavigationLevel(pos: Int?) {
        navigationLevel = pos
    }

    override fun getContainer(): FrameLayout {
        return findViewById<FrameLayout>(R.id.fragmentContainer)!!
    }

    override fun onBackPressed() {

        // The container is the nav host; its child fragments hold the destination on screen, and
        // the first of them is the one inspected below.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        when (navigationLevel) {
            null, 0 -> {
                finish()
                return
            }
        }

        // The details screen at level 1 (the only vehicle) closes the activity; the edit and add
        // screens go on to their unsaved-changes checks.
        val vehicleInfoFragment = fragment?.childFragmentManager?.fragments?.get(0) is VehicleInfoFragment
        if (vehicleInfoFragment && navigationLevel == 1) {
            finish()
            return
        }

        // Matched by the class name containing the simple name, so a name ending in
        // EditVehicleInfoFragment passes, and the fragment is then cast to reach its view model
        // and binding.
        val editVehicleInfoFragment = fragment?.childFragmentManager?.fragments?.get(0)?.javaClass?.name.toString().contains(EditVehicleInfoFragment::class.simpleName.toString())
        if(editVehicleInfoFragment){
            val vehicleFragment = (fragment?.childFragmentManager?.fragments?.get(0) as EditVehicleInfoFragment)
            // Only an explicit true from isChanged counts; a null view model, comparator or
            // binding makes the result null, and back proceeds without asking.
            val dataChange = if (vehicleFragment.viewModel?.vehicleComparator()?.isChanged(vehicleFragment.binding?.vehicle,vehicleFragment.viewModel?.originalVehicle()) == true) {
                true
            } else {
                false
            }
            if(dataChange){
                showExitDialog(getString(R.string.message_exit_without_save))
                return
            }
            else{
                super.onBackPressed()
                return
            }
        }

        // The add screen always asks, whether or not anything was typed.
        val addVehicleInfoFragment = fragment?.childFragmentManager?.fragments?.get(0)?.javaClass?.name.toString().contains(AddVehicleInfoFragment::class.simpleName.toString())
        if (addVehicleInfoFragment) {
            showExitDialog(getString(R.string.message_exit_without_save))
            return
        }
        super.onBackPressed()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home runs the same back checks; the superclass result is still returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun openAppSettings() {
        // The package: URI opens this app's own page in the system settings.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivityForResult(intent, 1980)
    }
}
