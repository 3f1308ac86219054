/*
 * Each onImageClick fires the SingleLiveEvent, which the screen watches through getCloseEvent; the
 * Void payload carries no data.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

/**
 * The product details screen's view model: a tap on the product image closes the screen.
 */
public class ProductDetailsViewModel extends ViewModel {

    private final SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    public void onImageClick() {
        closeEvent.call();
    }

    public LiveData<Void> getCloseEvent() {
        return closeEvent;
    }
}
