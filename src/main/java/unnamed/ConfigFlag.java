/*
 * Typed configuration flag that holds an id, a name and a default value, and registers itself with
 * the FlagRegistry singleton on construction; BooleanFlag is its Boolean form, built by the
 * factory method.
 */
package unnamed;

@Deprecated
public abstract class ConfigFlag<T> {
    private final T defaultValue;
    private final int flagId;
    private final String flagName;

    private ConfigFlag(final int flagId, final String flagName, final T defaultValue) {
        this.flagId = flagId;
        this.flagName = flagName;
        this.defaultValue = defaultValue;
        FlagRegistry.getInstance().register(this);
    }

    @Deprecated
    public static BooleanFlag createBooleanFlag(final int n, final String s, final Boolean b) {
        return new BooleanFlag(n, s, b);
    }

    @Deprecated
    public static class BooleanFlag extends ConfigFlag<Boolean> {
        public BooleanFlag(final int n, final String s, final Boolean b) {
            super(n, s, b);
        }
    }
}
