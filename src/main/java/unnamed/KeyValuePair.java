/*
 * Holds a key string and a value string in public final fields, set once by the constructor.
 */
package unnamed;

public class KeyValuePair {
	public final String key;
	public final String value;

	public KeyValuePair(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
