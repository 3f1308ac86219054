/*
 * Holds either a plain success value or a Failure around an exception, in one untyped field:
 * isSuccess and isFailure test for the nested Failure class, and exceptionOrNull unwraps its
 * exception. Failure is Serializable so that a wrapped failure can be serialized along with its
 * exception.
 */
package unnamed

import java.io.Serializable

/**
 * Success values are stored unwrapped, and only a Failure wrapper marks an error. Any other value,
 * including null, counts as success.
 */
@JvmInline
value class SuccessOrFailure<out T>(private val value: Any?) : Serializable {
    val isSuccess: Boolean get() = value !is Failure

    val isFailure: Boolean get() = value is Failure

    /**
     * Returns null for every success, including a successful null, so a null here never means that
     * null was stored.
     */
    fun exceptionOrNull(): Throwable? {
        return when (value) {
            is Failure -> value.exception
            else -> null
        }
    }

    companion object

    class Failure(@JvmField val exception: Throwable) : Serializable {
        /**
         * Two failures are equal exactly when their exceptions are equal.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }
}
