/*
 * Holds the single status code that Gson reads from the read-quiz reply.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the read-quiz call. The notification list reloads when statusCode is 200.
 */
public class ReadQuizResponse {

    /**
     * Boxed, so it stays null when the reply has no statusCode field.
     */
    @SerializedName("statusCode")
    private Integer statusCode;

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
