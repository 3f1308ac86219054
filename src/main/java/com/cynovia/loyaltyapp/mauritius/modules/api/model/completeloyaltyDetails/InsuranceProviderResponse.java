package com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

/**
 * Reply of the insurances endpoint. Callers read only the status, message and code it shares with
 * the other replies.
 */
public class InsuranceProviderResponse extends BaseApiResponseBody {
}
