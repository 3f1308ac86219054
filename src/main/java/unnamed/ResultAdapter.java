/*
 * Declares itself a TypeAdapter for Results.Result and adds no members of its own.
 */
package unnamed;

final class ResultAdapter implements TypeAdapter < Results.Result >
{


}
