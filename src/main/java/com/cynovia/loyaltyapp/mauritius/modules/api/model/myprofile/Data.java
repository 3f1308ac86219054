/*
 * Profile payload holding one "result" object. It serves as its own Instantiator factory, and
 * create() returns the same instance.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class Data implements Instantiator.Factory<Data>{

    @Override
    public Data create() {
        return this;
    }

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
