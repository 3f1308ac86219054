/*
 * Rebuilds LoyaltyModels.Summary objects from a Parcel in SafeParcel format. createFromParcel
 * reads the object header to find where the object ends. It then loops over the field headers,
 * sending each id from 2 to 8 to the matching string, string-array, parcelable or typed-array
 * reader. Finally it checks the end position and passes the seven values to the Summary
 * constructor. A field that never appears stays null, and newArray supplies typed arrays to the
 * Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            int end;
            LoyaltyModels.Badge[] badges = null;
            String[] stringArray = null;
            LoyaltyModels.Coupon[] coupons = null;
            LoyaltyModels.Offer[] offers = null;
            String secondString = null;
            String firstString = null;
            LoyaltyModels.Header header = null;
            // Returns the parcel offset where this object's data ends, which bounds the loop
            // below.
            end = SafeParcelReader.validateObjectHeader(parcel);
            while(parcel.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(parcel);
                // Fields may arrive in any order; if an id repeats, the last value read wins.
                switch(SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2:
                        header = SafeParcelReader.createParcelable(parcel, fieldHeader, LoyaltyModels.Header.CREATOR);
                        break;
                    case 3:
                        firstString = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 4:
                        secondString = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 5:
                        offers = SafeParcelReader.createTypedArray(parcel, fieldHeader, LoyaltyModels.Offer.CREATOR);
                        break;
                    case 6:
                        coupons = SafeParcelReader.createTypedArray(parcel, fieldHeader, LoyaltyModels.Coupon.CREATOR);
                        break;
                    case 7:
                        stringArray = SafeParcelReader.createStringArray(parcel, fieldHeader);
                        break;
                    case 8:
                        badges = SafeParcelReader.createTypedArray(parcel, fieldHeader, LoyaltyModels.Badge.CREATOR);
                        break;
                    default:
                        // Ids it does not know are skipped over, so parcels with extra fields can
                        // still be read.
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                }
            }

            // Checks that reading stopped exactly at end and fails otherwise.
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Constructor order is field 2, 3, 4, 5, 6, 7, 8: header, the two strings, offers,
            // coupons, string array, badges.
            return new LoyaltyModels.Summary(header, firstString, secondString, offers, coupons, stringArray, badges);
        }

        @Override
        public final Object[] newArray(int size) {
            // The elements start out null.
            return new LoyaltyModels.Summary[size];
        }
    }
