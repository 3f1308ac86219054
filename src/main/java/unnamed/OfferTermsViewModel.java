/*
 * The value is set with setValue, so setSelectedOffer must run on the main thread; observers such
 * as OfferTermsBinding then see each new offer.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;

/**
 * Holds the offer whose terms the terms screen shows.
 */
public class OfferTermsViewModel extends ViewModel {

    private final MutableLiveData<Result> selectedOffer = new MutableLiveData<>();

    public void setSelectedOffer(Result offer) {
        selectedOffer.setValue(offer);
    }

    public LiveData<Result> getSelectedOffer() {
        return selectedOffer;
    }
}
