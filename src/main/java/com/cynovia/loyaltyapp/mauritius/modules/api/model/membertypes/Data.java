/*
 * Payload of the member types reply holding the "membertypes" list. It serves as its own
 * Instantiator factory, and create() returns the same instance.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes;

import java.util.ArrayList;
import java.util.List;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class Data implements Instantiator.Factory<Data>{


    @Override
    public Data create() {
        return this;
    }
    /**
     * Never returns null. When the field is null, each call returns a fresh empty list, so items
     * added to that list are not stored back in the field.
     */
    public List<MemberTypesItem> getMemberTypesList() {
            if (memberTypesList != null){
                return  memberTypesList;
            }
        return  new ArrayList<>(0);
    }

    public void setMemberTypesList(List<MemberTypesItem> memberTypesList) {
        this.memberTypesList = memberTypesList;
    }

    @SerializedName("membertypes")
    private  List<MemberTypesItem> memberTypesList;


}
