/*
 * Thin accessor over the UserSession held by the application. It reads and clears the cart baskets
 * stored there.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.cart.Basket;

import java.util.ArrayList;

/**
 * The cart's baskets: the session's live list, which the catalog and home screens add to.
 */
public class BasketDataSource {

    private final ShellApplication application;

    public BasketDataSource(ShellApplication application) {
        this.application = application;
    }

    public ArrayList<Basket> getBaskets() {
        // Callers such as CartViewModel add to and remove from the returned list directly.
        return application.getCountryHolder().getCartBaskets();
    }

    public void clear() {
        application.getCountryHolder().clearCart();
    }
}
