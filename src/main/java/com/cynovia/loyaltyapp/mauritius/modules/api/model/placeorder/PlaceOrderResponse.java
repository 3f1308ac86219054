/*
 * Place-order reply that can hold an order payload or, through BaseResponse, an error title and
 * description.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.placeorder;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;
import unnamed.Instantiator;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@Accessors(prefix = "")
public class PlaceOrderResponse extends BaseResponse implements Instantiator.Factory<PlaceOrderResponse> {

    private  Data data;
    @Override
    public PlaceOrderResponse create() {
        return this;
    }

    /**
     * Takes the place of the Lombok getter and returns what Instantiator.loadOrCreate gives for
     * the stored field and the place-order Data class name.
     */
    public Data getData() {
        return Instantiator.loadOrCreate(data, Data.class.getName());
    }

    /**
     * Error form of the reply, in which data stays unset.
     */
    public PlaceOrderResponse(String title, String description) {
        super(title, description);
    }
}
