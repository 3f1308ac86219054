/*
 * Immutable-by-reference holder of selected integer IDs plus filter options, created through
 * Builder. The builder seeds its set with the ID of the destination that NavigationHelper resolves
 * from the given controller. build passes that set and the builder's options to the private
 * constructor together with a null callback.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.navigation.j;

import java.util.HashSet;
import java.util.Set;

public final class ItemFilter {

    public static final class Builder {
        private final Set<Integer> selectedIds;
        private FilterOptions options;

        public Builder(j controller) {
            selectedIds = new HashSet<>();

            // The set starts with exactly the one ID resolved from the controller.
            selectedIds.add(NavigationHelper.resolveDestination(controller).getId());
        }

        @SuppressLint("SyntheticAccessor")
        public ItemFilter build() {
            // The builder's own set is handed over without copying, so the filter and the builder
            // share one set instance.
            return new ItemFilter(selectedIds, options, null);
        }
    }

    public interface Marker {
    }

    public Marker getCallback() {
        return null;
    }

    public FilterOptions getOptions() {
        return options;
    }

    public Set<Integer> getSelectedIds() {
        // Returns the stored set itself, so changes a caller makes to it are visible through this
        // filter.
        return selectedIds;
    }

    private final Set<Integer> selectedIds;
    private final FilterOptions options;

    private ItemFilter(Set<Integer> selectedIds,
                       FilterOptions options,
                       Marker callback) {
        this.selectedIds = selectedIds;
        this.options = options;
    }
}
