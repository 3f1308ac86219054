/*
 * Supplies the string from StringModule.provideString as a ValueProvider and rejects a null result
 * with the given message. The holder class creates one shared instance when getInstance first
 * loads it.
 */
package unnamed;

public final class ProvidedStringFactory implements ValueProvider<String>
{

    public static ProvidedStringFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideString()
    {
        return ProvisionChecks.checkNotNull(StringModule.provideString(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get()
    {
        return provideString();
    }

    private static final class InstanceHolder
    {
        private static final ProvidedStringFactory INSTANCE;

        static
        {
            INSTANCE = new ProvidedStringFactory();
        }
    }
}
