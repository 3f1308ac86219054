/*
 * Callable that reads the int stored under key in the given SharedPreferences and returns
 * defaultValue when none is stored; a null defaultValue throws when it is unboxed.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class PreferenceIntReader implements Callable {
  private final String key;
  private final Integer defaultValue;
  private final SharedPreferences preferences;

  PreferenceIntReader(SharedPreferences preferences, String key, Integer defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @Override
  public final Object call() {
    return preferences.getInt(key, defaultValue);
  }
}
