/*
 * Creates empty EnumMap instances for a reflected map type and offers a read path that wraps the
 * reader. provideValue uses the first type argument of a parameterized type as the enum key class.
 * A raw type, or a key that is not a Class such as a wildcard, is rejected with Tb0.
 */
package com.belretec.messenger.support;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

public final class EnumMapAdapter implements Lj, ValueProvider2 {
    public final Type type;

    public EnumMapAdapter(Type type) {
        this.type = type;
    }

    @Override
    public Type getType() {
        return this.type;
    }

    @Override
    public Object read(OA0 reader) {
        // The xt returned here is the same object that was handed to the reader inside a
        // MultiAdapter.
        xt xtVar = new xt(reader);
        reader.r(new MultiAdapter(20, xtVar));
        return xtVar;
    }

    @Override
    public Object provideValue() {
        Type mapType = this.type;
        if (mapType instanceof ParameterizedType) {
            // The key type is the first type argument of the EnumMap
            Type type = ((ParameterizedType) mapType).getActualTypeArguments()[0];
            if (type instanceof Class) {
                return new EnumMap((Class) type);
            }
            throw new Tb0("Invalid EnumMap type: " + this.type.toString());
        }
        throw new Tb0("Invalid EnumMap type: " + this.type.toString());
    }
}
