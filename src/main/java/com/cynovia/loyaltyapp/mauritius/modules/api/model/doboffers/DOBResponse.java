/*
 * Models one offer item read by Gson from the @Expose fields, and acts as its own blank-value
 * factory through Instantiator.Factory. create() resets the same object rather than building a new
 * one: all nine annotated string fields become "", and images and stations become new empty lists.
 * getMobilePreviewImage picks a display URL out of images. Because the class is Serializable, Java
 * serialization of it also needs OfferImage and Station to be serializable, or it fails at
 * runtime.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DOBResponse implements Instantiator.Factory<DOBResponse>, Serializable {

    @Expose
    @SerializedName("active")
    private String active;
    @Expose
    @SerializedName("availability")
    private String availability;
    @Expose
    @SerializedName("channel")
    private String channel;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("expiryDate")
    private String expiryDate;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Null until Gson fills it or create() runs, so getImages can return null.
     */
    @Expose
    @SerializedName("images")
    private List<OfferImage> images = null;
    @Expose
    @SerializedName("stations")
    private List<Station> stations = null;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("termsAndConditions")
    private String termsAndConditions;
    @Expose
    @SerializedName("title")
    private String title;

    private String validFrom = "";

    public String getActive() {
        return active;
    }

    public String getAvailability() {
        return availability;
    }

    public String getChannel() {
        return channel;
    }

    public String getDescription() {
        return description;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getId() {
        return id;
    }

    public List<OfferImage> getImages() {
        return images;
    }



    /**
     * Walks images in order and returns the url of the first entry whose type equals "Mobile"
     * ignoring case; for example, types Web then MOBILE give the second url. Returns "" when the
     * list is null, empty or has no match. Each image type must be non-null, since
     * equalsIgnoreCase is called on it.
     */
    public String getMobilePreviewImage(){
        if (images != null && !images.isEmpty()) {
            for (OfferImage image : images) {
                if (image.getImageType().equalsIgnoreCase("Mobile"))
                    return image.getUrl();
            }
        }
        return "";
    }


    public List<Station> getStations() {
        return stations;
    }

    public String getSummary() {
        return summary;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getTitle() {
        return title;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<OfferImage> images) {
        this.images = images;
    }

    public void setStations(List<Station> stations) {
        this.stations = stations;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * Calling this on a filled instance wipes its data; validFrom keeps its current value.
     */
    @Override
    public DOBResponse create() {
        id = "";
        availability = "";
        title = "";
        description = "";
        summary = "";
        termsAndConditions = "";
        channel = "";
        active = "";
        expiryDate = "";

        images = new ArrayList<>();
        stations = new ArrayList<>();

        return this;
    }
}
