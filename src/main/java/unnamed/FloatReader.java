/*
 * Stateless singleton that reads one JSON number and scales it; for example, 2.5 with sizeInDp 2
 * gives 5.0.
 */
package unnamed;

import java.io.EOFException;

public class FloatReader implements TypeAdapter<Float> {

    public static final FloatReader INSTANCE = new FloatReader();

    @Override
    public Float read(JsonReader reader, float sizeInDp) throws EOFException, JsonFormatException {
        return JsonValues.readFloat(reader) * sizeInDp;
    }

    private FloatReader() {
    }
}
