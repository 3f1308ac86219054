/*
 * Turns a response body into an object through a Gson TypeAdapter, and requires the whole JSON
 * document to be consumed.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

final class JsonResponseConverter<T> implements retrofit2.Converter<ResponseBody, T> {
    private final Gson json;
    private final TypeAdapter<T> adapter;

    JsonResponseConverter(Gson json, TypeAdapter<T> adapter) {
        this.json = json;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        JsonReader reader = this.json.newJsonReader(body.charStream());

        Object result;
        try {
            result = this.adapter.read(reader);
            // Content left after the first value, such as a second value, makes the read fail with
            // JsonIOException instead of being ignored.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            } else {
                return (T) result;
            }
        } finally {
            // Closing the body in finally releases it on success, on a read failure and on the
            // trailing-content error alike.
            body.close();
        }

    }
}
