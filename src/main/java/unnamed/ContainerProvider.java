package unnamed;

import android.widget.FrameLayout;

/* Interface defining method that returns a container FrameLayout */
public interface ContainerProvider {
    /**
     * Implementations decide which layout is returned and its lifetime.
     */
    FrameLayout getContainer();
}
