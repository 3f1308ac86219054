package unnamed;

import android.app.Notification;

/**
 * Supplies a Notification.Builder for the caller to configure and build.
 */
public interface NotificationBuilderProvider {
    Notification.Builder createBuilder();
}
