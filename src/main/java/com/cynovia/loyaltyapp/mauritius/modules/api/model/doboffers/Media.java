package com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers;

import java.io.Serializable;

import unnamed.rk0;
import unnamed.xv2;

/**
 * Pairs an image with a video. Either one stays null when it is not set.
 */
public class Media implements Serializable {

    @rk0
    @xv2("img")
    private Img img;
    @rk0
    @xv2("video")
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
