/*
 * Push token registration reply made of a status code and a body, whose getter goes through
 * Instantiator.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.push;

import lombok.Getter;
import lombok.Setter;
import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

@Getter
@Setter
public class SendTokenApiResponse implements Instantiator.Factory<SendTokenApiResponse> {
    @SerializedName("body")
    private Body body;
    @SerializedName("statusCode")
    private int statusCode;

    @Override
    public SendTokenApiResponse create() {
        return this;
    }

    /**
     * Takes the place of the Lombok getter and returns what Instantiator.loadOrCreate gives for
     * the stored body and Body's class name.
     */
    public Body getBody() {
        return Instantiator.loadOrCreate(body, Body.class.getName());
    }
}
