package unnamed;

public final class BuildInfo {

    /**
     * Returns the current version string, or null if the version class is unavailable.
     */
    public static String getVersion() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError error) {
            return null;
        }
    }

}
