package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import unnamed.xv2;

/**
 * An id and label string pair, both starting null. CatalogsItem holds its own lower-case
 * publicationstatus field.
 */
public class PublicationStatusGroupItem {

    @xv2("idPublicationStatus")
    private String idPublicationStatus;

    @xv2("labelPublicationStatus")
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
