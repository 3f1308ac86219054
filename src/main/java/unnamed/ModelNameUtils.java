/*
 * Names a model by the simple name of its runtime class.
 */
package unnamed;

import com.amplifyframework.core.model.Model;

public final class ModelNameUtils {
    public static String getModelName(Model modelSchema) {
        return modelSchema.getClass().getSimpleName();
    }
}
