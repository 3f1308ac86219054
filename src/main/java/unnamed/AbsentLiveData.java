package unnamed;

import androidx.lifecycle.LiveData;

/**
 * A LiveData that holds null from the start, for a switchMap branch that makes no request.
 */
public class AbsentLiveData<T> extends LiveData<T> {

    private AbsentLiveData() {
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }
}
