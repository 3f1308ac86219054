/*
 * Holds one opening-hours entry for a station, as Gson maps it from JSON keys such as From_Day and
 * Opening_From_Hours. Each time is split into separate hour and minute strings, giving an opening
 * range and a closing range, while fromDay and toDay give the range of days the entry covers.
 * Every value stays a string and nothing here parses or checks it, so callers must convert and
 * validate the numbers themselves. create() gives an instance with no null fields.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn;

import java.io.Serializable;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpeningHour implements Serializable, Instantiator.Factory<OpeningHour> {

    /**
     * The four closing fields form a range from closingFromHours:closingFromMinutes to
     * closingToHours:closingToMinutes; each stays null when its key is absent from the JSON and
     * create() has not been called.
     */
    @Expose
    @SerializedName("Closing_From_Hours")
    private String closingFromHours;
    @Expose
    @SerializedName("Closing_From_Minutes")
    private String closingFromMinutes;
    @Expose
    @SerializedName("Closing_To_Hours")
    private String closingToHours;
    @Expose
    @SerializedName("Closing_To_Minutes")
    private String closingToMinutes;
    /**
     * Start of the day range for this entry, with toDay as its end; the day format is whatever the
     * JSON carries, since nothing here reads it.
     */
    @Expose
    @SerializedName("From_Day")
    private String fromDay;
    /**
     * Opening range, split into hours and minutes in the same way as the closing range; a caller
     * must join each pair, for example "8" and "30" into 08:30, to get a time of day.
     */
    @Expose
    @SerializedName("Opening_From_Hours")
    private String openingFromHours;
    @Expose
    @SerializedName("Opening_From_Minutes")
    private String openingFromMinutes;
    @Expose
    @SerializedName("Opening_To_Hours")
    private String openingToHours;
    @Expose
    @SerializedName("Opening_To_Minutes")
    private String openingToMinutes;
    @Expose
    @SerializedName("To_Day")
    private String toDay;

    public String getClosingFromHours() {
        return closingFromHours;
    }

    public void setClosingFromHours(String closingFromHours) {
        this.closingFromHours = closingFromHours;
    }

    public String getClosingFromMinutes() {
        return closingFromMinutes;
    }

    public void setClosingFromMinutes(String closingFromMinutes) {
        this.closingFromMinutes = closingFromMinutes;
    }

    public String getClosingToHours() {
        return closingToHours;
    }

    public void setClosingToHours(String closingToHours) {
        this.closingToHours = closingToHours;
    }

    public String getClosingToMinutes() {
        return closingToMinutes;
    }

    public void setClosingToMinutes(String closingToMinutes) {
        this.closingToMinutes = closingToMinutes;
    }

    public String getFromDay() {
        return fromDay;
    }

    public void setFromDay(String fromDay) {
        this.fromDay = fromDay;
    }

    public String getOpeningFromHours() {
        return openingFromHours;
    }

    public void setOpeningFromHours(String openingFromHours) {
        this.openingFromHours = openingFromHours;
    }

    public String getOpeningFromMinutes() {
        return openingFromMinutes;
    }

    public void setOpeningFromMinutes(String openingFromMinutes) {
        this.openingFromMinutes = openingFromMinutes;
    }

    public String getOpeningToHours() {
        return openingToHours;
    }

    public void setOpeningToHours(String openingToHours) {
        this.openingToHours = openingToHours;
    }

    public String getOpeningToMinutes() {
        return openingToMinutes;
    }

    public void setOpeningToMinutes(String openingToMinutes) {
        this.openingToMinutes = openingToMinutes;
    }

    public String getToDay() {
        return toDay;
    }

    public void setToDay(String toDay) {
        this.toDay = toDay;
    }

    /**
     * Sets every one of the ten fields of this same instance to an empty string and returns it, so
     * any values already set are lost and no new object is made.
     */
    @Override
    public OpeningHour create() {
        this.closingFromHours = "";
        this.closingFromMinutes = "";
        this.closingToHours = "";
        this.closingToMinutes = "";
        this.fromDay = "";
        this.openingFromHours = "";
        this.openingFromMinutes = "";
        this.openingToHours = "";
        this.openingToMinutes = "";
        this.toDay = "";
        return this;
    }
}
