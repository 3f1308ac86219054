/*
 * Update-security request holding a mobile number, which Gson writes under the mobileNumber key
 * and Android can pass between components as a Parcelable. The parcel constructor and
 * writeToParcel carry the single field, and CREATOR rebuilds instances from a parcel.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateSecurityRequest implements Parcelable{

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    public UpdateSecurityRequest(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    protected UpdateSecurityRequest(Parcel in) {
        // Must read fields in the same order that writeToParcel writes them. readValue pairs with
        // writeValue, which tags the value so that a null number survives.
        mobileNumber = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mobileNumber);
    }

    @Override
    public int describeContents() {
        // Returns zero because nothing here is a file descriptor.
        return 0;
    }

    public static final Creator<UpdateSecurityRequest> CREATOR = new Creator<UpdateSecurityRequest>() {
        @Override
        public UpdateSecurityRequest createFromParcel(Parcel in) {
            return new UpdateSecurityRequest(in);
        }

        @Override
        public UpdateSecurityRequest[] newArray(int size) {
            return new UpdateSecurityRequest[size];
        }
    };

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
