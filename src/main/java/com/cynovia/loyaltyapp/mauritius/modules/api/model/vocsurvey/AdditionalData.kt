/*
 * Constant country and language identifiers that Gson serializes under the CountryID and
 * LanguageID keys.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.vocsurvey

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class AdditionalData {
    @SerializedName("CountryID")
    private val countryID = "MUS"

    @SerializedName("LanguageID")
    private val languageID = "en-MU"
}
