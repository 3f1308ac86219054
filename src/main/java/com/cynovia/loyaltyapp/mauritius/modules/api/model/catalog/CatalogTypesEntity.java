/*
 * Catalog type record with three roles: it is read by Gson, stored by Room as the root of the
 * type, category and item chain, and passed between Android components as a Parcelable. Its
 * idTypeCatalog string is the primary key that CatalogCategoriesEntity references. Parcelling
 * covers the four string fields through writeToParcel and the Parcel constructor, which must keep
 * the same order. getIdTypeCatalogInt gives a numeric view of the id.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity(tableName = "catalog_types_entity")
@Keep
public class CatalogTypesEntity implements Parcelable {

    /**
     * This is the primary key and its column is NOT NULL. Category rows point to this value, so a
     * type must be stored before its categories.
     */
    @SerializedName("idTypeCatalog")
    @PrimaryKey
    @NonNull
    private String idTypeCatalog;

    @SerializedName("labelType")
    private String labelType;

    @SerializedName("withdrawal")
    private String withdrawal;

    /**
     * This field has no SerializedName, so Gson maps it under its own field name, reqValidation.
     */
    private String reqValidation;

    @SerializedName("gasStationList")
    private List<GasStation> gasStationList;

    public CatalogTypesEntity(String idTypeCatalog, String labelType, String withdrawal, String reqValidation, List<GasStation> gasStationList) {
        this.idTypeCatalog = idTypeCatalog;
        this.labelType = labelType;
        this.withdrawal = withdrawal;
        this.reqValidation = reqValidation;
        this.gasStationList = gasStationList;
    }

    public List<GasStation> getGasStationList() {
        return gasStationList;
    }

    public String getIdTypeCatalog() {
        return idTypeCatalog;
    }

    /**
     * Returns the id as an int and gives 0 when it is null or empty. For example, "7" gives 7,
     * while text that is not an integer throws NumberFormatException.
     */
    public int getIdTypeCatalogInt() {
        if (!TextUtils.isEmpty(idTypeCatalog)) {
            return Integer.parseInt(idTypeCatalog);
        }
        return 0;
    }

    public String getLabelType() {
        return labelType;
    }

    public String getReqValidation() {
        return reqValidation;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    public void setGasStationList(List<GasStation> gasStationList) {
        this.gasStationList = gasStationList;
    }

    public void setIdTypeCatalog(String idTypeCatalog) {
        this.idTypeCatalog = idTypeCatalog;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public void setReqValidation(String reqValidation) {
        this.reqValidation = reqValidation;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them. gasStationList is not in
     * the parcel, so an instance rebuilt here has it null.
     */
    protected CatalogTypesEntity(Parcel in) {
        idTypeCatalog = in.readString();
        labelType = in.readString();
        withdrawal = in.readString();
        reqValidation = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a parcel and to
     * allocate typed arrays of them.
     */
    public static final Creator<CatalogTypesEntity> CREATOR = new Creator<CatalogTypesEntity>() {
        @Override
        public CatalogTypesEntity createFromParcel(Parcel in) {
            return new CatalogTypesEntity(in);
        }

        @Override
        public CatalogTypesEntity[] newArray(int size) {
            return new CatalogTypesEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them. Changing one side
     * without the other shifts every value read back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(idTypeCatalog);
        parcel.writeString(labelType);
        parcel.writeString(withdrawal);
        parcel.writeString(reqValidation);
    }
}
