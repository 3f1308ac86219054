package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * A station-list bottom sheet (ShellBottomSheet) follows the lifecycle of the screen it is on: its
 * subclasses register themselves as observers of that lifecycle.
 */
public interface StationSheetListener extends LifecycleObserver {
}
