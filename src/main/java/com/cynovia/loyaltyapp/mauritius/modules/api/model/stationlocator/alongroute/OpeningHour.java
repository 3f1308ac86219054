package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute;

import unnamed.Instantiator;
import unnamed.rk0;
import unnamed.xv2;

/**
 * Opening and closing each have a From and To bound split into hours and minutes, plus a day
 * range: ten String fields.
 */
public class OpeningHour implements Instantiator.Factory<OpeningHour> {
    /**
     * Time parts are stored as text; any caller doing arithmetic must parse them and cope with "".
     */
    @xv2("Opening_From_Hours")
    @rk0
    private String openingFromHours;
    @xv2("Opening_From_Minutes")
    @rk0
    private String openingFromMinutes;
    @xv2("Opening_To_Hours")
    @rk0
    private String openingToHours;
    @xv2("Opening_To_Minutes")
    @rk0
    private String openingToMinutes;
    @xv2("Closing_From_Hours")
    @rk0
    private String closingFromHours;
    @xv2("Closing_From_Minutes")
    @rk0
    private String closingFromMinutes;
    @xv2("Closing_To_Hours")
    @rk0
    private String closingToHours;
    @xv2("Closing_To_Minutes")
    @rk0
    private String closingToMinutes;
    @xv2("From_Day")
    @rk0
    private String fromDay;
    @xv2("To_Day")
    @rk0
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

    /**
     * Sets all ten fields to "", so after create no getter returns null, but values are empty
     * text, not numbers.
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
