/*
 * Exposes one FlagValues source through static getters. Each getter goes through the shared
 * INSTANCE and its get, which returns whatever the wrapped provider yields at that moment.
 */
package unnamed;

public final class FlagValuesProvider implements Provider<FlagValues> {
    /**
     * Every static getter reads through this one instance. Each call asks the wrapped provider for
     * the current FlagValues and keeps no cached copy.
     */
    private static final FlagValuesProvider INSTANCE = new FlagValuesProvider();

    private final Provider<FlagValues> provider;

    public FlagValuesProvider() {
        // Each new instance builds its own source from a fresh FlagValuesImpl. The static getters
        // only ever use INSTANCE's.
        Provider<FlagValues> source = DataProviders.of(new FlagValuesImpl());
        provider = DataProviders.wrap(source);
    }

    public static double getDoubleValue() {
        return INSTANCE.get().getDouble();
    }

    public static long getLongValue() {
        return INSTANCE.get().getLong();
    }

    public static long getSecondLongValue() {
        return INSTANCE.get().getSecondLong();
    }

    public static String getStringValue() {
        return INSTANCE.get().getString();
    }

    public static boolean getBooleanValue() {
        return INSTANCE.get().getBoolean();
    }


    @Override
    public final FlagValues get() {
        return provider.get();
    }
}
