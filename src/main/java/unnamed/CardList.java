/*
 * A BaseResponse that carries either an error title and description or, on success, only the
 * username that was found.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

/**
 * The account a card holder's mobile number and OTP lead to (getusername): its username.
 */
public class CardList extends BaseResponse {
    private String username;

    public CardList(String title, String description) {
        super(title, description);
    }

    /**
     * The success form sets only the username.
     */
    public CardList(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
