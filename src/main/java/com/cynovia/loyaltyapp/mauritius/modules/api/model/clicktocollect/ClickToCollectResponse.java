/*
 * Click-to-collect settings reply extending BaseResponse with two banner strings, a status code, a
 * geofence switch and refresh value, two expiry values, and lottery, enabled and location flags,
 * all read by Gson from the named keys. The empty constructor serves parsing and the two-argument
 * one forwards code and message to BaseResponse. create() fills a set of fallback values on the
 * same instance. Every field carries @Expose, which matters only when the Gson instance excludes
 * unexposed fields.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import com.google.gson.annotations.Expose;
import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class ClickToCollectResponse extends BaseResponse implements Instantiator.Factory<ClickToCollectResponse> {
    @SerializedName("banner")
    @Expose
    private String banner;

    /**
     * The key contains a hyphen, which cannot appear in a Java identifier, so the explicit name is
     * the only way to map "banner-small".
     */
    @SerializedName("banner-small")
    @Expose
    private String bannerSmall;

    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    @SerializedName("geofenceenable")
    @Expose
    private boolean geofenceEnable;

    @SerializedName("geofencerefreshminutes")
    @Expose
    private int geofenceRefreshMinutes;

    /**
     * The field starts with a lower-case e followed by Q, which is why its accessors are
     * geteQuizExpiryTime and seteQuizExpiryTime rather than getEQuizExpiryTime.
     */
    @SerializedName("eQuizExpiryTime")
    @Expose
    private int eQuizExpiryTime;

    @SerializedName("gamificationExpiryTime")
    @Expose
    private int gamificationExpiryTime;

    /**
     * Key and field share the lower-case spelling "lotteryenable", and the accessors keep it as
     * getLotteryenable and setLotteryenable.
     */
    @SerializedName("lotteryenable")
    @Expose
    private boolean lotteryenable;

    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    @SerializedName("location")
    @Expose
    private boolean location;

    /**
     * Sets nothing, so keys missing from a parsed reply stay at Java defaults (null, 0, false)
     * rather than the values create() assigns.
     */
    public ClickToCollectResponse() {

    }

    public String getBanner() {
        return banner;
    }

    public String getBannerSmall() {
        return bannerSmall;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getGamificationExpiryTime() {
        return gamificationExpiryTime;
    }

    public int getGeofenceRefreshMinutes() {
        return geofenceRefreshMinutes;
    }

    public boolean getLocation() {
        return location;
    }

    public boolean getLotteryenable() {
        return lotteryenable;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int geteQuizExpiryTime() {
        return eQuizExpiryTime;
    }

    /**
     * The one boolean read through an "is" accessor; the other flags use "get" names.
     */
    public boolean isGeofenceEnable() {
        return geofenceEnable;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBannerSmall(String bannerSmall) {
        this.bannerSmall = bannerSmall;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setGamificationExpiryTime(int gamificationExpiryTime) {
        this.gamificationExpiryTime = gamificationExpiryTime;
    }

    public void setGeofenceEnable(boolean geofenceEnable) {
        this.geofenceEnable = geofenceEnable;
    }

    public void setGeofenceRefreshMinutes(int geofenceRefreshMinutes) {
        this.geofenceRefreshMinutes = geofenceRefreshMinutes;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public void setLotteryenable(boolean lotteryenable) {
        this.lotteryenable = lotteryenable;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void seteQuizExpiryTime(int eQuizExpiryTime) {
        this.eQuizExpiryTime = eQuizExpiryTime;
    }

    public ClickToCollectResponse(String code, String message) {
        super(code, message);
    }

    /**
     * Overwrites fields in place and returns this: empty banners, geofence on with a refresh value
     * of 15, lottery off, eQuiz expiry 23 and gamification expiry 24. statusCode, enabled and
     * location keep whatever they held.
     */
    @Override
    public ClickToCollectResponse create() {
        banner = "";
        bannerSmall = "";
        geofenceEnable = true;
        lotteryenable = false;
        geofenceRefreshMinutes = 15;
        eQuizExpiryTime = 23;
        gamificationExpiryTime = 24;
        return this;
    }
}
