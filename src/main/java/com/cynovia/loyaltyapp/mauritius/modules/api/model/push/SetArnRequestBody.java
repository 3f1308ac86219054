/*
 * Request body linking a push ARN to a user identifier, sent under the JSON keys pushnarn and sub.
 * Both values are fixed at construction.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.push;

import lombok.Getter;
import lombok.experimental.Accessors;
import com.google.gson.annotations.SerializedName;

@Getter
@Accessors(prefix = "")
public class SetArnRequestBody {

    @SerializedName("pushnarn")
    private final String arn;
    @SerializedName("sub")
    private final String sub;

    public SetArnRequestBody(final String arn, final String sub) {
        this.arn = arn;
        this.sub = sub;
    }
}
