/*
 * Binder callback interface that reports each result as a status code plus either an array of ids
 * or a PendingIntent.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;

public interface CallbackListener extends IInterface {
    void onAddResult(int statusCode, String[] ids);

    void onRemoveResult(int statusCode, String[] ids);

    void onPendingResult(int statusCode, PendingIntent pendingIntent);
}
