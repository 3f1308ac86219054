package com.cynovia.loyaltyapp.mauritius.modules.api.model.payments.verify;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

/**
 * Reply of getorderstatus. No caller reads more than the base body yet; the order payload class
 * of this package (Data) is not wired in until a caller needs it.
 */
public class GetOrderStatusAPIResponse extends BaseApiResponseBody {
}
