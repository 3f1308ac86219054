/*
 * Shows a full-screen picker for either a station or a vehicle brand, chosen by the mode argument,
 * and hands the pick back through a fragment result before navigating up. In station mode it gets
 * location permission and a location, and passes the location to the activity-scoped view model,
 * whose stationsResult fills the list. In brand mode it observes brandsResult instead. Search
 * swaps the adapter between the full lists and the filtered lists, and selectedIndex always
 * indexes the filtered list. A typed "other" entry from the add-other dialog is returned when no
 * list row was confirmed.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.stationlist

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.model.Event
import com.cynovia.loyaltyapp.mauritius.model.Resource
import com.cynovia.loyaltyapp.mauritius.model.Status
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.ClosestNResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.Brand
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.VehicleBrandResponse
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.LocationListener
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addotherdata.AddOthersDialogFragment
import unnamed.LastLocationProvider
import unnamed.AddOtherDataListener
import unnamed.StationListAdapter
import unnamed.StationListArgs
import unnamed.StationListBinding
import unnamed.StationListViewModel
import unnamed.StationListViewModelFactory
import unnamed.VehicleBrandRepository

class StationListDialogFragment : DialogFragment(), AddOtherDataListener, LastLocationProvider.LastLocationCallback {

    private lateinit var binding: StationListBinding
    private lateinit var viewModel: StationListViewModel
    /**
     * Full list built by the view model; stays null until the first successful load.
     */
    private var stations: ArrayList<StationListItem>? = null
    private var brands: ArrayList<Brand>? = null
    private var adapter: StationListAdapter? = null
    private var initialItem: StationListItem? = null
    private var initialBrand: Brand? = null
    /**
     * The list currently shown by the adapter, so an adapter position can be used as an index into
     * it.
     */
    private var filteredBrands: ArrayList<Brand>? = ArrayList()
    private var filteredStations: ArrayList<StationListItem>? = ArrayList()
    /**
     * Stays -1 until the confirm button copies the adapter's position, so back navigation alone
     * returns no list item.
     */
    private var selectedIndex: Int = -1
    /**
     * Stays empty when no arguments are passed, which sends onViewCreated down the brand branch.
     */
    private var mode: String = ""
    private var otherBrandName: String = ""
    private var otherStationName: String = ""
    private var lastLocation: Location? = null

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> onPermissionResult(granted) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)

        val repository = VehicleBrandRepository(ShellApplication.getInstance())
        val factory = StationListViewModelFactory(ShellApplication.getInstance(), repository)
        // Scoped to the activity rather than this dialog, so the view model and its loaded data
        // outlive the dialog's view.
        viewModel = ViewModelProvider(requireActivity(), factory)[StationListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StationListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Lets the system decide whether the activity's root view is reported to accessibility
        // services while the dialog is open.
        requireActivity().window.decorView.rootView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressView.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.setContentVisible(true)

        arguments?.let {
            val args = StationListArgs.fromBundle(it)
            initialItem = args.item
            initialBrand = args.brand
            mode = args.mode
        }

        if (mode == "station") {
            binding.toolbarContainer.toolbar.title = getString(R.string.choose_station)
            binding.addOtherText.text = resources.getString(R.string.add_other_station)
            requestLocation()
        } else {
            binding.toolbarContainer.toolbar.title = getString(R.string.select_vehicle_brand)
            binding.addOtherText.text = resources.getString(R.string.add_other_brand)
            observeBrands()
        }

        binding.toolbarContainer.toolbar.setNavigationOnClickListener { onNavigationClicked(it) }
        // Station results are observed in both modes, but only station mode supplies a location to
        // the view model here.
        observeStations()
        setupRecyclerView()
        setupSearch()
        binding.confirmButton.setOnClickListener { onSelectionConfirmed(it) }
        binding.addOtherText.setOnClickListener { onAddOtherClicked(it) }
    }

    private fun onNavigationClicked(v: View) {
        // Returns whatever selectedIndex holds; if confirm was never pressed, only a typed other
        // entry or nulls come back.
        returnSelection()
    }

    private fun onSelectionConfirmed(v: View) {
        // The adapter is created in setupRecyclerView, which onViewCreated runs before this
        // listener is attached.
        selectedIndex = adapter!!.selectedPosition()
        returnSelection()
    }

    private fun onAddOtherClicked(v: View) {
        if (mode == "station") {
            showAddOtherDialog(R.string.station)
        } else {
            showAddOtherDialog(R.string.vehicle_brand)
        }
    }

    private fun showAddOtherDialog(titleResId: Int) {
        val fm = requireActivity().supportFragmentManager
        val tag = AddOthersDialogFragment.getTag()
        // Removes any add-other dialog already shown under the same tag so that only one is
        // present.
        val prev = fm.findFragmentByTag(tag)
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit()
        }
        val dialog = AddOthersDialogFragment(titleResId)
        dialog.setListener(this)
        dialog.show(fm, tag)
    }

    // Cancelling the add-other dialog leaves the selection unchanged.
    override fun onOtherDataCancelled(title: Int) {
    }

    /**
     * The brand name is formatted even when data is null or empty, while the station name is set
     * only for non-empty input; either way the dialog then closes with a result.
     */
    override fun onOtherDataAdded(title: Int, data: String?) {
        if (title == R.string.vehicle_brand) {
            otherBrandName = String.format(getString(R.string.other_data), data)
        } else if (title == R.string.station) {
            if (!data.isNullOrEmpty()) {
                otherStationName = String.format(getString(R.string.other_data), data)
            }
        }
        returnSelection()
    }

    /**
     * On denial nothing happens, so the view model gets no location from this fragment.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // Reuses a location already captured instead of starting a new lookup.
            if (lastLocation == null) {
                fetchCurrentLocation()
            } else {
                viewModel.setLocation(lastLocation)
            }
        }
    }

    private fun setupRecyclerView() {
        // Created only once, so a recreated view reattaches the same adapter along with its data.
        if (adapter == null) {
            adapter = StationListAdapter(context, stations, brands, mode)
        }
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        binding.recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    private fun setupSearch() {
        binding.searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false

            // A non-empty query filters the full list in the view model and shows the empty state
            // when nothing matches. An empty query resets the filtered list to a copy of the full
            // list, so that indexes match the rows shown again.
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.isNotEmpty()) {
                    if (mode == "station") {
                        filteredStations = viewModel.filterStations(stations, newText)
                        adapter?.submitStations(filteredStations)
                        binding.setContentVisible(!filteredStations.isNullOrEmpty())
                    } else {
                        filteredBrands = viewModel.filterBrands(brands, newText)
                        adapter?.submitBrands(filteredBrands)
                        binding.setContentVisible(!filteredBrands.isNullOrEmpty())
                    }
                } else {
                    binding.setContentVisible(true)
                    if (mode == "station") {
                        filteredStations = ArrayList(stations.orEmpty())
                        adapter?.submitStations(stations)
                    } else {
                        filteredBrands = ArrayList(brands.orEmpty())
                        adapter?.submitBrands(brands)
                    }
                }
                return true
            }
        })

        // SearchView's close button is looked up by id; if it isn't found, no close handler is
        // attached.
        val closeButton = binding.searchView.findViewById<ImageView>(R.id.search_close_btn)
        closeButton?.setOnClickListener { onSearchCloseClicked(it) }
    }

    /**
     * Clears the query without submitting it and restores the full list for the current mode.
     */
    private fun onSearchCloseClicked(v: View) {
        binding.setContentVisible(true)
        binding.searchView.setQuery("", false)
        if (mode == "station") {
            filteredStations = ArrayList(stations.orEmpty())
            adapter?.submitStations(stations)
        } else {
            filteredBrands = ArrayList(brands.orEmpty())
            adapter?.submitBrands(brands)
        }
    }

    protected fun fetchCurrentLocation() {
        // The listener is given the fragment lifecycle, and its location is observed with the
        // fragment as owner.
        val locationListener = LocationListener(requireContext(), lifecycle)
        locationListener.enable()
        locationListener.currentLocation.observe(this) { location ->
            onLocationReceived(location)
        }
    }

    private fun onLocationReceived(location: Location?) {
        // A null current location falls back to the last known location, which arrives later
        // through getLastLocation.
        if (location == null) {
            fetchLastLocation()
            return
        }

        lastLocation = location
        viewModel.setLocation(location)
    }

    /**
     * Callback from LastLocationProvider; a null location is stored and passed on unchanged.
     */
    override fun getLastLocation(location: Location?) {
        lastLocation = location
        viewModel.setLocation(location)
    }

    private fun fetchLastLocation() {
        val provider = LastLocationProvider(requireContext())
        provider.fetch(this)
    }

    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocation() {
        if (hasLocationPermission()) {
            fetchCurrentLocation()
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun observeBrands() {
        viewModel.brandsResult.observe(this) { result ->
            onBrandsLoaded(result)
        }
    }

    private fun onBrandsLoaded(brandsEvent: Event<Resource<VehicleBrandResponse>>) {
        // When getContentIfNotHandled yields null, setResource still runs but the list stays
        // untouched.
        val result = brandsEvent.getContentIfNotHandled()
        binding.setResource(result)

        if (result != null) {
            if (result.status == Status.SUCCESS) {
                // An empty brand list counts as no content and shows the empty state. After a
                // load, the adapter's selection comes from the view model's current index,
                // computed with the initial brand from the arguments.
                if (result.data != null && result.data.brandList != null && !result.data.brandList!!.isEmpty()) {
                    brands = viewModel.buildBrands(result.data.brandList, initialBrand)
                    filteredBrands = ArrayList(brands.orEmpty())
                    adapter?.submitBrands(brands)
                    adapter?.setSelectedPosition(viewModel.currentSelectedIndex())
                    binding.setContentVisible(true)
                } else {
                    binding.setContentVisible(false)
                }
            } else if (result.status == Status.ERROR) {
                binding.setContentVisible(false)
            }
        }
    }

    private fun observeStations() {
        viewModel.stationsResult.observe(this) { result ->
            onStationsLoaded(result)
        }
    }

    private fun onStationsLoaded(stationsEvent: Event<Resource<ClosestNResponse>>) {
        val result = stationsEvent.getContentIfNotHandled()
        binding.setResource(result)

        if (result != null) {
            if (result.status == Status.SUCCESS) {
                // Unlike brands, an empty station datum list still counts as content; only a
                // missing datum shows the empty state.
                if (result.data != null && result.data.getDatum() != null) {
                    stations = viewModel.buildStations(initialItem, result.data.getDatum().data)
                    filteredStations = ArrayList(stations.orEmpty())
                    adapter?.submitStations(stations)
                    adapter?.setSelectedPosition(viewModel.currentSelectedIndex())
                    binding.setContentVisible(true)
                } else {
                    binding.setContentVisible(false)
                }
            } else if (result.status == Status.ERROR) {
                binding.setContentVisible(false)
            }
        }
    }

    /**
     * Every path sets a result under "selected_station_key" carrying both tags, with one or both
     * null, and then navigates up. A confirmed list row wins first, then a typed brand, then a
     * typed station, otherwise both values are null.
     */
    private fun returnSelection() {
        var selectedItem: StationListItem? = null
        var selectedBrand: Brand? = null

        if (mode == "station") {
            // selectedIndex is a position in the filtered list: with stations A, B, C and the
            // query "C", the adapter shows [C], position 0, and filteredStations[0] is C.
            if (filteredStations != null && !filteredStations!!.isEmpty() && selectedIndex >= 0) {
                selectedItem = filteredStations!![selectedIndex]
                val bundle = bundleOf("selected_station_tag" to selectedItem, "selected_brand_tag" to selectedBrand)
                setFragmentResult("selected_station_key", bundle)
                NavHostFragment.findNavController(this).navigateUp()
                return
            }
        }

        if (mode == "vehice_brand") {
            if (filteredBrands != null && !filteredBrands!!.isEmpty() && selectedIndex >= 0) {
                selectedBrand = filteredBrands!![selectedIndex]
                val bundle = bundleOf("selected_station_tag" to selectedItem, "selected_brand_tag" to selectedBrand)
                setFragmentResult("selected_station_key", bundle)
                NavHostFragment.findNavController(this).navigateUp()
                return
            }
        }

        // The other-brand check runs before the other-station check, so a typed brand is returned
        // if both are set.
        if (otherBrandName != "") {
            selectedBrand = Brand("", otherBrandName, true)
        } else if (otherStationName != "") {
            val datum = Datum()
            datum.name = otherStationName
            // Marked selected so the receiver gets the typed station as an already-selected item.
            selectedItem = StationListItem(true, datum)
        }

        val bundle = bundleOf("selected_station_tag" to selectedItem, "selected_brand_tag" to selectedBrand)
        setFragmentResult("selected_station_key", bundle)
        NavHostFragment.findNavController(this).navigateUp()
    }
}
