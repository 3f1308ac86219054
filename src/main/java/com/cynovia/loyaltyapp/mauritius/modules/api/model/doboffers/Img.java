/*
 * Gson reads the image's "src" key into src, and Room stores the same field in the mediaSrc
 * column, so one field serves both the JSON reply and the database row.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers;

import java.io.Serializable;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Image held by Media. Its source is kept in the offers table's mediaSrc column.
 */
public class Img implements Serializable {

    @Expose
    @SerializedName("src")
    @ColumnInfo(name = "mediaSrc")
    private String src;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
