/*
 * Registration payload that Gson writes as JSON under the key given on each field. Instances come
 * only from the nested Builder, whose create call passes the collected values to the private
 * constructor. After that, ccode, phoneNumber, type and language can still be changed through
 * setters, while the other fields are final. isEmpty lets a caller check the minimum profile
 * fields before sending.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.user.registeruser;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class RegisterUserRequest {

    @SerializedName("firstname")
    private final String firstname;

    @SerializedName("gender")
    private final String gender;

    @SerializedName("city")
    private final String city;

    @SerializedName("otp")
    private final String otp;

    @SerializedName("profession")
    private final String profession;

    /**
     * Not final, unlike most fields, so setType can adjust it after the Builder has produced the
     * request.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("lastname")
    private final String lastname;

    /**
     * Mutable, together with phoneNumber, so both can be set after construction; they use the same
     * ccode and phone_number keys as ValidateOtpRequest.
     */
    @SerializedName("ccode")
    private String ccode;

    @SerializedName("password")
    private final String password;

    @SerializedName("dob")
    private final String dob;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("email")
    private final String email;

    @SerializedName("username")
    private final String username;


    private String language;

    @SerializedName("termsandconditions")
    private final String termsandconditions;

    public String getCcode() {
        return ccode;
    }

    public String getCity() {
        return city;
    }

    public String getDob() {
        return this.dob;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getGender() {
        return gender;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastname() {
        return lastname;
    }

    public String getOtp() {
        return otp;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfession() {
        return this.profession;
    }

    /**
     * A constant with no backing field. Gson serializes fields, not getters, so this value is not
     * in the JSON and is available only to code that calls this getter.
     */
    public String getSource() {
        return "mobile";
    }

    public String getTermsandconditions() {
        return termsandconditions;
    }

    public String getType() {
        return type;
    }

    public String getUsername() {
        return this.username;
    }

    /**
     * True when any of firstname, gender, city or otp is null or the empty string; other fields,
     * password and username included, are not checked. Example: firstname "Ana", gender "F", city
     * "", otp "1234" gives true because of city.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(firstname) ||
                TextUtils.isEmpty(gender) ||
                TextUtils.isEmpty(city) ||
                TextUtils.isEmpty(otp);
    }

    /**
     * Setters on the built request reach only the four non-final fields; the Builder's setters
     * cover the rest before create.
     */
    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "RegisterUserRequest{" +
                "firstname='" + firstname + '\'' +
                ", gender='" + gender + '\'' +
                ", city='" + city + '\'' +
                ", otp='" + otp + '\'' +
                ", profession='" + profession + '\'' +
                ", type='" + type + '\'' +
                ", lastname='" + lastname + '\'' +
                ", ccode='" + ccode + '\'' +
                ", password='" + password + '\'' +
                ", dob='" + dob + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", email='" + email + '\'' +
                ", username='" + username + '\'' +
                ", language='" + language + '\'' +
                ", termsandconditions='" + termsandconditions + '\'' +
                '}';
    }

    /**
     * Private, so the Builder is the only way in. Every parameter is a String, so the compiler
     * cannot catch two arguments swapped in position, and create must keep the same order as this
     * list.
     */
    private RegisterUserRequest(String firstname, String gender, String city,
                                String otp, String profession, String type,
                                String lastname, String ccode, String password,
                                String dob, String phoneNumber, String email,
                                String username, String language, String postalCode,
                                String address, String store, String termsandconditions) {

        this.firstname = firstname;
        this.gender = gender;
        this.city = city;
        this.otp = otp;
        this.profession = profession;
        this.type = type;
        this.lastname = lastname;
        this.ccode = ccode;
        this.password = password;
        this.dob = dob;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.username = username;
        this.language = language;
        this.termsandconditions = termsandconditions;
    }

    /**
     * Collects values through chained setters, each returning this builder; any setter not called
     * leaves its value null in the built request.
     */
    public static class Builder {

        private String address;

        private String ccode;

        private String city;

        private String dob;

        private String email;

        private String firstname;

        private String gender;

        private String language;

        private String lastname;

        private String otp;

        private String password;

        private String phoneNumber;

        private String postalCode;

        private String profession;

        private String store;

        private String termsandconditions;

        private String type;

        private String username;

        /**
         * Builds a new request from the current values on each call, so one builder can produce
         * several requests. Later setter calls do not change requests already built, because the
         * values are copied into the new object's fields.
         */
        public RegisterUserRequest create() {

            return new RegisterUserRequest(firstname, gender, city, otp, profession, type, lastname, ccode, password, dob, phoneNumber, email, username, language, postalCode, address, store, termsandconditions);
        }

        public Builder setAddress(String address) {

            this.address = address;
            return this;
        }

        public Builder setCcode(String ccode) {

            this.ccode = ccode;
            return this;
        }

        public Builder setCity(String city) {

            this.city = city;
            return this;
        }

        public Builder setDob(String dob) {

            this.dob = dob;
            return this;
        }

        public Builder setEmail(String email) {

            this.email = email;
            return this;
        }

        public Builder setFirstname(String firstname) {

            this.firstname = firstname;
            return this;
        }

        public Builder setGender(String gender) {

            this.gender = gender;
            return this;
        }

        public Builder setLanguage(String language) {

            this.language = language;
            return this;
        }

        public Builder setLastname(String lastname) {

            this.lastname = lastname;
            return this;
        }

        public Builder setOtp(String otp) {

            this.otp = otp;
            return this;
        }

        public Builder setPassword(String password) {

            this.password = password;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {

            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setPostalCode(String postalCode) {

            this.postalCode = postalCode;
            return this;
        }

        public Builder setProfession(String profession) {

            this.profession = profession;
            return this;
        }

        public Builder setStore(String store) {

            this.store = store;
            return this;
        }

        public Builder setTermsAndConditions(String termsandconditions) {

            this.termsandconditions = termsandconditions;
            return this;
        }

        public Builder setType(String type) {

            this.type = type;
            return this;
        }

        public Builder setUsername(String username) {

            this.username = username;
            return this;
        }
    }
}
