/*
 * Survey invitation reply holding creation time, invitation URL, offer identifier and URL expiry,
 * each mapped from a capitalized JSON key.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.vocsurvey;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import com.google.gson.annotations.SerializedName;

public class SurveyInvitationResponse extends BaseApiResponseBody {
    /**
     * Every value, including the two time fields, is kept as a raw string; nothing here parses or
     * checks a format.
     */
    @SerializedName("Created")
    private String created;
    @SerializedName("InvitationUrl")
    private String invitationUrl;
    @SerializedName("OfferIdentifier")
    private String offerIdentifier;
    @SerializedName("UrlExpiration")
    private String urlExpiration;

    public String getCreated() {
        return this.created;
    }

    public String getInvitationUrl() {
        return this.invitationUrl;
    }

    public String getOfferIdentifier() {
        return this.offerIdentifier;
    }

    public String getUrlExpiration() {
        return this.urlExpiration;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setInvitationUrl(String invitationUrl) {
        this.invitationUrl = invitationUrl;
    }

    public void setOfferIdentifier(String offerIdentifier) {
        this.offerIdentifier = offerIdentifier;
    }

    public void setUrlExpiration(String urlExpiration) {
        this.urlExpiration = urlExpiration;
    }
}
