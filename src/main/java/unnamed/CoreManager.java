package unnamed;

/**
 * Owns a TaskRunner and hands it out as a CoreHandle.
 */
public class CoreManager {
    /**
     * Made once per manager; shutdown stops the same runner that getCore hands out.
     */
    private final TaskRunner core;

    public CoreManager() {
        core = new TaskRunner();
    }

    /** Shuts down the runner. */
    public void shutdown() {
        core.shutdown();
    }

    /** Returns the runner as a CoreHandle. */
    public CoreHandle getCore() {
        return core;
    }
}
