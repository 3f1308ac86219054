package unnamed;

/**
 * An action to be executed.
 */
public interface TaskAction {
    /**
     * Executes the action.
     */
    void execute();
}
