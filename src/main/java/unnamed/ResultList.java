/*
 * A raw List extended with getItem, insertEntry, readOnlyView and snapshot operations.
 */
package unnamed;

import java.util.List;

public interface ResultList extends List {
    Object getItem(int i);

    void insertEntry(com.google.android.gms.internal.firebase_ml.he entry);

    List<?> readOnlyView();

    ResultList snapshot();
}
