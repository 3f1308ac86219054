/*
 * Maps one station of a closest-stations list through Gson and makes it Serializable: identity,
 * type, address, coordinates, amenity and fuel codes, a Loc, site ids, opening hours and contact
 * fields. The list getters replace a null list with an empty one and store it, so callers can
 * iterate or add without null checks. create() fills every field with a blank value so the object
 * can serve as an Instantiator factory, and toString prints the fields directly for logging.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class Datum implements Serializable, Instantiator.Factory<Datum> {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * A plain int: 0 when the key is missing, and -1 after create().
     */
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
    /**
     * Null until the JSON supplies it or getAmen runs; the same holds for fuel and openingHours.
     */
    @SerializedName("amen")
    @Expose
    private java.util.List<Integer> amen = null;
    @SerializedName("fuel")
    @Expose
    private java.util.List<Integer> fuel = null;
    /**
     * Null after Gson parsing if the key is absent; getLoc does not substitute a default.
     */
    @SerializedName("loc")
    @Expose
    private Loc loc;
    @SerializedName("mpp_station_id")
    @Expose
    private String mppStationId;
    /**
     * A String here, whereas Data keeps double_site_id and authorisation_code as Object.
     */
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
     * Gson calls this no-argument constructor, so the = null initializers run and every field
     * missing from the JSON keeps its Java default.
     */
    public Datum() {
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
        // On the first call this stores a new empty list, so later calls return that same list and
        // elements added through it stay on this Datum.
        if (amen == null) amen = new ArrayList<>(0);
        return amen;
    }

    public java.util.List<Integer> getFuel() {
        if (fuel == null) fuel = new ArrayList<>(0);
        return fuel;
    }

    public Loc getLoc() {
        return loc;
    }

    public String getMppStationId() {
        return mppStationId;
    }

    public String getDoubleSiteId() {
        return doubleSiteId;
    }

    public java.util.List<OpeningHour> getOpeningHours() {
        // Same lazy default as getAmen: the empty list is kept in the field.
        if (openingHours == null) openingHours = new ArrayList<>(0);
        return openingHours;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAuthorisationCode() {
        return authorisationCode;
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
     * A null passed here is replaced again by the next getAmen call.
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

    @Override
    public String toString() {
        // Reads the fields directly, so a list never fetched through its getter prints as null,
        // and loc prints through Loc.toString.
        return "Datum{" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", addr='" + addr + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", amen=" + amen +
                ", fuel=" + fuel +
                ", loc=" + loc +
                ", mppStationId='" + mppStationId + '\'' +
                ", doubleSiteId='" + doubleSiteId + '\'' +
                ", openingHours=" + openingHours +
                ", telephone='" + telephone + '\'' +
                ", authorisationCode='" + authorisationCode + '\'' +
                '}';
    }

    @Override
    public Datum create() {
        this.authorisationCode = "";
        this.telephone = "";
        // Fresh mutable lists, so callers of create() can add to them.
        this.openingHours = new ArrayList<>();
        this.fuel = new ArrayList<>();
        this.amen = new ArrayList<>();
        this.doubleSiteId = "";
        this.mppStationId = "";
        this.addr = "";
        this.name = "";
        // A plain new Loc(), not Loc.create(): street starts empty, but city, pc, region, country
        // and ccode stay null.
        this.loc = new Loc();
        this.lon = 0.0f;
        this.lat = 0.0f;
        // -1 rather than 0, so a blank made by create() can be told apart from a parsed entry
        // whose type key was missing.
        this.type = -1;
        return this;
    }
}
