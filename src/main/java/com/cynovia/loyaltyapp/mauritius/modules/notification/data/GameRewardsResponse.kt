/*
 * Gson model of a game reward reply that adds nullable status, code and message fields, each
 * filled from the JSON key of the same name, on top of BaseResponse.
 */
package com.cynovia.loyaltyapp.mauritius.modules.notification.data

import androidx.annotation.Keep
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
class GameRewardsResponse(title: String, description: String) : BaseResponse(title, description) {

    @SerializedName(value = "status")
    var status: String? = null

    @SerializedName(value = "code")
    var code: Int? = null

    @SerializedName(value = "message")
    var message: String? = null

}
