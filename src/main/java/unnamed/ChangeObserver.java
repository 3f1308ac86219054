package unnamed;

import androidx.lifecycle.Observer;

/**
 * Called with the new value whenever the observed data changes: a LiveData Observer.
 */
public interface ChangeObserver<T> extends Observer<T> {

	void onChanged(T t);
}
