package unnamed;

import java.util.concurrent.Executor;

import com.google.firebase.events.EventHandler;

/**
 * Simpler interface over an event bus.
 */
public interface EventBus {

    <T> void subscribeOn(Class<T> eventType, Executor subscriberExecutor, EventHandler<? super T> listener);

    <T> void subscribe(Class<T> eventType, EventHandler<? super T> listener);

}
