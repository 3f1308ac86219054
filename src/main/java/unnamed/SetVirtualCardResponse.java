package unnamed;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseCognitoApiResponseBody;

/**
 * Reply of setVirtualCard. Callers read only the status, message, code and status code it shares
 * with the other user-API replies.
 */
public class SetVirtualCardResponse extends BaseCognitoApiResponseBody {
}
