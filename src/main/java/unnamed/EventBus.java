package unnamed;

import java.util.concurrent.Executor;

/**
 * Simpler interface over an event bus.
 */
public interface EventBus {

    <T> void subscribeOn(Class<T> eventType, Executor subscriberExecutor, EventListener<? super T> listener);

    <T> void subscribe(Class<T> eventType, EventListener<? super T> listener);

}
