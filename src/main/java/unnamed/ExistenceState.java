/*
 * Four existence states: undefined, present, absent, or partially present.
 */
package unnamed;

public enum ExistenceState {
	UNDEFINED,
	EXISTS,
	NOT_EXISTS,
	EXIST_PARTIAL
}
