/*
 * Reply to a profile edit. It extends AquitemApiBaseResponse rather than the base class the other
 * wrappers here use. Its "data" is the myprofile package's Data, not this package's Data, which is
 * why the full class name is spelled out. getData passes the field and that class name to
 * Instantiator.loadOrCreate, and create() returns this.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.AquitemApiBaseResponse;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class EditProfileApiResponse extends AquitemApiBaseResponse implements Instantiator.Factory<EditProfileApiResponse> {

    @SerializedName("data")
    private com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Data data;

    public com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Data getData() {
        return Instantiator.loadOrCreate(data, com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Data.class.getName());
    }

    public void setData(com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Data data) {
        this.data = data;
    }


    @Override
    public EditProfileApiResponse create() {
        return this;
    }
}
