/*
 * Gson turns this into the JSON of the Facebook registration call. Every field is mutable and
 * filled one setter at a time, and Gson reads the fields directly, not through getters. Under
 * Gson's default settings a String left null is left out of the JSON.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.register;

import com.google.gson.annotations.SerializedName;

/**
 * Body of regusterfb, filled through setters by SignupViewModel.submitFbRegistration. Keys follow
 * RegisterUserRequest (firstname, lastname, gender, otp, type, dob, email) and the fb requests
 * (facebookId); "source" is not confirmed by any other class.
 */
public class RegisterFbRequest {

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("gender")
    private String gender;

    /**
     * A primitive long, so it is always serialized, as 0 when setFacebookId was never called.
     */
    @SerializedName("facebookId")
    private long facebookId;

    @SerializedName("otp")
    private String otp;

    @SerializedName("source")
    private String source;

    @SerializedName("type")
    private String type;

    @SerializedName("dob")
    private String dob;

    @SerializedName("email")
    private String email;

    /**
     * Only these five fields have getters; facebookId, otp, source and type are write-only and
     * reach the server only through serialization.
     */
    public String getFirstname() { return firstname; }
    public String getLastname() { return lastname; }
    public String getGender() { return gender; }
    public String getDob() { return dob; }
    public String getEmail() { return email; }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setFacebookId(long facebookId) {
        this.facebookId = facebookId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
