/*
 * Result handed on from the member types call: a list on success, a code and message on failure,
 * or empty.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import java.util.List;

public class MemberTypesResponse extends BaseResponse {

    public MemberTypesResponse(String code, String message){ super(code, message);
    }

    public MemberTypesResponse(List<MemberTypesItem> memberTypesList) {
        this.memberTypesList = memberTypesList;
    }

    /**
     * Returns the list as stored, which is null after the error or no-arg constructor. This
     * differs from the membertypes Data getter, which substitutes an empty list.
     */
    public List<MemberTypesItem> getMemberTypesList() {
        return memberTypesList;
    }

    private  List<MemberTypesItem> memberTypesList;

    public MemberTypesResponse() {

    }

}
