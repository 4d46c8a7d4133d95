/*
 * Encodes a value as a two-element structure: element 0 holds the serial name of the serializer
 * chosen for the value, and element 1 holds the value written by that serializer. serialize picks
 * the serializer through ScopeUtils.findSerializer. deserialize reads the name first and passes it
 * to ScopeUtils.findDeserializer to decode element 1. Subclasses supply the descriptor and the
 * base class.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractPolymorphicSerializer implements KSerializer {
    public KSerializer findPolymorphicDecoder(CompositeDecoder decoder, String className) {
        Object module = decoder.getSerializersModule();
        TypeReference2 baseClass = getBaseClass();
        module.getClass();
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        TypeCasts.checkArity(1, null);
        return null;
    }

    public KSerializer findPolymorphicEncoder(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Object module = encoder.serializersModule;
        TypeReference2 baseClass = getBaseClass();
        module.getClass();
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        if (baseClass.isInstance(value)) {
            TypeCasts.checkArity(1, null);
        }
        return null;
    }

    public abstract TypeReference2 getBaseClass();

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Object value = null;
        String className = null;
        while (true) {
            int index = composite.decodeElementIndex(getDescriptor());
            if (index == -1) {
                break;
            } else if (index == 0) {
                className = composite.decodeStringElement(getDescriptor(), index);
            } else if (index == 1) {
                // The value can only be decoded after the name has arrived, so input that lists
                // element 1 before element 0 is rejected.
                if (className != null) {
                    KSerializer serializer = ScopeUtils.findDeserializer(this, composite, className);
                    value = composite.decodeSerializableElement(getDescriptor(), index, serializer, null);
                } else {
                    throw new IllegalArgumentException("Cannot read polymorphic value before its type token");
                }
            } else {
                throw new SerializationException("Invalid index in polymorphic deserialization of " + (className == null ? "unknown class" : className) + "\n Expected 0, 1 or DECODE_DONE(-1), but found " + index);
            }
        }
        // endStructure runs only when a value was read. A stream holding only a name, or nothing
        // at all, throws with that name, which may be null.
        if (value != null) {
            composite.endStructure(serialDescriptor);
            return value;
        }
        throw new IllegalArgumentException(StringHelper.concat("Polymorphic value has not been read for class ", className).toString());
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        KSerializer serializer = ScopeUtils.findSerializer(this, encoder, value);
        SerialDescriptor serialDescriptor = getDescriptor();
        Encoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeStringElement(getDescriptor(), 0, serializer.getDescriptor().getSerialName());
        composite.encodeSerializableElement(getDescriptor(), 1, serializer, value);
        composite.endStructure(serialDescriptor);
    }
}
