/*
 * Holds one digit count per country; instances come only from the factory, and nothing else is
 * checked.
 */
package com.cynovia.loyaltyapp.mauritius.model;

/**
 * Mobile number rules of a country: the number of digits of a national mobile number (Mauritius:
 * 8, e.g. 5712 3456), which Member uses to drop a leading country prefix.
 */
public class MobileNumberValidator {

    /**
     * A count of digits. For example, with 8 digits and the 3-digit prefix 230, the full number
     * 23057123456 has 11 digits, and keeping the last 8 gives 57123456.
     */
    private final int numberLength;

    private MobileNumberValidator(int numberLength) {
        this.numberLength = numberLength;
    }

    /**
     * The rules of the country with this ISO code; any code other than "MU" throws.
     */
    public static MobileNumberValidator forCountry(String countryCode) {
        // The match ignores case; null falls through to the throw.
        if ("MU".equalsIgnoreCase(countryCode)) {
            return new MobileNumberValidator(8);
        }
        throw new IllegalArgumentException("Unknown country code " + countryCode);
    }

    public int getNumberLength() {
        return numberLength;
    }
}
