/*
 * Catalog category record that serves both as a Gson-mapped API object and as a Room table row.
 * Each category is keyed by idCategoryCatalog. It points to its parent catalog type through
 * idTypeCatalog, and CatalogEntity rows point back to it. All values, including ids and rank, are
 * kept as strings. getIdCreatorCategoryCatalogInt offers an integer view of the creator id.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * idTypeCatalog is a foreign key to CatalogTypesEntity.idTypeCatalog. When constraints are
 * enforced, a category row needs its parent type row stored first. A null idTypeCatalog is not
 * checked against the parent table.
 */
@Entity(tableName = "catalog_categories_entity", foreignKeys = @ForeignKey(entity = CatalogTypesEntity.class,
        parentColumns = "idTypeCatalog", childColumns = "idTypeCatalog"))
@Keep
public class CatalogCategoriesEntity {

    @SerializedName("labelCategoryCatalog")
    private String labelCategoryCatalog;

    @SerializedName("idTypeCatalog")
    private String idTypeCatalog;

    @SerializedName("des")
    private String des;

    @SerializedName("rank")
    private String rank;

    @SerializedName("idCreatorCategoryCatalog")
    private String idCreatorCategoryCatalog;

    /**
     * This is the table's primary key and its column is NOT NULL, so storing a category whose
     * idCategoryCatalog is null fails.
     */
    @SerializedName("idCategoryCatalog")
    @PrimaryKey
    @NonNull
    private String idCategoryCatalog;

    /**
     * Room builds rows through this constructor. Each parameter is named after the field it fills,
     * which is how Room matches them.
     */
    public CatalogCategoriesEntity(String labelCategoryCatalog, String idTypeCatalog, String des, String rank, String idCreatorCategoryCatalog, String idCategoryCatalog) {
        this.labelCategoryCatalog = labelCategoryCatalog;
        this.idTypeCatalog = idTypeCatalog;
        this.des = des;
        this.rank = rank;
        this.idCreatorCategoryCatalog = idCreatorCategoryCatalog;
        this.idCategoryCatalog = idCategoryCatalog;
    }

    public String getDes() {
        return des;
    }

    public String getIdCategoryCatalog() {
        return idCategoryCatalog;
    }

    public String getIdCreatorCategoryCatalog() {
        return idCreatorCategoryCatalog;
    }

    /**
     * Parses the creator id as an int and returns 0 when it is null or empty. For example, "42"
     * yields 42, while a non-numeric value such as "12a" throws NumberFormatException.
     */
    public int getIdCreatorCategoryCatalogInt() {
        if (!TextUtils.isEmpty(idCreatorCategoryCatalog)) {
            return Integer.parseInt(idCreatorCategoryCatalog);
        }
        return 0;
    }

    public String getIdTypeCatalog() {
        return idTypeCatalog;
    }

    public String getLabelCategoryCatalog() {
        return labelCategoryCatalog;
    }

    public String getRank() {
        return rank;
    }

    public void setDes(String des) {
        this.des = des;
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
