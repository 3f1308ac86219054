/*
 * A ViewModel that keeps the form model across configuration changes. sendEmail wraps subject and
 * body in a SendEmailRequest, calls sendEmail2 and adds the LiveData it returns as a source of
 * sendResult, which forwards each unwrapped state. formatPhone has no state of its own and reduces
 * a displayed number to what a dialer accepts.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.contactus.ContactUsViewModel;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.SendEmailRequest;
import com.cynovia.loyaltyapp.mauritius.model.SendEmailResponse;

/**
 * The contact-us screen's view model: keeps the form model across configuration changes and
 * sends the enquiry, publishing each state of the call once in sendResult.
 */
public class ContactUsViewState extends ViewModel {

    private final ContactUsViewModel model;
    /**
     * A MediatorLiveData watches its sources only while it has an active observer, so states reach
     * the screen only while sendResult is observed.
     */
    public final MediatorLiveData<Resource<SendEmailResponse>> sendResult = new MediatorLiveData<>();

    public ContactUsViewState(ContactUsViewModel model) {
        this.model = model;
    }

    public ContactUsViewModel getModel() {
        return model;
    }

    public void sendEmail(String subject, String body) {
        LiveData<Event<Resource<SendEmailResponse>>> result = model.sendEmail2(new SendEmailRequest(subject, body));
        // Each call adds its own result as a further source, and the sources added by earlier
        // calls stay attached.
        sendResult.addSource(result, event -> {
            Resource<SendEmailResponse> resource = event.getContentIfNotHandled();
            // A null content is skipped, so this listener never sets null on sendResult.
            if (resource != null) {
                sendResult.setValue(resource);
            }
        });
    }

    /**
     * The shown number as the dialer takes it: digits, with a leading "+" kept. "+230 123 4567"
     * gives "+2301234567".
     */
    public String formatPhone(String phone) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            // A plus sign is kept only while nothing has been appended yet: "(+230) 5-12" gives
            // "+230512", but "230+1" gives "2301". phone must not be null.
            if (Character.isDigit(c) || (c == '+' && builder.length() == 0)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
