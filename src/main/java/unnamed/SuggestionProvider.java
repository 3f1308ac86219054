package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Supplies search suggestions for a query. It must return a non-null list, which is empty when
 * nothing matches.
 */
public interface SuggestionProvider {

  /**
   * Provide suggestions based on current query text.
   *
   * @param query Current query text.
   * @return List of suggestions.
   */
  @NonNull
  List<String> getSuggestions(@NonNull String query);


  /**
   * Set listener for provider.
   *
   * @param listener Suggestion provider listener.
   */
  void setListener(@Nullable KeyValuePair listener);

}
