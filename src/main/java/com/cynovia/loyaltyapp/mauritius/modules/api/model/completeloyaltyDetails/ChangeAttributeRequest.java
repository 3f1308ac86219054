/*
 * Request body built as a string map: "source" is always "mobile", "sub" takes the given value and
 * "type" the tag. addCity adds an optional "city" entry.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails;

import java.util.HashMap;

public class ChangeAttributeRequest {

    /**
     * Leaves values null; addCity and getValues rely on the map made by the public constructor.
     */
    private ChangeAttributeRequest() {
    }

    private HashMap<String, String> values;

    /**
     * Calling it twice keeps only the last city, since the map holds one value per key.
     */
    public void addCity(String cityName) {
        this.values.put("city", cityName);
    }

    public HashMap<String, String> getValues() {
        return values;
    }

    public ChangeAttributeRequest(String value, String tag) {
        this.values = new HashMap<>();
        this.values.put("source", "mobile");
        this.values.put("sub", value);
        this.values.put("type", tag);
    }
}
