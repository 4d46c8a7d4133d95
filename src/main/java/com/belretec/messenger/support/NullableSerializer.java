/*
 * Serializer wrapper that allows null. serialize hands a non-null value to the wrapped serializer
 * through encoder.p and calls encoder.m() for null. deserialize decodes through the wrapped
 * serializer via decoder.o only when decoder.g() returns true, and returns null otherwise.
 */
package com.belretec.messenger.support;

public final class NullableSerializer<T> implements KSerializer<T> {

    public final KSerializer<T> serializer;

    public final NullableSerialDescriptor descriptor;

    public NullableSerializer(KSerializer<T> serializer) {
        ValueChecks.checkParameter(serializer, "serializer");
        this.serializer = serializer;
        // Built once here from the wrapped serializer's descriptor.
        this.descriptor = new NullableSerialDescriptor(serializer.getDescriptor());
    }

    @Override
    public final T deserialize(Decoder decoder) {
        if (decoder.g()) {
            return (T) decoder.o(this.serializer);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hashCode rest only on the wrapped serializer.
        if (obj == null || NullableSerializer.class != obj.getClass()) {
            return false;
        }
        if (ValueChecks.areEqual(this.serializer, ((NullableSerializer) obj).serializer)) {
            return true;
        }
        return false;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final int hashCode() {
        return this.serializer.hashCode();
    }

    @Override
    public final void serialize(Encoder encoder, T value) {
        if (value != null) {
            encoder.p(this.serializer, value);
        } else {
            encoder.m();
        }
    }
}
