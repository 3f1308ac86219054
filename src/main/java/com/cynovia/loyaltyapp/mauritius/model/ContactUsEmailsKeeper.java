/*
 * Maps a country code to three fixed recipient addresses through the factory method; the private
 * constructor blocks any other set. Each call builds a new immutable object.
 */
package com.cynovia.loyaltyapp.mauritius.model;

/**
 * The contact-us recipients of a country: loyalty enquiries (primary), general enquiries
 * (secondary) and technical enquiries (tertiary). Only Mauritius ("MU") is served.
 */
public class ContactUsEmailsKeeper {

    private final String primaryEmail;
    private final String secondaryEmail;
    private final String tertiaryEmail;

    private ContactUsEmailsKeeper(String primaryEmail, String secondaryEmail, String tertiaryEmail) {
        this.primaryEmail = primaryEmail;
        this.secondaryEmail = secondaryEmail;
        this.tertiaryEmail = tertiaryEmail;
    }

    /**
     * The addresses of the country with this ISO code; any code other than "MU" throws, as
     * MobileNumberValidator.forCountry does.
     */
    public static ContactUsEmailsKeeper forCountry(String countryCode) {
        // equalsIgnoreCase accepts "mu" as well as "MU" and returns false for null, so a null code
        // reaches the throw below instead of failing with NullPointerException.
        if ("MU".equalsIgnoreCase(countryCode)) {
            return new ContactUsEmailsKeeper("loyalty@contact.example", "info@contact.example",
                    "support@contact.example");
        }
        // The message carries the rejected code, or the text "null" when null was passed.
        throw new IllegalArgumentException("Unknown country code " + countryCode);
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public String getTertiaryEmail() {
        return tertiaryEmail;
    }
}
