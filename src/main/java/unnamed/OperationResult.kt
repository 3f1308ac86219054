/*
 * Operation state in which Success is the only variant whose isSuccess is true.
 */
package unnamed

sealed class OperationResult private constructor(val isSuccess: Boolean) {
    object Success : OperationResult(true)
    class Error(private val error: String) : OperationResult(false)
    object Idle : OperationResult(false)
}
