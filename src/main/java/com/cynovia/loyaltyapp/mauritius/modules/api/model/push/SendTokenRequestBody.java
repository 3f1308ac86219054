/*
 * Request body for a push device token. Gson uses the field names devicetoken and type as its
 * keys.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.push;

import lombok.Getter;
import lombok.experimental.Accessors;

@Getter
@Accessors(prefix = "")
public class SendTokenRequestBody {

    private final String devicetoken;
    private final String type;

    public SendTokenRequestBody(final String devicetoken) {
        this.devicetoken = devicetoken;
        // Every instance reports the android type.
        this.type = "android";
    }
}
