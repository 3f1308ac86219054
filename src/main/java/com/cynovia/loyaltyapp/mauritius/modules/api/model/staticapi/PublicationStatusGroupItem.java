/*
 * Holds a publication status id and label from JSON as Strings; Gson fills the fields by key and
 * leaves them null when a key is missing, and the setters store values without checks.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.google.gson.annotations.SerializedName;

public class PublicationStatusGroupItem {

    @SerializedName("idPublicationStatus")
    private String idPublicationStatus;

    @SerializedName("labelPublicationStatus")
    private String labelPublicationStatus;

    public String getIdPublicationStatus() {
        return this.idPublicationStatus;
    }

    public String getLabelPublicationStatus() {
        return this.labelPublicationStatus;
    }

    public void setIdPublicationStatus(String idPublicationStatus) {
        this.idPublicationStatus = idPublicationStatus;
    }

    public void setLabelPublicationStatus(String labelPublicationStatus) {
        this.labelPublicationStatus = labelPublicationStatus;
    }
}
