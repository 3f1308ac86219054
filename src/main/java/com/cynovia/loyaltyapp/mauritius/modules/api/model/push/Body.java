package com.cynovia.loyaltyapp.mauritius.modules.api.model.push;

import lombok.Getter;
import lombok.Setter;
import unnamed.Instantiator;
import unnamed.xv2;

@Getter
@Setter
public class Body implements Instantiator.Factory<Body> {

    @xv2("EndpointArn")
    private String endpointArn;
    @xv2("ResponseMetadata")
    private ResponseMetadata responseMetadata;

    @Override
    public Body create() {
        endpointArn = "";

        return this;
    }
}
