/*
 * Maps one station entry from JSON through Gson: identity, type, position, address, amenity and
 * fuel codes, opening hours and contact fields, plus a Route and the travel distance and duration,
 * each held both as display text and as an integer. Every field is tied to its JSON key by
 * @SerializedName and carries @Expose, so it is kept even by a Gson instance that excludes fields
 * without that annotation. Apart from the all-fields constructor, the class is plain getters and
 * setters with no defaults and no null handling.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closest;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Loc;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.OpeningHour;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("addr")
    @Expose
    private String addr;
    /**
     * Amenity codes as integers; this stays null when the JSON has no amen key, and getAmen
     * returns that null as it is.
     */
    @SerializedName("amen")
    @Expose
    private List<Integer> amen = null;
    /**
     * Typed as Object, so Gson fills it with a string, a Double, a list or a map depending on the
     * JSON value, and callers must check the type before using it.
     */
    @SerializedName("authorisation_code")
    @Expose
    private Object authorisationCode;
    /**
     * Text form of the distance. distanceValue holds the number, and the two are set
     * independently, so nothing here keeps them in step.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * A missing key leaves this primitive at 0, which cannot be told apart from a real zero.
     */
    @SerializedName("distanceValue")
    @Expose
    private int distanceValue;
    @SerializedName("double_site_id")
    @Expose
    private Object doubleSiteId;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("durationValue")
    @Expose
    private int durationValue;
    @SerializedName("fuel")
    @Expose
    private List<Integer> fuel = null;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * A float keeps about seven significant digits, so a value near 20 degrees is stored to within
     * about two millionths of a degree.
     */
    @SerializedName("lat")
    @Expose
    private float lat;
    /**
     * Loc and OpeningHour come from the closestn package, which the list models also use.
     */
    @SerializedName("loc")
    @Expose
    private Loc loc;
    @SerializedName("lon")
    @Expose
    private float lon;
    @SerializedName("mpp_station_id")
    @Expose
    private String mppStationId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("opening_hours")
    @Expose
    private List<OpeningHour> openingHours;
    @SerializedName("route")
    @Expose
    private Route route;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    /**
     * Integer station type; it is 0 when the key is absent.
     */
    @SerializedName("type")
    @Expose
    private int type;

    /**
     * The parameters run in a different order from the fields (distance, route, id, type, …,
     * durationValue), so positional callers must follow this signature. Each argument is stored as
     * given, with no null checks and no list copies. The class has no no-argument constructor, so
     * Gson builds instances without running any constructor, and initializers such as amen = null
     * play no part.
     */
    public Data(String distance, Route route, String id, int type, String name, String addr, float lat, float lon, List<Integer> amen, List<Integer> fuel, Loc loc, String mppStationId, Object doubleSiteId, List<OpeningHour> openingHours, String telephone, Object authorisationCode, int distanceValue, String duration, int durationValue) {
        super();
        this.distance = distance;
        this.route = route;
        this.id = id;
        this.type = type;
        this.name = name;
        this.addr = addr;
        this.lat = lat;
        this.lon = lon;
        this.amen = amen;
        this.fuel = fuel;
        this.loc = loc;
        this.mppStationId = mppStationId;
        this.doubleSiteId = doubleSiteId;
        this.openingHours = openingHours;
        this.telephone = telephone;
        this.authorisationCode = authorisationCode;
        this.distanceValue = distanceValue;
        this.duration = duration;
        this.durationValue = durationValue;
    }

    public String getAddr() {
        return addr;
    }

    /**
     * Returns the stored list itself, or null; changes made through it alter this object.
     */
    public List<Integer> getAmen() {
        return amen;
    }

    public Object getAuthorisationCode() {
        return authorisationCode;
    }

    public String getDistance() {
        return distance;
    }

    public int getDistanceValue() {
        return distanceValue;
    }

    public Object getDoubleSiteId() {
        return doubleSiteId;
    }

    public String getDuration() {
        return duration;
    }

    public int getDurationValue() {
        return durationValue;
    }

    public List<Integer> getFuel() {
        return fuel;
    }

    public String getId() {
        return id;
    }

    public float getLat() {
        return lat;
    }

    public Loc getLoc() {
        return loc;
    }

    public float getLon() {
        return lon;
    }

    public String getMppStationId() {
        return mppStationId;
    }

    public String getName() {
        return name;
    }

    public List<OpeningHour> getOpeningHours() {
        return openingHours;
    }

    public Route getRoute() {
        return route;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getType() {
        return type;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * Setters store references directly, so a list passed to setAmen, setFuel or setOpeningHours
     * is shared with the caller.
     */
    public void setAmen(List<Integer> amen) {
        this.amen = amen;
    }

    public void setAuthorisationCode(Object authorisationCode) {
        this.authorisationCode = authorisationCode;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceValue(int distanceValue) {
        this.distanceValue = distanceValue;
    }

    public void setDoubleSiteId(Object doubleSiteId) {
        this.doubleSiteId = doubleSiteId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationValue(int durationValue) {
        this.durationValue = durationValue;
    }

    public void setFuel(List<Integer> fuel) {
        this.fuel = fuel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLoc(Loc loc) {
        this.loc = loc;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public void setMppStationId(String mppStationId) {
        this.mppStationId = mppStationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpeningHours(List<OpeningHour> openingHours) {
        this.openingHours = openingHours;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setType(int type) {
        this.type = type;
    }

}
