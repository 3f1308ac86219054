/*
 * Value provider whose value is fixed at construction; get returns that value and toString
 * delegates to it.
 */
package unnamed

import java.io.Serializable

class InitializedLazyImpl<T>: ValueProvider<T>, Serializable {
    constructor(v: T) {
        value = v
    }

    val value: T

    override fun get(): T = value

    override fun toString(): String {
        return value.toString()
    }
}
