/*
 * Models the delete-account reply: the BaseResponse title and description, plus a message and a
 * status code that stay null when absent.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.deleteaccount

import androidx.annotation.Keep
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse

@Keep
class DeleteAccountResponse(title: String = "", description: String = "") :
    BaseResponse(title,description) {

    val message:String? = null
    val statusCode:Int? = null
}
