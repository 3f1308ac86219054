/*
 * Holds a selected station's Datum together with its opening time, closing time and vehicle type
 * as plain get/set fields, and as an Instantiator.Factory it can produce an instance through
 * create().
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;

import unnamed.Instantiator;

public class SelectedStationData implements Instantiator.Factory<SelectedStationData> {
    private Datum selectedData;
    private String openingTime;
    private String closingTime;
    private String vehicleType;

    public SelectedStationData(Datum selectedData, String openingTime, String closingTime, String vehicleType) {
        this.selectedData = selectedData;
        this.openingTime = openingTime;
        this.closingTime = closingTime;
        this.vehicleType = vehicleType;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public Datum getSelectedData() {
        // The Datum is not returned directly but passed through Instantiator.loadOrCreate, keyed
        // by the Datum class name.
        return Instantiator.loadOrCreate(selectedData,Datum.class.getName());
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public void setSelectedData(Datum selectedData) {
        this.selectedData = selectedData;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Sets the three strings to empty text, leaves selectedData unchanged and returns this same
     * object, not a new one.
     */
    @Override
    public SelectedStationData create() {
        this.openingTime = "";
        this.closingTime = "";
        this.vehicleType = "";
        return this;
    }
}
