package com.cynovia.loyaltyapp.mauritius.modules.api.model.push;

import lombok.Getter;
import lombok.Setter;
import unnamed.Instantiator;
import unnamed.xv2;

@Getter
@Setter
public class SendTokenApiResponse implements Instantiator.Factory<SendTokenApiResponse> {
    @xv2("body")
    private Body body;
    @xv2("statusCode")
    private int statusCode;

    @Override
    public SendTokenApiResponse create() {
        return this;
    }

    /**
     * The body goes through Instantiator.loadOrCreate. statusCode is a primitive and is zero when
     * never set.
     */
    public Body getBody() {
        return Instantiator.loadOrCreate(body, Body.class.getName());
    }
}
