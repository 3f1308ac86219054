package unnamed;

/** Source that exposes the current settings. */
public interface SettingsSource {
  /** Current settings. */
  VisionDetector getSettings();

  /** Whether the source settings are available. */
  boolean isAvailable();
}
