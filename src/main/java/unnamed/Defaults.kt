/*
 * Declares an empty singleton object that has no members of its own.
 */
package unnamed

object Defaults
