/*
 * Survey invitation request body; callers set the nullable fields, while the project identifier is
 * fixed and has no setter.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.vocsurvey

import com.google.gson.annotations.SerializedName

class SurveyInvitationRequest {
    @SerializedName("AdditionalData")
    var additionalData: AdditionalData? = null

    @SerializedName("StoreIdentifier")
    var storeIdentifier: String? = null

    @SerializedName("SurveyTakerUniqueIdentifier")
    var surveyTakerUniqueIdentifier: String? = null

    /**
     * Held as a plain string, and no date format is enforced here.
     */
    @SerializedName("TransactionDateTime")
    var transactionDateTime: String? = null

    @SerializedName("ProjectIdentifier")
    private val projectIdentifier = "SHEL_CSI"
}
