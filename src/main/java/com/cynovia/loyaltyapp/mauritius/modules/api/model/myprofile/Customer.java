/*
 * Gson-mapped customer profile covering identity, contact, address, points and opt-in settings. It
 * also holds lists of sales, service types, merged cards, orders and points history. Values stay
 * as JSON delivered them: numbers and dates are strings, three fields are typed Object, and lists
 * are null when their key is absent. Accessors only get and set fields; nothing is validated or
 * derived.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Customer {

     /**
      * Each entry is one sale with its own products list.
      */
     @SerializedName("customerSales")
     private List<CustomerSalesItem> customerSales;

    /**
     * This setting is a string, not a boolean, as are optinEmailInternal, optinEmailPartner,
     * optinSmsInternal and receiveSms, so compare them as text.
     */
    @SerializedName("optinSmsPartner")
    private String optinSmsPartner;

    @SerializedName("servicesTypes")
    private List<ServicesTypesItem> servicesTypes;

    /**
     * Each sale also carries site and store; those are separate values from these.
     */
    @SerializedName("site")
    private String site;

    @SerializedName("store")
    private String store;

    @SerializedName("street")
    private String street;

    @SerializedName("town")
    private String town;

    @SerializedName("zipCode")
    private String zipCode;

    public List<CustomerSalesItem> getCustomerSales() {
        return customerSales;
    }

    public void setCustomerSales(List<CustomerSalesItem> customerSales) {
        this.customerSales = customerSales;
    }

    public String getOptinSmsPartner() {
        return optinSmsPartner;
    }

    public void setOptinSmsPartner(String optinSmsPartner) {
        this.optinSmsPartner = optinSmsPartner;
    }

    public List<ServicesTypesItem> getServicesTypes() {
        return servicesTypes;
    }

    public void setServicesTypes(List<ServicesTypesItem> servicesTypes) {
        this.servicesTypes = servicesTypes;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * The getter spelling follows the JSON key "additionalAdress1". Renaming the Java field keeps
     * that key only while the annotation stays.
     */
    public String getAdditionalAdress1() {
        return additionalAdress1;
    }

    public void setAdditionalAdress1(String additionalAdress1) {
        this.additionalAdress1 = additionalAdress1;
    }

    public String getAdditionalAdress2() {
        return additionalAdress2;
    }

    public void setAdditionalAdress2(String additionalAdress2) {
        this.additionalAdress2 = additionalAdress2;
    }

    /**
     * Points come back as text. For example, Integer.parseInt("120") gives 120, but it throws
     * NumberFormatException on an empty or non-numeric value.
     */
    public String getAmountOfPoints() {
        return amountOfPoints;
    }

    public void setAmountOfPoints(String amountOfPoints) {
        this.amountOfPoints = amountOfPoints;
    }

    /**
     * Date-like fields such as birthday, creationDate and lastGiftDate are unparsed strings in
     * whatever format the server sends.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCodeCard() {
        return codeCard;
    }

    public void setCodeCard(String codeCard) {
        this.codeCard = codeCard;
    }

    public String getCountryCodeCustomer() {
        return countryCodeCustomer;
    }

    public void setCountryCodeCustomer(String countryCodeCustomer) {
        this.countryCodeCustomer = countryCodeCustomer;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getDailyAmountOfPoints() {
        return dailyAmountOfPoints;
    }

    public void setDailyAmountOfPoints(String dailyAmountOfPoints) {
        this.dailyAmountOfPoints = dailyAmountOfPoints;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns Object because the field accepts any JSON type. A text name arrives as String, so
     * cast only after an instanceof check.
     */
    public Object getFirstname() {
        return firstname;
    }

    public void setFirstname(Object firstname) {
        this.firstname = firstname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdFuelTypes() {
        return idFuelTypes;
    }

    public void setIdFuelTypes(String idFuelTypes) {
        this.idFuelTypes = idFuelTypes;
    }

    public String getIdTypeCustomer() {
        return idTypeCustomer;
    }

    public void setIdTypeCustomer(String idTypeCustomer) {
        this.idTypeCustomer = idTypeCustomer;
    }

    public String getIdVehiculeBrand() {
        return idVehiculeBrand;
    }

    public void setIdVehiculeBrand(String idVehiculeBrand) {
        this.idVehiculeBrand = idVehiculeBrand;
    }

    /**
     * Typed Object like firstname: with Gson's defaults, a number arrives as Double, text as
     * String and JSON null as null.
     */
    public Object getLastGiftCode() {
        return lastGiftCode;
    }

    public void setLastGiftCode(Object lastGiftCode) {
        this.lastGiftCode = lastGiftCode;
    }

    public String getLastGiftDate() {
        return lastGiftDate;
    }

    public void setLastGiftDate(String lastGiftDate) {
        this.lastGiftDate = lastGiftDate;
    }

    /**
     * Also typed Object, independent of lastGiftDate, which is a String.
     */
    public Object getLastGiftExpiration() {
        return lastGiftExpiration;
    }

    public void setLastGiftExpiration(Object lastGiftExpiration) {
        this.lastGiftExpiration = lastGiftExpiration;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * This list, like order and pointsHistory, is returned as stored and may be null, so guard
     * before iterating.
     */
    public List<MergedCardCodeItem> getMergedCardCode() {
        return mergedCardCode;
    }

    public void setMergedCardCode(List<MergedCardCodeItem> mergedCardCode) {
        this.mergedCardCode = mergedCardCode;
    }

    public String getOptinEmailInternal() {
        return optinEmailInternal;
    }

    public void setOptinEmailInternal(String optinEmailInternal) {
        this.optinEmailInternal = optinEmailInternal;
    }

    public String getOptinEmailPartner() {
        return optinEmailPartner;
    }

    public void setOptinEmailPartner(String optinEmailPartner) {
        this.optinEmailPartner = optinEmailPartner;
    }

    public String getOptinSmsInternal() {
        return optinSmsInternal;
    }

    public void setOptinSmsInternal(String optinSmsInternal) {
        this.optinSmsInternal = optinSmsInternal;
    }

    public List<OrderItem> getOrder() {
        return order;
    }

    public void setOrder(List<OrderItem> order) {
        this.order = order;
    }

    /**
     * Phone code and phone number are held apart and must be joined when a full number is needed.
     */
    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public List<PointsHistoryItem> getPointsHistory() {
        return pointsHistory;
    }

    public void setPointsHistory(List<PointsHistoryItem> pointsHistory) {
        this.pointsHistory = pointsHistory;
    }

    public String getReceiveSms() {
        return receiveSms;
    }

    public void setReceiveSms(String receiveSms) {
        this.receiveSms = receiveSms;
    }

    /**
     * Gson matches these fields to JSON by their annotations, not by position, so their order has
     * no effect.
     */
    @SerializedName("additionalAdress1")
    private String additionalAdress1;

    @SerializedName("additionalAdress2")
    private String additionalAdress2;

    @SerializedName("amountOfPoints")
    private String amountOfPoints;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("codeCard")
    private String codeCard;

    @SerializedName("countryCodeCustomer")
    private String countryCodeCustomer;

    @SerializedName("creationDate")
    private String creationDate;

    @SerializedName("dailyAmountOfPoints")
    private String dailyAmountOfPoints;

    @SerializedName("email")
    private String email;

    /**
     * Typed Object: Gson maps JSON strings to String, numbers to Double, objects to maps and
     * arrays to lists.
     */
    @SerializedName("firstname")
    private Object firstname;

    @SerializedName("gender")
    private String gender;

    @SerializedName("idFuelTypes")
    private String idFuelTypes;

    @SerializedName("idTypeCustomer")
    private String idTypeCustomer;

    @SerializedName("idVehiculeBrand")
    private String idVehiculeBrand;

    @SerializedName("lastGiftCode")
    private Object lastGiftCode;

    @SerializedName("lastGiftDate")
    private String lastGiftDate;

    @SerializedName("lastGiftExpiration")
    private Object lastGiftExpiration;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("mergedCardCode")
    private List<MergedCardCodeItem> mergedCardCode;

    @SerializedName("optinEmailInternal")
    private String optinEmailInternal;

    @SerializedName("optinEmailPartner")
    private String optinEmailPartner;

    @SerializedName("optinSmsInternal")
    private String optinSmsInternal;

    @SerializedName("order")
    private List<OrderItem> order;

    @SerializedName("phoneCode")
    private String phoneCode;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("pointsHistory")
    private List<PointsHistoryItem> pointsHistory;

    @SerializedName("receiveSms")
    private String receiveSms;


}
