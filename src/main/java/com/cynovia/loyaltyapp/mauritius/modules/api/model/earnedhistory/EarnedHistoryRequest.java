/*
 * Request body with a product id and quantity, written to JSON by Gson and able to pass through a
 * Parcel. The Parcel round trip carries only productId and quantity, in that order. cardnumber
 * maps to the JSON key "CARDNUMBER", but no constructor, getter or setter shown here assigns it,
 * so it is not kept across the Parcel.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.earnedhistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarnedHistoryRequest implements Parcelable {

    @Expose
    @SerializedName("CARDNUMBER")
    private String cardnumber;
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    /**
     * The int is boxed into the Integer field, so quantity is non-null after this constructor; it
     * can still become null through setQuantity or the Parcel.
     */
    public EarnedHistoryRequest(String productId, int quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }

    protected EarnedHistoryRequest(Parcel in) {
        // Reads productId then quantity, the same order writeToParcel writes them.
        productId = (String) in.readValue(String.class.getClassLoader());
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, so a null productId or quantity is written
        // and read back as null.
        dest.writeValue(productId);
        dest.writeValue(quantity);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<EarnedHistoryRequest> CREATOR = new Parcelable.Creator<EarnedHistoryRequest>() {
        @Override
        public EarnedHistoryRequest createFromParcel(Parcel in) {
            return new EarnedHistoryRequest(in);
        }

        @Override
        public EarnedHistoryRequest[] newArray(int size) {
            return new EarnedHistoryRequest[size];
        }
    };
}
