package com.cynovia.loyaltyapp.mauritius.modules.api.model.login;

/**
 * Body of ApiService.login. Nothing in the app builds one yet, so no field is known.
 */
public class LoginRequestBody {
}
