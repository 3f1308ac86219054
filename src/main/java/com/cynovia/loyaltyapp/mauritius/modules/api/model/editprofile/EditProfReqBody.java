/*
 * Builds the JSON body for a profile edit from a Member. The constructor copies twelve text fields
 * only when each is non-null and non-empty, so a blank value on the Member leaves that field null.
 * sub is copied as it is. type and membertype are set only through their setters. membertype is
 * the one field with neither @Expose nor @SerializedName.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfReqBody {

    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * Sent under the JSON key "dob".
     */
    @Expose
    @SerializedName("dob")
    private String birthday;
    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("sub")
    private String sub;
    @Expose
    @SerializedName("receive_notif")
    private String receiveNotif;
    @Expose
    @SerializedName("receive_sms")
    private String receiveSms;
    @Expose
    @SerializedName("mobilenumber")
    private String mobilenumber;
    @Expose
    @SerializedName("profession")
    private String profession;
    @Expose
    @SerializedName("postalcode")
    private String postalCode;
    @Expose
    @SerializedName("type")
    private String type;

    private String membertype;

    /**
     * member must be non-null, or the first getter call throws NullPointerException. For example,
     * a gender of "M" is copied, while a firstname of "" leaves firstname null.
     */
    public EditProfReqBody(Member member) {
        if (!isEmpty(member.getGender())) {
            setGender(member.getGender());
        }
        if (!isEmpty(member.getFirstname())) {
            setFirstname(member.getFirstname());
        }
        if (!isEmpty(member.getLastname())) {
            setLastname(member.getLastname());
        }
        if (!isEmpty(member.getBirthday())) {
            setBirthday(member.getBirthday());
        }
        if (!isEmpty(member.getCity())) {
            setCity(member.getCity());
        }
        if (!isEmpty(member.getAddress())) {
            setAddress(member.getAddress());
        }
        if (!isEmpty(member.getEmail())) {
            setEmail(member.getEmail());
        }
        if (!isEmpty(member.getMobilenumber())) {
            setMobilenumber(member.getMobilenumber());
        }
        if (!isEmpty(member.getReceiveNotif())) {
            setReceiveNotif(member.getReceiveNotif());
        }
        if (!isEmpty(member.getReceiveSms())) {
            setReceiveSms(member.getReceiveSms());
        }
        // The profession field takes the member's profession code.
        if (!isEmpty(member.getProfessionCode())) {
            setProfession(member.getProfessionCode());
        }
        if (!isEmpty(member.getPostalCode())) {
            setPostalCode(member.getPostalCode());
        }
        // No emptiness check here, so a null or empty sub on the member is copied straight across,
        // unlike the fields above.
        setSub(member.getSub());
    }

    /**
     * Only null and zero length count as empty; a string of spaces is treated as a value and
     * copied.
     */
    private boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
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

    public String getLastname() {
        return lastname;
    }

    public String getMembertype() {
        return membertype;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProfession() {
        return profession;
    }

    public String getReceiveNotif() {
        return receiveNotif;
    }

    public String getReceiveSms() {
        return receiveSms;
    }

    public String getSub() {
        return sub;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMembertype(String membertype) {
        this.membertype = membertype;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setReceiveNotif(String receiveNotif) {
        this.receiveNotif = receiveNotif;
    }

    public void setReceiveSms(String receiveSms) {
        this.receiveSms = receiveSms;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setType(String type) {
        this.type = type;
    }
}
