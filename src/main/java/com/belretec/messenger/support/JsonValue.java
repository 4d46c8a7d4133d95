/*
 * Base type for JSON tree values, with checked casts to array and object, a string accessor that
 * subclasses may override, and an abstract deep copy.
 */
package com.belretec.messenger.support;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonValue {

    public final JsonArray asJsonArray() {
        if (this instanceof JsonArray) {
            return (JsonArray) this;
        }
        // The message embeds toString, so the failing value's JSON text appears in the exception.
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    public final JsonObject asJsonObject() {
        if (this instanceof JsonObject) {
            return (JsonObject) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public String asString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public abstract JsonValue deepCopy();

    /**
     * Serialises the value with a lenient JsonWriter into a StringWriter; writing to memory raises
     * no IOException, so any that appears is rethrown as AssertionError.
     */
    @Override
    public final String toString() {
        try {
            if (false) {
                throw (IOException) null;
            }
            StringWriter writer = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(writer);
            jsonWriter.lenient = true;
            JsonAdapters.JSON_ELEMENT.getClass();
            JsonElementAdapter.write(jsonWriter, this);
            return writer.toString();
        } catch (IOException ex) {
            throw new AssertionError(ex);
        }
    }
}
