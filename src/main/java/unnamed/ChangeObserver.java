package unnamed;

/**
 * Called with the new value whenever the observed data changes.
 */
public interface ChangeObserver<T> {

	void onChanged(T t);
}
