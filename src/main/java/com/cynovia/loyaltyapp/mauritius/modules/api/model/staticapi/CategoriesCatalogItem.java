/*
 * Holds one catalog category from JSON as plain String fields, mapped by key through Gson and
 * exposed through matching getters and setters that do no checks or conversions.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.google.gson.annotations.SerializedName;

public class CategoriesCatalogItem {

    @SerializedName("description")
    private String description;

    /**
     * idCategoryCatalog uses the same JSON key as CatalogsItem, so a catalog entry and a category
     * share an id value that can be compared with String equals.
     */
    @SerializedName("idCategoryCatalog")
    private String idCategoryCatalog;

    @SerializedName("idCreatorCategoryCatalog")
    private String idCreatorCategoryCatalog;

    @SerializedName("idTypeCatalog")
    private String idTypeCatalog;

    @SerializedName("labelCategoryCatalog")
    private String labelCategoryCatalog;

    /**
     * rank is text, so a plain String sort puts "10" ahead of "9"; convert it to a number before
     * ordering categories.
     */
    @SerializedName("rank")
    private String rank;

    public String getDescription() {
        return this.description;
    }

    public String getIdCategoryCatalog() {
        return this.idCategoryCatalog;
    }

    public String getIdCreatorCategoryCatalog() {
        return this.idCreatorCategoryCatalog;
    }

    public String getIdTypeCatalog() {
        return this.idTypeCatalog;
    }

    public String getLabelCategoryCatalog() {
        return this.labelCategoryCatalog;
    }

    public String getRank() {
        return this.rank;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIdCategoryCatalog(String idCategoryCatalog) {
        this.idCategoryCatalog = idCategoryCatalog;
    }

    public void setIdCreatorCategoryCatalog(String idCreatorCategoryCatalog) {
        this.idCreatorCategoryCatalog = idCreatorCategoryCatalog;
    }

    public void setIdTypeCatalog(String idTypeCatalog) {
        this.idTypeCatalog = idTypeCatalog;
    }

    public void setLabelCategoryCatalog(String labelCategoryCatalog) {
        this.labelCategoryCatalog = labelCategoryCatalog;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
