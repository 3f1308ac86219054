/*
 * An immutable value of three strings, passed between screens through serialization.
 */
package unnamed;

import java.io.Serializable;

/**
 * The outcome of a payment, handed to the confirmation and receipt screens as an argument: its
 * title and description, and the transaction details the confirmation shows.
 */
public class PaymentResult implements Serializable {

    private final String title;
    private final String description;
    private final String details;

    /**
     * All fields are Strings, so the object serializes as it is; a field of a non-serializable
     * type would make passing it as an argument fail.
     */
    public PaymentResult(String title, String description, String details) {
        this.title = title;
        this.description = description;
        this.details = details;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }
}
