/*
 * ViewModel that passes calls through to its repositories and holds no state besides the four
 * injected collaborators. saveSelection starts cartRepository.checkAppVersion, getPlaceOrderResult
 * exposes cartRepository.getForceUpdateResult, and getCollectStations exposes
 * stationRepository.getProfile. The click-and-collect repository and config provider are stored
 * but not read.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

public class CollectViewModel extends ViewModel {

    private final CartRepository cartRepository;

    private final ProfileRepository stationRepository;
    @SuppressWarnings("unused")
    private final ClickToCollectRepository collectRepository;
    @SuppressWarnings("unused")
    private final ConfigProvider configProvider;

    public CollectViewModel(
            CartRepository cartRepository,
            ProfileRepository stationRepository,
            ClickToCollectRepository collectRepository,
            ConfigProvider configProvider
    ) {
        this.cartRepository = cartRepository;
        this.stationRepository = stationRepository;
        this.collectRepository = collectRepository;
        this.configProvider = configProvider;
    }

    /**
     * Returns nothing; callers observe getPlaceOrderResult for what cartRepository reports.
     */
    public void saveSelection(String productId) {
        cartRepository.checkAppVersion(productId);
    }

    /**
     * The id of the chosen country, which the force-update check sends (as the splash does). A
     * null at any step of this chain throws NullPointerException.
     */
    public String getUserId() {
        return ShellApplication.getInstance().getCountryHolder().getCountrySettings().getCountryDetails().getCountryId();
    }

    public LiveData<Event<Resource<ForceUpdateResponse>>> getPlaceOrderResult() {
        return cartRepository.getForceUpdateResult();
    }

    /**
     * Returns the profile LiveData of the repository held as stationRepository.
     */
    public LiveData<Event<Resource<CountryData>>> getCollectStations() {
        return stationRepository.getProfile();
    }
}
