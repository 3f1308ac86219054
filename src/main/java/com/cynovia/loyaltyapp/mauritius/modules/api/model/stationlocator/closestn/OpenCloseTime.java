/*
 * Holds one day's opening entry for display: the day, a combined time string, separate open and
 * close times, hour and minute parts, and a closed flag. Instances come from either constructor
 * and from setters. The four-argument constructor builds the combined time once, and nothing later
 * keeps it in step with openTime or closeTime. copy() duplicates every field, and create() blanks
 * the strings so the object can serve as an Instantiator factory.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn;

import unnamed.Instantiator;

public class OpenCloseTime implements Instantiator.Factory<OpenCloseTime> {


    /**
     * No Gson annotations here; these fields are plain state set through the constructors and
     * setters.
     */
    private String day;
    private String time;
    /**
     * openHrs, openMins, closeHrs and closemins are only ever set by setters; no code here splits
     * them out of the time strings.
     */
    private String openHrs;
    private String openMins;
    private String closeHrs;
    private String closemins;
    private String closeTime;
    private String openTime;
    private boolean isClosed;

    /**
     * Leaves openTime, closeTime and the hour and minute parts null, and isClosed false.
     */
    public OpenCloseTime(String day, String time) {
        this.day = day;
        this.time = time;

    }

    public OpenCloseTime(String day, String openTime, String closeTime, boolean isClosed) {
        this.day = day;
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.isClosed = isClosed;
        // For example, openTime "06:00" and closeTime "18:00" give "06:00 - 18:00"; a null part
        // appears as "null".
        this.time = openTime + " - " + closeTime;

    }

    /**
     * Passing time through the two-argument constructor keeps the combined string as stored rather
     * than rebuilding it from openTime and closeTime.
     */
    public OpenCloseTime copy() {
        // The two-argument constructor leaves isClosed at the default, so it is copied
        // afterwards.
        OpenCloseTime open = new OpenCloseTime(this.day, this.time);
        open.isClosed = this.isClosed;
        open.openHrs = this.openHrs;
        open.openMins = this.openMins;
        open.closeHrs = this.closeHrs;
        open.closemins = this.closemins;
        open.closeTime = this.closeTime;
        open.openTime = this.openTime;
        return open;
    }

    public String getCloseHrs() {
        return closeHrs;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getClosemins() {
        return closemins;
    }

    public String getDay() {
        return day;
    }

    public String getOpenHrs() {
        return openHrs;
    }

    public String getOpenMins() {
        return openMins;
    }

    public String getOpenTime() {
        return openTime;
    }


    public String getTime() {
        return time;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public void setCloseHrs(String closeHrs) {
        this.closeHrs = closeHrs;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    public void setClosemins(String closemins) {
        this.closemins = closemins;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setOpenHrs(String openHrs) {
        this.openHrs = openHrs;
    }

    public void setOpenMins(String openMins) {
        this.openMins = openMins;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }


    /**
     * Changes only the combined string; openTime and closeTime are not updated, and setOpenTime
     * likewise leaves time unchanged.
     */
    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public OpenCloseTime create() {
        // isClosed keeps its value; only the eight strings become empty.
        this.day = "";
        this.time = "";
        this.openHrs = "";
        this.openMins = "";
        this.closeHrs = "";
        this.closemins = "";
        this.closeTime = "";
        this.openTime = "";
        return this;
    }
}
