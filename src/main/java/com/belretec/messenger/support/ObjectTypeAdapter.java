/*
 * Converts JSON of unknown shape into plain Java values and writes such values back. read walks
 * the tokens recursively: arrays become ArrayList, objects become ObjectMap, strings, booleans and
 * null map directly, and numbers go through the chosen ToNumberPolicy. write asks the serializer
 * for the adapter of the value's runtime class and hands the value to it. Only values that resolve
 * back to this adapter get handled here.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

public final class ObjectTypeAdapter extends TypeAdapterBase {
    /**
     * Shared factory instance built with tag 1 and the DOUBLE number policy.
     */
    public static final ObjectNumberFactory DOUBLE_FACTORY = new ObjectNumberFactory(1, ToNumberPolicy.DOUBLE);
    public final GsonSerializer gson;
    public final ToNumberPolicy numberPolicy;

    public ObjectTypeAdapter(GsonSerializer gsonSerializer, ToNumberPolicy toNumberPolicy) {
        this.gson = gsonSerializer;
        this.numberPolicy = toNumberPolicy;
    }

    @Override // com.belretec.messenger.support.TypeAdapterBase
    public final Object read(JsonReaderLenient jsonReaderLenient) {
        JsonToken2 peek = jsonReaderLenient.peek();
        switch (peek) {
            case BEGIN_ARRAY:
                ArrayList arrayList = new ArrayList();
                jsonReaderLenient.beginArray();
                while (jsonReaderLenient.hasNext()) {
                    // Each element is read by a recursive call, so how deeply arrays and objects
                    // can nest is bounded by the thread's stack.
                    arrayList.add(read(jsonReaderLenient));
                }
                jsonReaderLenient.endArray();
                return arrayList;
            case BEGIN_OBJECT:
                ObjectMap objectMap = new ObjectMap();
                jsonReaderLenient.beginObject();
                while (jsonReaderLenient.hasNext()) {
                    // nextName must be read before the value, because the reader expects the name
                    // token first.
                    objectMap.put(jsonReaderLenient.nextName(), read(jsonReaderLenient));
                }
                jsonReaderLenient.endObject();
                return objectMap;
            case STRING:
                return jsonReaderLenient.nextString();
            case NUMBER:
                // The Java type of a number depends entirely on the policy given to the
                // constructor.
                return this.numberPolicy.readNumber(jsonReaderLenient);
            case BOOLEAN:
                return Boolean.valueOf(jsonReaderLenient.nextBoolean());
            case NULL:
                jsonReaderLenient.nextNull();
                return null;
            // Any other token here, such as an end marker or a name where a value is expected, is
            // an error.
            default:
                throw new IllegalStateException();
        }
    }

    @Override // com.belretec.messenger.support.TypeAdapterBase
    public final void write(JsonWriterLenient jsonWriterLenient, Object obj) {
        // Null is written as JSON null before any adapter lookup, because obj.getClass() would
        // throw on null.
        if (obj == null) {
            jsonWriterLenient.nullValue();
            return;
        }
        // The adapter is chosen by the value's runtime class, not its declared Object type, so the
        // serializer decides who writes it.
        TypeAdapterBase adapter = this.gson.getAdapter(SingleValueHolder.get(obj.getClass()));
        if (!(adapter instanceof ObjectTypeAdapter)) {
            adapter.write(jsonWriterLenient, obj);
            return;
        }
        // A value that only this adapter handles is written as an empty object
        jsonWriterLenient.beginObject();
        jsonWriterLenient.endObject();
    }
}
