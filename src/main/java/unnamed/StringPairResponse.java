/*
 * BaseResponse subclass with an empty constructor and a constructor that passes two strings to the
 * superclass.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

public class StringPairResponse extends BaseResponse {

    public StringPairResponse() {}

    public StringPairResponse(String first, String second) {
        super(first, second);
    }
}
