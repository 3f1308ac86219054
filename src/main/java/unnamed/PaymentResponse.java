/*
 * Carries a payment-token result in one of two shapes.
 */
package unnamed;

/**
 * What a payment-token request gives back: on success the gateway's form token, which the
 * payment goes on with; on failure the title and description shown to the user.
 */
public class PaymentResponse {

    private String requestId;
    private String title;
    private String description;

    public PaymentResponse(String title, String description) {
        this.title = title;
        this.description = description;
    }

    /**
     * The form token is kept as requestId, and title and description stay null. The failure
     * constructor leaves requestId null, so callers can tell the two shapes apart by which is set.
     */
    public PaymentResponse(String formToken) {
        this.requestId = formToken;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
