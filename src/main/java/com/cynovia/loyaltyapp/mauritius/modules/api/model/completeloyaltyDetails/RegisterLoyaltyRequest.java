/*
 * Holds the body of the loyalty registration call; Gson maps each field to its JSON key through
 * SerializedName, and the class is Serializable so it can be passed whole. Requests come from the
 * no-argument constructor, whose initialisers leave most text as "" and both country codes as
 * "MUS", or from Builder.create, which passes the builder's values through the private
 * constructor's defaults. Setters can change any field afterwards, and toString gives a log form
 * with the password masked.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RegisterLoyaltyRequest implements Serializable {

    /**
     * Sent as "countrycode"; it is "MUS" by default, but Builder.create puts a non-empty tag
     * number here.
     */
    @SerializedName("countrycode")
    private String countrycode = "MUS";

    public String getCountrycode() {
        return countrycode;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    @SerializedName("context")
    private String context = "APPIBM";

    @SerializedName("phonenumber")
    private String phoneNumber = "";


    @SerializedName("codecard")
    private String codeCard = "";

    /**
     * idtypecustomer and store have no initialiser, so they stay null until a setter runs.
     */
    @SerializedName("idtypecustomer")
    private String idtypecustomer;

    /**
     * Empty by default and never set on the Builder path; toString hides it.
     */
    @SerializedName("password")
    private String password = "";


    @SerializedName("gender")
    private String gender = "";

    @SerializedName("firstname")
    private String firstname="";

    @SerializedName("lastname")
    private String lastname="";

    @SerializedName("phonecode")
    private String phonecode= "";

    @SerializedName("email")
    private String email="";

    @SerializedName("city")
    private String city="";

    /**
     * The Builder's address lands here, while its city lands in city.
     */
    @SerializedName("street")
    private String street="";

    @SerializedName("zipcode")
    private String zipcode="";



    @SerializedName("additionaladress1")
    private String additionaladress1 = "";

    @SerializedName("additionaladress2")
    private String additionaladress2 = "";

    /**
     * Separate from countrycode: nothing on the Builder path touches it, so it stays "MUS" unless
     * setCountrycodecustomer is called.
     */
    @SerializedName("countrycodecustomer")
    private String countrycodecustomer = "MUS";

    @SerializedName("birthday")
    private String birthday = "";

    @SerializedName("site")
    private String site = "";

    @SerializedName("store")
    private String store;

    /**
     * Keeps only the initialiser defaults, so unlike Builder.create, phonecode stays "" rather
     * than "230" and gender stays "" rather than "Mr".
     */
    public RegisterLoyaltyRequest() {
    }

    /**
     * The vehicle, fuel and opt-in fields start as null and are filled only through setters.
     */
    @SerializedName("idVehiculeBrand")
    private String idVehiculeBrand;


    @SerializedName("idFuelTypes")
    private String idFuelTypes;


    @SerializedName("optinEmailPartner")
    private String optinEmailPartner;


    /**
     * The JSON key "optinEmailInternal" belongs to the Java field prefEmailInternal; the key, not
     * the field name, is what gets sent.
     */
    @SerializedName("optinEmailInternal")
    private String prefEmailInternal;


    @SerializedName("optinSmsPartner")
    private String optinSmsPartner;


    /**
     * Likewise "optinSmsinternal" belongs to prefSMSInternal; its key differs in case from
     * "optinSmsPartner", and the key string is what goes over the wire.
     */
    @SerializedName("optinSmsinternal")
    private String prefSMSInternal;
    /**
     * Reached only through Builder.create. Null or empty text inputs become "", except tagNo,
     * where "MUS" is the fallback for countrycode, and gender, which ends as "Mr" when not given.
     * context and phonecode always get fixed values
     * here, whatever was passed.
     */
    private RegisterLoyaltyRequest(String firstName, String gender, String town, String membertype, String lastName, String dob, String phNumber, String emailID, String username, String aquitemCardNo, String tagNo, String ocupation, String insu, String address) {
        this.firstname = TextUtils.isEmpty(firstName) ? "" : firstName;
        this.gender = TextUtils.isEmpty(gender) ? "" : gender;;
        this.city = TextUtils.isEmpty(town) ? "" : town;;
        this.countrycode = "MUS";
        this.lastname = TextUtils.isEmpty(lastName) ? "" : lastName;;
        this.birthday = TextUtils.isEmpty(dob) ? "" : dob;
        this.phoneNumber = TextUtils.isEmpty(phNumber) ? "" : phNumber;
        this.email = TextUtils.isEmpty(emailID) ? "" : emailID;
        this.gender = TextUtils.isEmpty(gender) ? "Mr" : gender;
        this.codeCard = TextUtils.isEmpty(aquitemCardNo) ? "" : aquitemCardNo;
        // Example: without setTagNumber, or with "", countrycode stays "MUS"; any non-empty tag
        // number is sent under the "countrycode" key instead.
        this.countrycode = TextUtils.isEmpty(tagNo) ? "MUS" : tagNo;
        this.context = "APPIBM";
        this.phonecode = "230";
        this.street = TextUtils.isEmpty(address) ? "" : address;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCodeCard() {
        return codeCard;
    }

    public void setCodeCard(String codeCard) {
        this.codeCard = codeCard;
    }

    public String getIdtypecustomer() {
        return idtypecustomer;
    }

    public void setIdtypecustomer(String idtypecustomer) {
        this.idtypecustomer = idtypecustomer;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getPhonecode() {
        return phonecode;
    }

    public void setPhonecode(String phonecode) {
        this.phonecode = phonecode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getAdditionaladress1() {
        return additionaladress1;
    }

    public void setAdditionaladress1(String additionaladress1) {
        this.additionaladress1 = additionaladress1;
    }

    public String getCountrycodecustomer() {
        return countrycodecustomer;
    }

    public void setCountrycodecustomer(String countrycodecustomer) {
        this.countrycodecustomer = countrycodecustomer;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getAdditionaladress2() {
        return additionaladress2;
    }

    public void setAdditionaladress2(String additionaladress2) {
        this.additionaladress2 = additionaladress2;
    }
    public String getIdVehiculeBrand() {
        return idVehiculeBrand;
    }
    public void setIdVehiculeBrand(String idVehiculeBrand) {
        this.idVehiculeBrand = idVehiculeBrand;
    }

    public String getIdFuelTypes() {
        return idFuelTypes;
    }

    public void setIdFuelTypes(String idFuelTypes) {
        this.idFuelTypes = idFuelTypes;
    }

    /**
     * Returns the raw string, which is null unless set, not a boolean.
     */
    public String isOptinEmailPartner() {
        return optinEmailPartner;
    }

    public void setOptinEmailPartner(String optinEmailPartner) {
        this.optinEmailPartner = optinEmailPartner;
    }

    public String getPrefEmailInternal() {
        return prefEmailInternal;
    }

    public void setPrefEmailInternal(String prefEmailInternal) {
        this.prefEmailInternal = prefEmailInternal;
    }

    public String isOptinSmsPartner() {
        return optinSmsPartner;
    }

    public void setOptinSmsPartner(String optinSmsPartner) {
        this.optinSmsPartner = optinSmsPartner;
    }

    public String getPrefSMSInternal() {
        return prefSMSInternal;
    }

    public void setPrefSMSInternal(String prefSMSInternal) {
        this.prefSMSInternal = prefSMSInternal;
    }

    /**
     * True when firstname or gender is null or empty. A Builder-made request always has a gender
     * ("Mr" at least), so for those only firstname decides; a no-argument one starts with both
     * empty and stays empty until both are set.
     */
    public boolean isEmpty() {
        return  TextUtils.isEmpty(firstname) || TextUtils.isEmpty(gender);
    }
    
    /**
     * Stores values as given, null by default and unchecked; all cleanup and defaults happen in
     * the private constructor when create runs.
     */
    public static class Builder {
        private String firstname;
        private String gender;
        private String city;
        private String membertype;
        private String lastname;
        private String birthday;
        private String phoneNumber;
        private String email;
        private String username;
        private String cardNumber;
        private String tagNumber;
        private String profession;
        private String insurance;
        private String address;

        /**
         * The arguments are positional and all Strings, so their order must match the private
         * constructor's parameters exactly; a swap still compiles but sends values under the wrong
         * keys. Each call builds a new request from the builder's current values.
         */
        public RegisterLoyaltyRequest create() {
            return new RegisterLoyaltyRequest(
                    firstname,
                    gender,
                    city,
                    membertype,
                    lastname,
                    birthday,
                    phoneNumber,
                    email,
                    username,
                    cardNumber,
                    tagNumber,
                    profession,
                    insurance,
                    address
            );
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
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

        public Builder setInsurance(String insurance) {
            this.insurance = insurance;
            return this;
        }

        public Builder setLastname(String lastname) {
            this.lastname = lastname;
            return this;
        }

        public Builder setMembertype(String membertype) {
            this.membertype = membertype;
            return this;
        }

        /**
         * Holds only the local number; create fixes phonecode to "230".
         */
        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setProfession(String profession) {
            this.profession = profession;
            return this;
        }

        /**
         * The tag number ends up as the request's countrycode, not in a field of its own.
         */
        public Builder setTagNumber(String tagNumber) {
            this.tagNumber = tagNumber;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        /**
         * Stored and sent as given under "birthday"; no date format is applied on this path.
         */
        public Builder setbirthday(String birthday) {
            this.birthday = birthday;
            return this;
        }
    }
    public void setProfession(String profession) {
    }
    public String getProfession() {
        return "";
    }

    /**
     * In this log form the password is always printed as '***', city appears under the label
     * "town", and context and the two internal opt-in fields are left out.
     */
    @Override
    public String toString() {
        return "RegisterLoyaltyRequestMorocco{" +
                "countrycode='" + countrycode + '\'' +
                ", phonenumber='" + phoneNumber + '\'' +
                ", codecard='" + codeCard + '\'' +
                ", idtypecustomer='" + idtypecustomer + '\'' +
                ", password='***'" +
                ", gender='" + gender + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", phonecode='" + phonecode + '\'' +
                ", email='" + email + '\'' +
                ", town='" + city + '\'' +
                ", street='" + street + '\'' +
                ", zipcode='" + zipcode + '\'' +
                ", additionaladress1='" + additionaladress1 + '\'' +
                ", additionaladress2='" + additionaladress2 + '\'' +
                ", countrycodecustomer='" + countrycodecustomer + '\'' +
                ", birthday='" + birthday + '\'' +
                ", site='" + site + '\'' +
                ", store='" + store + '\'' +
                ", idVehiculeBrand='" + idVehiculeBrand + '\'' +
                ", idFuelTypes='" + idFuelTypes + '\'' +
                ", optinEmailPartner='" + optinEmailPartner + '\'' +
                ", optinSmsPartner='" + optinSmsPartner + '\'' +
                '}';
    }
}
