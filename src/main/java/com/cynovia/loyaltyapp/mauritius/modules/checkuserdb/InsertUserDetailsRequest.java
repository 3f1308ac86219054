/*
 * Immutable request body that Gson writes as a flat JSON object of fourteen string fields. It has
 * no getters, so the values are set only through the constructor and leave the object through
 * serialization.
 */
package com.cynovia.loyaltyapp.mauritius.modules.checkuserdb;

import com.google.gson.annotations.SerializedName;

/**
 * Body of insertuserdetails, built by HomePageViewModel when checkdbuser says the user is not stored
 * yet. Arguments follow that call: sub and stage of the check request, mobile number, dial code
 * without "+", loyalty status, source ("IBM"), country code, profession, first and last name,
 * gender, member type code, birthday and city. Keys follow RegisterUserRequest where it has the
 * same field; stage, source, countrycode and membertype are not confirmed by any other class.
 */
public class InsertUserDetailsRequest {

    @SerializedName("sub")
    private final String sub;

    @SerializedName("stage")
    private final String stage;

    @SerializedName("phone_number")
    private final String phoneNumber;

    /**
     * ccode carries whatever the caller passes; no prefix is added or stripped here.
     */
    @SerializedName("ccode")
    private final String ccode;

    @SerializedName("type")
    private final String type;

    @SerializedName("source")
    private final String source;

    @SerializedName("countrycode")
    private final String countryCode;

    @SerializedName("profession")
    private final String profession;

    @SerializedName("firstname")
    private final String firstname;

    @SerializedName("lastname")
    private final String lastname;

    @SerializedName("gender")
    private final String gender;

    @SerializedName("membertype")
    private final String memberType;

    /**
     * dob is a plain string, so its date format is whatever the caller supplies.
     */
    @SerializedName("dob")
    private final String dob;

    @SerializedName("city")
    private final String city;

    /**
     * All fourteen parameters are Strings in the same order as the fields, so two swapped
     * arguments still compile. Null arguments stay null, and Gson by default leaves null fields
     * out of the JSON.
     */
    public InsertUserDetailsRequest(String sub, String stage, String phoneNumber, String ccode, String type, String source, String countryCode, String profession, String firstname, String lastname, String gender, String memberType, String dob, String city) {
        this.sub = sub;
        this.stage = stage;
        this.phoneNumber = phoneNumber;
        this.ccode = ccode;
        this.type = type;
        this.source = source;
        this.countryCode = countryCode;
        this.profession = profession;
        this.firstname = firstname;
        this.lastname = lastname;
        this.gender = gender;
        this.memberType = memberType;
        this.dob = dob;
        this.city = city;
    }
}
