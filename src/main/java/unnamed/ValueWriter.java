package unnamed;

import java.io.IOException;

public interface ValueWriter
{
    /**
     * The two name-keyed writes are deprecated in favour of the FieldInfo overloads below.
     */
    @Deprecated
    ValueWriter writeNamedInt(final String name, final int value) throws IOException;
    
    @Deprecated
    ValueWriter writeNamedValue(final String name, final Object value) throws IOException;
    
    /**
     * Every write returns a writer, so calls can be chained.
     */
    ValueWriter writeValue(final FieldInfo field, final Object value) throws IOException;
    
    ValueWriter writeBoolean(final FieldInfo field, final boolean value) throws IOException;
    
    ValueWriter writeInt(final FieldInfo field, final int value) throws IOException;
    
    ValueWriter writeLong(final FieldInfo field, final long value) throws IOException;
}
