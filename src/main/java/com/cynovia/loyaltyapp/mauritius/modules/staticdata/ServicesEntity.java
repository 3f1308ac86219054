/*
 * Room row for the services_types table whose fields also map JSON keys through Gson's
 * SerializedName. code is the non-null primary key. Equality and hash use only code and name, so
 * two entries that differ only in idFamilyProducts compare equal in lists and sets.
 * idFamilyProducts is the only field that can change after construction.
 */
package com.cynovia.loyaltyapp.mauritius.modules.staticdata;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.Keep;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "services_types")
@Keep
public class ServicesEntity {

    @SerializedName("code")
    @PrimaryKey
    @NonNull
    private final String code;
    @SerializedName("name")
    private final String name;
    @SerializedName("idFamilyProducts")
    private String idFamilyProducts;

    /**
     * Room can build rows through this constructor because its parameter names match the fields,
     * which matters since code and name are final and have no setters.
     */
    public ServicesEntity(String code, String name, String idFamilyProducts) {
        this.code = code;
        this.name = name;
        this.idFamilyProducts = idFamilyProducts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServicesEntity that = (ServicesEntity) o;
        // code is dereferenced directly because it is declared non-null, while name may be null
        // and goes through Objects.equals.
        return code.equals(that.code) && Objects.equals(name, that.name);
    }

    public String getCode() {
        return code;
    }

    public String getIdFamilyProducts() {
        return idFamilyProducts;
    }

    public void setIdFamilyProducts(String idFamilyProducts) {
        this.idFamilyProducts = idFamilyProducts;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, name);
    }
}
