/*
 * Declares how an encoder writes one element of a structured value. Each call names the element by
 * its descriptor and index, and passes either a plain string or a value together with the
 * serializer that writes it.
 */
package unnamed

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

public interface CompositeEncoder {
    public fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    public fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    )


    public fun <T> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    )


}
