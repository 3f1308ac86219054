/*
 * Swaps whole screens inside one container. show replaces what the container holds and tags both
 * the fragment and its back-stack entry with the fragment's class name. back either pops that
 * stack or closes the activity. The container is looked up through ContainerProvider anew on every
 * show.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Puts a flow's fragments into the container frame its host hands out through ContainerProvider.
 */
public class FrameNavigator {

    private final Activity activity;
    private final ContainerProvider containerProvider;
    private final FragmentManager fragmentManager;

    public FrameNavigator(Activity activity, ContainerProvider containerProvider, FragmentManager fragmentManager) {
        this.activity = activity;
        this.containerProvider = containerProvider;
        this.fragmentManager = fragmentManager;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Replaces the container's fragment; with addToBackStack, Back returns to the one before. */
    public void show(Fragment fragment, boolean addToBackStack) {
        String tag = fragment.getClass().getName();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerProvider.getContainer().getId(), fragment, tag);
        if (addToBackStack)
            transaction.addToBackStack(tag);
        // commit only schedules the transaction, so the new fragment is not yet in place when show
        // returns.
        transaction.commit();
    }

    /** Pops the last screen; with nothing left to pop, the host closes. */
    public void back() {
        // For example, after show(A, false), show(B, true) and show(C, true) there are two
        // entries. Two backs return to B and then A, and a third finishes the activity.
        if (fragmentManager.getBackStackEntryCount() > 0)
            fragmentManager.popBackStack();
        else
            activity.finish();
    }
}
