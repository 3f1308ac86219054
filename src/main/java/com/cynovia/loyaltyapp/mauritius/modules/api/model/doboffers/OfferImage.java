/*
 * Holds one offer image as Gson reads it. Both fields carry @Expose, so they are still read by a
 * Gson instance that skips unexposed fields. The setters let code build an image by hand.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One image of an offer: its url and the kind of screen it is meant for, e.g. "Mobile".
 */
public class OfferImage implements Serializable {

    @Expose
    @SerializedName("imageType")
    private String imageType;
    @Expose
    @SerializedName("url")
    private String url;

    public String getImageType() {
        return imageType;
    }

    public String getUrl() {
        return url;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
