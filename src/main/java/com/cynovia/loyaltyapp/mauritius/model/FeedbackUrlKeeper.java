/*
 * Finds the constant whose country code matches, ignoring case, by a linear scan of values(), so
 * adding a country means adding a constant.
 */
package com.cynovia.loyaltyapp.mauritius.model;

/**
 * The feedback survey page of each country, opened when no invitation link came with the survey
 * notification. The app serves Mauritius only ("MU"); any other code throws, as
 * CountrySettings.forCountry does. The host is the survey service's placeholder host.
 */
public enum FeedbackUrlKeeper {
    MAURITIUS("MU", "https://survey-api.example/SurveyInvitation/feedback/mu");

    private final String countryCode;
    private final String url;

    FeedbackUrlKeeper(String countryCode, String url) {
        this.countryCode = countryCode;
        this.url = url;
    }

    public static FeedbackUrlKeeper forCountry(String countryCode) {
        for (FeedbackUrlKeeper keeper : values()) {
            // keeper.countryCode is never null, so a null argument simply fails to match and
            // reaches the throw rather than raising NullPointerException.
            if (keeper.countryCode.equalsIgnoreCase(countryCode)) {
                return keeper;
            }
        }
        throw new IllegalArgumentException("No feedback page for country " + countryCode);
    }

    public String getUrl() {
        return url;
    }
}
