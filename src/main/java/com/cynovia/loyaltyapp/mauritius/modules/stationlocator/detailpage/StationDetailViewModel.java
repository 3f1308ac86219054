/*
 * Holds the state of a station detail screen as LiveData: the raw selected Datum, a
 * SelectedStationData wrapper with a mapped vehicle type, and the distance to the user's location.
 * It also offers one-shot events for navigation and the weekly timing view. Screens call
 * setSelectedStationData and setCurrentLocation, which post values that observers receive later on
 * the main thread. Helper methods format phone numbers, convert "HH:mm" times to "h:mm a", and
 * compare such times with a given date. The time getters read the posted wrapper, so they work
 * only after its value has arrived.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage;

import android.location.Location;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.List;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.SingleLiveEvent;
import unnamed.StationRepository;
import timber.log.Timber;
import androidx.lifecycle.MutableLiveData;

public class StationDetailViewModel extends ViewModel {


    /**
     * Package-private, so classes in this package can observe it directly; setSelectedStationData
     * fills it with postValue.
     */
    final MutableLiveData<Datum> selectedStationData = new MutableLiveData<>();

    final MutableLiveData<SelectedStationData> manipulatedSelectedStationData = new MutableLiveData<>();

    private final SingleLiveEvent<List> navigateEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<List> showWeeklyTimingEvent = new SingleLiveEvent<>();
    private final MutableLiveData<Double> locationDistanceInMiles = new MutableLiveData<>();
    /**
     * Shared by isStationOpen; SimpleDateFormat is not thread-safe, so call that method from one
     * thread only. The times it reads are getTimeIn12HourFormat's ("5:00 PM").
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");

    public StationDetailViewModel(StationRepository stationRepository) {

    }

    /**
     * Returns today's day name in the default locale's short form from the "E" pattern, such as
     * "Mon" in English.
     */
    private String getDayOfWeek() {
        SimpleDateFormat dayFormatter = new SimpleDateFormat("E");
        Date dateObj = new Date();
        return dayFormatter.format(dateObj);

    }

    /**
     * Returns the input unchanged unless it is at least ten digits long and all digits. In that
     * case the first ten digits are split 1-3-3-3, so "2301234567" becomes "2-301-234-567", and
     * any digits past the tenth are left out.
     */
    public String formatPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 10 || !phoneNumber.matches("\\d+"))
            return phoneNumber;
        else
            return phoneNumber.charAt(0) + "-" + phoneNumber.substring(1, 4) + "-" + phoneNumber.substring(4, 7) + "-" + phoneNumber.substring(7, 10);
    }

    /**
     * Needs manipulatedSelectedStationData to hold a value. getValue() returns null until a
     * postValue from setSelectedStationData has been delivered, and calling a method on that null
     * throws.
     */
    public String getClosingTime() {
        return manipulatedSelectedStationData.getValue().getClosingTime();
    }

    /**
     * Builds a Location from the Datum's lat and lon and returns distanceTo, which is in metres,
     * divided by 1000; a station 2500 metres away gives 2.5.
     */
    public double getDistanceInMiles(Location currentLocation, Datum destinationLocation) {
        Location destLocation = new Location("");
        destLocation.setLatitude(destinationLocation.getLat());
        destLocation.setLongitude(destinationLocation.getLon());
        return destLocation.distanceTo(currentLocation) / 1000.0F;
    }

    public MutableLiveData<Double> getLocationDistanceInMiles() {
        return locationDistanceInMiles;
    }

    public MutableLiveData<SelectedStationData> getManipulatedSelectedStationData() {
        return manipulatedSelectedStationData;
    }

    public SingleLiveEvent getNavigateEvent() {
        return navigateEvent;
    }

    /**
     * Has the same precondition as getClosingTime: the wrapper must already have been delivered.
     */
    public String getOpeningTime() {
        return manipulatedSelectedStationData.getValue().getOpeningTime();
    }

    public MutableLiveData<Datum> getSelectedStationData() {
        return selectedStationData;
    }

    public SingleLiveEvent<List> getShowWeeklyTimingEvent() {
        return showWeeklyTimingEvent;
    }

    /**
     * Parses a 24-hour "HH:mm" string and formats it again as "h:mm a" in the default locale, so
     * "17:05" gives "5:05 PM" in English. On a ParseException it logs at debug level and returns
     * the empty string.
     */
    public String getTimeIn12HourFormat(String time) {
        SimpleDateFormat date24Format = new SimpleDateFormat("HH:mm");
        String openingTime = "";
        try {
            Date openingTime24Hrs = date24Format.parse(time);
            openingTime = new SimpleDateFormat("h:mm a").format(openingTime24Hrs);
        } catch (ParseException e) {
            Timber.d(e.toString());
        }
        return openingTime;
    }

    /**
     * Parses both times with "h:mm a", then copies hour and minute onto today's Calendar, so
     * seconds and milliseconds come from the moment of the call. Returns true when currentDate is
     * after opening and before closing, e.g. "6:00 AM" to "10:00 PM" at 3 PM. It also returns true
     * when currentDate is after opening and closing is earlier in the day than opening, e.g.
     * "10:00 PM" to "6:00 AM" at 11 PM. Otherwise, and on a parse error, it returns false.
     */
    public boolean isStationClosed(String stationClosingTime, String stationOpeningTime, Date currentDate) {
        try {
            Date stationOpeningDateTime = new SimpleDateFormat("h:mm a").parse(stationOpeningTime);
            Calendar openingCal = Calendar.getInstance();
            openingCal.set(Calendar.HOUR_OF_DAY, stationOpeningDateTime.getHours());
            openingCal.set(Calendar.MINUTE, stationOpeningDateTime.getMinutes());
            Date openingTime = openingCal.getTime();

            Date stationClosingDateTime = new SimpleDateFormat("h:mm a").parse(stationClosingTime);
            Calendar closingCal = Calendar.getInstance();
            closingCal.set(Calendar.HOUR_OF_DAY, stationClosingDateTime.getHours());
            closingCal.set(Calendar.MINUTE, stationClosingDateTime.getMinutes());
            Date closingTime = closingCal.getTime();

            if ((openingTime.before(currentDate) && closingTime.after(currentDate)) || (openingTime.before(currentDate) && closingTime.before(openingTime)))
                return true;
        } catch (ParseException e) {
            Timber.e(e, "isStationClosed: ");
            return false;
        }
        return false;
    }

    /**
     * Parses the same way as isStationClosed, but with the shared formatter field. Returns true
     * only when currentDate is before the opening time and one of two cases holds. Either closing
     * is before currentDate, e.g. "10:00 PM" to "6:00 AM" at 3 PM, or closing is after opening,
     * e.g. "6:00 AM" to "10:00 PM" at 5 AM.
     */
    public boolean isStationOpen(String stationClosingTime, String stationOpeningTime, Date currentDate) {
        try {
            Date stationOpeningDateTime = simpleDateFormat.parse(stationOpeningTime);
            Calendar openingCal = Calendar.getInstance();
            openingCal.set(Calendar.HOUR_OF_DAY, stationOpeningDateTime.getHours());
            openingCal.set(Calendar.MINUTE, stationOpeningDateTime.getMinutes());
            Date openingTime = openingCal.getTime();

            Date stationClosingDateTime = simpleDateFormat.parse(stationClosingTime);
            Calendar closingCal = Calendar.getInstance();
            closingCal.set(Calendar.HOUR_OF_DAY, stationClosingDateTime.getHours());
            closingCal.set(Calendar.MINUTE, stationClosingDateTime.getMinutes());
            Date closingTime = closingCal.getTime();

            if ((openingTime.after(currentDate) && closingTime.before(currentDate)) || (openingTime.after(currentDate) && closingTime.after(openingTime))) {
                return true;
            }
        } catch (ParseException e) {
            Timber.e(e, "isStationOpen: ");
            return false;
        }
        return false;
    }


    public void onNavigationClicked() {
        navigateEvent.call();
    }

    /**
     * Computes the distance with getDistanceInMiles and posts it, so this may be called off the
     * main thread; observers of locationDistanceInMiles receive it later.
     */
    public void setCurrentLocation(Location location, Datum stationData) {
        double distanceInMiles = getDistanceInMiles(location, stationData);
        locationDistanceInMiles.postValue(distanceInMiles);

    }

    /**
     * Posts the raw Datum first. It then wraps the Datum in a SelectedStationData with two empty
     * strings and null, sets the vehicle type from the mapper's lookup of data.getType(), and
     * posts the wrapper. The two posts are separate, so an observer may see one value before the
     * other.
     */
    public void setSelectedStationData(Datum data, FacilityCodeMapper facilityCodeMapper) {
        Timber.d("setSelectedStationData: " + data);
        selectedStationData.postValue(data);
        SelectedStationData selectedStationData = new SelectedStationData(data, "", "", null);
        selectedStationData.setVehicleType(facilityCodeMapper.getStationTypeMappedToFacilityName(data.getType()));
        selectedStationData.getSelectedData().getOpeningHours();
        manipulatedSelectedStationData.postValue(selectedStationData);
    }

    public void showWeeklyTiming() {
        showWeeklyTimingEvent.call();
    }
}
