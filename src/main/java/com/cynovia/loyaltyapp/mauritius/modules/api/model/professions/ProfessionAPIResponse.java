package com.cynovia.loyaltyapp.mauritius.modules.api.model.professions;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import lombok.Setter;
import lombok.experimental.Accessors;
import unnamed.Instantiator;
import unnamed.rk0;
import unnamed.xv2;

@Accessors(prefix = "")
@Setter
public class ProfessionAPIResponse extends BaseApiResponseBody {
    @rk0
    @xv2("data")
    private Data data;

    /**
     * Only data has a getter. It goes through Instantiator.loadOrCreate rather than returning the
     * field.
     */
    public Data getData() {
        return Instantiator.loadOrCreate(data, Data.class.getName());
    }
}
