/*
 * Supplies the ViewModelStore held by its implementer.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}
