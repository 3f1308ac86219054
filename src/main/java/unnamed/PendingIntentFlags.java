package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentFlags {
    // Set on API 31+ and on API 30 preview builds whose codename is a single letter from S to Z.
    public static final int mutableFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : ((Build.VERSION.SDK_INT < 30 || Build.VERSION.CODENAME.length() != 1 || Build.VERSION.CODENAME.charAt(0) < 'S' || Build.VERSION.CODENAME.charAt(0) > 'Z') ? 0 : 33554432);

    /**
     * mutableFlag is not added here; callers must combine it into flags themselves. On versions
     * where it is 0, combining it changes nothing.
     */
    public static PendingIntent createActivityIntent(Context context, int intentID, Intent intent, int flags) {
        return PendingIntent.getActivity(context, intentID, intent, flags);
    }
}
