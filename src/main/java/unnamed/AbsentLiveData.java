/*
 * Gives every caller a new LiveData whose only value is null.
 */
package unnamed;

import androidx.lifecycle.LiveData;

/**
 * A LiveData that holds null from the start: what a switchMap returns when there is nothing to load.
 */
public class AbsentLiveData<T> extends LiveData<T> {

    private AbsentLiveData() {
        // postValue works from any thread; observers receive the null once the main thread runs
        // the post, not at construction.
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }
}
