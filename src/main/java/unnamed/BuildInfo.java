package unnamed;

public final class BuildInfo {

    /**
     * Returns the current version string, or null if the version class is unavailable.
     */
    public static String getVersion() {
        try {
            return Version.current.toString();
        } catch (NoClassDefFoundError error) {
            return null;
        }
    }

}
