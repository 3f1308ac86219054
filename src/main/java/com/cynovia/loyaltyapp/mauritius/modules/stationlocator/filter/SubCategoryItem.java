/*
 * One filterable facility with a numeric code, a display description and the inherited selection
 * flag.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter;

import android.text.TextUtils;

import unnamed.Instantiator;

public class SubCategoryItem extends SelectableItem implements Instantiator.Factory<SubCategoryItem> {
    private int code;
    private String description;

    public SubCategoryItem() {
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        // Returns "" for null or empty text, so sorting and logging always receive a non-null
        // string.
        return !TextUtils.isEmpty(description) ? description : "";
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public SubCategoryItem(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public SubCategoryItem create() {
        description = "";
        return this;
    }
}
