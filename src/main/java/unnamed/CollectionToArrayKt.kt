package unnamed

import java.util.Arrays

private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

/**
 * Copies the elements of [collection] into a new array, tolerating a collection
 * whose size changes while it is being copied.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    // The size only sizes the first array; the number of elements iterated decides the final
    // length.
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        // A non-zero size with an empty iterator falls through to EMPTY_ARRAY.
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // More elements than expected: grow by half, capped just below Int.MAX_VALUE
                    var newSize = (next * 3 + 1) ushr 1
                    // If next * 3 + 1 wraps past 32 bits, the halved value falls to next or below,
                    // and the cap is used instead. With next = 10, the new size is 15.
                    if (newSize <= next) {
                        newSize = Int.MAX_VALUE - 2
                        if (next >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than size: trim to the count actually copied.
                    result = Arrays.copyOf(result, next)
                    return result
                }
                i = next
            }
        }
    }
    return EMPTY_ARRAY
}

/**
 * Copies the elements of [collection] into [array] if they fit, otherwise into a new
 * array of the same component type. A slot after the last element is set to null.
 */
@Suppress("UNCHECKED_CAST")
fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    var i = 0
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // The caller's array is reused only when the reported size fits. Otherwise a new array
            // keeps its component type.
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // More elements than expected: grow by half, capped just below Int.MAX_VALUE
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        newSize = Int.MAX_VALUE - 2
                        if (next >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // next is below array.size here, so the slot after the last element is
                        // nulled to mark the end.
                        array[next] = null
                        return array
                    }
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
        // A non-zero size with an empty iterator is handled like an empty collection.
        if (array.isNotEmpty()) {
            array[0] = null
        }
    }
    return array
}
