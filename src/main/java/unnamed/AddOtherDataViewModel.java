/*
 * Holds the dialog's repository and two payload-free one-shot events. The dialog's buttons call
 * onOkClicked or onCancelClicked, which fire the matching event, and whoever observes saveEvent or
 * cancelEvent reacts once per click.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addotherdata.AddOthersRepository;

/**
 * The "add other" dialog's state: the entered text and its error (in the repository) and the
 * one-shot save and cancel events its buttons raise.
 */
public class AddOtherDataViewModel extends ViewModel {

    private final AddOthersRepository repository;
    /**
     * Void events carry no value; call() only signals that the button was pressed.
     */
    private final SingleLiveEvent<Void> saveEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> cancelEvent = new SingleLiveEvent<>();

    public AddOtherDataViewModel(AddOthersRepository repository) {
        this.repository = repository;
    }

    public AddOthersRepository inputData() {
        return repository;
    }

    /**
     * The same repository as inputData; the layout's binding reads it under this name.
     */
    public AddOthersRepository getRepository() {
        return repository;
    }

    /**
     * Returned as read-only LiveData, so only onOkClicked can fire it.
     */
    public LiveData<Void> saveEvent() {
        return saveEvent;
    }

    public LiveData<Void> cancelEvent() {
        return cancelEvent;
    }

    public void onOkClicked() {
        saveEvent.call();
    }

    public void onCancelClicked() {
        cancelEvent.call();
    }
}
