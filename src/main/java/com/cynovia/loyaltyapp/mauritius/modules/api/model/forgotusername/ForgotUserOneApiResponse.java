package com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

/**
 * Reply of forgotusername (the OTP step of username recovery). No caller reads more than the base
 * body yet.
 */
public class ForgotUserOneApiResponse extends BaseApiResponseBody {
}
