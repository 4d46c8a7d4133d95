/*
 * Wraps another JSON type adapter that is looked up from the factory, using the annotation and
 * type token, only when first needed, then kept in delegate for later reads and writes. Two flags
 * can turn off either direction: a skipped read consumes the JSON value and returns null, and a
 * skipped write emits a JSON null in place of the object.
 */
package com.belretec.messenger.support;

public final class DeferredTypeAdapter extends TypeAdapterBase {
    public final AnnotationInfo annotation;
    public TypeAdapterBase delegate;
    public final GsonSerializer factory;
    public final boolean skipDeserialize;
    public final boolean skipSerialize;
    public final SingleValueHolder typeToken;
    
    public DeferredTypeAdapter(final AnnotationInfo annotation, final boolean skipSerialize, final boolean skipDeserialize, final GsonSerializer factory, final SingleValueHolder typeToken) {
        this.annotation = annotation;
        this.skipSerialize = skipSerialize;
        this.skipDeserialize = skipDeserialize;
        this.factory = factory;
        this.typeToken = typeToken;
    }
    
    @Override
    public final Object read(final JsonReaderLenient JsonReaderLenient) {
        if (this.skipDeserialize) {
            JsonReaderLenient.skipValue();
            return null;
        }
        // The delegate adapter is resolved on first use.
        TypeAdapterBase g;
        // Whichever of read or write runs first does the lookup, and both store the result in
        // delegate, so later calls in either direction reuse it.
        if ((g = this.delegate) == null) {
            g = this.factory.getDelegateAdapter(this.annotation, this.typeToken);
            this.delegate = g;
        }
        return g.read(JsonReaderLenient);
    }
    
    @Override
    public final void write(final JsonWriter JsonWriter, final Object o) {
        if (this.skipSerialize) {
            JsonWriter.nullValue();
            return;
        }
        TypeAdapterBase g;
        // Same lookup as in read, so a writer-first adapter is ready for later reads too.
        if ((g = this.delegate) == null) {
            g = this.factory.getDelegateAdapter(this.annotation, this.typeToken);
            this.delegate = g;
        }
        g.write(JsonWriter, o);
    }
}
