package unnamed;

import com.google.gson.JsonIOException;

final class JsonResponseConverter<T> implements retrofit2.Converter<qp2, T> {
    private final h01 json;
    private final TypeAdapter3<T> adapter;

    JsonResponseConverter(h01 json, TypeAdapter3<T> adapter) {
        this.json = json;
        this.adapter = adapter;
    }

    @Override
    public T convert(qp2 body) {
        JsonReader2 reader = this.json.p(body.b());

        Object result;
        try {
            result = this.adapter.read(reader);
            // If anything follows the first value, the conversion fails instead of dropping the
            // extra data.
            if (reader.peek() != td1.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            } else {
                return (T) result;
            }
        } finally {
            // The body is closed whether reading succeeds or throws.
            body.close();
        }

    }
}
