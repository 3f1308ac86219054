/*
 * Gson factory that reads and writes Map types. create returns null for types that fail the Map
 * check, so other factories can take them. For maps it builds a MapTypeAdapter from the key
 * adapter picked by getKeyAdapter, a value adapter from gson and a map constructor from
 * constructorConstructor. Reading accepts either an object whose property names are read as keys
 * or an array of key/value pairs, and rejects duplicate keys. Writing uses String.valueOf(key) as
 * the property name unless complexMapKeys is set; then keys are first turned into JsonElements and
 * the whole map is written as pairs if any key needs it.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MapTypeAdapterFactory implements TypeAdapterFactory {
    private final ConstructorConstructor constructorConstructor;
    /**
     * Read by MapTypeAdapter.write: false writes every key as its String.valueOf text, true turns
     * on the element-based key path.
     */
    final boolean complexMapKeys;

    public MapTypeAdapterFactory(ConstructorConstructor constructorConstructor, boolean complexMapKeys) {
        this.constructorConstructor = constructorConstructor;
        this.complexMapKeys = complexMapKeys;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        java.lang.reflect.Type rawType = type.e();
        // Returning null is the factory contract for "not handled", so the Gson instance goes on
        // to its next factory.
        if (!Map.class.isAssignableFrom(type.c())) {
            return null;
        }
        // Index 0 of the result is used as the key type and index 1 as the value type.
        java.lang.reflect.Type[] keyAndValueTypes = $Gson$Types.j(rawType, $Gson$Types.k(rawType));
        TypeAdapter<?> keyAdapter = this.getKeyAdapter(gson, keyAndValueTypes[0]);
        TypeAdapter<?> valueAdapter = gson.getAdapter(TypeToken.get(keyAndValueTypes[1]));
        ObjectConstructor<T> constructor = this.constructorConstructor.get(type);

        @SuppressWarnings({"unchecked", "rawtypes"})
        TypeAdapter<T> result = (TypeAdapter<T>) new MapTypeAdapter(gson, keyAndValueTypes[0], keyAdapter, keyAndValueTypes[1], valueAdapter, constructor);
        return result;
    }

    private TypeAdapter<?> getKeyAdapter(Gson context, java.lang.reflect.Type keyType) {
        // Boolean and boolean keys use the TypeAdapters.f field; any other key type gets whatever
        // adapter gson holds for it.
        return keyType == boolean.class || keyType == Boolean.class ? TypeAdapters.f : context.getAdapter(TypeToken.get(keyType));
    }

    private final class MapTypeAdapter<K, V> extends TypeAdapter<Map<K, V>> {
        private final TypeAdapter<K> keyAdapter;
        private final TypeAdapter<V> valueAdapter;
        private final ObjectConstructor<? extends Map<K, V>> mapConstructor;

        public MapTypeAdapter(Gson elementTypeAdapter, java.lang.reflect.Type valueType, TypeAdapter<K> keyType, java.lang.reflect.Type valueElementType, TypeAdapter<V> valueTypeAdapter, ObjectConstructor<? extends Map<K, V>> mapConstructor) {
            // Here valueType carries the declared key type and keyType the key adapter, in the
            // order create passes them; elementTypeAdapter is the Gson instance.
            this.keyAdapter = new TypeAdapterRuntimeTypeWrapper(elementTypeAdapter, keyType, valueType);
            this.valueAdapter = new TypeAdapterRuntimeTypeWrapper(elementTypeAdapter, valueTypeAdapter, valueElementType);
            this.mapConstructor = mapConstructor;
        }

        /**
         * Used only for complex-key maps in which no key passed the k() or o() checks: elements
         * passing q() take one of three primitive branches, elements passing m() become the text
         * "null", and anything else raises AssertionError.
         */
        private String keyToString(JsonElement keyElement) {
            if (keyElement.q()) {
                JsonPrimitive primitive = keyElement.g();
                if (primitive.A()) {
                    return String.valueOf(primitive.x());
                } else if (primitive.y()) {
                    return Boolean.toString(primitive.r());
                } else if (primitive.D()) {
                    return primitive.i();
                } else {
                    throw new AssertionError();
                }
            } else if (keyElement.m()) {
                return "null";
            } else {
                throw new AssertionError();
            }
        }

        @Override
        public Map<K, V> read(JsonReader in2) {
            JsonToken peek = in2.Q();
            // A NULL token is consumed and yields a null map, not an empty one.
            if (peek == JsonToken.NULL) {
                in2.H();
                return null;
            } else {
                Map<K, V> map = MapTypeAdapter.this.mapConstructor.construct();
                K key;
                V value;
                // Array form: one nested pair per entry, with the key read before the value.
                if (peek == JsonToken.BEGIN_ARRAY) {
                    in2.b();
                    while (in2.n()) {
                        in2.b();
                        key = this.keyAdapter.read(in2);
                        value = this.valueAdapter.read(in2);
                        V replaced = map.put(key, value);
                        // Duplicates are caught through put's return value, so a repeated key
                        // whose earlier value was read as null is not reported and the later value
                        // replaces it.
                        if (replaced != null) {
                            throw new JsonSyntaxException("duplicate key: " + key);
                        }
                        in2.i();
                    }
                    in2.i();
                } else {
                    in2.c();
                    while (in2.n()) {
                        // Object form: the property name is promoted to a value so that the key
                        // adapter reads it like any other value, whatever the key type.
                        JsonReaderInternalAccess.INSTANCE.promoteNameToValue(in2);
                        key = this.keyAdapter.read(in2);
                        value = this.valueAdapter.read(in2);
                        V replaced = map.put(key, value);
                        if (replaced != null) {
                            throw new JsonSyntaxException("duplicate key: " + key);
                        }
                    }
                    in2.j();
                }
                return map;
            }
        }


        @Override
        public void write(JsonWriter out, Map<K, V> map2) {
            if (map2 == null) {
                out.w();
                return;
            } else if (!complexMapKeys) {
                out.f();
                for (Map.Entry<K, V> entry : map2.entrySet()) {
                    out.u(String.valueOf(entry.getKey()));
                    valueAdapter.write(out, entry.getValue());
                }
                out.j();
                return;
            } else {
                List<JsonElement> keys = new ArrayList<>(map2.size());
                List<V> values = new ArrayList<>(map2.size());
                int i = 0;
                boolean hasComplexKeys = false;
                // All keys are converted before anything is written, because a single key passing
                // k() or o() switches every entry of the map to the pair form.
                for (Map.Entry<K, V> entry : map2.entrySet()) {
                    JsonElement keyElement = keyAdapter.c(entry.getKey());
                    keys.add(keyElement);
                    values.add(entry.getValue());
                    hasComplexKeys |= keyElement.k() || keyElement.o();
                }

                if (hasComplexKeys) {
                    out.d();

                    for (int size = keys.size(); i < size; i++) {
                        out.d();
                        // Pair form: each entry is written as a nested pair holding the key
                        // element and then its value.
                        Streams.write(keys.get(i), out);
                        valueAdapter.write(out, values.get(i));
                        out.i();
                    }

                    out.i();
                } else {
                    out.f();

                    for (int size = keys.size(); i < size; i++) {
                        JsonElement element = keys.get(i);
                        out.u(keyToString(element));
                        valueAdapter.write(out, values.get(i));
                    }

                    out.j();
                }
            }
        }
    }
}
