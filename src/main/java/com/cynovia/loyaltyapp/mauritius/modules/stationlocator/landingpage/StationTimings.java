/*
 * Holds one day's name with its opening and closing times as plain strings, each with a getter and
 * setter.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage;

public class StationTimings {

    private String dayName;
    private String OpeningTime;
    private String closingTime;

    public String getClosingTime() {
        return closingTime;
    }

    public String getDayName() {
        return dayName;
    }

    public String getOpeningTime() {
        return OpeningTime;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setOpeningTime(String openingTime) {
        // Writes the capitalised field OpeningTime, which is the field getOpeningTime reads back.
        OpeningTime = openingTime;
    }
}
