package com.cynovia.loyaltyapp.mauritius.modules.api.model.professions;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A profession of the professions list; the spinner shows its name.
 */
@Entity(tableName = "professions")
public class Profession {

    /**
     * code is the Room primary key, so two professions with the same code map to one row of the
     * professions table.
     */
    @PrimaryKey
    @NonNull
    private final String code;

    private final String name;

    public Profession(@NonNull String code, String name) {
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
        // Returns "" rather than "null" for a profession without a name, so the list shows a blank
        // row.
        return name == null ? "" : name;
    }
}
