/*
 * Keeps every field and event of the card form in one nested state object built over the
 * repository, which the screen reaches through getState. A save click raises saveEvent, and the
 * screen then calls saveCard. saveCard validates the number, sends it and forwards each result
 * through registerEvent. Once the request leaves the loading state, it resets progress and
 * loading.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyResponse;

/**
 * The loyalty card screen: the card number (typed or scanned) and the holder name read over NFC,
 * saved through the repository.
 */
public class UpdateLoyaltyCardViewModel extends ViewModel {

    private final ClubCardFormState state;

    public UpdateLoyaltyCardViewModel(UpdateLoyaltyCardRepository repository) {
        state = new ClubCardFormState(repository);
    }

    public ClubCardFormState getState() {
        return state;
    }

    /**
     * The form and its events. progress turns true when a valid card is sent; the screen answers
     * with setProgress, which drives loading (the busy indicator) and not progress again.
     */
    public static class ClubCardFormState {

        private final UpdateLoyaltyCardRepository repository;
        /**
         * Returns R.string.empty_string for a valid number, otherwise the resource of the error
         * message.
         */
        private final CardNumberChecker cardNumberChecker = new CardNumberChecker();

        private final MutableLiveData<String> cardNumber = new MutableLiveData<>();
        private final MutableLiveData<String> cardHolderName = new MutableLiveData<>();
        /**
         * Starting at empty_string means no error is shown before the first save.
         */
        private final MutableLiveData<Integer> cardNumberError = new MutableLiveData<>(R.string.empty_string);
        /**
         * Unlike loading, it starts with no value, so observers see nothing until the first valid
         * save.
         */
        private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
        private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
        private final MutableLiveData<Integer> savingMessage = new MutableLiveData<>(R.string.empty_string);
        private final SingleLiveEvent<Void> saveEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
        private final MediatorLiveData<Event<Resource<RegisterLoyaltyResponse>>> registerEvent = new MediatorLiveData<>();

        ClubCardFormState(UpdateLoyaltyCardRepository repository) {
            this.repository = repository;
        }

        /** The save button: the screen hides the keyboard and calls saveCard. */
        public void save() {
            saveEvent.call();
        }

        /** The cancel button: the screen goes back. */
        public void cancel() {
            closeEvent.call();
        }

        /**
         * Checks the card number; a valid one is sent and its result comes through registerEvent.
         */
        public void saveCard() {
            // The error is set on every check, so a valid number clears a message left from an
            // earlier attempt.
            int error = cardNumberChecker.check(cardNumber.getValue());
            cardNumberError.setValue(error);
            if (error != R.string.empty_string) {
                return;
            }
            progress.setValue(true);
            // changeCard starts a new request for each save and returns its own LiveData.
            LiveData<Event<Resource<RegisterLoyaltyResponse>>> result = repository.changeCard(cardNumber.getValue());
            registerEvent.removeSource(result);
            registerEvent.addSource(result, event -> {
                Resource<RegisterLoyaltyResponse> resource = event != null ? event.getContent() : null;
                // Events without content, or still LOADING, pass through untouched; any other
                // status turns both flags off. E.g. with LOADING then SUCCESS, the first passes
                // alone and the second resets loading and progress before the screen sees it.
                if (resource != null && resource.status != Status.LOADING) {
                    loading.setValue(false);
                    progress.setValue(false);
                }
                // Every event is forwarded, loading ones included; the sources run only while
                // registerEvent has an active observer.
                registerEvent.setValue(event);
            });
        }

        public void setProgress(boolean inProgress) {
            // The busy state and the saving text always change together; false restores the empty
            // message.
            loading.setValue(inProgress);
            savingMessage.setValue(inProgress ? R.string.saving_card : R.string.empty_string);
        }

        /** The text shown while the card is being saved. */
        public LiveData<Integer> getSavingMessage() {
            return savingMessage;
        }

        public LiveData<Boolean> getProgress() {
            return progress;
        }

        public LiveData<Boolean> getLoading() {
            return loading;
        }

        public LiveData<Void> getSaveEvent() {
            return saveEvent;
        }

        public LiveData<Void> getCloseEvent() {
            return closeEvent;
        }

        public LiveData<Event<Resource<RegisterLoyaltyResponse>>> getRegisterEvent() {
            return registerEvent;
        }

        /**
         * Returned as mutable, so it can be written without setCardNumber; saveCard reads whatever
         * value is current.
         */
        public MutableLiveData<String> getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String number) {
            cardNumber.setValue(number);
        }

        public MutableLiveData<String> getCardHolderName() {
            return cardHolderName;
        }

        public void setCardHolderName(String name) {
            cardHolderName.setValue(name);
        }

        public LiveData<Integer> getCardNumberError() {
            return cardNumberError;
        }
    }
}
