package com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers;

import java.io.Serializable;

import unnamed.rk0;
import unnamed.xv2;

/**
 * Video details held by Media. All three fields are plain strings and stay null until set.
 */
public class Video implements Serializable {

    @rk0
    @xv2("id")
    private String id;
    @rk0
    @xv2("thumbnail")
    private String thumbnail;
    @rk0
    @xv2("transcript")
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
