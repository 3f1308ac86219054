/*
 * Copies a payment result into four LiveData texts for the receipt screen, and joins them into the
 * share text on demand.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The receipt of a payment: its label (the result's title), reference (description), details and
 * the time the receipt was opened, and the text the share action sends.
 */
public class ReceiptViewModel extends ViewModel {

    private final MutableLiveData<String> label = new MutableLiveData<>();
    private final MutableLiveData<String> orderId = new MutableLiveData<>();
    private final MutableLiveData<String> amount = new MutableLiveData<>();
    private final MutableLiveData<String> dateTime = new MutableLiveData<>();

    public void setTransactionDetail(PaymentResult transactionDetail) {
        // A null result leaves the earlier values in place; setValue requires the main thread.
        if (transactionDetail == null) {
            return;
        }
        label.setValue(transactionDetail.getTitle());
        orderId.setValue(transactionDetail.getDescription());
        amount.setValue(transactionDetail.getDetails());
        // The time is the device clock at this call, written as day/month/year and 24-hour
        // hours:minutes.
        dateTime.setValue(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date()));
    }

    public LiveData<String> getLabel() {
        return label;
    }

    public LiveData<String> getOrderId() {
        return orderId;
    }

    public LiveData<String> getAmount() {
        return amount;
    }

    public LiveData<String> getDateTime() {
        return dateTime;
    }

    /**
     * One line per known field of the receipt.
     */
    public String getShareText() {
        StringBuilder text = new StringBuilder();
        // Null or empty fields are skipped: with label "Paid", no reference, amount "100" and time
        // "t", the text is "Paid\n100\nt".
        for (String line : new String[]{label.getValue(), orderId.getValue(), amount.getValue(), dateTime.getValue()}) {
            if (line != null && !line.isEmpty()) {
                text.append(line).append('\n');
            }
        }
        // trim drops the last newline; with no fields set the result is empty.
        return text.toString().trim();
    }
}
