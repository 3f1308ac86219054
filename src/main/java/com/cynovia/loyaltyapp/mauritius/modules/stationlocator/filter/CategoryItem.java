/*
 * Pairs a fixed code with a title, both fixed at construction; the selection state is the
 * isSelected field inherited from SelectableItem.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter;

/**
 * A row of the filter screen's category list (fuel types, amenities, car services, station
 * types): its code, its localized title and whether it is the category shown.
 */
public class CategoryItem extends SelectableItem {
    private final int code;
    private final String description;

    public CategoryItem(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the field inherited from SelectableItem directly.
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
