/*
 * Shows the user's saved vehicles in a list, opens detail, edit or add screens from clicks, and
 * tracks a long-press selection that drives a slide-up options sheet. onCreateView builds the
 * adapter, gets a VehicleInfoViewModel scoped to the host activity, requests the list and observes
 * both the list and the delete results. onVehicleListResult picks the screen from the list size:
 * none goes to adding a vehicle, one opens its details, and two or more fill the adapter.
 * handleAction and the delete dialog callbacks share selectedVehicle and selectedVehicles, and
 * onDeleteVehicleResult clears or resets that selection once the repository reports back.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.vehiclelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity
import unnamed.NotificationItem
import com.cynovia.loyaltyapp.mauritius.model.Event
import com.cynovia.loyaltyapp.mauritius.model.Resource
import com.cynovia.loyaltyapp.mauritius.model.Status
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleListResponse
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.EditDeleteOptionsBottomSheet
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addvehicleinfo.AddVehicleInfoActivity
import unnamed.LubesViewModel
import unnamed.VehicleBinding
import unnamed.VehicleApiRepository
import unnamed.ChangeObserver
import unnamed.ProductRepository
import unnamed.VehicleInfoViewModelFactory
import unnamed.VehicleAdapter
import unnamed.VehicleBrandRepository
import unnamed.VehicleRepository
import unnamed.MyVehiclesListFragmentDirections
import unnamed.BaseRecyclerAdapter
import unnamed.ConfirmDialogListener
import unnamed.ActionHandler
import unnamed.VehicleListViewModel
import unnamed.VehicleInfoViewModel

class MyVehiclesListFragment : BaseFragment(), ActionHandler {

  private val editDeleteSheet = EditDeleteOptionsBottomSheet()
  /**
   * Last vehicle whose row root was tapped; edit and delete act on it, and its position field
   * locates its row for removal or redraw.
   */
  var selectedVehicle: VehicleData? = null
  /**
   * Current long-press selection; handleAction clears it before adding, so it holds at most one
   * vehicle from that path.
   */
  var selectedVehicles = ArrayList<VehicleData>()

  /**
   * Obtained from ViewModelProvider keyed on the activity, so it outlives this fragment's view.
   */
  var viewModel: VehicleInfoViewModel? = null

  lateinit var binding: VehicleBinding
  var adapter: BaseRecyclerAdapter? = null

  companion object

  /**
   * A null event or null content casts to a null Resource and lands in the null branch, doing
   * nothing.
   */
  private fun onDeleteVehicleResult(event: Event<*>?) {
    val resultEvent = event?.getContentIfNotHandled() as Resource<*>?
    when (resultEvent?.status) {
      Status.SUCCESS -> {
        binding.progress?.visibility = View.GONE
        // Several selected vehicles are removed together; otherwise the single row at
        // selectedVehicle's position is removed, which needs that position to be non-null.
        if (selectedVehicles.size > 1) {
          adapter?.removeItems(selectedVehicles as ArrayList<NotificationItem>)
        } else {
          adapter?.removeItem(selectedVehicle?.position!!)
        }
        (adapter as VehicleAdapter).setLongClickActive(false)
        // Emptied so the next long press starts from no selection.
        selectedVehicles.clear()
      }

      Status.ERROR -> {
        binding.progress?.visibility = View.GONE
        // show error dialog
        if (selectedVehicles.size > 1) {
          // On failure the rows stay in the list; their flags are reset and redrawn so they no
          // longer show as selected.
          for (vehicle in selectedVehicles) {
            adapter?.updateItem(resetSelection(vehicle), vehicle.position!!)
          }
        } else {
          adapter?.updateItem(resetSelection(selectedVehicle!!), selectedVehicle?.position!!)
        }
        (adapter as VehicleAdapter).setLongClickActive(false)
        showMessageWithOkButtonOnly(resultEvent?.message, resultEvent?.message, null)
      }

      Status.LOADING -> {
        // show progress
        binding.progress?.visibility = View.VISIBLE
      }

      null -> {}
    }
  }

  private fun onVehicleListResult(event: Event<*>?) {
    val resultEvent = event?.getContentIfNotHandled() as Resource<*>?
    when (resultEvent?.status) {
      Status.SUCCESS -> {
        binding.progress?.visibility = View.GONE
        val data = resultEvent?.data as VehicleListResponse?
        if (data?.data.isNullOrEmpty()) {
          (activity as AddVehicleInfoActivity).setNavigationLevel(0)
          binding.addVehicleFlow = false
          navigateToAddVehicle()
        } else {
          (activity as AddVehicleInfoActivity).setNavigationLevel(
            (resultEvent?.data as VehicleListResponse?)?.data?.size
          )
          // With exactly one vehicle the list is skipped and its details open with true; for
          // larger lists the navigation level was set to the list size, e.g. 3.
          if (data?.data?.size == 1) {
            NavHostFragment.findNavController(this).navigate(
              MyVehiclesListFragmentDirections.actionVehicleDetails(
                (resultEvent?.data as VehicleListResponse).data!!.get(0)!!,
                true
              )
            )
          } else {
            // The adapter cast needs the response list to be an ArrayList of NotificationItem.
            binding.addVehicleFlow = true
            adapter?.updateAll(data?.data as ArrayList<NotificationItem>)
            binding.separator?.visibility = View.VISIBLE
          }
        }
      }

      Status.ERROR -> {
        binding.progress?.visibility = View.GONE
        binding.addVehicleFlow = false
        showMessageWithOkButtonOnly(resultEvent?.message, resultEvent?.message, null)
      }

      Status.LOADING -> {
        // show progress
        binding.progress?.visibility = View.VISIBLE
      }

      null -> {}
    }
  }

  private fun hideOptionsSheet() {
    // Animate hiding the sheet
    val animate = TranslateAnimation(0f, 0f, 0f, binding.llOptionSheet.height.toFloat())
    animate.duration = 200
    animate.fillAfter = true
    binding.llOptionSheet.startAnimation(animate)
    binding.llOptionSheet.visibility = View.GONE
    (adapter as VehicleAdapter).setLongClickActive(false)
  }

  /**
   * Size 0 hides the sheet; with the sheet visible, Edit is hidden for more than one selection and
   * shown for one; with it gone, it is made visible and slid up from its height without touching
   * Edit.
   */
  private fun updateSheetVisibility(size: Int) {
    if (size == 0) {
      hideOptionsSheet()
    } else {
      val isMultiSelect = selectedVehicles.size > 1
      if (binding.llOptionSheet.visibility == View.VISIBLE && isMultiSelect) {
        binding.tvEdit.visibility = View.GONE
      } else if (binding.llOptionSheet.visibility == View.VISIBLE && !isMultiSelect) {
        binding.tvEdit.visibility = View.VISIBLE
      } else if (binding.llOptionSheet.visibility == View.GONE) {
        binding.llOptionSheet.visibility = View.VISIBLE
        val animate = TranslateAnimation(0f, 0f, binding.llOptionSheet.height.toFloat(), 0f)
        animate.duration = 200
        animate.fillAfter = true
        binding.llOptionSheet.startAnimation(animate)
      }
    }
  }

  override fun handleAction(view: View?, `object`: Any?, position: Any?) {
    when (view?.id) {
      R.id.root -> {
        selectedVehicle = `object` as VehicleData
        // In long-click mode a tap flips isSelected and also flips isLongClick, e.g. true/false
        // becomes false/true for isLongClick/isSelected.
        if (selectedVehicle!!.isLongClick!!) {
          // Toggle the selection while in long-click mode
          selectedVehicle!!.isSelected = !selectedVehicle!!.isSelected!!
          selectedVehicle!!.isLongClick = !selectedVehicle!!.isLongClick!!
          if (selectedVehicle!!.isSelected!!) {
            if (selectedVehicles.size > 0) {
              // Only one vehicle stays selected: reset the previous one
              val previousVehicle = resetSelection(selectedVehicles.get(0))
              adapter?.updateItem(previousVehicle, previousVehicle.position as Int)
              selectedVehicles.clear()
            }

            selectedVehicles.add(selectedVehicle!!)

            updateSheetVisibility(selectedVehicles.size)
            adapter?.updateItem(selectedVehicle!!, position as Int)
          } else {
            adapter?.updateItem(selectedVehicle!!, position as Int)
            selectedVehicles.clear()
            updateSheetVisibility(selectedVehicles.size)
          }

        } else {
          // A normal tap clears vehicleLiveData before opening details with false, unlike the
          // single-vehicle path in onVehicleListResult.
          viewModel?.vehicleLiveData?.postValue(null)
          adapter?.updateItem(selectedVehicle!!, position as Int)
          NavHostFragment.findNavController(this)
            .navigate(MyVehiclesListFragmentDirections.actionVehicleDetails(selectedVehicle!!, false))
        }
      }

      R.id.tv_add_new_vehicle -> {
        navigateToAddVehicle()
      }

      R.id.tv_edit -> {
        hideOptionsSheet()
        // Only the list is cleared; selectedVehicle stays set because the edit action receives it.
        selectedVehicles.clear()
        NavHostFragment.findNavController(this).navigate(MyVehiclesListFragmentDirections.actionEditVehicle(selectedVehicle!!))
      }

      R.id.tv_delete -> {
        // The sheet is hidden before the confirm dialog, which also leaves long-click mode off in
        // the adapter.
        hideOptionsSheet()

        (activity as ShellBaseActivity).showDialogWithYesNo(
          getString(R.string.remove_vehicle),
          getString(R.string.remove_vehicle_desc),
          getString(R.string.confirm),
          getString(R.string.cancel),
          object : ConfirmDialogListener {

            override fun onConfirm() {
              // Only selectedVehicle's id is deleted; the outcome arrives through the
              // deleteVehicleResult observer.
              viewModel?.vehicleRepository?.deleteVehicle(selectedVehicle?.id)
            }

            override fun onCancel() {
              // Cancelling resets and redraws the selected rows the same way the error branch of
              // onDeleteVehicleResult does.
              if (selectedVehicles.size > 1) {
                for (vehicle in selectedVehicles) {
                  adapter?.updateItem(resetSelection(vehicle), vehicle.position!!)
                }
              } else {
                adapter?.updateItem(resetSelection(selectedVehicle!!), selectedVehicle?.position!!)
              }
              (adapter as VehicleAdapter).setLongClickActive(false)
              selectedVehicles.clear()
            }
          })
      }
    }
  }

  /**
   * Mutates the item in place and returns the same instance so it can be passed straight to
   * updateItem.
   */
  fun resetSelection(vehicleData: VehicleData): VehicleData {
    vehicleData.isSelected = false
    vehicleData.isLongClick = false
    return vehicleData
  }

  private fun navigateToAddVehicle() {
    // Passes this fragment's name as the argument of the add-vehicle action.
    NavHostFragment.findNavController(this).navigate(MyVehiclesListFragmentDirections.actionAddVehicle("MyVehiclesListFragment"))
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_myvehicles, container, false)
    // Gives the inflated layout a reference to this fragment.
    binding.fragment = this@MyVehiclesListFragment
    // The adapter must exist before the observers below deliver results, since the handlers use
    // it.
    setupRecyclerView(this)

    val factory = VehicleInfoViewModelFactory(
      ShellApplication.getInstance(),
      VehicleListViewModel(ShellApplication.getInstance()),
      VehicleRepository(ShellApplication.getInstance()),
      LubesViewModel(ShellApplication.getInstance()),
      VehicleBrandRepository(ShellApplication.getInstance()),
      ProductRepository(ShellApplication.getInstance()),
      VehicleApiRepository(context, ShellApplication.getInstance().userApiService)
    )
    // Requires the fragment to be attached to an activity.
    viewModel = ViewModelProvider(activity!!, factory).get(VehicleInfoViewModel::class.java)

    // The request is sent before the observers are registered; the spinner shows until a result
    // status hides it.
    viewModel?.vehicleListViewModel?.requestVehicleList()
    binding.progress?.visibility = View.VISIBLE
    viewModel?.vehicleRepository?.deleteVehicleResult?.observe(this, ChangeObserver { onDeleteVehicleResult(it) })
    viewModel?.vehicleListViewModel?.vehicleList?.observe(this, ChangeObserver { onVehicleListResult(it) })

    // Update the action bar title
    (activity as AddVehicleInfoActivity?)?.supportActionBar?.setTitle(R.string.my_vehicles)

    return binding.root
  }

  private fun setupRecyclerView(actionHandler: ActionHandler) {
    binding.rvVehicle.layoutManager = LinearLayoutManager(context)
    // This fragment is the adapter's ActionHandler, so row clicks reach handleAction.
    adapter = VehicleAdapter(R.layout.item_vehicle, actionHandler)
    binding.rvVehicle.adapter = adapter
  }
}
