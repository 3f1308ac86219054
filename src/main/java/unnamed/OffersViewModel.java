package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;
import com.cynovia.loyaltyapp.mauritius.modules.dob.offers.OffersRepository;

/**
 * The offers screens' view model, shared by the list and the details through the activity scope:
 * the paged offers and their load state come from the repository; it holds the offer picked in
 * the list and the terms and close events of the details screen.
 */
public class OffersViewModel extends ViewModel {

    private final OffersRepository repository;
    private final MutableLiveData<Result> offerDetails = new MutableLiveData<>();
    private final SingleLiveEvent<Void> termsClick = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> closeEvent = new SingleLiveEvent<>();

    public OffersViewModel(OffersRepository repository) {
        this.repository = repository;
    }

    public OffersRepository getRepository() {
        return repository;
    }

    public LiveData<PagedList<Result>> getOffers() {
        return repository.getPagedList();
    }

    public LiveData<Integer> getLoadState() {
        return repository.getNetworkState();
    }

    public void setSelectedOffer(Result offer) {
        offerDetails.setValue(offer);
    }

    public LiveData<Result> getOfferDetails() {
        return offerDetails;
    }

    public void onTermsClicked() {
        termsClick.call();
    }

    public LiveData<Void> getTermsClick() {
        return termsClick;
    }

    public void onCloseClicked() {
        closeEvent.call();
    }

    public LiveData<Object> getCloseEvent() {
        return closeEvent;
    }
}
