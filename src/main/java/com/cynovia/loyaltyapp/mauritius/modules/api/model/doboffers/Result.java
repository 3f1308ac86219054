/*
 * Describes one offer that serves both as a Gson model and as a Room entity in table offers, keyed
 * by offerId. Plain fields become columns, and Media is embedded, so its image and video fields
 * land in the same row. Fields marked @Ignore (pushNotification, sku, tags, files, categories,
 * stations and excludeStations) come only from JSON and read back as null after a database round
 * trip. getStations and getTags turn such null lists into empty ones; the other getters return
 * values as stored.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Room reads and writes each private column through its getter and setter, so a new stored field
 * needs both; Room builds rows through the implicit no-argument constructor.
 */
@Entity(tableName = "offers")
public class Result implements Serializable {

    @Expose
    @SerializedName("channel")
    private String channel;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("ean13")
    private String ean13;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("locale")
    private String locale;
    /**
     * The embedded columns are those of Media, Img and Video; if all of them are null on read,
     * Room leaves media null, so getMedia can return null.
     */
    @Expose
    @SerializedName("media")
    @Embedded
    private Media media;
    @Expose
    @SerializedName("offerGroupCode")
    private String offerGroupCode;
    /**
     * An int, so an offer without offerGroupId in the JSON gets 0, which cannot be told apart from
     * a real 0; tileNumber behaves the same way.
     */
    @Expose
    @SerializedName("offerGroupId")
    private int offerGroupId;
    @Expose
    @SerializedName("offerId")
    @PrimaryKey
    @NonNull
    private String offerId;
    @Expose
    @SerializedName("points")
    private String points;
    @Expose
    @SerializedName("pushNotification")
    @Ignore
    private String pushNotification;
    @Expose
    @SerializedName("seoTitle")
    private String seoTitle;
    /**
     * Boxed, so a missing key stays null rather than false; Room stores it as a nullable integer.
     */
    @Expose
    @SerializedName("showValidUntil")
    private Boolean showValidUntil;
    @Expose
    @SerializedName("sku")
    @Ignore
    private String sku;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("terms")
    private String terms;
    @Expose
    @SerializedName("tileNumber")
    private int tileNumber;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("validFrom")
    private String validFrom;
    @Expose
    @SerializedName("validFromUTC")
    private String validFromUTC;
    @Expose
    @SerializedName("validUntil")
    private String validUntil;
    @Expose
    @SerializedName("validUntilUTC")
    private String validUntilUTC;
    /**
     * Not stored; after a load from Room this is null, which getTags hides behind an empty list.
     */
    @Expose
    @SerializedName("tags")
    @Ignore
    private List<String> tags = null;
    @Expose
    @SerializedName("files")
    @Ignore
    private List<File> files = null;
    @Expose
    @SerializedName("categories")
    @Ignore
    private List<Category> categories = null;
    @Expose
    @SerializedName("stations")
    @Ignore
    private List<Station> stations = null;
    @Expose
    @SerializedName("excludeStations")
    @Ignore
    private List<Station> excludeStations = null;

    public List<Category> getCategories() {
        return categories;
    }

    public String getChannel() {
        return channel;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getEan13() {
        return ean13;
    }

    /**
     * Unlike getStations, returns null when the JSON had no excludeStations or the row came from
     * Room.
     */
    public List<Station> getExcludeStations() {
        return excludeStations;
    }

    public List<File> getFiles() {
        return files;
    }

    public String getImg() {
        return img;
    }

    public String getLocale() {
        return locale;
    }

    public Media getMedia() {
        return media;
    }

    public String getOfferGroupCode() {
        return offerGroupCode;
    }

    public int getOfferGroupId() {
        return offerGroupId;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getPoints() {
        return points;
    }

    public String getPushNotification() {
        return pushNotification;
    }

    public String getSeoTitle() {
        return seoTitle;
    }

    public Boolean getShowValidUntil() {
        return showValidUntil;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Returns a new empty list when stations is null; that list is not stored, so adding to it
     * does not change this offer.
     */
    public List<Station> getStations() {

        return stations == null ? new ArrayList<>(0) : stations;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Same rule as getStations: a null tags field gives a fresh empty list that is not kept.
     */
    public List<String> getTags() {
        return tags == null ? new ArrayList<>(0) : tags;
    }

    public String getTerms() {

        return terms;
    }

    public int getTileNumber() {
        return tileNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Dates stay strings exactly as received; nothing here parses or compares validFrom,
     * validUntil or their UTC forms.
     */
    public String getValidFrom() {
        return validFrom;
    }

    public String getValidFromUTC() {
        return validFromUTC;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public String getValidUntilUTC() {
        return validUntilUTC;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEan13(String ean13) {
        this.ean13 = ean13;
    }

    public void setExcludeStations(List<Station> excludeStations) {
        this.excludeStations = excludeStations;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public void setOfferGroupCode(String offerGroupCode) {
        this.offerGroupCode = offerGroupCode;
    }

    public void setOfferGroupId(int offerGroupId) {
        this.offerGroupId = offerGroupId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPushNotification(String pushNotification) {
        this.pushNotification = pushNotification;
    }

    public void setSeoTitle(String seoTitle) {
        this.seoTitle = seoTitle;
    }

    public void setShowValidUntil(Boolean showValidUntil) {
        this.showValidUntil = showValidUntil;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStations(List<Station> stations) {
        this.stations = stations;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setTileNumber(int tileNumber) {
        this.tileNumber = tileNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidFromUTC(String validFromUTC) {
        this.validFromUTC = validFromUTC;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    public void setValidUntilUTC(String validUntilUTC) {
        this.validUntilUTC = validUntilUTC;
    }
}
