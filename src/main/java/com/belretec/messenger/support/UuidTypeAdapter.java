/*
 * JSON adapter between UUID values and their string form. A JSON null is consumed and read as
 * null. A malformed string raises JsonParseException naming the string and the reader path, with
 * the parse error as its cause. Writing emits toString() or null.
 */
package com.belretec.messenger.support;

import java.util.UUID;

public class UuidTypeAdapter extends TypeAdapterBase {
    @Override
    public final Object read(JsonStreamReader reader) {
        UUID uuid = null;
        if (reader.peek() == JsonTokenType.NULL) {
            reader.nextNull();
        } else {
            String str = reader.nextString();
            try {
                uuid = UUID.fromString(str);
            } catch (IllegalArgumentException e) {
                throw new JsonParseException("Failed parsing '" + str + "' as UUID; at path " + reader.getPath(), e);
            }
        }

        return uuid;
    }

    @Override
    public final void write(JsonStreamWriter writer, Object value) {
        UUID uuid = (UUID) value;
        writer.value(uuid == null ? null : uuid.toString());
    }
}
