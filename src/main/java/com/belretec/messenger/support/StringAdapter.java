/*
 * Reads a JSON value as a string: a null token gives null, a boolean becomes "true" or "false",
 * and anything else is read with nextString. write casts the value to String and passes it to the
 * writer.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.Oc0;

public class StringAdapter extends TypeAdapterBase {
    @Override
    public final Object read(JsonReaderLenient reader) {
        Object result;
        JsonToken2 peek = reader.peek();
        if (peek == JsonToken2.NULL) {
            reader.nextNull();
            result = null;
        } else {
            if (peek == JsonToken2.BOOLEAN)
                result = Boolean.toString(reader.nextBoolean());
            else
                result = reader.nextString();
        }
        return result;
    }

    @Override
    public final void write(Oc0 writer, Object value) {
        String str = (String) value;
        writer.h0(str);
    }
}
