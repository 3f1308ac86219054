package com.cynovia.loyaltyapp.mauritius.modules.api.model.changepassword;

/**
 * Body of ApiService.changePassword. Nothing in the app builds one yet, so no field is known.
 */
public class ChangePasswordRequestBody {
}
