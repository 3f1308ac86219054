package com.cynovia.loyaltyapp.mauritius.modules.api.model.sendotp;

/**
 * Body type of UserApiService's forgotpassword call. Nothing in the tree builds one yet, so it carries no
 * fields; add them from the first caller that fills one in.
 */
public class SendOTPRequestBody {
}
