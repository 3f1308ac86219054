/*
 * A Room row keyed by code that cannot change after construction; because both fields are final,
 * Room builds it through the constructor, matching parameters to field names.
 */
package com.cynovia.loyaltyapp.mauritius.modules.staticdata;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A fuel type of the static data; the spinner shows its name.
 */
@Entity(tableName = "fuel_item")
public class FuelItem {

    @PrimaryKey
    @NonNull
    private final String code;

    private final String name;

    public FuelItem(@NonNull String code, String name) {
        this.code = code;
        this.name = name;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @NonNull
    @Override
    public String toString() {
        // A null name shows as an empty entry, not as the text null, wherever the item is rendered
        // through toString.
        return name == null ? "" : name;
    }
}
