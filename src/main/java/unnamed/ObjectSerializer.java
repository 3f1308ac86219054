/*
 * Serializes objects to bytes through one static serializer built with
 * EncodingOptions.DEFAULT_OPTION. The private constructor blocks subclasses outside this class.
 */
package unnamed;

/**
 * Utility for serializing objects.
 */
public abstract class ObjectSerializer {

    private static final SerializerBuilder serializer = SerializerBuilder.create()
            .withOptions(EncodingOptions.DEFAULT_OPTION)
            .build();

    private ObjectSerializer() {
    }

    public static byte[] serialize(Object object) {
        return serializer.serialize(object);
    }

    public abstract ObjectSchema getSchema();
}
