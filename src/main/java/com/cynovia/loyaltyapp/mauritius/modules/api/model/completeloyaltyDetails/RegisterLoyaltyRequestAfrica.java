/*
 * Builds the body of a loyalty registration request that Gson turns into JSON using the
 * @SerializedName keys. Instances come only from the nested Builder, because the constructor is
 * private. The Builder's setters collect raw strings, create() hands them to the constructor, and
 * the constructor swaps every null or empty value for "", so no field is null right after
 * creation. Only the phone number can change later, through setPhoneNumberWithCode, and it is sent
 * under the key mobileNumber. isEmpty then reports whether any of the four fields it checks is
 * still blank.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class RegisterLoyaltyRequestAfrica {

    @SerializedName("firstname")
    private final String firstname;
    @SerializedName("gender")
    private final String gender;
    @SerializedName("city")

    private final String city;
    @SerializedName("membertype")

    private final String membertype;
    @SerializedName("lastname")
    private final String lastname;

    @SerializedName("birthday")
    private final String birthday;

    /**
     * Not final, unlike the other fields, so it can be replaced after create(); the JSON key is
     * mobileNumber, not the field name.
     */
    @SerializedName("mobileNumber")
    private String phoneNumberWithCode;
    @SerializedName("email")
    private final String email;
    @SerializedName("username")
    private final String username;
    @SerializedName("card_number")
    private final String cardNumber;
    @SerializedName("tag_number")
    private final String tagNumber;
    @SerializedName("insurance")
    private final String insurance;
    @SerializedName("address")
    private final String address;


    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getGender() {
        return gender;
    }

    public String getInsurance() {
        return insurance;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMembertype() {
        return membertype;
    }

    public String getPhoneNumberWithCode() {
        return phoneNumberWithCode;
    }

    public String getTagNumber() {
        return tagNumber;

    }

    public String getUsername() {
        return username;
    }

    /**
     * True when firstname, gender, city or membertype is empty; the other nine fields are not
     * checked. The constructor stores "" for any field the Builder never set, so a request built
     * with only firstname, gender and city returns true here, because membertype is "".
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(firstname) || TextUtils.isEmpty(gender)
                || TextUtils.isEmpty(city) || TextUtils.isEmpty(membertype);
    }

    /**
     * Stores the value as given, so null can end up here even though the constructor would have
     * replaced null with "".
     */
    public void setPhoneNumberWithCode(String phoneNumberWithCode) {
        this.phoneNumberWithCode = phoneNumberWithCode;
    }

    /**
     * Lists all thirteen fields in declaration order, each value in single quotes; the phone value
     * appears under phoneNumberWithCode rather than its JSON key.
     */
    @Override
    public String toString() {
        return "RegisterLoyaltyRequestAfrica{" +
                "firstname='" + firstname + '\'' +
                ", gender='" + gender + '\'' +
                ", city='" + city + '\'' +
                ", membertype='" + membertype + '\'' +
                ", lastname='" + lastname + '\'' +
                ", birthday='" + birthday + '\'' +
                ", phoneNumberWithCode='" + phoneNumberWithCode + '\'' +
                ", email='" + email + '\'' +
                ", username='" + username + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", tagNumber='" + tagNumber + '\'' +
                ", insurance='" + insurance + '\'' +
                ", address='" + address + '\'' +
                '}';
    }

    /**
     * Each argument is normalized the same way. TextUtils.isEmpty is true for null and for a
     * zero-length string, so both become "", while a string of spaces is kept as is. All
     * parameters are String, so a swapped position in the create() call still compiles; keep this
     * order in step with create().
     */
    private RegisterLoyaltyRequestAfrica(String firstname, String gender, String city, String membertype,

                                         String lastname, String birthday, String phoneNumberWithCode, String email, String username,
                                         String cardNumber, String tagNumber, String insurance,
                                         String address) {
        this.firstname = TextUtils.isEmpty(firstname) ? "" : firstname;
        this.gender = TextUtils.isEmpty(gender) ? "" : gender;
        this.city = TextUtils.isEmpty(city) ? "" : city;
        this.membertype = TextUtils.isEmpty(membertype) ? "" : membertype;
        this.lastname = TextUtils.isEmpty(lastname) ? "" : lastname;
        this.birthday = TextUtils.isEmpty(birthday) ? "" : birthday;
        this.phoneNumberWithCode = TextUtils.isEmpty(phoneNumberWithCode) ? "" : phoneNumberWithCode;
        this.email = TextUtils.isEmpty(email) ? "" : email;
        this.username = TextUtils.isEmpty(username) ? "" : username;
        this.cardNumber = TextUtils.isEmpty(cardNumber) ? "" : cardNumber;
        this.tagNumber = TextUtils.isEmpty(tagNumber) ? "" : tagNumber;
        this.insurance = TextUtils.isEmpty(insurance) ? "" : insurance;
        this.address = TextUtils.isEmpty(address) ? "" : address;
    }

    /**
     * Setters store values without checks and return this for chaining. Nothing is validated until
     * create(), which may be called several times and gives a new request each time with the
     * values set so far.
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
        private String profession;
        private String tagNumber;
        private String insurance;
        private String address;

        public Builder() {
        }

        /**
         * Passes phoneNumber into the phoneNumberWithCode slot, seventh of thirteen; this argument
         * order is the only link between Builder fields and request fields.
         */
        public RegisterLoyaltyRequestAfrica create() {
            return new RegisterLoyaltyRequestAfrica(firstname, gender, city, membertype,

                    lastname, birthday, phoneNumber, email, username, cardNumber,
                    tagNumber, insurance, address);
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
         * The value set here becomes phoneNumberWithCode and is serialized as mobileNumber.
         */
        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTagNumber(String tagNumber) {
            this.tagNumber = tagNumber;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setbirthday(String birthday) {
            this.birthday = birthday;
            return this;
        }
    }
}
