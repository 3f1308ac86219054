/*
 * Mobile number wrapper that Gson maps to the mobile_number key and that Android can pass between
 * components as a Parcelable. The parcel constructor and writeToParcel carry the single field, and
 * CREATOR rebuilds instances from a parcel.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MobileNumber implements Parcelable {

    @SerializedName("mobile_number")
    private String mobileNumberGlobal;

    public MobileNumber(String mobileNumberGlobal) {
        this.mobileNumberGlobal = mobileNumberGlobal;
    }

    protected MobileNumber(Parcel in) {
        // Reads with readValue to match writeValue in writeToParcel. A null number survives the
        // round trip because writeValue stores a type tag with the value.
        mobileNumberGlobal = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mobileNumberGlobal);
    }

    @Override
    public int describeContents() {
        // Returns zero because the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<MobileNumber> CREATOR = new Creator<MobileNumber>() {
        @Override
        public MobileNumber createFromParcel(Parcel in) {
            return new MobileNumber(in);
        }

        @Override
        public MobileNumber[] newArray(int size) {
            return new MobileNumber[size];
        }
    };

    public String getMobileNumberGlobal() {
        return mobileNumberGlobal;
    }

    public void setMobileNumberGlobal(String mobileNumberGlobal) {
        this.mobileNumberGlobal = mobileNumberGlobal;
    }
}
