package com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.getUser;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseCognitoApiResponseBody;

/**
 * Reply of getuserbyfb. No caller reads more than the Retrofit type yet; the user payload class
 * of this package (Data) is not wired in until a caller needs it.
 */
public class GetUserByFbApiResponse extends BaseCognitoApiResponseBody {
}
