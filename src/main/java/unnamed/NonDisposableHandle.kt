/*
 * Stateless handle: dispose does nothing and childCancelled always answers false.
 */
package unnamed

object NonDisposableHandle : DisposableHandle, ChildHandle {
    override fun dispose() {}
    override fun childCancelled(cause: Throwable): Boolean = false
    override fun toString(): String = "NonDisposableHandle"
}
