/*
 * Body of a push token registration reply, holding the endpoint ARN and the response metadata.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.push;

import lombok.Getter;
import lombok.Setter;
import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

@Getter
@Setter
public class Body implements Instantiator.Factory<Body> {

    @SerializedName("EndpointArn")
    private String endpointArn;
    @SerializedName("ResponseMetadata")
    private ResponseMetadata responseMetadata;

    /**
     * Returns this same instance after setting endpointArn to an empty string, and leaves
     * responseMetadata as it is.
     */
    @Override
    public Body create() {
        endpointArn = "";

        return this;
    }
}
