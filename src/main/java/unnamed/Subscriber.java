package unnamed;

/**
 * subscribe takes another Subscriber, which acts as the listener for responses.
 */
public interface Subscriber {

    void subscribe(Subscriber responseListener);
}
