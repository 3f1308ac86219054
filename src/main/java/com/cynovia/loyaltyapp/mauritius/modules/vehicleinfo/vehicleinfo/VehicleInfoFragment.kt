/*
 * Shows one vehicle's details in a data-bound layout and turns its button clicks into navigation
 * or deletion. onCreateView inflates the layout, registers this fragment as the click presenter,
 * and gets an activity-scoped VehicleInfoViewModel from a factory built with new repositories and
 * view models. Clicks reach onClick: add and edit navigate through generated directions, while
 * remove asks for confirmation and then calls deleteVehicle on the view model's repository. The
 * delete outcome returns through the observed deleteVehicleResult, which observeEvent turns into
 * loader visibility, an error dialog or navigation to the vehicle list.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.vehicleinfo

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity
import com.cynovia.loyaltyapp.mauritius.model.Event
import com.cynovia.loyaltyapp.mauritius.model.Resource
import com.cynovia.loyaltyapp.mauritius.model.Status
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addvehicleinfo.AddVehicleInfoActivity
import unnamed.ChangeObserver
import unnamed.ClickPresenter
import unnamed.ConfirmDialogListener
import unnamed.LubesViewModel
import unnamed.ProductRepository
import unnamed.VehicleApiRepository
import unnamed.VehicleBrandRepository
import unnamed.MyVehicleInfoBindingBase
import unnamed.VehicleInfoFragmentArgs
import unnamed.VehicleInfoFragmentDirections
import unnamed.VehicleInfoViewModel
import unnamed.VehicleInfoViewModelFactory
import unnamed.VehicleListViewModel
import unnamed.VehicleRepository

class VehicleInfoFragment : BaseFragment(), ClickPresenter {
    lateinit var binding: MyVehicleInfoBindingBase
    var viewModel: VehicleInfoViewModel? = null
        private set
    private var application: ShellApplication? = null
    private fun observeEvent(receiver: VehicleInfoFragment, it: Event<Resource<String?>>?) {
        var resource: Resource<String?>? = null
        // The event's content is stored in resource, and nothing happens when the event or its
        // content is null. A status other than the three checked below also changes nothing.
        if (it?.contentIfNotHandled.also { resource = it } != null){
            if(resource?.status==Status.SUCCESS){
                receiver.binding.loader?.visibility = View.GONE
                NavHostFragment.findNavController(this).navigate(R.id.myVehicleListFragment)
            }else if(resource?.status==Status.ERROR){
                receiver.binding.loader?.visibility = View.GONE
                // The same message is passed as both arguments, and no listener is attached.
                receiver.showMessageWithOkButtonOnly(resource?.message,resource?.message,null)
            } else if(resource?.status==Status.LOADING){
                receiver.binding.loader?.visibility = View.VISIBLE
            }
        }
    }

    private fun navigateToEditVehicle(vehicleData: VehicleData){
        val action =
            VehicleInfoFragmentDirections.actionVehicleInfoToEditVehicle(
                vehicleData.copy()
            )
        // The generated action carries the VehicleData copy, so the edit destination gets it as a
        // navigation argument.
        NavHostFragment.findNavController(this).navigate(action)
    }

    /**
     * Dispatches on the clicked view's id. For edit and remove, data must be a VehicleData, or the
     * cast throws. Other ids are ignored.
     */
    override fun onClick(view: View?, data: Any?, action: Any?){
        when (view?.id) {
            R.id.addNewVehicle -> {
                val action =
                    VehicleInfoFragmentDirections.actionVehicleInfoFragmentToAddVehicleInfoFragment(
                        "VehicleInfoFragment"
                    )
                NavHostFragment.findNavController(this).navigate(action)
            }

            R.id.btn_edit -> {
                navigateToEditVehicle(data as VehicleData)
            }
            R.id.btn_remove -> {
                Log.d("Alex "," "+(data as VehicleData).regNo)
                (activity as ShellBaseActivity?)!!.showDialogWithYesNo(
                    getString(R.string.remove_vehicle),
                    getString(R.string.remove_vehicle_desc),getString(R.string.confirm),getString(R.string.cancel),
                    object : ConfirmDialogListener {
                        override fun onCancel() {
                        }

                        override fun onConfirm() {
                            // No loader is shown here. Progress, success and failure all arrive
                            // through the deleteVehicleResult observer set up in onCreateView.
                            viewModel?.vehicleRepository?.deleteVehicle((data as VehicleData).id)
                        }
                    })
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_myvehicleinfo,
            container,
            false
        )
        // The layout's click bindings call onClick through this presenter.
        binding.vhPresenter = this
        binding.isEdit = false
        binding.lifecycleOwner = this
        (activity as AddVehicleInfoActivity?)?.supportActionBar?.setTitle(R.string.vehicle_info)

        application = ShellApplication.getInstance()
        val vehicleListViewModel: VehicleListViewModel = VehicleListViewModel(ShellApplication.getInstance())
        val vehicleListRepository:VehicleRepository = VehicleRepository(
            ShellApplication.getInstance())
        val lubesViewModel:LubesViewModel = LubesViewModel(ShellApplication.getInstance())
        val vehicleBrandRepository:VehicleBrandRepository = VehicleBrandRepository(
            ShellApplication.getInstance())
        val shellItemRepository:ProductRepository = ProductRepository(ShellApplication.getInstance())
        val vehicleApiRepository: VehicleApiRepository = VehicleApiRepository(this.context, ShellApplication.getInstance().userApiService )
        val viewModelFactory = VehicleInfoViewModelFactory(
            ShellApplication.getInstance(),
            vehicleListViewModel, vehicleListRepository,lubesViewModel,vehicleBrandRepository,shellItemRepository,vehicleApiRepository
        )
        // The provider is scoped to the activity, so fragments of the same activity share one
        // VehicleInfoViewModel. The factory, and the dependencies built above, are used only when
        // no instance exists yet.
        viewModel =
            ViewModelProvider(activity!!, viewModelFactory).get(VehicleInfoViewModel::class.java)

        // This is null when the fragment has no argument bundle. The vehicle binding and the add
        // button then keep their layout defaults.
        val arguments = this.arguments?.let { VehicleInfoFragmentArgs.fromBundle(it) }
        // Delete results arrive here after the confirm dialog triggers deleteVehicle. Success hides
        // the loader and opens the vehicle list, and an error shows the message.
        viewModel?.vehicleRepository?.deleteVehicleResult?.observe(this, ChangeObserver {
            observeEvent(this,it)
        })

        if(arguments!=null){
            var vehicleData:VehicleData? = null
            // Vehicle data already held by the shared view model takes priority. The navigation
            // argument is shown only when that value is null.
            vehicleData = viewModel?.getVehicleData()?.value

            if(vehicleData==null)
                binding.vehicleData = arguments.vehicleData
            else
                binding.vehicleData = viewModel!!.getVehicleData().value
            // Only this flag makes the add button visible. It is never hidden here.
            if(arguments.isOneVehicle){
                binding.addNewVehicle.visibility = View.VISIBLE
            }
        }

        return binding.root
    }

    /**
     * Only calls the base implementation. The lateinit binding stays assigned after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
