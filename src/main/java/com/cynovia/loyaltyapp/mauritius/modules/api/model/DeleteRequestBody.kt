/*
 * Request body for delete2WLSAccount, defaulting countrycode to "MUS" and context to "APPIBM".
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model

data class DeleteRequestBody(
        val countrycode: String? = "MUS",
        var context: String? = "APPIBM"
)
