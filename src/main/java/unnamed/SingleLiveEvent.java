/*
 * MutableLiveData with a pending flag. setValue raises the flag, and each wrapped observer clears
 * it atomically before delivering, so one set reaches one observer.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A MutableLiveData that delivers each value once: after a set, the first observer that receives
 * it consumes it, and later observers or a re-subscription after a configuration change do not
 * see it again. call() sends an event that carries no value.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, t -> {
            // compareAndSet lets only the first wrapped observer that runs deliver the value. Any
            // other registered observer, or one attached again later, sees the flag false and
            // skips.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // Raised before super.setValue, because the observers run inside that call and must
        // already see it.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Fires the event without a value. Safe to call from a background thread (an OkHttp
     * authenticator does), since the value is posted to the main thread there.
     */
    public void call() {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            setValue(null);
        } else {
            postValue(null);
        }
    }
}
