/*
 * Four field kinds, each flagged as repeated or not; only VECTOR and PACKED_VECTOR are repeated.
 */
package unnamed;

enum FieldKind {
  SCALAR(/* repeated= */ false),
  VECTOR(/* repeated= */ true),
  PACKED_VECTOR(/* repeated= */ true),
  MAP(/* repeated= */ false);

  private final boolean repeated;

  FieldKind(boolean repeated) {
    this.repeated = repeated;
  }
}
