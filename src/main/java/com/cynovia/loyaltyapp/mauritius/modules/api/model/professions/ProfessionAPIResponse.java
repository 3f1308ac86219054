/*
 * Professions API reply body, made of the BaseApiResponseBody fields plus a payload of this
 * package's Data type that is read through Instantiator.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.professions;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import lombok.Setter;
import lombok.experimental.Accessors;
import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Accessors(prefix = "")
@Setter
public class ProfessionAPIResponse extends BaseApiResponseBody {
    @Expose
    @SerializedName("data")
    private Data data;

    /**
     * Returns the result of Instantiator.loadOrCreate for the stored field and Data's class name,
     * not the raw field.
     */
    public Data getData() {
        return Instantiator.loadOrCreate(data, Data.class.getName());
    }
}
