package unnamed;

/**
 * Enum class to assist in displaying different views
 */
public enum ViewMode {
    /**
     * Ordinals follow declaration order: LIST_VIEW is 0 and MAP_VIEW is 1.
     */
    LIST_VIEW, MAP_VIEW
}
