/*
 * Adapter factory that builds an EnumTypeAdapter for enum types and returns null for any other
 * type.
 */
package com.belretec.messenger.support;

public class EnumTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * Returning null for non-enum types and for Enum itself lets the caller go on to other
     * factories.
     */
    @Override
    public final TypeAdapterBase create(GsonSerializer gsonSerializer, SingleValueHolder singleValueHolder) {
        Class enumClass = Enum.class;
        Class rawType = singleValueHolder.getRawType();
        if (!enumClass.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }
        // enum constants with bodies are subclasses of the declaring enum
        if (!rawType.isEnum()) {
            rawType = rawType.getSuperclass();
        }
        return new EnumTypeAdapter(rawType);
    }
}
