/*
 * Opening times for a range of days, with each part sent as its own string: hours and minutes for
 * the start and end of an opening span and of a closing span, plus a first and last day. Gson
 * fills the ten fields from capitalised JSON keys such as Opening_From_Hours, and create blanks
 * all ten so that no getter returns null afterwards.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpeningHour implements Instantiator.Factory<OpeningHour> {
    /**
     * Hours and minutes are strings, not ints, so a caller building 08:30 must parse
     * Opening_From_Hours 08 and Opening_From_Minutes 30 itself, and must also cope with the ""
     * that create leaves.
     */
    @SerializedName("Opening_From_Hours")
    @Expose
    private String openingFromHours;
    @SerializedName("Opening_From_Minutes")
    @Expose
    private String openingFromMinutes;
    @SerializedName("Opening_To_Hours")
    @Expose
    private String openingToHours;
    @SerializedName("Opening_To_Minutes")
    @Expose
    private String openingToMinutes;
    /**
     * The four closing fields have the same shape as the four opening fields (from-hours,
     * from-minutes, to-hours, to-minutes), so both spans are read the same way.
     */
    @SerializedName("Closing_From_Hours")
    @Expose
    private String closingFromHours;
    @SerializedName("Closing_From_Minutes")
    @Expose
    private String closingFromMinutes;
    @SerializedName("Closing_To_Hours")
    @Expose
    private String closingToHours;
    @SerializedName("Closing_To_Minutes")
    @Expose
    private String closingToMinutes;
    /**
     * fromDay and toDay are stored exactly as sent; nothing here checks their format or that toDay
     * comes after fromDay.
     */
    @SerializedName("From_Day")
    @Expose
    private String fromDay;
    @SerializedName("To_Day")
    @Expose
    private String toDay;

    public String getClosingFromHours() {
        return closingFromHours;
    }

    public String getClosingFromMinutes() {
        return closingFromMinutes;
    }

    public String getClosingToHours() {
        return closingToHours;
    }

    public String getClosingToMinutes() {
        return closingToMinutes;
    }

    public String getFromDay() {
        return fromDay;
    }

    public String getOpeningFromHours() {
        return openingFromHours;
    }

    public String getOpeningFromMinutes() {
        return openingFromMinutes;
    }

    public String getOpeningToHours() {
        return openingToHours;
    }

    public String getOpeningToMinutes() {
        return openingToMinutes;
    }

    public String getToDay() {
        return toDay;
    }

    public void setClosingFromHours(String closingFromHours) {
        this.closingFromHours = closingFromHours;
    }

    public void setClosingFromMinutes(String closingFromMinutes) {
        this.closingFromMinutes = closingFromMinutes;
    }

    public void setClosingToHours(String closingToHours) {
        this.closingToHours = closingToHours;
    }

    public void setClosingToMinutes(String closingToMinutes) {
        this.closingToMinutes = closingToMinutes;
    }

    public void setFromDay(String fromDay) {
        this.fromDay = fromDay;
    }

    public void setOpeningFromHours(String openingFromHours) {
        this.openingFromHours = openingFromHours;
    }

    public void setOpeningFromMinutes(String openingFromMinutes) {
        this.openingFromMinutes = openingFromMinutes;
    }

    public void setOpeningToHours(String openingToHours) {
        this.openingToHours = openingToHours;
    }

    public void setOpeningToMinutes(String openingToMinutes) {
        this.openingToMinutes = openingToMinutes;
    }

    public void setToDay(String toDay) {
        this.toDay = toDay;
    }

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
