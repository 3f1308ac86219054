/*
 * Maps one station entry through Gson with the same keys as Datum plus mp_preauth, and makes it
 * Serializable. Unlike Datum, when a list field is null its getter returns a new empty list each
 * call without storing it. getLoc goes through Instantiator, and create() blanks only the string
 * fields.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

/**
 * The class name hides java.util.List inside this package, which is why the list-typed fields and
 * methods spell out java.util.List in full.
 */
public class List implements Serializable, Instantiator.Factory<List> {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("addr")
    @Expose
    private String addr;
    @SerializedName("lat")
    @Expose
    private float lat;
    @SerializedName("lon")
    @Expose
    private float lon;
    @SerializedName("amen")
    @Expose
    private java.util.List<Integer> amen = null;
    @SerializedName("fuel")
    @Expose
    private java.util.List<Integer> fuel = null;
    @SerializedName("loc")
    @Expose
    private Loc loc;
    @SerializedName("mpp_station_id")
    @Expose
    private String mppStationId;
    @SerializedName("double_site_id")
    @Expose
    private String doubleSiteId;
    @SerializedName("opening_hours")
    @Expose
    private java.util.List<OpeningHour> openingHours = null;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    @SerializedName("authorisation_code")
    @Expose
    private String authorisationCode;

    /**
     * Read from mp_preauth as a float; it is 0 when the key is absent.
     */
    @SerializedName("mp_preauth")
    @Expose
    private float mpPreauth;

    public List() {
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public float getLat() {
        return lat;
    }

    public float getLon() {
        return lon;
    }

    public java.util.List<Integer> getAmen() {
        // When amen is null, a new empty list comes back on each call and is not kept, so elements
        // added to it are lost; call setAmen to attach a list that lasts.
        return amen == null ? new ArrayList<>(0) : amen;
    }

    public java.util.List<Integer> getFuel() {
        return fuel == null ? new ArrayList<>(0) : fuel;
    }

    public Loc getLoc() {
        // Passes the stored Loc, which may be null, and the Loc class name to
        // Instantiator.loadOrCreate instead of returning the field.
        return Instantiator.loadOrCreate(loc, Loc.class.getName());
    }

    public String getMppStationId() {
        return mppStationId;
    }

    public String getDoubleSiteId() {
        return doubleSiteId;
    }

    public java.util.List<OpeningHour> getOpeningHours() {
        // Same non-storing fallback as getAmen.
        return openingHours == null ? new ArrayList<>(0) : openingHours;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAuthorisationCode() {
        return authorisationCode;
    }


    public float getMpPreauth() {
        return mpPreauth;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    /**
     * Stored by reference, so the caller's list and this object share it.
     */
    public void setAmen(java.util.List<Integer> amen) {
        this.amen = amen;
    }

    public void setFuel(java.util.List<Integer> fuel) {
        this.fuel = fuel;
    }

    public void setLoc(Loc loc) {
        this.loc = loc;
    }

    public void setMppStationId(String mppStationId) {
        this.mppStationId = mppStationId;
    }

    public void setDoubleSiteId(String doubleSiteId) {
        this.doubleSiteId = doubleSiteId;
    }

    public void setOpeningHours(java.util.List<OpeningHour> openingHours) {
        this.openingHours = openingHours;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setAuthorisationCode(String authorisationCode) {
        this.authorisationCode = authorisationCode;
    }


    public void setMpPreauth(float mpPreauth) {
        this.mpPreauth = mpPreauth;
    }

    @Override
    public List create() {
        // Only the seven string fields are blanked. type, lat, lon and mpPreauth keep their
        // values, and amen, fuel, loc and openingHours are left as they are, possibly null.
        this.id = "";
        this.name = "";
        this.addr = "";
        this.mppStationId = "";
        this.doubleSiteId = "";
        this.telephone = "";
        this.authorisationCode = "";

        return this;
    }
}
