/*
 * Empty holder for the ChallengeParameters JSON object: it has no fields, so Gson ignores the
 * object's contents, and toString always gives "ChallengeParameters{}".
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.user.registeruser;

public class ChallengeParameters {

    public ChallengeParameters() {
    }

    @Override
    public String toString() {
        return
                "ChallengeParameters{" +
                        "" +
                        "}";
    }
}
