/*
 * Keeps the UserSession passed in a final field for the object's whole lifetime.
 */
package unnamed;

/**
 * Built lazily by ShellApplication.getConfigManager() around the session; nothing in the tree
 * calls a member of it.
 */
public class ConfigManager {
    private final UserSession userSession;

    public ConfigManager(UserSession userSession) {
        this.userSession = userSession;
    }
}
