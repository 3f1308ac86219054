/*
 * A plain Room entity and Gson bean: every column is a private field with a getter and setter,
 * which Room uses to read and write rows, and id is the primary key. It is Serializable so it can
 * be put in an Intent; every field is a primitive or a String.
 */
package com.cynovia.loyaltyapp.mauritius.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A reward product of the catalog, as sent by the products endpoint and kept in the products
 * table. It travels to the product details screen as an extra.
 */
@Entity(tableName = "products")
public class Product implements Serializable {

    private String categoryName;

    /**
     * The int ids default to 0 when the JSON omits them, so 0 cannot be told apart from a missing
     * value.
     */
    private int categoryId;

    private int vendorId;

    private String type;

    private String newCategoryName;

    private String description;

    private String name;

    private String vendorName;

    /**
     * A long column stored directly; Converters is not involved.
     */
    private long createdAt;

    @PrimaryKey
    private int id;

    private String picture;

    /**
     * An int, so it reads 0 when the field is absent, since a primitive cannot be null.
     */
    private int points;

    /**
     * The stock is text, not a number, so it must be compared or parsed where it is used.
     */
    private String stock;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNewCategoryName() {
        return newCategoryName;
    }

    public void setNewCategoryName(String newCategoryName) {
        this.newCategoryName = newCategoryName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
