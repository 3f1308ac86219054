/*
 * Singleton tb3 implementation: i() always returns 0 and f() does nothing.
 */
package unnamed

object IdleStateImpl : tb3 {

    private val initialValue = 0

    override fun i(): Int = initialValue

    override fun f(): Unit = Unit
}
