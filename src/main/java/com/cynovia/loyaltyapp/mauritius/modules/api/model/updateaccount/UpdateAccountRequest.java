package com.cynovia.loyaltyapp.mauritius.modules.api.model.updateaccount;

/**
 * Body of ApiService.updateAccount. Nothing in the app builds one yet, so no field is known.
 */
public class UpdateAccountRequest {
}
