/*
 * Declares a chainable writer for encoded values, where each method writes one field and returns a
 * ValueWriter for further calls, and any may throw IOException. Fields are named by
 * FieldDescriptor; the string-named variants are deprecated.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public interface ValueWriter
{
    @Deprecated
    ValueWriter writeNamedInt(final String name, final int value) throws IOException;
    
    @Deprecated
    ValueWriter writeNamedValue(final String name, final Object value) throws IOException;
    
    ValueWriter writeValue(final FieldDescriptor field, final Object value) throws IOException;
    
    ValueWriter writeBoolean(final FieldDescriptor field, final boolean value) throws IOException;
    
    ValueWriter writeInt(final FieldDescriptor field, final int value) throws IOException;
    
    ValueWriter writeLong(final FieldDescriptor field, final long value) throws IOException;
}
