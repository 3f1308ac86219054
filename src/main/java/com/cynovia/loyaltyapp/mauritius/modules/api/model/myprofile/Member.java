/*
 * Holds one member's loyalty profile in a single object that Gson fills from API JSON and Room
 * stores in the member_profile table. Most string fields start as "", and most of their getters
 * turn a stored null back into "", so callers can compare without null checks. A handful of
 * getters return the raw field instead. The customStatus string drives the status checks against
 * the constants at the top, and it also picks the denominator in getProfileCompletion.
 * setMobilenumber trims numbers to the current country's length, getCardNumber hides two
 * placeholder texts, and copyObject and setEmpty copy or reset chosen subsets of fields.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.MobileNumberValidator;

import java.util.List;

import unnamed.CardNumberChecker;
import com.google.gson.annotations.Expose;
import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "member_profile")
@Keep
public class Member implements Instantiator.Factory<Member> {
    /**
     * Status values compared case-insensitively with customStatus. isLoyaltyUser accepts
     * LOYALTY_USER or LOYALTY_FB_USER, isNonLoyaltyUser accepts NON_LOYALTY_USER or
     * NON_LOYALTY_FB_USER, and isLoyaltyInitiatedUser accepts LOYALTY_INITIATED. isFbUser instead
     * matches any status containing "fb", so values such as LoyaltyPartialFBNV also count.
     */
    public static final String LOYALTY_USER = "Loyalty";
    public static final String LOYALTY_FB_USER = "LoyaltyFB";
    public static final String LOYALTY_AP = "LoyaltyAP";
    public static final String NON_LOYALTY_FB_USER = "NonLoyaltyFB";
    public static final String NON_LOYALTY_AP = "NonLoyaltyAP";
    public static final String LOYALTY_PARTIAL_NV_USER = "LoyaltyPartialNV";
    public static final String LOYALTY_PARTIAL_FB_NV = "LoyaltyPartialFBNV";
    public static final String LOYALTY_INITIATED = "LoyaltyInitiated";
    public static final String LOYALTY_FB_INITIATED = "LoyaltyFBInitiated";
    public static final String LOYALTY_PARTIAL_USER = "Loyalty-partial";

    public static final String NON_LOYALTY_PARTIAL_NV = "NonLoyaltyPartialNV";
    public static final String NON_LOYALTY_PARTIAL_FB_NV = "NonLoyaltyPartialFBNV";
    public static final String NON_LOYALTY_PARTIAL_AP = "NonLoyaltyPartialAP";
    public static final String NON_LOYALTY_PARTIAL_USER = "NonLoyalty-partial";

    public static final String GUEST_USER = "guest_user";
    public static final String NON_LOYALTY_USER = "NonLoyalty";
    public static final String LOYALTY_PARTIAL_USERNAME = "Loyalty-partial-username";

    public static final String TWO_WLS_CONFIRMED_USER = "2wls confirmed user";

    public static final String FORGOT_PASSWORD = "Forgot-Password";
    public static final String FORGOT_USERNAME = "Forgot-Username";

    public static final String COGNITO_STATUS_FORCE_CHANGE_PASSWORD = "FORCE_CHANGE_PASSWORD";
    public static final String COGNITO_STATUS_CONFIRMED = "CONFIRMED";

    /**
     * Points as display text with a comma as decimal separator. It has no JSON mapping here and is
     * parsed only by getPointsDouble.
     */
    String commaSeperatedPoints = "";
    private String userName = "";
    private String professionCode = "";
    private String professionName = "";
    private String countryCode = "";
    private String familyName = "";
    private boolean isCognitoUser;
    private String fbProfileId = "";
    @Expose
    @SerializedName("sub")
    private String sub = "";
    /**
     * Room treats 0 as unset when inserting and assigns the next rowid.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @Expose
    @SerializedName("login")
    private String login = "";
    @Expose
    @SerializedName("points")
    private double points = 0;
    @Expose
    @SerializedName("gender")
    private String gender = "";
    @Expose
    @SerializedName("firstname")
    private String firstname = "";
    @Expose
    @SerializedName("lastname")
    private String lastname = "";
    @Expose
    @SerializedName("mobilenumber")
    private String mobilenumber = "";
    @Expose
    @SerializedName("cardnumber")
    private String cardNumber = "";
    @Expose
    @SerializedName("tagNumber")
    private String tagNumber = "";
    @Expose
    @SerializedName("birthday")
    private String birthday = "";
    @Expose
    @SerializedName("address")
    private String address = "";
    @Expose
    @SerializedName("email")
    private String email = "";
    @Expose
    @SerializedName("city")
    private String city = "";
    @Expose
    @SerializedName("memberType")
    private String memberType = "";
    /**
     * Has no JSON key, so it is filled only through its setter or copyObject.
     */
    private String memberTypeCode = "";
    @Expose
    @SerializedName("level")
    private String level = "";
    @Expose
    @SerializedName("receiveSms")
    private String receiveSms = "";
    @Expose
    @SerializedName("receive_notif")
    private String receiveNotif = "";
    /**
     * Drives every status check and the profile completion formula, so an unexpected value makes
     * all of them false.
     */
    private String customStatus = "";
    /**
     * Neither copyObject nor setEmpty touches this list, and its getter may return null.
     */
    private List<PointsHistoryItem> pointsHistory;
    @Expose
    @SerializedName("postal_code")
    private String postalCode = "";
    private List<ServicesTypesItem> servicesTypes;
    @Expose
    @SerializedName("store")
    private String store = "";
    private long createdAt;
    @Expose
    @SerializedName("virtualCard")
    private String virtualCard = "";

    @Expose
    @SerializedName("pusharn")
    private String pusharn = "";

    /**
     * These four preference flags are strings defaulting to "false". setEmpty sets them to "", and
     * copyObject leaves them at "false".
     */
    @SerializedName("envoieemailinterne")
    private String prefEmailInternal = "false";
    @SerializedName("envoiesmsinterne")
    private String prefSMSInternal = "false";
    @SerializedName("envoieemailexterne")
    private String prefEmailExternal = "false";
    @SerializedName("envoiesmsexterne")
    private String prefSMSExternal = "false";
    @SerializedName("idVehiculeBrand")
    private String idVehicleBrand = "";
    @SerializedName("idFuelTypes")
    private String idFuelType = "";

    public String getPusharn() {
        return pusharn;
    }

    public void setPusharn(String pusharn) {
        this.pusharn = pusharn;
    }

    public String getVirtualCard() {
        return virtualCard;
    }

    public void setVirtualCard(String virtualCard) {
        this.virtualCard = virtualCard;
    }



    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    @SerializedName("creationDate")
    private String creationDate = "";

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public List<ServicesTypesItem> getServicesTypes() {
        return servicesTypes;
    }

    public void setServicesTypes(List<ServicesTypesItem> servicesTypes) {
        this.servicesTypes = servicesTypes;
    }

    public String getCommaSeperatedPoints() {
        // Null-safe getters like this one return "" for null. getProfessionName,
        // getMemberTypeCode, getReceiveSms, getFbProfileId and the plain string getters for card,
        // store, vehicle, fuel and preference fields return the field as stored.
        return commaSeperatedPoints == null ? "" : commaSeperatedPoints;
    }

    public void setCommaSeperatedPoints(String commaSeperatedPoints) {
        this.commaSeperatedPoints = commaSeperatedPoints;
    }

    public void setReceiveSms(String receiveSms) {
        this.receiveSms = receiveSms;
    }

    public String getCountryCode() {
        return countryCode == null ? "" : countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isCognitoUser() {
        return isCognitoUser;
    }

    public void setCognitoUser(boolean cognitoUser) {
        isCognitoUser = cognitoUser;
    }

    public String getFamilyName() {
        return familyName == null ? "" : familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }


    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfessionCode() {
        return professionCode == null ? "" : professionCode;
    }

    public void setProfessionCode(String professionCode) {
        this.professionCode = professionCode;
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    /**
     * Builds a new Member from the argument only; this instance is never read. A null argument
     * gives a cleared Member. Login, level, tag number, user name, country code, family name, the
     * Cognito and Facebook fields, id, pointsHistory, createdAt,
     * creationDate and the four preference flags are not copied and keep their defaults. The
     * servicesTypes list is shared by reference, not duplicated.
     */
    public Member copyObject(Member profileItem) {
        Member copyObj = new Member();
        if (profileItem == null) {
            copyObj.setEmpty();
        } else {
            copyObj.setAddress(profileItem.address);
            copyObj.setBirthday(profileItem.birthday);
            copyObj.setCardNumber(profileItem.cardNumber);
            copyObj.setProfessionCode(profileItem.professionCode);
            copyObj.setProfessionName(profileItem.professionName);
            copyObj.setCity(profileItem.city);
            copyObj.setGender(profileItem.gender);
            copyObj.setEmail(profileItem.email);
            copyObj.setFirstname(profileItem.firstname);
            copyObj.setLastname(profileItem.lastname);
            // copied as is, without the length trimming done by setMobilenumber
            copyObj.mobilenumber = profileItem.mobilenumber;
            copyObj.setPoints(profileItem.points);
            // Carrying the text over keeps getPointsDouble on the copy equal to the source, since
            // points and this string are set independently.
            copyObj.setCommaSeperatedPoints(profileItem.commaSeperatedPoints);
            copyObj.setReceiveNotif(profileItem.receiveNotif);
            copyObj.setReceiveSms(profileItem.receiveSms);
            copyObj.setSub(profileItem.sub);
            copyObj.setMemberType(profileItem.memberType);
            copyObj.setMemberTypeCode(profileItem.memberTypeCode);
            copyObj.setVirtualCard(profileItem.virtualCard);
            copyObj.setStore(profileItem.store);
            copyObj.setPostalCode(profileItem.postalCode);
            copyObj.setCustomStatus(profileItem.customStatus);
            copyObj.setIdVehicleBrand(profileItem.idVehicleBrand);
            copyObj.setIdFuelType(profileItem.idFuelType);
            copyObj.setServicesTypes(profileItem.servicesTypes);
            copyObj.setPusharn(profileItem.pusharn);
        }
        return copyObj;
    }

    /**
     * Unlike TextUtils.isEmpty, whitespace-only text counts as empty here, so "  " returns true.
     * getProfileCompletion depends on this.
     */
    private boolean isEmpty(String value) {
        if (value == null || value.trim().length() == 0)
            return true;
        return false;
    }

    /**
     * Resets only the listed fields in place. Login, sub, customStatus, tagNumber, level,
     * memberType, memberTypeCode, professionName, the user and country fields, the lists and the
     * id keep their values.
     */
    public void setEmpty() {
        address = "";
        birthday = "";
        cardNumber = "";
        city = "";
        gender = "";
        email = "";
        firstname = "";
        lastname = "";
        mobilenumber = "";
        points = 0;
        receiveSms = "";
        receiveNotif = "";
        professionCode = "";
        virtualCard = "";
        store = "";
        postalCode = "";
        prefEmailInternal = "";
        prefSMSInternal = "";
        prefEmailExternal = "";
        prefSMSExternal = "";
    }

    public String getSub() {
        return sub == null ? "" : sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getLogin() {
        return login == null ? "" : login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public double getPoints() {
        return points;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    /**
     * Swaps the comma for a dot before parsing, so "1234,5" gives 1234.5, and null or "" gives 0.
     * Text that is still not a plain number, such as "1.234,5" becoming "1.234.5", makes
     * Double.parseDouble throw NumberFormatException.
     */
    public double getPointsDouble() {
        return !TextUtils.isEmpty(commaSeperatedPoints) ? Double.parseDouble(commaSeperatedPoints.replace(",", ".")) : 0;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFirstname() {
        return firstname == null ? "" : firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname == null ? "" : lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getMobilenumber() {
        return mobilenumber == null ? "" : mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        // Nine is the fallback length whenever the country lookup chain throws.
        int numberLength = 9;
        try {
            numberLength = MobileNumberValidator.forCountry(ShellApplication.getInstance().getCountryHolder().getCountrySettings().getCountryDetails().getCountryCode()).getNumberLength();
        } catch (Exception e) {

        }
        // Keeps only the last numberLength characters, so a country prefix is dropped. For
        // example, "23051234567" with length 8 becomes "51234567". Null and shorter numbers are
        // stored unchanged.
        this.mobilenumber = mobilenumber != null && mobilenumber.length() > numberLength ? mobilenumber.substring(mobilenumber.length() - numberLength) : mobilenumber;
    }

    public String getCardNumber() {
        // Null, empty and the two placeholder texts (any case) all come back as "", so callers see
        // one "no card" value.
        if (cardNumber == null || TextUtils.isEmpty(cardNumber) || cardNumber.equalsIgnoreCase("Indisponible") || cardNumber.equalsIgnoreCase("Not available"))
            return "";
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMemberType() {
        return memberType == null ? "" : memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberTypeCode() {
        return memberTypeCode;
    }

    public void setMemberTypeCode(String memberTypeCode) {
        this.memberTypeCode = memberTypeCode;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getReceiveSms() {
        return receiveSms;
    }

    public String getReceiveNotif() {
        return receiveNotif == null ? "" : receiveNotif;
    }

    public void setReceiveNotif(String receiveNotif) {
        this.receiveNotif = receiveNotif;
    }

    public boolean isLoyaltyUser() {
        return getCustomStatus().equalsIgnoreCase(LOYALTY_USER) || getCustomStatus().equalsIgnoreCase(LOYALTY_FB_USER);
    }

    public boolean isNonLoyaltyUser() {
        return getCustomStatus().equalsIgnoreCase(NON_LOYALTY_USER) || getCustomStatus().equalsIgnoreCase(NON_LOYALTY_FB_USER);
    }

    public String getCustomStatus() {
        return customStatus == null ? "" : customStatus;
    }

    public void setCustomStatus(String customStatus) {
        this.customStatus = customStatus;
    }

    /**
     * True only when customStatus contains "fb" and the Cognito flag is also set.
     */
    public boolean isDualLoginEnabled() {
        return isFbUser() && isCognitoUser();
    }

    /**
     * Lower-cases first, so "FB", "Fb" and "fb" anywhere in the status all match.
     */
    public boolean isFbUser() {
        return getCustomStatus().toLowerCase().contains("fb");
    }

    public String getFbProfileId() {
        return fbProfileId;
    }

    public void setFbProfileId(String fbProfileId) {
        this.fbProfileId = fbProfileId;
    }

    public String getIdVehicleBrand() {
        return idVehicleBrand;
    }

    public void setIdVehicleBrand(String idVehicleBrand) {
        this.idVehicleBrand = idVehicleBrand;
    }

    public String getIdFuelType() {
        return idFuelType;
    }

    public void setIdFuelType(String idFuelType) {
        this.idFuelType = idFuelType;
    }

    /**
     * Returns a percentage from 0 to 100 of filled profile fields, reading the raw fields and
     * treating whitespace-only values as empty.
     */
    public int getProfileCompletion() {

        float input;
        int count = 0;
        // Loyalty users are scored out of 9, because a valid card, virtual card or tag adds a
        // ninth item. Everyone else is scored out of 8.
        if (!TextUtils.isEmpty(getCustomStatus()) && isLoyaltyUser()) {
            input = 9;
            // A physical card number counts only when CardNumberChecker returns
            // R.string.empty_string for it. A non-blank virtual card or tag counts without that
            // check.
            if ((!isEmpty(cardNumber) && new CardNumberChecker().check(cardNumber) == R.string.empty_string)|| !isEmpty(virtualCard) || !isEmpty(tagNumber)){
                count++;
            }
        } else
            input = 8;

        if (!isEmpty(address))
            count++;
        if (!isEmpty(birthday))
            count++;
        if (!isEmpty(city))
            count++;
        if (!isEmpty(gender))
            count++;
        if (!isEmpty(email))
            count++;
        if (!isEmpty(firstname))
            count++;
        if (!isEmpty(lastname))
            count++;
        if (!isEmpty(mobilenumber))
            count++;

        // The int product is divided by a float and rounded. A loyalty user with 6 fields and a
        // virtual card gets 700/9 = 77.8, which rounds to 78. A non-loyalty user with 6 fields
        // gets 600/8 = 75.
        return Math.round((count * 100) / input);
    }

    public String getTagNumber() {
        return tagNumber == null ? "" : tagNumber;
    }

    public void setTagNumber(String tagNumber) {
        this.tagNumber = tagNumber;
    }


    public List<PointsHistoryItem> getPointsHistory() {
        return pointsHistory;
    }

    public void setPointsHistory(List<PointsHistoryItem> pointsHistory) {
        this.pointsHistory = pointsHistory;
    }

    public String getPrefEmailInternal() {
        return prefEmailInternal;
    }

    public String getPrefSMSInternal() {
        return prefSMSInternal;
    }

    public String getPrefEmailExternal() {
        return prefEmailExternal;
    }

    public String getPrefSMSExternal() {
        return prefSMSExternal;
    }

    public void setPrefEmailInternal(String prefEmailInternal) {
        this.prefEmailInternal = prefEmailInternal;
    }

    public void setPrefSMSInternal(String prefSMSInternal) {
        this.prefSMSInternal = prefSMSInternal;
    }

    public void setPrefEmailExternal(String prefEmailExternal) {
        this.prefEmailExternal = prefEmailExternal;
    }

    public void setPrefSMSExternal(String prefSMSExternal) {
        this.prefSMSExternal = prefSMSExternal;
    }

    public boolean isLoyaltyInitiatedUser() {
        return getCustomStatus().equalsIgnoreCase(LOYALTY_INITIATED);
    }

    /**
     * Prints raw fields, so nulls appear as "null". pointsHistory, servicesTypes, virtualCard, the
     * four preference flags, idVehicleBrand and idFuelType are left out.
     */
    @Override
    public String toString() {
        return "Member{" +
                "commaSeperatedPoints='" + commaSeperatedPoints + '\'' +
                ", userName='" + userName + '\'' +
                ", professionCode='" + professionCode + '\'' +
                ", professionName='" + professionName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", familyName='" + familyName + '\'' +
                ", isCognitoUser=" + isCognitoUser +
                ", fbProfileId='" + fbProfileId + '\'' +
                ", sub='" + sub + '\'' +
                ", id=" + id +
                ", login='" + login + '\'' +
                ", points=" + points +
                ", gender='" + gender + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", mobilenumber='" + mobilenumber + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", tagNumber='" + tagNumber + '\'' +
                ", birthday='" + birthday + '\'' +
                ", address='" + address + '\'' +
                ", email='" + email + '\'' +
                ", city='" + city + '\'' +
                ", memberType='" + memberType + '\'' +
                ", memberTypeCode='" + memberTypeCode + '\'' +
                ", level='" + level + '\'' +
                ", receiveSms='" + receiveSms + '\'' +
                ", receiveNotif='" + receiveNotif + '\'' +
                ", customStatus='" + customStatus + '\'' +
                ", store='" + store + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", createdAt=" + createdAt +
                ", pusharn=" + pusharn +
                ", creationDate=" + creationDate +
                '}';
    }

    /**
     * Returns this same instance rather than a new one, after clearing tagNumber. All other fields
     * keep whatever they held.
     */
    @Override
    public Member create() {
        tagNumber = "";
        return this;
    }
}
