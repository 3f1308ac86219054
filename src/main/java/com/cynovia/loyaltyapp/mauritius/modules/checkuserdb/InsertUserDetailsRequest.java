package com.cynovia.loyaltyapp.mauritius.modules.checkuserdb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of insertuserdetails: the member's profile, stored in the back end's user table when
 * checkdbuser says it is not there yet. The home screen sends the dial code without "+" and the
 * context "IBM".
 */
public class InsertUserDetailsRequest {

    @SerializedName("sub")
    @Expose
    private final String sub;

    @SerializedName("stage")
    @Expose
    private final String stage;

    @SerializedName("mobilenumber")
    @Expose
    private final String mobileNumber;

    @SerializedName("dialcode")
    @Expose
    private final String dialCode;

    @SerializedName("customstatus")
    @Expose
    private final String customStatus;

    @SerializedName("context")
    @Expose
    private final String context;

    @SerializedName("countrycode")
    @Expose
    private final String countryCode;

    @SerializedName("profession")
    @Expose
    private final String profession;

    @SerializedName("firstname")
    @Expose
    private final String firstName;

    @SerializedName("lastname")
    @Expose
    private final String lastName;

    @SerializedName("gender")
    @Expose
    private final String gender;

    @SerializedName("membertype")
    @Expose
    private final String memberType;

    @SerializedName("birthday")
    @Expose
    private final String birthday;

    @SerializedName("city")
    @Expose
    private final String city;

    public InsertUserDetailsRequest(String sub, String stage, String mobileNumber, String dialCode,
                                    String customStatus, String context, String countryCode,
                                    String profession, String firstName, String lastName,
                                    String gender, String memberType, String birthday, String city) {
        this.sub = sub;
        this.stage = stage;
        this.mobileNumber = mobileNumber;
        this.dialCode = dialCode;
        this.customStatus = customStatus;
        this.context = context;
        this.countryCode = countryCode;
        this.profession = profession;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.memberType = memberType;
        this.birthday = birthday;
        this.city = city;
    }
}
