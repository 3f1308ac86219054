/*
 * Runs the add-vehicle form: the user picks a brand and station on a separate selection screen,
 * chooses a model from a spinner, picks an engine type and lubricant, and sets the last oil-change
 * date and mileages. The fragment and its layout binding share an AddVehicleViewModel scoped to
 * the hosting activity. The view model's form state holds the entered values, and its LiveData
 * events drive navigation, pickers, loading results and the final insert. Choices of "other" model
 * or lubricant open AddOthersDialogFragment, which reports back through onOtherDataAdded or
 * onOtherDataCancelled, keyed by the string resource id passed to the dialog. Lubricant taps from
 * LubricantTypeAdapter arrive through onValueChanged.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addvehicleinfo

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity
import com.cynovia.loyaltyapp.mauritius.model.Status
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.Brand
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.VehicleModel
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube.Lubes
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addotherdata.AddOthersDialogFragment
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.stationlist.StationListItem
import unnamed.AccessibilityUtils
import unnamed.ChangeObserver
import unnamed.DateFormatUtils
import unnamed.IntListener
import unnamed.LubesViewModel
import unnamed.LubricantTypeAdapter
import unnamed.NothingSelectedSpinnerAdapter
import unnamed.AddOtherDataListener
import unnamed.ProductRepository
import unnamed.VehicleDataSource
import unnamed.VehicleFormBindingBase
import unnamed.VehicleDetailsForm
import unnamed.VehicleInfoArgs
import unnamed.VehicleInfoDirections
import unnamed.VehicleInsertViewModel
import unnamed.AddVehicleViewModel
import unnamed.ViewModelFactory
import java.util.Calendar
import java.util.Date

/**
 * The fragment implements AddOtherDataListener so the free-text dialog can return to it, and
 * IntListener so the lubricant list can report the tapped position.
 */
class AddVehicleInfoFragment : BaseFragment(), AddOtherDataListener, IntListener {
    /* Data Binding for UI */
    private var binding: VehicleFormBindingBase? = null

    /**
     * Obtained from the activity's ViewModelProvider, so the form state it holds belongs to the
     * activity rather than to this fragment. It is set to null when the view or fragment is
     * destroyed.
     */
    private var viewModel: AddVehicleViewModel? = null

    private var vehicleBrandView: View? = null
    private var modelNameView: View? = null
    /**
     * Placeholder selection, passed as-is to the selection screen until a real station comes back
     * through the fragment result.
     */
    private var selectedStation: StationListItem = StationListItem(false, Datum())
    /**
     * Empty brand sent to the selection screen until the user picks one. Its name is also checked
     * for the "other" text after a pick.
     */
    private var selectedBrand: Brand = Brand("", "", false)
    /**
     * Backs both the lubricant adapter and onValueChanged, so positions reported by the adapter
     * index into this list.
     */
    private var lubesList : ArrayList<Lubes> = arrayListOf()
    /**
     * Model list shown in the spinner, with the "other" entry always inserted at index 0 after a
     * successful load.
     */
    private var vehicleModels : ArrayList<VehicleModel> = arrayListOf()
    /**
     * Created once per fragment instance, so it keeps its items and listener across view
     * recreation.
     */
    private val lubricantTypeAdapter = LubricantTypeAdapter()
    /**
     * Origin passed in the navigation arguments. It decides in showMessageAndClose whether closing
     * pops back to the vehicle list or just navigates up.
     */
    private var originTag = ""
    /**
     * Gate for the model spinner. It is set to true before each repopulation and turned false
     * after the first onItemSelected call, so only later user picks are acted on.
     */
    var selectionAllowed = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment contributes to the options menu of the hosting activity.
        setHasOptionsMenu(true)
        val application = ShellApplication.getInstance()
        val dataSource = VehicleDataSource()
        // The form state wraps a fresh VehicleDataSource and is handed to the factory. It is only
        // used if the activity-scoped view model does not already exist.
        val formState = VehicleDetailsForm(context, dataSource)
        (activity as AddVehicleInfoActivity?)?.supportActionBar?.setTitle(R.string.add_vehicle_info)
        
        val insertViewModel = VehicleInsertViewModel(application)
        val productRepository = ProductRepository(application)
        val lubesViewModel = LubesViewModel(application)
        val factory = ViewModelFactory(application, formState, insertViewModel, productRepository, lubesViewModel)
        // Scoping to the activity means any other fragment asking the same provider with the same
        // class gets this instance and its form state.
        viewModel = ViewModelProvider(activity!!, factory).get(
            AddVehicleViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VehicleFormBindingBase.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        binding!!.setViewModel(viewModel)

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        // Clears the shared form so a later instance of the form does not start with stale values,
        // since the view model outlives this fragment.
        viewModel?.formState?.reset()

        viewModel = null
    }

    override fun onDestroyView() {
        binding = null
        // Same reset as in onDestroy. It runs before super so the view model is still reachable.
        viewModel?.formState?.reset()

        viewModel = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var args : VehicleInfoArgs? = null
        if(arguments!=null){
           // fromBundle is only called when arguments exist, because requireArguments throws when
           // there are none.
           args = VehicleInfoArgs.fromBundle(requireArguments())
        }
        if(args!=null){
            originTag = args.origin
        }

        // Observers below are attached after loadInitialData. Results delivered through LiveData
        // still reach them once they are registered.
        viewModel?.loadInitialData()
        // Starts with the free-text model field visible. The spinner replaces it only after a
        // non-empty model list loads.
        binding?.setShowModelInput(true)
        setupFuelSpinner()
        observeOilChangeDate()
        observeStationRequest()
        observeBrandRequest()
        observeLubesResult()
        updateContentDescriptions()
        observeAlerts()

        // Station and brand picks both return under this single request key, each in its own
        // extra, so one result may update either or both.
        setFragmentResultListener("selected_station_key") { _, result ->
            val extra = result.getSerializable("selected_station_tag")
            if (extra != null) {
                selectedStation = extra as StationListItem
                if (selectedStation != null) {
                    // The station name goes both into the visible text field and into the form
                    // state, so validation and submission see it.
                    binding?.stationNameText?.setText(selectedStation.datum?.name)
                    viewModel?.formState?.stationName?.setValue(selectedStation.datum?.name)

                    // The accessibility description is rebuilt with the chosen station name
                    // appended, replacing the generic one set in updateContentDescriptions.
                    binding?.stationLayout?.contentDescription = (getString(R.string.where_was_last_oil_change_done) +
                            getString(R.string.doubletap_station_description) +
                            selectedStation.datum?.name)
                }
            }
            val extra1 = result.getSerializable("selected_brand_tag")
            if (extra1 != null) {
                selectedBrand = extra1 as Brand
                if (selectedBrand != null) {
                    viewModel?.selectedBrand = selectedBrand
                    binding?.brandNameText?.setText(selectedBrand.name)
                    // Changing brand invalidates the dependent fields, so engine capacity and
                    // model name are emptied and the model details are hidden below.
                    viewModel?.formState?.vehicleBrand?.setValue(selectedBrand.name)
                    viewModel?.formState?.engineCapacity?.setValue("")
                    viewModel?.formState?.modelName?.setValue("")

                    binding?.modelDetailsLayout?.setVisibility(View.GONE)
                    // A brand whose name contains the localized "other" text has no model list, so
                    // the free-text model input is enabled instead of the spinner.
                    if (selectedBrand.name
                            .contains(requireContext().getString(R.string.other_text))
                    ) {
                        viewModel?.selectedModel = null
                        binding?.setShowModelInput(true)
                        binding?.modelInputLayout?.setEnabled(true)
                        binding?.modelEditText?.setAccessibilityDelegate(
                            AccessibilityUtils.createDelegate(
                                context,
                                viewModel?.selectedModel?.name,
                                getContext()
                                    ?.getString(R.string.model_name) + getContext()?.getString(R.string.mandatory_field) + getContext()
                                    ?.getString(R.string.edittext_double_tap_to_activate)
                            )
                        )
                    } else {
                        // A regular brand clears any free-text model. Its model list is expected
                        // through vehicleModelsEvent, handled further down.
                        viewModel?.clearOtherModel()
                        binding?.modelEditText?.setAccessibilityDelegate(
                            AccessibilityUtils.createDelegate(
                                context,
                                viewModel?.selectedModel?.name,
                                getContext()
                                    ?.getString(R.string.model_name) + getContext()?.getString(R.string.mandatory_field) + getContext()
                                    ?.getString(R.string.drop_down_doubletap_description)
                            )
                        )
                    }
                    // Appends the chosen brand name to the brand row's spoken description.
                    binding?.vehicleBrandLayout?.contentDescription =
                        getString(R.string.vehicle_brand) + (getContext()?.getString(R.string.mandatory_field)) + getString(
                            R.string.doubletap_vehiclebrand_description
                        ) + (selectedBrand.name)
                }
            }
        }

        // Observed with the fragment itself as lifecycle owner. The event sends the user to the
        // vehicle list screen.
        viewModel?.removeSelectionEvent?.observe(
            this, ChangeObserver {
                NavHostFragment.findNavController(this).navigate(R.id.myVehicleListFragment)
            })

        viewModel?.vehicleInsert?.result?.observe(this, ChangeObserver {
            if (it != null) {
                val resource = it.getContentIfNotHandled()
                // A null resource yields a null status and falls into the empty else branch.
                when (resource?.status) {
                    Status.SUCCESS -> if (resource?.data != null) {
                        binding?.progressBar?.visibility = View.GONE
                        // Without a next oil-change date the user only sees the generic success
                        // text. Otherwise the date is converted from the ISO-style pattern with
                        // milliseconds and a literal Z into day/month/year for the message.
                        if(TextUtils.isEmpty(resource?.data?.NextoilchangeDate)){
                            val str = getString(R.string.vehicle_added_success)
                            showMessageAndClose(str)
                        }else{
                            val dateFormatUtils = DateFormatUtils.getInstance()
                            val str = getString(
                                R.string.next_oil_change_msg,
                                dateFormatUtils.formatDate(
                                    resource?.data?.NextoilchangeDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                    "dd/MM/yyyy"
                                ).toString())
                            showMessageAndClose(str)
                        }
                    }
                    Status.ERROR -> {
                        binding?.progressBar?.visibility = View.GONE
                        // The server message is used as both title and body of the dialog, with no
                        // callback on dismiss.
                        showMessageWithOkButtonOnly(resource?.message, resource?.message, null)
                    }
                    Status.LOADING -> binding?.progressBar?.visibility = View.VISIBLE
                    else -> {}
                }
            }
        })

        /* Vehicle models load chain */
        viewModel?.productRepo?.vehicleModelsEvent?.observe(
            viewLifecycleOwner, ChangeObserver {
                if (it != null) {
                    val resource = it.getContentIfNotHandled()
                    when (resource?.status) {
                        Status.SUCCESS -> {
                            binding?.progressBar?.visibility = View.GONE
                            // No models for the brand means the user must type one, so the
                            // free-text input is shown.
                            if (resource?.data?.modelList == null || resource!!.data!!.modelList.isEmpty()) {
                                binding?.setShowModelInput(true)
                            } else {
                                // The loaded list is kept and the localized "other" entry is put
                                // at index 0. The spinner therefore lists it first, and picking it
                                // opens the free-text dialog.
                                vehicleModels = resource?.data?.modelList!!
                                vehicleModels.add(0, VehicleModel("", requireContext().getString(R.string.other_text)))
                                // Re-arming the gate makes the selection event fired by the new
                                // adapter be ignored.
                                selectionAllowed = true
                                setupModelSpinner()
                            }
                        }
                        Status.ERROR -> {
                            binding?.progressBar?.visibility = View.GONE
                            binding?.setShowModelInput(true)
                        }
                        Status.LOADING -> binding?.progressBar?.visibility = View.VISIBLE
                        else -> {}
                    }
                }
            })

        /* Lubes load chain */
        viewModel?.lubesRepo?.lubricantByBrandResult?.observe(
            viewLifecycleOwner, ChangeObserver {
                if (it != null) {
                    val resource = it.getContentIfNotHandled()
                    when (resource?.status) {
                        Status.SUCCESS -> {
                            binding?.progressBar?.visibility = View.GONE
                            // An empty or missing list leaves the lubricant section as it was.
                            if (resource?.data?.lubesList == null || resource!!.data!!.lubesList.isEmpty()) {
                            } else {
                                lubesList  = resource?.data?.lubesList as ArrayList<Lubes>
                                // Only the adapter items are replaced here. The recycler view's
                                // adapter and listener are attached by setupLubesList through
                                // observeLubesResult.
                                lubricantTypeAdapter.setItems(lubesList)
                                binding?.lubricantLayout?.visibility = View.VISIBLE
                            }
                        }
                        Status.ERROR -> {
                            binding?.progressBar?.visibility = View.GONE
                        }
                        Status.LOADING -> binding?.progressBar?.visibility = View.VISIBLE
                        else -> {}
                    }
                }
            })
    }

    private fun showOilChangeDatePicker(previousDate: Date) {
        val activity: ShellBaseActivity? = (activity as ShellBaseActivity?)
        if (isActivityAlive(activity)) {
            // The callback runs only when a date is confirmed. Month is zero-based as Calendar
            // expects, and the time of day is kept from the current moment.
            activity!!.showDatePicker(context?.getString(R.string.last_oil_change_date), previousDate, fun(year: Int, month: Int, dayOfMonth: Int) {
                val calendar: Calendar = Calendar.getInstance()
                calendar.set(year, month, dayOfMonth)
                val selectedDate = calendar.time
                viewModel?.formState?.oilChangeDate?.setValue(selectedDate)
                // Writing the empty string resource clears any "date required" error shown by the
                // layout.
                viewModel?.formState?.oilChangeError?.setValue(R.string.empty_string)
            })
        }
    }

    private fun showMessageAndClose(msg: String) {
        showMessageWithCloseButtonOnly(msg, msg, fun() {
            // When the form was opened from VehicleInfoFragment, the back stack is popped to the
            // vehicle list, keeping the list itself (inclusive false). Any other origin simply
            // goes up one level.
            if(originTag == "VehicleInfoFragment"){
                NavHostFragment.findNavController(this)
                    .popBackStack(R.id.myVehicleListFragment, false)
            }else{
                NavHostFragment.findNavController(this).navigateUp()
            }

        })
    }

    private fun setupLubesList() {
        // Lubricant types scroll horizontally in a single row.
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.lubricantRecyclerView?.setLayoutManager(linearLayoutManager)
        binding?.lubricantRecyclerView?.setAdapter(lubricantTypeAdapter)
        // Registers this fragment so taps reach onValueChanged with the adapter position.
        lubricantTypeAdapter.setListener(this)
        lubricantTypeAdapter.setItems(lubesList)
    }

    private fun observeLubesResult() {
        // Unlike the by-brand lube result, this path also (re)attaches the layout manager, adapter
        // and listener before showing the section.
        viewModel?.lubesResult?.observe(viewLifecycleOwner, ChangeObserver {
            if (it != null) {
                val resource = it.getContentIfNotHandled()
                when (resource?.status) {
                    Status.SUCCESS -> {
                        binding?.progressBar?.visibility = View.GONE
                        if (resource?.data?.lubesList == null || resource!!.data!!.lubesList.isEmpty()) {
                        } else {
                            binding?.lubricantLayout?.visibility = View.VISIBLE
                            // The cast assumes the repository returns an ArrayList, since later
                            // code inserts into this list in place.
                            lubesList = resource?.data?.lubesList as ArrayList<Lubes>
                            setupLubesList()
                        }
                    }
                    Status.ERROR -> {
                        binding?.progressBar?.visibility = View.GONE
                    }
                    Status.LOADING -> {
                        binding?.progressBar?.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        })
    }

    private fun observeAlerts() {
        // Both info icons show a native dialog with a fixed title and an explanatory text. They
        // carry no data of their own.
        viewModel?.currentMileageInfo?.observe(this, ChangeObserver {
            var title = resources.getString(R.string.information)
            showNativeAlertDialog(title, context!!.getString(R.string.current_mileage_info))
        })

        viewModel?.estimatedMileageInfo?.observe(this, ChangeObserver {
            var title = resources.getString(R.string.information)
            showNativeAlertDialog(title, context!!.getString(R.string.estimated_annual_mileage_kms_info))
        })
    }

    private fun observeStationRequest() {
        viewModel?.stationListRequest?.observe(this, ChangeObserver {
            // Sends the current station and brand along with a mode string so the selection screen
            // knows which list to show. The pick returns through the fragment result listener
            // above.
            NavHostFragment.findNavController(this).navigate(VehicleInfoDirections.selectionAction(selectedStation, selectedBrand, "station"))
        })
    }

    private fun observeBrandRequest() {
        viewModel?.brandListRequest?.observe(this, ChangeObserver {
            // Same destination as the station request, with the mode string "vehice_brand"
            // selecting the brand list.
            NavHostFragment.findNavController(this).navigate(VehicleInfoDirections.selectionAction(selectedStation, selectedBrand,"vehice_brand"))
        })
    }

    private fun observeOilChangeDate() {
        viewModel?.oilChangeDateRequest?.observe(viewLifecycleOwner, ChangeObserver {
            // The event carries the currently set date, which the picker uses as its starting
            // value.
            showOilChangeDatePicker(it!!)
        })
    }

    private fun setupModelSpinner() {
        val adapter = ArrayAdapter(
            activity!!,
            R.layout.add_vehicle_spinner_item,
            vehicleModels
        )
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)

        binding?.modelSpinner?.setAdapter(adapter)
        // The plain adapter is wrapped so the spinner shows the placeholder layout until a model
        // is chosen. The wrapping replaces the adapter set just before.
        binding?.modelSpinner?.setAdapter(
            NothingSelectedSpinnerAdapter(
            adapter,
            R.layout.vehicle_model_nothing_selected,
            activity))
        // Hides the free-text model field now that the spinner has items.
        binding?.setShowModelInput(false)
        binding?.modelSpinner?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, position: Int, arg3: Long) {
                // Skips the selection fired while the spinner is being (re)populated
                if(!selectionAllowed) {
                    // Spinner positions are one ahead of vehicleModels. For example, position 1
                    // maps to index 0, the "other" entry, and opens the dialog, while position 2
                    // selects the first real model.
                    val tempCheckedItem = position - 1
                    // The row view is kept so onOtherDataAdded can later write the free-text model
                    // name into it.
                    modelNameView = arg1

                    // Model details become visible as soon as any real pick is made, including the
                    // "other" path.
                    binding?.modelDetailsLayout?.setVisibility(View.VISIBLE)
                    if (vehicleModels[tempCheckedItem].name.equals(requireContext().getString(R.string.other_text), ignoreCase = true)) {
                        showOtherDataDialog(R.string.model_name)
                    }else{
                        selectVehicleModel(tempCheckedItem)
                    }
                }
                // Cleared after every call, so the first event after repopulation is skipped and
                // all later ones are handled.
                selectionAllowed = false
            }
            override fun onNothingSelected(arg0: AdapterView<*>?) {
                // Restores the spinner's prompt text when nothing is selected.
                binding!!.modelSpinner.setPrompt(resources.getString(R.string.model_name))
            }
        })
    }

    private fun selectVehicleModel(tempCheckedItem: Int) {
        // The chosen model is stored, then clearModel runs before the name is written, so the new
        // name is not wiped by the clear.
        viewModel?.selectedModel = vehicleModels[tempCheckedItem]
        viewModel?.clearModel()
        viewModel?.formState?.modelName?.setValue(vehicleModels[tempCheckedItem].name)
        // Clears the model-name validation error.
        viewModel?.formState?.modelNameError?.setValue(R.string.empty_string)
    }

    private fun showOtherDataDialog(otherFor: Int) {
        val fragmentManager: FragmentManager = activity!!.supportFragmentManager

        // Any dialog still registered under the same tag is removed first, so one request does not
        // stack a second dialog on top.
        val fragment = fragmentManager.findFragmentByTag(AddOthersDialogFragment.getTag())
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
        // The resource id passed in comes back unchanged in the listener callbacks, which use it
        // to tell model, brand and lubricant requests apart.
        val addUsDialogBox = AddOthersDialogFragment(otherFor)
        addUsDialogBox.setListener(this)
        addUsDialogBox.show(fragmentManager, AddOthersDialogFragment.getTag())
    }

    override fun onOtherDataCancelled(otherFor: Int) {
        // Only a cancelled model dialog needs undoing. The spinner is rebuilt with the gate
        // re-armed so it falls back to its placeholder, and the model selection and name are
        // cleared.
        if(otherFor == R.string.model_name) {
            binding?.modelDetailsLayout?.visibility = View.GONE
            selectionAllowed = true
            setupModelSpinner()
            viewModel?.selectedModel = null
            viewModel?.formState?.modelName?.setValue("")
        }
    }

    override fun onOtherDataAdded(otherFor: Int, otherData: String) {
        when (otherFor){
            R.string.vehicle_brand -> {
                val tvbrand = vehicleBrandView as TextView?
                val addOtherData = String.format(
                    getString(R.string.other_data), otherData)
                tvbrand!!.text = addOtherData
            }
            R.string.model_name -> {
                // User text is wrapped by the other_data format string before being stored, so it
                // is shown the same way as other free-text entries.
                val addOtherData = String.format(getString(R.string.other_data), otherData)
                viewModel?.selectedModel = VehicleModel("", addOtherData)
                // Writes into the spinner row view captured in onItemSelected, so the spinner
                // shows the typed name instead of "other".
                val tvmodel = modelNameView as TextView?
                tvmodel!!.text = addOtherData
                viewModel?.formState?.modelName?.setValue(addOtherData)
                viewModel?.formState?.modelNameError?.setValue(R.string.empty_string)
            }
            R.string.lubricant -> {
                var addOtherData = String.format(
                    getString(R.string.other_data), otherData)
                // The custom lubricant is inserted at index 1, right after the first entry, and
                // selected there so the adapter highlights it. The form state receives the same
                // text.
                viewModel?.selectedLubricant = Lubes("", addOtherData, "", true)
                lubesList.add(1, viewModel?.selectedLubricant!!)
                lubricantTypeAdapter.setItems(lubesList)
                lubricantTypeAdapter.setSelectedPosition(1)
                viewModel?.formState?.lubricant?.setValue(addOtherData)
            }
        }
    }

    override fun onValueChanged(pos: Int) {
        // Ignores positions outside the list, including -1, so only valid taps update the form.
        if(pos > -1 && lubesList.size >pos) {
            viewModel?.formState?.lubricant?.setValue(lubesList[pos].name.toString())
            // The "add" entry is not a real lubricant. It opens the free-text dialog, and the
            // selection stays empty until onOtherDataAdded supplies one.
            if (lubesList[pos].name.equals(context?.getString(R.string.add), ignoreCase = true)) {
                showOtherDataDialog(R.string.lubricant)
                viewModel?.selectedLubricant = null
                viewModel?.formState?.lubricant?.setValue("")
            }else{
                viewModel?.selectedLubricant = lubesList[pos]
            }
            // Any tap on a valid position clears the lubricant error, even when it only opens the
            // dialog.
            viewModel?.formState?.lubricantError?.setValue(R.string.empty_string)
        }
    }

    private fun setupFuelSpinner() {
        // Two choices only. With the placeholder added by the wrapper, position 1 is petrol and
        // position 2 is diesel.
        val items = arrayOf(
            getResources().getString(R.string.petrol),
            getResources().getString(R.string.diesel))

        val adapter = ArrayAdapter(
            activity!!,
            R.layout.add_vehicle_spinner_item,
            items
        )
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding?.engineTypeSpinner?.setAdapter(adapter)
        binding?.engineTypeSpinner?.setAdapter(
            NothingSelectedSpinnerAdapter(
            adapter,
            R.layout.engine_type_nothing_selected,
            activity))

        binding!!.engineTypeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, position: Int, arg3: Long) {
                // Position 0 is the placeholder and changes nothing. A real pick reveals the
                // lubricant section and records the fuel type.
                if (position > 0) {
                    binding?.lubricantSection?.visibility = View.VISIBLE
                    // Fixed English values are stored regardless of the localized labels shown in
                    // the spinner.
                    viewModel?.formState?.lubricantBrand?.setValue(if (position == 1) "Petrol" else "Diesel")
                    viewModel?.formState?.engineTypeError?.setValue(R.string.empty_string)
                    // Called on every engine-type pick, so an observer is registered each time a
                    // choice is made.
                    observeLubesResult()
                }
            }
            override fun onNothingSelected(arg0: AdapterView<*>?) {
                // Restores the engine-type prompt when nothing is selected.
                binding!!.engineTypeSpinner.setPrompt(resources.getString(R.string.engine_type_a))
            }
        })
    }

    private fun updateContentDescriptions() {
        // Descriptions are built from label, "mandatory" text and current value, read once when
        // the view is created. Only the brand and station descriptions are rebuilt later, in the
        // result listener.
        binding?.vehicleBrandLayout?.contentDescription =  (getString(R.string.vehicle_brand) + (getContext()?.getString(R.string.mandatory_field)) +
                getString(R.string.doubletap_vehiclebrand_description))

        binding?.modelNameLayout?.contentDescription =  (getString(R.string.model_name) + (getContext()?.getString(R.string.mandatory_field)) +
                (viewModel?.formState?.modelName?.value))

        binding?.stationLayout?.contentDescription =  (getString(R.string.where_was_last_oil_change_done) +
                getString(R.string.doubletap_station_description))

        binding?.oilChangeDateLayout?.contentDescription = (getString(R.string.when_was_last_oil_change_done)
                + (getContext()?.getString(R.string.mandatory_field)) +
                (binding?.modelEditText?.getText()))

        binding?.estimatedMileageLayout?.contentDescription = (getString(R.string.eta_mil) +
                (getContext()?.getString(R.string.mandatory_field)) +
                (viewModel?.formState?.estimatedMileage?.value))

        binding?.currentMileageLayout?.contentDescription =  (getString(R.string.current_mil) + (getContext()?.getString(R.string.mandatory_field)) +
                (viewModel?.formState?.currentMileage?.value))
    }

    companion object {}
}
