/*
 * Shared filter that accepts an int only when ErrorCode.fromCode returns non-null for it.
 */
package unnamed;

final class ErrorCodeValidator implements IndexFilter {
	static final IndexFilter INSTANCE = new ErrorCodeValidator();

	private ErrorCodeValidator() {
		super();
	}

	@Override
	public final boolean accepts(int code) {
		return ErrorCode.fromCode(code) != null;
	}
}
