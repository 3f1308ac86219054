/*
 * A page of geofence notifications plus its pagination block, filled by Gson from the matching
 * JSON keys.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.geofencing;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("notifications")
    private List<NotificationsItem> notifications;

    @SerializedName("pagination")
    private Pagination pagination;

    /**
     * Returns a fresh empty list when the field is null so callers can loop without a null check;
     * items added to that empty list are not stored back into this object.
     */
    public List<NotificationsItem> getNotifications() {
        if(notifications == null)
            return new ArrayList<>(0);
        else
            return notifications;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setNotifications(List<NotificationsItem> notifications) {
        this.notifications = notifications;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
