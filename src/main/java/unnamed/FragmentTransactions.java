package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentTransactions {

	/**
	 * Identical to addFragment except for one extra call with the same tag.
	 */
	public static void addFragmentToBackStack(FragmentManager manager, Fragment fragment, int containerId, String tag) {
		NullChecks.checkNotNull(manager);
		NullChecks.checkNotNull(fragment);
		androidx.fragment.app.r transaction = manager.l();
		transaction.r(containerId, fragment, tag);
		transaction.g(tag);
		transaction.j();
	}

	public static void addFragment(FragmentManager manager, Fragment fragment, int containerId, String tag) {
		NullChecks.checkNotNull(manager);
		NullChecks.checkNotNull(fragment);
		androidx.fragment.app.r transaction = manager.l();
		transaction.r(containerId, fragment, tag);
		transaction.j();
	}
}
