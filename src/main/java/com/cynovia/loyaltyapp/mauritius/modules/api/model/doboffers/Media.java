/*
 * Pairs an offer's image and video. Gson reads them from img and video, and @Embedded makes Room
 * store the fields of both as columns in the row of any entity embedding Media, as Result does.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers;

import java.io.Serializable;

import androidx.room.Embedded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Media implements Serializable {

    @Expose
    @SerializedName("img")
    @Embedded
    private Img img;
    @Expose
    @SerializedName("video")
    @Embedded
    private Video video;

    public Img getImg() {
        return img;
    }

    public Video getVideo() {
        return video;
    }

    public void setImg(Img img) {
        this.img = img;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
