/*
 * Models the delete-user options reply: a status code and a list of OptionData, alongside the
 * BaseResponse title and description.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent

import com.google.gson.annotations.SerializedName
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse
import java.io.Serializable

class DeleteUserOptionResponse : BaseResponse,
    Serializable {
    @SerializedName("statusCode")
    var statusCode: Int = 0

    @SerializedName("data")
    var data: ArrayList<OptionData> = ArrayList<OptionData>()

    constructor(
        title: String,
        description: String
    ) : super(title, description)

    /**
     * This no-arg form lets Gson keep the 0 and empty-list defaults when keys are missing.
     */
    constructor() : super()
}
