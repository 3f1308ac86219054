package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Four SingleLiveEvent holders are created per instance, one each for loading, message, dialog and
 * error.
 */
public class AlertViewModel extends AndroidViewModel {

    private final SingleLiveEvent loading;
    private final SingleLiveEvent message;
    private final SingleLiveEvent dialog;
    private final SingleLiveEvent error;

    public AlertViewModel(Application application) {
        super(application);
        loading = new SingleLiveEvent<>();
        message = new SingleLiveEvent<>();
        dialog = new SingleLiveEvent<>();
        error = new SingleLiveEvent<>();
    }

    /**
     * The getters hand out the shared instances. Observers and the clear methods therefore act on
     * the same event objects.
     */
    public SingleLiveEvent getMessage() {
        return message;
    }

    public SingleLiveEvent getLoading() {
        return loading;
    }

    public SingleLiveEvent getDialog() {
        return dialog;
    }

    public SingleLiveEvent getError() {
        return error;
    }

    /**
     * Each clear method calls call() with no value on its own event only.
     */
    public void clearMessage() {
        message.call();
    }

    public void clearLoading() {
        loading.call();
    }

    public void clearDialog() {
        dialog.call();
    }

    public void clearError() {
        error.call();
    }
    /**
     * The payment confirmation's four events under the names its screen observes: done (loading),
     * default screen (message), home (dialog) and receipt (error).
     */
    public SingleLiveEvent getDoneEvent() {
        return loading;
    }

    public SingleLiveEvent getDefaultScreenEvent() {
        return message;
    }

    public SingleLiveEvent getHomeEvent() {
        return dialog;
    }

    public SingleLiveEvent getReceiptEvent() {
        return error;
    }

    /**
     * The confirmation's buttons: submit is done, try again opens the default screen, accept
     * shows the receipt and cancel goes home.
     */
    public void onSubmitClick() {
        clearLoading();
    }

    public void onTryAgainClick() {
        clearMessage();
    }

    public void onAcceptClick() {
        clearError();
    }

    public void onCancelClick() {
        clearDialog();
    }
}
