/*
 * Implementers receive a Disposable in onSubscribe, which can cancel the work, and then hear of
 * its failure or its end.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Callbacks for subscription, failure and completion. No value signal is declared here.
 */
public interface CompletableObserver {
    void onSubscribe(Disposable disposable);

    void onError(Throwable throwable);

    void onComplete();
}
