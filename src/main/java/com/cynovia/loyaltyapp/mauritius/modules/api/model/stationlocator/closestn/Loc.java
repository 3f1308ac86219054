/*
 * Maps a station's location through Gson as six strings (street, pc, city, region, country and
 * ccode) and makes it Serializable. toString lists them, and create() blanks every field so the
 * object can serve as an Instantiator factory.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class Loc implements Serializable, Instantiator.Factory<Loc> {

    @SerializedName("ccode")
    @Expose
    private String ccode;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("pc")
    @Expose
    private String pc;
    @SerializedName("region")
    @Expose
    private String region;
    /**
     * The only field with an initializer. Because Gson runs the no-argument constructor, street is
     * "" rather than null when the JSON omits it, while the other five stay null.
     */
    @SerializedName("street")
    @Expose
    private String street = "";

    public Loc() {
    }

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
    public String toString() {
        // A null field prints inside quotes as 'null' and an empty one as '', so a missing value
        // and an empty string can be told apart in logs.
        return "Loc{" +
                "street='" + street + '\'' +
                ", pc='" + pc + '\'' +
                ", city='" + city + '\'' +
                ", region='" + region + '\'' +
                ", country='" + country + '\'' +
                ", ccode='" + ccode + '\'' +
                '}';
    }

    @Override
    public Loc create() {
        // Returns this same object with all six fields set to empty strings, unlike new Loc(),
        // which leaves five of them null.
        this.street = "";
        this.pc = "";
        this.city = "";
        this.region = "";
        this.country = "";
        this.ccode = "";
        return this;
    }
}
