package com.cynovia.loyaltyapp.mauritius.modules.api.model.store;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.Objects;

import unnamed.AppUtils;
import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "store")
@Keep
public class Store implements Instantiator.Factory<Store> {
    @Expose
    @SerializedName("codepostal")
    private String codePostal;
    @Expose
    @SerializedName("adress")
    private String adress;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("store")
    @NonNull
    private String store;
    @Expose
    @SerializedName("phonenumber")
    private String phonenumber;
    @Expose
    @SerializedName("storename")
    private String storename;
    @SerializedName("site")
    private String site;
    /**
     * Because autoGenerate is set, Room assigns a new key on insert when this is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    public Store() {
    }

    /**
     * Leaves id at 0, so an insert through Room gets a generated key.
     */
    public Store(String codePostal, String adress, String city, String latitude, String longitude, String store, String phonenumber, String storename, String site) {
        this.codePostal = codePostal;
        this.adress = adress;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.store = store;
        this.phonenumber = phonenumber;
        this.storename = storename;
        this.site = site;
    }

    /**
     * Returns an empty string in place of a null address; an empty address comes back as is.
     */
    public String getAddressNonNull() {
        return adress == null ? "" : adress;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCodePostal() {
        return codePostal;
    }

    public void setCodePostal(String codePostal) {
        this.codePostal = codePostal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Replaces every comma with a dot before parsing, so "-20,16" gives -20.16; a null or empty
     * string, or text that still fails to parse such as "abc", gives 0.
     */
    public double getLatitudeDouble() {
        if (!TextUtils.isEmpty(latitude)) {
            try {
                return Double.parseDouble(latitude.replaceAll(",", "."));
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }

    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Same rule as getLatitudeDouble: "57,5" gives 57.5, and null, empty or unparsable text gives
     * 0.
     */
    public double getLongitudeDouble() {
        if (!TextUtils.isEmpty(longitude)) {
            try {
                return Double.parseDouble(longitude.replaceAll(",", "."));
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getCamelCaseStoreName() {
       return AppUtils.normalizeName(storename);
    }

    public String getCamelCaseAddress() {
        return AppUtils.normalizeName(adress);
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    /**
     * True only when both parsed coordinates are non-zero; a latitude of "-20,16" with an empty
     * longitude gives false, and so would a real coordinate of exactly 0.
     */
    public boolean hasLocationData() {
        return getLatitudeDouble() != 0 && getLongitudeDouble() != 0;
    }

    /**
     * Two stores are equal when store code and store name match, even if id, address or
     * coordinates differ; the getClass check means a subclass instance never equals a Store.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Store store = (Store) o;
        return Objects.equals(this.store, store.store) && Objects.equals(storename, store.storename);
    }

    /**
     * Hashes the same two fields that equals compares, keeping both consistent for sets and maps.
     */
    @Override
    public int hashCode() {
        return Objects.hash(store, storename);
    }

    /**
     * Never returns null: a null or empty name gives an empty string.
     */
    @Override
    public String toString() {
        return TextUtils.isEmpty(storename) ? "" : storename;
    }

    /**
     * Resets every field of this instance, with id set to 0, and returns it rather than a new
     * object.
     */
    @Override
    public Store create() {
        this.id = 0;
        adress = "";
        city = "";
        codePostal = "";
        latitude = "";
        longitude = "";
        phonenumber = "";
        store = "";
        storename = "";
        site = "";
        return this;
    }
}
