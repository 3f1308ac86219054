/*
 * Address parts of a location as six strings, each read from the JSON key in its @SerializedName,
 * with getters and setters that pass values straight through. create sets all six to "" and
 * returns this same instance, so after it every getter yields an empty string rather than null.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Loc implements Instantiator.Factory<Loc> {
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("pc")
    @Expose
    private String pc;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("ccode")
    @Expose
    private String ccode;

    public String getCcode() {
        return ccode;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getPc() {
        return pc;
    }

    public String getRegion() {
        return region;
    }

    public String getStreet() {
        return street;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    @Override
    public Loc create() {
        this.street = "";
        this.pc = "";
        this.city = "";
        this.region = "";
        this.country = "";
        this.ccode = "";
        return this;
    }
}
