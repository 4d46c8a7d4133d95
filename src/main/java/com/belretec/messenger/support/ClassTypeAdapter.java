/*
 * Both directions throw UnsupportedOperationException, so a Class value reaching this adapter
 * stops the read or write; the write message includes the class name.
 */
package com.belretec.messenger.support;

// Refuses to (de)serialize java.lang.Class values.
public class ClassTypeAdapter extends TypeAdapterBase {
    @Override
    public final Object read(JsonReaderLenient in) {
        throw new UnsupportedOperationException("Attempted to deserialize a java.lang.Class. Forgot to register a type adapter?");
    }

    @Override
    public final void write(JsonTokenWriter out, Object value) {
        // A non-Class value fails this cast with a ClassCastException instead.
        Class type = (Class) value;
        throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + type.getName() + ". Forgot to register a type adapter?");
    }
}
