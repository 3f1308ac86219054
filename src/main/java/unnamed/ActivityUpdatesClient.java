/*
 * Wraps a Play services API client so a caller can ask for activity updates delivered to a
 * PendingIntent and get the outcome back as an ApiTask<Void>.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

public class ActivityUpdatesClient extends com.google.android.gms.common.api.c<Object> {

    public ActivityUpdatesClient(Context context) {
        super(context, LocationServices.API, null, new StatusExceptionConverter());
    }

    public ApiTask<Void> requestActivityUpdates(ActivityUpdatesRequest requestBase, PendingIntent pendingIntent) {
        return ApiTaskConverter.toVoidTask(LocationServices.SettingsApi.requestActivityUpdates(c(), requestBase, pendingIntent));
    }

}
