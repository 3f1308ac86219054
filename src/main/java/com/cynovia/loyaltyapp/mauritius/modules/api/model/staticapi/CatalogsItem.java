/*
 * Holds one catalog entry read from JSON, with every field kept as a String exactly as sent,
 * including values that look numeric, such as points, quantities, face and final values and rank,
 * and the three dates. The getters and setters only read and write the fields; nothing here
 * parses, checks or converts. Callers must therefore parse numbers and dates themselves and handle
 * null for any key missing from the payload. The class has no declared constructor, so Gson uses
 * the implicit no-argument one and then fills the fields by reflection.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.google.gson.annotations.SerializedName;

public class CatalogsItem {

    /**
     * The creation, suppression and update dates are plain strings with no format enforced here,
     * so comparing them as text only orders them correctly if the server sends a fixed-width
     * layout with the largest unit first.
     */
    @SerializedName("creationDate")
    private String creationDate;

    @SerializedName("description")
    private String description;

    @SerializedName("estimatedDelivery")
    private String estimatedDelivery;

    /**
     * faceValue and finalValue are text, so any arithmetic between them, such as their difference,
     * needs both parsed first, and either may be null when its key is absent.
     */
    @SerializedName("faceValue")
    private String faceValue;

    @SerializedName("finalValue")
    private String finalValue;

    /**
     * idCatalog and idCategoryCatalog are Strings, so compare them with equals rather than ==.
     */
    @SerializedName("idCatalog")
    private String idCatalog;

    @SerializedName("idCategoryCatalog")
    private String idCategoryCatalog;

    /**
     * The JSON key is the all-lowercase "idsupplier". The annotation, not the Java field name,
     * decides the match, so renaming the field is harmless but changing this string stops the
     * value from being read.
     */
    @SerializedName("idsupplier")
    private String idsupplier;

    @SerializedName("image")
    private String image;

    @SerializedName("labelCatalog")
    private String labelCatalog;

    @SerializedName("labelSupplier")
    private String labelSupplier;

    /**
     * numberOfPoints arrives as text, and Integer.parseInt throws NumberFormatException on null or
     * non-numeric input, so guard before converting.
     */
    @SerializedName("numberOfPoints")
    private String numberOfPoints;

    @SerializedName("promotionalView")
    private String promotionalView;

    /**
     * The same rule as for idsupplier applies: the lowercase key "publicationstatus" must match
     * the payload exactly.
     */
    @SerializedName("publicationstatus")
    private String publicationstatus;

    @SerializedName("quantityAlert")
    private String quantityAlert;

    @SerializedName("quantityCatalog")
    private String quantityCatalog;

    /**
     * rank is a String, so sorting on it directly is lexicographic and puts "10" before "2"; parse
     * it to a number first if numeric rank order is wanted.
     */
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
        return this.creationDate;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEstimatedDelivery() {
        return this.estimatedDelivery;
    }

    public String getFaceValue() {
        return this.faceValue;
    }

    public String getFinalValue() {
        return this.finalValue;
    }

    public String getIdCatalog() {
        return this.idCatalog;
    }

    public String getIdCategoryCatalog() {
        return this.idCategoryCatalog;
    }

    public String getIdsupplier() {
        return this.idsupplier;
    }

    public String getImage() {
        return this.image;
    }

    public String getLabelCatalog() {
        return this.labelCatalog;
    }

    public String getLabelSupplier() {
        return this.labelSupplier;
    }

    public String getNumberOfPoints() {
        return this.numberOfPoints;
    }

    public String getPromotionalView() {
        return this.promotionalView;
    }

    public String getPublicationstatus() {
        return this.publicationstatus;
    }

    public String getQuantityAlert() {
        return this.quantityAlert;
    }

    public String getQuantityCatalog() {
        return this.quantityCatalog;
    }

    public String getRank() {
        return this.rank;
    }

    public String getReduction() {
        return this.reduction;
    }

    public String getReductionPoints() {
        return this.reductionPoints;
    }

    public String getSuppressionDate() {
        return this.suppressionDate;
    }

    public String getUpdateDate() {
        return this.updateDate;
    }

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
