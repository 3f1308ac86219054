package unnamed

/**
 * Represents a function with three parameters.
 *
 * @param P1 The type of the first parameter.
 * @param P2 The type of the second parameter.
 * @param P3 The type of the third parameter.
 * @param R The type of the return value.
 */
fun interface TriFunction<P1, P2, P3, out R> : kotlin.Function<R> {
    /**
     * Being a fun interface, it accepts a three-argument lambda and is called as f(a, b, c).
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
