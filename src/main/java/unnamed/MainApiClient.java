/*
 * Keeps an ApiService and an Activity side by side. Both fields are set once in the constructor
 * and are not read anywhere in this class.
 */
package unnamed;

import android.app.Activity;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;

/**
 * The loyalty API (main client) and the screen that uses it, handed to
 * LoyaltyRegistrationViewModel. The virtual-card registration itself goes through
 * CompleteLoyaltyDetailsUseCase, so nothing is called on this client yet.
 */
public class MainApiClient {

    private final ApiService apiService;
    private final Activity activity;

    public MainApiClient(ApiService apiService, Activity activity) {
        this.apiService = apiService;
        this.activity = activity;
    }
}
