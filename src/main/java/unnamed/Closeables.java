/*
 * Closes an InputStream without letting an IOException from close() reach the caller; the
 * exception is logged as a warning instead. The private constructor means the class is used only
 * through the static closeQuietly.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Closeables
{

    private static final Logger logger = Logger.getLogger(Closeables.class.getName());

    public static void closeQuietly(InputStream inputStream)
    {
        // A null stream is accepted and skipped, so callers can pass a stream that was never
        // opened.
        if (inputStream != null)
        {
            try
            {
                inputStream.close();
            }
            catch (IOException ioe)
            {
                try
                {
                    // never taken; only lets the IOException handler below compile
                    if (false)
                    {
                        throw (IOException) null;
                    }
                    // The record's source class and method are fixed strings, not taken from this
                    // class or from the caller.
                    logger.logp(Level.WARNING, "com.google.common.io.Closeables", "close", "IOException thrown while closing Closeable.", ioe);
                    return;
                }
                catch (IOException e)
                {
                    throw new AssertionError(e);
                }
            }
        }
    }

    private Closeables()
    {
    }

}
