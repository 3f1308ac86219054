/*
 * Two int constants, 1 and 2, also held in a private array.
 */
package unnamed;

public final class StateConstants {
	public static final int VALUE_ONE = 1;
	public static final int VALUE_TWO = 2;
	private static final int[] VALUES = new int[]{1, 2};

}
