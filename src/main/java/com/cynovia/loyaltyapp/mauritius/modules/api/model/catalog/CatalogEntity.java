/*
 * Catalog item record used three ways: as a Gson-mapped API object, as a Room table row, and as a
 * Serializable value that can be passed whole. Each item is keyed by idCatalog and belongs to a
 * category through idCategoryCatalog. This completes the stored chain of type, then category, then
 * item. Every field, including prices, points, quantities and dates, is kept as the string
 * received. Only getFinalValueDouble parses a number, and getLabelSupplier is the only getter that
 * replaces null.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Rows reference CatalogCategoriesEntity.idCategoryCatalog. With constraints enforced, an item
 * must be inserted after its category. A null idCategoryCatalog skips the check.
 */
@Entity(tableName = "catalog_entity", foreignKeys = @ForeignKey(entity = CatalogCategoriesEntity.class,
        parentColumns = "idCategoryCatalog", childColumns = "idCategoryCatalog"))
@Keep
public class CatalogEntity implements Serializable {

    @SerializedName("creationDate")
    private String creationDate;

    @SerializedName("description")
    private String description;

    @SerializedName("estimatedDelivery")
    private String estimatedDelivery;

    @SerializedName("faceValue")
    private String faceValue;

    @SerializedName("finalValue")
    private String finalValue;

    /**
     * This is the primary key and its column is NOT NULL, so inserting an item whose idCatalog is
     * null fails.
     */
    @SerializedName("idCatalog")
    @PrimaryKey
    @NonNull
    private String idCatalog;

    @SerializedName("idCategoryCatalog")
    private String idCategoryCatalog;

    @SerializedName("idsupplier")
    private String idsupplier;

    @SerializedName("image")
    private String image;

    @SerializedName("labelCatalog")
    private String labelCatalog;

    @SerializedName("labelSupplier")
    private String labelSupplier;

    @SerializedName("numberOfPoints")
    private String numberOfPoints;

    @SerializedName("promotionalView")
    private String promotionalView;

    @SerializedName("publicationstatus")
    private String publicationstatus;

    @SerializedName("quantityAlert")
    private String quantityAlert;

    @SerializedName("quantityCatalog")
    private String quantityCatalog;

    @SerializedName("rank")
    private String rank;

    @SerializedName("reduction")
    private String reduction;

    @SerializedName("reductionPoints")
    private String reductionPoints;

    @SerializedName("suppressionDate")
    private String suppressionDate;

    @SerializedName("updateDate")
    private String updateDate;

    public String getCreationDate() {
        return creationDate;
    }

    public String getDescription() {
        return description;
    }

    public String getEstimatedDelivery() {
        return estimatedDelivery;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public String getFinalValue() {
        return finalValue;
    }

    /**
     * Parses finalValue as a double and gives 0.0 when it is null or empty. For example, "150.50"
     * yields 150.5, while "150,50" or any other non-numeric text throws NumberFormatException.
     */
    public double getFinalValueDouble() {
        if (!TextUtils.isEmpty(finalValue)) {
            return Double.parseDouble(finalValue);
        }
        return 0.0;
    }

    public String getIdCatalog() {
        return idCatalog;
    }

    public String getIdCategoryCatalog() {
        return idCategoryCatalog;
    }

    public String getIdsupplier() {
        return idsupplier;
    }

    public String getImage() {
        return image;
    }

    public String getLabelCatalog() {
        return labelCatalog;
    }
    /**
     * Turns a null supplier label into an empty string, so display code can use it directly. An
     * empty label passes through unchanged.
     */
    public String getLabelSupplier(){
        if (labelSupplier==null){
            return "";
        }else
            return labelSupplier;
    }

    public String getNumberOfPoints() {
        return numberOfPoints;
    }

    public String getPromotionalView() {
        return promotionalView;
    }

    public String getPublicationstatus() {
        return publicationstatus;
    }

    public String getQuantityAlert() {
        return quantityAlert;
    }

    public String getQuantityCatalog() {
        return quantityCatalog;
    }

    public String getRank() {
        return rank;
    }

    public String getReduction() {
        return reduction;
    }

    public String getReductionPoints() {
        return reductionPoints;
    }

    public String getSuppressionDate() {
        return suppressionDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * The class has only the default constructor and its fields are private. Room therefore fills
     * each column through the setter named after it, so a new column needs a matching setter.
     */
    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEstimatedDelivery(String estimatedDelivery) {
        this.estimatedDelivery = estimatedDelivery;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public void setFinalValue(String finalValue) {
        this.finalValue = finalValue;
    }

    public void setIdCatalog(String idCatalog) {
        this.idCatalog = idCatalog;
    }

    public void setIdCategoryCatalog(String idCategoryCatalog) {
        this.idCategoryCatalog = idCategoryCatalog;
    }

    public void setIdsupplier(String idsupplier) {
        this.idsupplier = idsupplier;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLabelCatalog(String labelCatalog) {
        this.labelCatalog = labelCatalog;
    }

    public void setLabelSupplier(String labelSupplier) {
        this.labelSupplier = labelSupplier;
    }

    public void setNumberOfPoints(String numberOfPoints) {
        this.numberOfPoints = numberOfPoints;
    }

    public void setPromotionalView(String promotionalView) {
        this.promotionalView = promotionalView;
    }

    public void setPublicationstatus(String publicationstatus) {
        this.publicationstatus = publicationstatus;
    }

    public void setQuantityAlert(String quantityAlert) {
        this.quantityAlert = quantityAlert;
    }

    public void setQuantityCatalog(String quantityCatalog) {
        this.quantityCatalog = quantityCatalog;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setReduction(String reduction) {
        this.reduction = reduction;
    }

    public void setReductionPoints(String reductionPoints) {
        this.reductionPoints = reductionPoints;
    }

    public void setSuppressionDate(String suppressionDate) {
        this.suppressionDate = suppressionDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
