/*
 * Shows one station's details: onCreate reads the Datum and the optional CurrentLocation from the
 * arguments, formats the phone number and seeds StationDetailViewModel, and onCreateView binds the
 * station and view model to the layout. onActivityCreated then fills the fuel, amenities and
 * weekly-timings lists and subscribes to view-model events. Weekly timings become one row per
 * weekday, rotated so today's row comes first, and that row also sets the open, closed or all-day
 * status text. The navigate event opens navigation to the station and the show-timings event
 * toggles the timings list.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.OpenCloseTime;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.OpeningHour;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.CurrentLocation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter.SubCategoryItem;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.DisplayUtils;
import unnamed.StationDetailBindingBase;
import unnamed.StationRepository;

public class StationDetailFragment extends BaseFragment {

    public static final String SELECTED_STATION = "selectedStation";
    public static final String CURRENT_LOCATION = "currentLocation";
    private StationDetailBindingBase binding;
    private StationDetailViewModel mViewModel;
    private Datum selectedStationDetails;
    /**
     * Formats a date as the full English weekday name, for example Monday; dayOfTheWeek is fixed
     * when the fragment object is built.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("EEEE",Locale.ENGLISH);
    final Date createdAt = new Date();
    String dayOfTheWeek = sdf.format(createdAt);

    ShellApplication app;

    /**
     * Turns each OpeningHour into an OpenCloseTime with a formatted time string. Single-day
     * entries go into singleDayMap keyed by fromDay, and day ranges go into multiDayMap keyed by
     * the first three letters of each covered weekday name from R.array.weekdays.
     */
    private List<OpenCloseTime> getWeeklyTimings() {
        final Resources resources = getResources();
        final String[] daysOfTheWeekArray = resources.getStringArray(R.array.weekdays);

        final List<OpeningHour> openingHours = selectedStationDetails.getOpeningHours();
        final List<OpenCloseTime> openCloseTimeList = new ArrayList<>();

        HashMap<String, OpenCloseTime> singleDayMap = new HashMap<String, OpenCloseTime>();
        HashMap<String, OpenCloseTime> multiDayMap = new HashMap<String, OpenCloseTime>();
        for (int i = 0; i < openingHours.size(); i++) {
            OpeningHour openingHour = openingHours.get(i);
            final String openingFromDay = openingHour.getFromDay();

            String openingFromTime = mViewModel.getTimeIn12HourFormat(openingHour.getOpeningFromHours() + ":" + openingHour.getOpeningFromMinutes());
            String openingToTime = mViewModel.getTimeIn12HourFormat(openingHour.getOpeningToHours() + ":" + openingHour.getOpeningToMinutes());

            String time = "";
            // Equal start and end times, such as 00:00 to 00:00, are shown as open the whole day
            // instead of as a range.
            if (openingFromTime.equalsIgnoreCase(openingToTime)) {
                time = getString(R.string.openWholeDay);
            } else {
                time = openingFromTime + " - " + openingToTime;
            }
            OpenCloseTime openCloseTime = new OpenCloseTime(openingFromDay, time);
            openCloseTime.setOpenHrs(openingHour.getOpeningFromHours());
            openCloseTime.setOpenMins(openingHour.getOpeningFromMinutes());
            openCloseTime.setCloseHrs(openingHour.getOpeningToHours());
            openCloseTime.setClosemins(openingHour.getOpeningToMinutes());

            // A range is expanded by walking the weekday array from the first name starting with
            // fromDay to the one starting with toDay; a later entry covering the same day
            // overwrites the earlier one.
            if (!openingHour.getFromDay().equalsIgnoreCase(openingHour.getToDay())) {
                boolean isStarted = false;
                boolean isStopped = false;
                for (String weekName : daysOfTheWeekArray) {
                    if (!isStarted && weekName.toLowerCase().startsWith(openingFromDay.toLowerCase())) {
                        isStarted = true;
                    }
                    if (isStarted) {
                        multiDayMap.put(weekName.substring(0, 3), openCloseTime);
                        if (weekName.toLowerCase().startsWith(openingHour.getToDay().toLowerCase())) {
                            isStopped = true;
                            break;
                        }
                    }
                }
                // The start was found but the array ended before toDay, so the range wraps: the
                // walk restarts at the array's first day and stops at toDay. With an array running
                // Monday to Sunday, for example, Sat to Mon puts Sat and Sun in the first pass and
                // Mon in this one.
                if (isStarted && !isStopped) {
                    for (String weekName : daysOfTheWeekArray) {
                        multiDayMap.put(weekName.substring(0, 3), openCloseTime);
                        if (weekName.toLowerCase().startsWith(openingHour.getToDay().toLowerCase())) {
                            break;
                        }
                    }
                }
            } else {
                // Single days keep the raw fromDay as their key, so they are found later only if
                // it equals the three-letter prefix of a weekday name exactly, case included.
                singleDayMap.put(openingFromDay, openCloseTime);
            }
        }
        // A list is produced only when one map covers seven days, with multiDayMap taking
        // precedence; otherwise the result is empty. Each row is a copy because one OpenCloseTime
        // is shared by every day of its range, and each copy gets the full weekday name.
        if (multiDayMap.size() == 7) {
            for (String weekName : daysOfTheWeekArray) {
                final OpenCloseTime openCloseTime = multiDayMap.get(weekName.substring(0, 3)).copy();
                openCloseTime.setDay(weekName);
                openCloseTimeList.add(openCloseTime);
            }
        } else if (singleDayMap.size() == 7) {
            for (String weekName : daysOfTheWeekArray) {
                final OpenCloseTime openCloseTime = singleDayMap.get(weekName.substring(0, 3)).copy();
                openCloseTime.setDay(weekName);
                openCloseTimeList.add(openCloseTime);
            }
        }
        return openCloseTimeList;
    }

    private void initiateAmenitiesRecyclerView() {
        // Amenity codes are mapped to display items by FacilityCodeMapper; with a null or empty
        // list the RecyclerView gets no adapter.
        if (selectedStationDetails.getAmen() != null && !selectedStationDetails.getAmen().isEmpty()) {
            final FacilityCodeMapper facilityCodeMapper = new FacilityCodeMapper(getActivity());
            final List<SubCategoryItem> mappedFacilities = facilityCodeMapper.getAmenitiesCodeMappedToFuelName(selectedStationDetails.getAmen());
            final StationFacilitiesAdapter stationFacilitiesAdapter = new StationFacilitiesAdapter(mappedFacilities);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            binding.amenitiesRecyclerView.setLayoutManager(linearLayoutManager);
            binding.amenitiesRecyclerView.setItemAnimator(new DefaultItemAnimator());
            binding.amenitiesRecyclerView.setAdapter(stationFacilitiesAdapter);
        }
    }

    private void initiateFuelRecyclerView() {
        // Works like the amenities list, but maps the station's fuel codes.
        if (selectedStationDetails.getFuel() != null && !selectedStationDetails.getFuel().isEmpty()) {
            final FacilityCodeMapper fuelCodeMapper = new FacilityCodeMapper(getActivity());
            final List<SubCategoryItem> mappedFuel = fuelCodeMapper.getFuelCodeMappedToFuelName(selectedStationDetails.getFuel());
            final StationFacilitiesAdapter stationFacilitiesAdapter = new StationFacilitiesAdapter(mappedFuel);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            binding.fuelRecyclerView.setLayoutManager(linearLayoutManager);
            binding.fuelRecyclerView.setItemAnimator(new DefaultItemAnimator());
            binding.fuelRecyclerView.setAdapter(stationFacilitiesAdapter);
        }
    }

    /**
     * Reorders the weekly rows so they start at today and wrap around, sets the status text from
     * today's row, and attaches the list to the timings RecyclerView.
     */
    private void initiateWeeklyTimingsRecyclerView() {
        if (selectedStationDetails.getOpeningHours() != null) {
            final List<OpenCloseTime> openCloseTimeList = getWeeklyTimings();
            final List<OpenCloseTime> tempList = new ArrayList<>();
            Date date = Calendar.getInstance(Locale.ENGLISH).getTime();
            // A short English day name such as Wed, which is matched against each row's full day
            // name after AppUtils.normalizeName and removal of dots.
            String currentDay = new SimpleDateFormat("EE",Locale.ENGLISH).format(date.getTime());

            // Traced with rows Mon to Sun and today Wed: the loop skips Mon and Tue, adds Wed in
            // the first branch and Thu to Sun in the second, then at the last index resets i to -1
            // and adds Mon and Tue. Later rows are already contained and skipped. If no row
            // matches today, tempList stays empty.
            for (int i = 0; i < openCloseTimeList.size(); i++) {
                if (!tempList.contains(openCloseTimeList.get(i)) && openCloseTimeList.get(i).getDay().contains(AppUtils.normalizeName(currentDay).replace(".", ""))) {
                    tempList.add(openCloseTimeList.get(i));
                    // When today's row is the last one, restarting here lets the second branch
                    // pick up the rows before it.
                    if (i == openCloseTimeList.size() - 1 && tempList.size() < openCloseTimeList.size()) {
                        i = -1;
                    }
                    continue;
                } else if (tempList.size() > 0) {
                    if (!tempList.contains(openCloseTimeList.get(i))) {
                        tempList.add(openCloseTimeList.get(i));
                        if (i == openCloseTimeList.size() - 1 && tempList.size() < openCloseTimeList.size()) {
                            //if its last item and temp list still less than main list then restart from beginning
                            i = -1;
                        }
                    }
                }
            }

            // No complete week was built, so the status reads not available, the closing time is
            // hidden, and the expand toggle is made invisible while still taking up its space.
            if(openCloseTimeList.isEmpty()) {
                binding.statusText.setText(getString(R.string.not_available));
                binding.closingTimeLabel.setVisibility(View.GONE);
                binding.closingTimeText.setVisibility(View.GONE);
                binding.expandToggle.setVisibility(View.INVISIBLE);
            } else {

                binding.expandToggle.setVisibility(View.VISIBLE);
            }
                if (tempList.size() > 0) {
                // Row 0 is today. A time of "9:00 AM - 5:00 PM" splits into "9:00 AM " and " 5:00
                // PM", with the surrounding spaces kept.
                // A day open all day reads R.string.openWholeDay, with no "-": both times are that text.
                String[] times = tempList.get(0).getTime().split("-");
                String openingTime = times[0];
                String closingTime = times.length > 1 ? times[1] : openingTime;
                // Equal halves mean the all-day text, but a blank opening part shows not available
                // instead; either way the closing time row is hidden.
                if (openingTime.equalsIgnoreCase(closingTime) && !mViewModel.isStationClosed(openingTime, closingTime, new Date())) {
                    if(openingTime.trim().length()==0){
                        binding.statusText.setText(getString(R.string.not_available));
                    } else {

                    binding.statusText.setText(getString(R.string.openWholeDay));}
                    binding.closingTimeLabel.setVisibility(View.GONE);
                    binding.closingTimeText.setVisibility(View.GONE);
                } else if (mViewModel.isStationClosed(openingTime, closingTime, new Date())) {
                    // The view model reports the station closed at the current time, so no closing
                    // time is shown.
                    binding.statusText.setText(getString(R.string.closed));
                    binding.closingTimeLabel.setVisibility(View.GONE);
                    binding.closingTimeText.setVisibility(View.GONE);
                } else {
                    // The status says open when the view model reports the station open now and
                    // otherwise shows the opening time, and the closing line shows closingTime.
                    String text = getResources().getString(R.string.openingTime, openingTime);
                    text = mViewModel.isStationOpen(openingTime, closingTime, new Date()) ? getResources().getString(R.string.open) : text;
                    binding.statusText.setText(text);

                    String closingText = getResources().getString(R.string.closingTime, closingTime);
                    closingText = mViewModel.isStationClosed(openingTime, closingTime, new Date()) ? getResources().getString(R.string.closed) : closingText;
                    binding.closingTimeText.setText(closingText);
                }
            }

            // The adapter gets the rotated list, so the first row on screen is today.
            OpenCloseTimeAdapter openCloseTimeAdapter = new OpenCloseTimeAdapter(tempList);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            binding.weeklyTimingsRecyclerView.setLayoutManager(linearLayoutManager);
            binding.weeklyTimingsRecyclerView.setItemAnimator(new DefaultItemAnimator());
            binding.weeklyTimingsRecyclerView.setAdapter(openCloseTimeAdapter);


            if (selectedStationDetails.getAmen() != null) {
                selectedStationDetails.getAmen().size();
            }
        }
    }

    /**
     * Packs the station and the location under the same keys the activity reads from its intent:
     * the Datum as a Serializable and the location as a Parcelable.
     */
    public static StationDetailFragment newInstance(Datum datum, CurrentLocation currentLocation) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SELECTED_STATION,datum);
        bundle.putParcelable(CURRENT_LOCATION,currentLocation);
        StationDetailFragment stationDetailFragment = new StationDetailFragment();
        stationDetailFragment.setArguments(bundle);
        return stationDetailFragment;
    }

    /**
     * Runs after onCreate and onCreateView, so mViewModel, selectedStationDetails and binding are
     * already set; it returns early when no activity is attached.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() == null) {
            return;
        }
        ((StationDetailActivity) getActivity()).setToolbarTitle(R.string.stnDetail);

        initiateFuelRecyclerView();
        initiateAmenitiesRecyclerView();
        initiateWeeklyTimingsRecyclerView();

        // Each navigate event opens navigation to this station through a new DisplayUtils.
        mViewModel.getNavigateEvent().observe(getViewLifecycleOwner(), notUsed ->
                new DisplayUtils(app.getCacheManager()).openNavigation(selectedStationDetails,getActivity()));

        // A null or empty phone number is replaced on the Datum itself with the not available
        // text.
        if(selectedStationDetails.getTelephone()==null||selectedStationDetails.getTelephone().equalsIgnoreCase("")){
            selectedStationDetails.setTelephone(getString(R.string.not_available));
        }

        // Switches the timings list between shown and gone, and swaps the arrow icon to match.
        mViewModel.getShowWeeklyTimingEvent().observe(getViewLifecycleOwner(), showHide ->{
            if (binding.weeklyTimingsRecyclerView.getVisibility() == View.GONE) {
                binding.weeklyTimingsRecyclerView.setVisibility(View.VISIBLE);
                binding.expandToggle.setImageResource(R.drawable.ic_arrow_drop_up_circle_select_24dp);
            } else {
                binding.weeklyTimingsRecyclerView.setVisibility(View.GONE);
                binding.expandToggle.setImageResource(R.drawable.ic_arrow_drop_down_circle_select_24dp);
            }
        });

        mViewModel.getManipulatedSelectedStationData().observe(getViewLifecycleOwner(), selectedStationData -> {
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        app = ShellApplication.getInstance();
        // The view model is built by a factory that takes the station repository, and
        // ViewModelProvider scopes it to this fragment.
        StationRepository stationRepository= app.getStationLocator(getActivity());
        StationDetailViewModelFactory stationDetailViewModelFactory=new StationDetailViewModelFactory(stationRepository);

        mViewModel = new ViewModelProvider(this, stationDetailViewModelFactory).get(StationDetailViewModel.class);
        if (getArguments() != null) {
            if (getArguments().getSerializable(SELECTED_STATION) != null) {
                selectedStationDetails = (Datum) getArguments().getSerializable(SELECTED_STATION);
                // The phone number is formatted before the view model sees the station, so the
                // view model and the binding both get the formatted value.
                selectedStationDetails.setTelephone(mViewModel.formatPhoneNumber(selectedStationDetails.getTelephone()));
                mViewModel.setSelectedStationData(selectedStationDetails, new FacilityCodeMapper(getActivity()));
                // The current location is optional; without it, setCurrentLocation is not called.
                if (getArguments().getParcelable(CURRENT_LOCATION) != null) {
                    CurrentLocation currentLocation2Parcelable = getArguments().getParcelable(CURRENT_LOCATION);
                    Location location2 = currentLocation2Parcelable.getLocation();
                    mViewModel.setCurrentLocation(location2,selectedStationDetails);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding gets the view lifecycle owner, so bound LiveData updates follow the view's
        // lifetime rather than the fragment's.
        binding = StationDetailBindingBase.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setStationDetail(selectedStationDetails);
        binding.setViewModel(mViewModel);
        return binding.getRoot();
    }
}
