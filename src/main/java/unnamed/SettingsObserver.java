/*
 * Invalidates SettingsCache on every observed change; the constructor ignores both arguments and
 * passes a null Handler.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class SettingsObserver extends ContentObserver {
    SettingsObserver(SettingsReader api, Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        SettingsCache.invalidate();
    }
}
