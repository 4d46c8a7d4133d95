/*
 * Serializes long arrays as a sequence of long elements. writeContent encodes each element with
 * its index. Decoding goes through a ULongArrayBuilder that toBuilder seeds from an existing array
 * and readElement appends to. sizeOf and empty give the length and a zero-length array.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class LongArraySerializer extends PrimitiveArraySerializer {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer(LongSerializer.INSTANCE);

    public LongArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int sizeOf(Object obj) {
        long[] array = (long[]) obj;
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    @Override
    public final void readElement(Decoder decoder, int index, Object obj, boolean checkIndex) {
        ULongArrayBuilder builder = (ULongArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        long value = decoder.decodeLongElement(this.descriptor, index);
        ArrayBuilders.growIfNeeded(builder);
        // Each decoded value goes at position size, which then advances by one.
        builder.buffer[builder.size++] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] array = (long[]) obj;
        Intrinsics.checkNotNullParameter(array, "<this>");
        ULongArrayBuilder builder = new ULongArrayBuilder();
        // The builder takes the given array itself as its buffer, with size set to its full
        // length.
        builder.buffer = array;
        builder.size = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new long[0];
    }

    @Override
    public final void writeContent(Encoder encoder, Object obj, int size) {
        long[] array = (long[]) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(array, "content");
        // Only the first size elements are written, so size may be below the array length.
        for (int index = 0; index < size; index++) {
            long value = array[index];
            SerialDescriptor serialDescriptor = this.descriptor;
            Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
            encoder.encodeElement(serialDescriptor, index);
            encoder.encodeLong(value);
        }
    }
}
