/*
 * Declares a TypeAdapter2 over CodedEnum with no members of its own.
 */
package unnamed;

final class MetaResultsTagVerifier implements TypeAdapter2<CodedEnum> {
}
