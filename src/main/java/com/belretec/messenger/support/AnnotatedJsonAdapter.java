/*
 * Adapts values to and from JSON through optional reflective method bindings, and falls back to a
 * delegate adapter when a binding is absent. read uses the binding stored in nullSafeAdapter and
 * write uses the one in adapter. When a binding does not accept nulls, each method handles a JSON
 * null itself. An exception thrown inside a bound method is unwrapped: an IOException is rethrown
 * unchanged, and any other cause becomes a TaggedException carrying the current JSON path. Checked
 * exceptions leave both methods through rethrow.
 */
package com.belretec.messenger.support;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.Set;

public final class AnnotatedJsonAdapter extends JsonTypeAdapter {
    public final AdapterMethodBinding adapter;
    public final JsonTypeAdapter delegate;
    public final AdapterMethodBinding nullSafeAdapter;
    public final Set annotations;
    public final Type type;

    public AnnotatedJsonAdapter(AdapterMethodBinding toAdapter, JsonTypeAdapter jsonAdapter, AdapterRegistry registry, AdapterMethodBinding fromAdapter, Set set, Type type) {
        this.adapter = toAdapter;
        this.delegate = jsonAdapter;
        this.nullSafeAdapter = fromAdapter;
        this.annotations = set;
        this.type = type;
    }

    @Override
    public final Object read(JsonReader2 jsonReader) {
        try {
            AdapterMethodBinding nullSafeAdapter = this.nullSafeAdapter;
            if (nullSafeAdapter == null) {
                return this.delegate.read(jsonReader);
            }
            // A non-nullable binding never sees a JSON null: the null token is consumed here and
            // null is returned, which keeps the reader positioned after the value.
            if (!nullSafeAdapter.nullable && jsonReader.peek() == JsonTokenType.NULL) {
                jsonReader.nextNull();
                return null;
            }
            try {
                return nullSafeAdapter.fromJson(jsonReader);
            } catch (InvocationTargetException e) {
                // Reflective invocation wraps the bound method's own exception. The message of the
                // new exception is the cause's text, then " at ", then the reader's current path.
                Throwable cause = e.getCause();
                if (cause instanceof IOException) {
                    throw ((IOException) cause);
                }
                throw new TaggedException(cause + " at " + jsonReader.getPath(), 4, cause);
            }
        } catch (Throwable th) {
            // Every throwable, including the IOException rethrown above, leaves through rethrow,
            // so this override needs no throws clause.
            throw rethrow(th);
        }
    }

    @Override
    public final void write(JsonWriter2 jsonWriter, Object obj) {
        try {
            AdapterMethodBinding toAdapter = this.adapter;
            if (toAdapter == null) {
                this.delegate.write(jsonWriter, obj);
                return;
            }
            // Mirrors read: a null value with a non-nullable binding is written as a JSON null
            // without calling the bound method.
            if (!toAdapter.nullable && obj == null) {
                jsonWriter.nullValue();
                return;
            }
            try {
                toAdapter.toJson(jsonWriter, obj);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof IOException) {
                    throw ((IOException) cause);
                }
                throw new TaggedException(cause + " at " + jsonWriter.getPath(), 4, cause);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final String toString() {
        return "JsonAdapter" + this.annotations + "(" + this.type + ")";
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(th)".
        throw (T) thrown;
    }
}
