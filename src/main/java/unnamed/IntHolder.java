/*
 * Immutable wrapper for one int with value equality. equals accepts only the exact IntHolder
 * class, not subclasses, and hashCode returns the value itself, so equal holders hash alike.
 */
package unnamed;

public final class IntHolder {
	public static final IntHolder ZERO = new IntHolder(0);
	public final int value;

	public IntHolder(int value) {
		this.value = value;
	}

	public final boolean equals(Object objectToCompareWith) {
		if (this == objectToCompareWith) {
			return true;
		} else if (objectToCompareWith != null && IntHolder.class == objectToCompareWith.getClass()) {
			IntHolder intHolder = (IntHolder) objectToCompareWith;
			return this.value == intHolder.value;
		} else {
			return false;
		}
	}

	public final int hashCode() {
		return this.value;
	}
}
