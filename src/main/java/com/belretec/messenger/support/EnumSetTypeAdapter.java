/*
 * Produces empty EnumSet values for a declared generic type. It also acts as a factory that
 * returns a cancellable future registered as a callback with the construction context.
 */
package com.belretec.messenger.support;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetTypeAdapter implements TypedFactory, ObjectProvider {
    public final Type type;

    public EnumSetTypeAdapter(Type type) {
        this.type = type;
    }

    @Override
    public Type getType() {
        return this.type;
    }

    @Override
    public Object create(final ConstructionContext constructionContext) {
        CancellableFuture future = new CancellableFuture(constructionContext);
        constructionContext.registerCallback(new TypedWrapper(17, future));
        return future;
    }

    @Override
    public Object provideValue() {
        Type type = this.type;
        if (type instanceof ParameterizedType) {
            // Only the first type argument is used. For EnumSet<Color> it is Color.class, which
            // gives EnumSet.noneOf(Color.class).
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return EnumSet.noneOf((Class) type2);
            }
            // A type variable or wildcard argument cannot seed an EnumSet, so it fails the same
            // way a raw type does.
            throw new TypeConstructionException("Invalid EnumSet type: " + type.toString());
        }
        throw new TypeConstructionException("Invalid EnumSet type: " + type.toString());
    }
}
