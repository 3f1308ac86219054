/*
 * Wraps a completion handler as a cancel handler, forwarding the cause unchanged and naming it in
 * toString.
 */
package unnamed

internal class InvokeOnCancel(
    private val handler: CompletionHandler
) : CancelHandler() {
    override fun invoke(cause: Throwable?) = handler.invoke(cause)
    override fun toString() = "InvokeOnCancel[${handler.className()}@${hexAddress}]"
}
