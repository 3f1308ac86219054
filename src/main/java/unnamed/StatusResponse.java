/*
 * A response type built on BaseResponse, offering an empty constructor and one that forwards
 * status and message to it.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

public class StatusResponse extends BaseResponse {
    private String message = "";

    public StatusResponse() {
    }

    public StatusResponse(String status, String message) {
        super(status, message);
    }

}
