/*
 * Collects (Uri, notify-for-descendants) pairs in a HashSet, so adding the same pair twice keeps a
 * single entry. Two sets are equal when they hold equal pairs, whatever the order of insertion.
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class UriTriggerSet {
    private final Set<UriTrigger> triggers = new HashSet<>();

    public void addTrigger(Uri uri, boolean z) {
        UriTrigger uriTrigger = new UriTrigger(uri, z);
        this.triggers.add(uriTrigger);
    }

    /**
     * Returns the live set, so a caller that changes it also changes this object's contents and
     * hash code.
     */
    public Set<UriTrigger> getTriggers() {
        return triggers;
    }

    public int triggerCount() {
        return triggers.size();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UriTriggerSet.class != obj.getClass()) {
            return false;
        }
        return triggers.equals(((UriTriggerSet) obj).triggers);
    }

    @Override
    public int hashCode() {
        return triggers.hashCode();
    }

    /**
     * A value pair compared on both fields, so the same Uri with different flags counts as two
     * triggers.
     */
    public static final class UriTrigger {
        private final Uri uri;
        private final boolean notifyForDescendants;

        UriTrigger(Uri uri, boolean z) {
            this.uri = uri;
            this.notifyForDescendants = z;
        }

        public Uri getUri() {
            return uri;
        }

        public boolean isNotifyForDescendants() {
            return notifyForDescendants;
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = true;
            if (this == obj) {
                return true;
            }
            if (obj == null || UriTrigger.class != obj.getClass()) {
                return false;
            }
            UriTrigger uriTrigger = (UriTrigger) obj;
            if (notifyForDescendants != uriTrigger.notifyForDescendants || !uri.equals(uriTrigger.uri)) {
                z = false;
            }
            return z;
        }

        @Override
        public int hashCode() {
            // Computes uri hash * 31 + (1 or 0 for the flag), matching equals so that equal
            // triggers hash alike.
            return (uri.hashCode() * 31) + (notifyForDescendants ? 1 : 0);
        }
    }
}
