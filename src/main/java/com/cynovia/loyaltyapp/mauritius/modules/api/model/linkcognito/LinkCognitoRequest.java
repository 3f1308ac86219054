/*
 * This is an immutable request body: the constructor sets all four fields, and Gson reads them
 * under the ccode, phone_number, username and password keys. There are no getters, so only
 * serialization reads an instance.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.linkcognito;

import com.google.gson.annotations.SerializedName;

/**
 * Body of UserApiService's setcognitouser call: the username and password a member signed in with
 * Facebook sets for the account of his mobile number.
 */
public class LinkCognitoRequest {

    @SerializedName("ccode")
    private final String ccode;

    @SerializedName("phone_number")
    private final String phoneNumber;

    @SerializedName("username")
    private final String username;

    @SerializedName("password")
    private final String password;

    /**
     * All four arguments are Strings, so passing them in the wrong order still compiles; the order
     * must be country code, phone number, username, password.
     */
    public LinkCognitoRequest(String ccode, String phoneNumber, String username, String password) {
        this.ccode = ccode;
        this.phoneNumber = phoneNumber;
        this.username = username;
        this.password = password;
    }
}
