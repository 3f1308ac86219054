/*
 * Holds a model factory, an options object and two string-keyed maps of registered models, one
 * remote and one local, both empty at construction.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ModelRegistry
{
  private final Map<String, RegisteredModel> remoteModels;
  private final Map<String, RegisteredModel> localModels;
  private final ModelFactory factory;
  private final com.google.android.gms.internal.firebase_ml.rb options;

  public ModelRegistry(ModelFactory c, com.google.android.gms.internal.firebase_ml.rb o) {
    remoteModels = new HashMap<>();
    localModels = new HashMap<>();
    factory = c;
    options = o;
  }
}
