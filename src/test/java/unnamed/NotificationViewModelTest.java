/*
 * Checks that NotificationViewModel delivers the notification list once even when the use case
 * answers immediately. A hand-written NotificationUseCase returns a Success from getNotifications
 * at once rather than suspending. The test then observes the view model's LiveData and idles the
 * main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MediatorLiveData;

import com.cynovia.loyaltyapp.mauritius.modules.api.remote.NetworkResponse;
import com.cynovia.loyaltyapp.mauritius.modules.notification.data.GameRewardsRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/** The inbox's list reaches its screen when the back end's reply comes before the call has waited (a busy main thread). */
@RunWith(RobolectricTestRunner.class)
public class NotificationViewModelTest {

    @Test
    public void aReplyThatComesAtOnceStillReachesTheList() {
        // In Kotlin's calling convention, a suspend function that returns a value instead of the
        // suspended marker has finished at once; this is how the reply arrives before any waiting
        // happens.
        NotificationUseCase answersAtOnce = new NotificationUseCase() {
            @Override
            public Object getNotifications(Continuation continuation) {
                return new NetworkResponse.Success<>(new NotificationResponse(200, new ArrayList<>(), null));
            }

            @Override
            public Object setReadFlag(String id, String status, Continuation continuation) {
                return null;
            }

            @Override
            public Object submitQuiz(String id, String answer, Continuation continuation) {
                return null;
            }

            @Override
            public MediatorLiveData fetchGameRewards(GameRewardsRequest request) {
                return null;
            }
        };
        // Collects every list emitted, so the size shows how many times the screen would be
        // updated.
        List<List<Item>> shown = new ArrayList<>();
        new NotificationViewModel(answersAtOnce).getNotifications().observeForever(shown::add);
        // Lets the work the view model started on the main looper run to completion before
        // counting.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one emission: the immediate reply is neither lost nor delivered twice.
        assertEquals(1, shown.size());
    }
}
