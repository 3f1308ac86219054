package com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotpasswordusername;

/**
 * Body type of UserApiService's fpudeleteuser call. Nothing in the tree builds one yet, so it carries no
 * fields; add them from the first caller that fills one in.
 */
public class ForgotPasswordUsernameDeletionRequest {
}
