/*
 * Static helpers that put a fragment into a container view with one replace transaction. Each
 * helper first null-checks the manager and the fragment.
 */
package unnamed;

import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentTransactions {

	/**
	 * commit only schedules the transaction. The back-stack entry under the tag lets Back undo the
	 * replace.
	 */
	public static void addFragmentToBackStack(FragmentManager manager, Fragment fragment, int containerId, String tag) {
		Preconditions.checkNotNull(manager);
		Preconditions.checkNotNull(fragment);
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(containerId, fragment, tag);
		transaction.addToBackStack(tag);
		transaction.commit();
	}

	/**
	 * There is no back-stack entry, so Back cannot return to the fragment this one replaced.
	 */
	public static void addFragment(FragmentManager manager, Fragment fragment, int containerId, String tag) {
		Preconditions.checkNotNull(manager);
		Preconditions.checkNotNull(fragment);
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(containerId, fragment, tag);
		transaction.commit();
	}
}
