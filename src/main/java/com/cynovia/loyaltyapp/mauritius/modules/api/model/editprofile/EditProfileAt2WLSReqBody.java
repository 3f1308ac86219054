/*
 * Builds a second profile-edit body from a Member. It holds a fixed country code and context, plus
 * card, store, vehicle brand, fuel type, services, customer type and opt-in values. Each string is
 * copied only when it is non-null and non-empty. The services list is copied only when it is
 * non-null and non-empty. Only the first five fields carry @Expose.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.ServicesTypesItem;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfileAt2WLSReqBody {

    /**
     * Final constants with no setter, so every body carries the same countrycode and context.
     */
    @Expose
    @SerializedName("countrycode")
    private final String countrycode = "MUS";
    @Expose
    @SerializedName("context")
    private final String context = "APPIBM";
    @Expose
    @SerializedName("codecard")
    private String codecard;
    @Expose
    @SerializedName("receiveSms")
    private String receiveSms;
    @Expose
    @SerializedName("store")
    private String store;
    /**
     * Starts as "" rather than null, so a member with no brand leaves an empty string in the body;
     * the same holds for idFuelType below.
     */
    @SerializedName("idVehiculeBrand")
    private String idVehicleBrand = "";
    @SerializedName("idFuelTypes")
    private String idFuelType = "";

    @SerializedName("servicesTypes")
    private List<ServicesTypesItem> idServicesTypes;

    @SerializedName("idTypeCustomer")
    private String idTypeCustomer;


    /**
     * Sent as "optinEmailInternal"; the internal SMS preference below is sent as
     * "optinSmsinternal", with a lowercase i.
     */
    @SerializedName("optinEmailInternal")
    private String prefEmailInternal;
    @SerializedName("optinEmailPartner")
    private String optinEmailPartner;
    @SerializedName("optinSmsinternal")
    private String prefSMSInternal;
    @SerializedName("optinSmsPartner")
    private String optinSmsPartner;

    /**
     * member must be non-null, or the first getter call throws NullPointerException.
     */
    public EditProfileAt2WLSReqBody(Member member) {

        if (!isEmpty(member.getReceiveSms())) {
            setReceiveSms(member.getReceiveSms());
        }

        if (!isEmpty(member.getCardNumber())) {
            setCodecard(member.getCardNumber());
        }

        if (!isEmpty(member.getPrefEmailInternal())) {
            setPrefEmailInternal(member.getPrefEmailInternal());
        }

        // The member's external email and SMS preferences go to the partner opt-in fields; the
        // internal ones go to prefEmailInternal and prefSMSInternal.
        if (!isEmpty(member.getPrefEmailExternal())) {
            setOptinEmailPartner(member.getPrefEmailExternal());
        }

        if (!isEmpty(member.getPrefSMSExternal())) {
            setOptinSmsPartner(member.getPrefSMSExternal());
        }

        if (!isEmpty(member.getPrefSMSInternal())) {
            setPrefSMSInternal(member.getPrefSMSInternal());
        }

        if (!isEmpty(member.getStore())) {
            setStore(member.getStore());
        }

        if (!isEmpty(member.getIdFuelType())) {
            setIdFuelType(member.getIdFuelType());
        }

        if (!isEmpty(member.getIdVehicleBrand())) {
            setIdVehicleBrand(member.getIdVehicleBrand());
        }


        // The member's list object itself is stored, not a copy, so later changes to it show up in
        // this body.
        if(member.getServicesTypes() != null && !member.getServicesTypes().isEmpty())
        setIdServicesTypes(member.getServicesTypes());

        // getMemberType() must not return null here, since isEmpty() is called on it directly; an
        // empty string leaves idTypeCustomer null.
        if(!member.getMemberType().isEmpty())
        setIdTypeCustomer(member.getMemberType());

    }

    /**
     * Only null and zero length count as empty.
     */
    private boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public String getCodecard() {
        return codecard;
    }

    public String getIdFuelType() {
        return idFuelType;
    }

    public List<ServicesTypesItem> getIdServicesTypes() {
        return idServicesTypes;
    }

    public String getIdTypeCustomer() {
        return idTypeCustomer;
    }

    public String getIdVehicleBrand() {
        return idVehicleBrand;
    }

    public String getOptinEmailPartner() {
        return optinEmailPartner;
    }

    public String getOptinSmsPartner() {
        return optinSmsPartner;
    }

    public String getPrefEmailInternal() {
        return prefEmailInternal;
    }

    public String getPrefSMSInternal() {
        return prefSMSInternal;
    }

    public String getReceiveSms() {
        return receiveSms;
    }

    public String getStore() {
        return store;
    }

    public void setCodecard(String codecard) {
        this.codecard = codecard;
    }

    public void setIdFuelType(String idFuelType) {
        this.idFuelType = idFuelType;
    }

    public void setIdServicesTypes(List<ServicesTypesItem> idServicesTypes) {
        this.idServicesTypes = idServicesTypes;
    }

    public void setIdTypeCustomer(String idTypeCustomer) {
        this.idTypeCustomer = idTypeCustomer;
    }

    public void setIdVehicleBrand(String idVehicleBrand) {
        this.idVehicleBrand = idVehicleBrand;
    }

    public void setOptinEmailPartner(String optinEmailPartner) {
        this.optinEmailPartner = optinEmailPartner;
    }

    public void setOptinSmsPartner(String optinSmsPartner) {
        this.optinSmsPartner = optinSmsPartner;
    }

    public void setPrefEmailInternal(String prefEmailInternal) {
        this.prefEmailInternal = prefEmailInternal;
    }

    public void setPrefSMSInternal(String prefSMSInternal) {
        this.prefSMSInternal = prefSMSInternal;
    }

    public void setReceiveSms(String receiveSms) {
        this.receiveSms = receiveSms;
    }

    public void setStore(String store) {
        this.store = store;
    }
}
