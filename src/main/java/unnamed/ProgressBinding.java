/*
 * Data-binding base class that exposes the layout's FrameLayout container and its ProgressBar as
 * fields for subclasses and callers.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

  public final FrameLayout container;
  public final ProgressBar progressBar;

  /**
   * component, view and i are passed to ViewDataBinding unchanged.
   */
  protected ProgressBinding(Object component, View view, int i, FrameLayout container, ProgressBar progressBar) {
    super(component, view, i);
    this.container = container;
    this.progressBar = progressBar;
  }
}
