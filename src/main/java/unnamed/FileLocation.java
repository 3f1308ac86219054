/*
 * Exposes a name and a File for one location.
 */
package unnamed;

import java.io.File;

public interface FileLocation
{

    String getName();

    File getFile();
}
