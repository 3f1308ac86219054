package com.cynovia.loyaltyapp.mauritius.modules.api.model.placeorder;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.AquitemApiBaseResponse;

/**
 * Reply of the order insert. Callers read only the status, message, code and exception it shares
 * with the other replies of that back end.
 */
public class PlaceOrderApiResponse extends AquitemApiBaseResponse {
}
