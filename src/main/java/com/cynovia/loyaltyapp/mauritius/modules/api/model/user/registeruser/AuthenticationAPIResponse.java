/*
 * Gson-mapped body of the authentication call, read from the JSON keys AuthenticationResult,
 * ChallengeParameters and statusCode. Access differs by field: getAuthenticationResult goes
 * through Instantiator.loadOrCreate, while getChallengeParameters returns the raw field, which
 * stays null when the key is absent.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.user.registeruser;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class AuthenticationAPIResponse extends BaseApiResponseBody implements Instantiator.Factory<AuthenticationAPIResponse> {

    @SerializedName("AuthenticationResult")
    private AuthenticationResult authenticationResult;

    @SerializedName("ChallengeParameters")
    private ChallengeParameters challengeParameters;

    /**
     * A primitive int, so a response without this key leaves it at 0 rather than null.
     */
    @SerializedName("statusCode")
    private int statusCode;

    public AuthenticationResult getAuthenticationResult() {
        return Instantiator.loadOrCreate(authenticationResult, AuthenticationResult.class.getName());
    }

    public ChallengeParameters getChallengeParameters() {
        return challengeParameters;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setAuthenticationResult(AuthenticationResult authenticationResult) {
        this.authenticationResult = authenticationResult;
    }

    public void setChallengeParameters(ChallengeParameters challengeParameters) {
        this.challengeParameters = challengeParameters;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "AuthenticationAPIResponse{" +
                "challengeParameters = '" + challengeParameters + '\'' +
                ",authenticationResult = '" + authenticationResult + '\'' +
                ",statusCode = '" + statusCode + '\'' +
                "}";
    }

    @Override
    public AuthenticationAPIResponse create() {
        return this;
    }
}
