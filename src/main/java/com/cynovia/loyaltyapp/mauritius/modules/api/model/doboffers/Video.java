/*
 * Holds the video part of an offer's media: id, thumbnail and transcript, read by Gson under those
 * keys. When Media is embedded in Result, these fields become columns of the offers table.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers;

import java.io.Serializable;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video implements Serializable {

    /**
     * Stored in column videoId while the JSON key stays id, so queries on the offers table must
     * use videoId.
     */
    @Expose
    @SerializedName("id")
    @ColumnInfo(name = "videoId")
    private String id;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    @Expose
    @SerializedName("transcript")
    private String transcript;

    public String getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTranscript() {
        return transcript;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTranscript(String transcript) {
        this.transcript = transcript;
    }
}
