/*
 * Immutable holder that pairs a DataSource with Preferences as one Dependencies value.
 */
package unnamed;

public final class DependencyPair implements Dependencies {
	public final DataSource dataSource;
	public final Preferences preferences;

	public DependencyPair(DataSource dataSource, Preferences preferences) {
		this.dataSource = dataSource;
		this.preferences = preferences;
	}
}
