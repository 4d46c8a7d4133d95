/*
 * Serializes an UnsignedLongArray element by element, each as an inline long under the element
 * descriptor, reading through the base class's builder.
 */
package com.belretec.messenger.support;

public final class ULongArraySerializer extends ArraySerializerBase {
    /**
     * Shared instance that uses the unsigned long serializer for elements.
     */
    public static final ULongArraySerializer INSTANCE = new ULongArraySerializer(UnsignedLongSerializer.INSTANCE);

    public ULongArraySerializer(ValueSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final Object empty() {
        return new UnsignedLongArray(new long[0]);
    }

    @Override
    public final Object toBuilder(Object obj) {
        // The builder starts from the array's storage with size equal to its length, and
        // setIndex(10) is then called on it before any element is read.
        long[] values = ((UnsignedLongArray) obj).storage;
        NullChecks.checkParameter(values, "$this$toBuilder");
        UnsignedLongArrayBuilder builder = new UnsignedLongArrayBuilder();
        builder.buffer = values;
        builder.size = values.length;
        builder.setIndex(10);
        return builder;
    }

    @Override
    public final void readElement(CompositeReader input, int index, Object obj, boolean checkIndex) {
        UnsignedLongArrayBuilder builder = (UnsignedLongArrayBuilder) obj;
        NullChecks.checkParameter(builder, "builder");
        // The value is read before the builder is touched. advance runs before the store, which
        // needs buffer.length to be greater than size.
        long value = input.inlineElement(descriptor, index).readLong();
        IndexedCursor.advance(builder);
        builder.buffer[builder.size++] = value;
    }

    @Override
    public final int collectionSize(Object obj) {
        long[] values = ((UnsignedLongArray) obj).storage;
        NullChecks.checkParameter(values, "$this$collectionSize");
        return values.length;
    }

    @Override
    public final void writeContent(ValueEncoder encoder, Object obj, int size) {
        long[] values = ((UnsignedLongArray) obj).storage;
        NullChecks.checkParameter(encoder, "encoder");
        for (int index = 0; index < size; index++) {
            encoder.inlineElement(descriptor, index).writeLong(values[index]);
        }
    }
}
