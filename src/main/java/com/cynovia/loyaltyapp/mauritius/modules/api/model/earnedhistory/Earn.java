/*
 * One earn entry, both as a row of the Room table "earn" and as an item parsed from JSON, with
 * every value kept as a string. Identity rests only on earnId: equals and hashCode use it alone,
 * so two entries with the same id are equal whatever their other fields hold. create() fills in
 * blanks on the same object for use through Instantiator.Factory.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.earnedhistory;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;
import java.util.Random;

import com.google.gson.annotations.Expose;
import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "earn")
@Keep
public class Earn implements Instantiator.Factory<Earn>, Serializable {

    /**
     * Room primary key, set by the constructor, so every new Earn has an id before any setter
     * runs.
     */
    @Expose
    @PrimaryKey
    long earnId;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("campaignname")
    private String campaignName;
    @Expose
    @SerializedName("createdate")
    @NonNull
    private String createDate;
    @Expose
    @SerializedName("pointsearned")
    private String pointsEarned;
    @Expose
    @SerializedName("transactiontype")
    private String transactionType;
    @Expose
    @SerializedName("quantity")
    private String quantity;
    @Expose
    @SerializedName("productName")
    private String productName;

    public Earn() {
        // The id is the current time in milliseconds plus a random value from 0 to 99,999,998; for
        // example, a clock reading of 1,000,000 and a random 5 give 1,000,005.
        this.earnId = new Date().getTime() + new Random().nextInt(99999999);
    }

    public long getEarnId() {
        return earnId;
    }

    public void setEarnId(long earnId) {
        this.earnId = earnId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String CreateDate) {
        this.createDate = CreateDate;
    }

    public String getPointsEarned() {
        return pointsEarned;
    }

    public void setPointsEarned(String pointsEarned) {
        this.pointsEarned = pointsEarned;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means a subclass instance never equals a plain Earn, even with the
        // same id.
        if (o == null || getClass() != o.getClass()) return false;
        Earn earn = (Earn) o;
        return earnId == earn.earnId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high and low halves; this agrees with
        // equals because both use only earnId.
        return (int) (earnId ^ (earnId >>> 32));
    }

    @Override
    public Earn create() {
        // Blanks all seven text fields on this object and returns it, leaving the earnId the
        // constructor chose.
        this.quantity = "";
        this.amount = "";
        this.campaignName = "";
        this.createDate = "";
        this.pointsEarned = "";
        this.transactionType = "";
        this.productName = "";
        return this;
    }
}
