/*
 * Wraps a PlainType to mark it as non-null, and prints it as the original followed by " & Any".
 * Asking for a nullable version unwraps to the original made nullable. Attribute and delegate
 * replacements rebuild the wrapper around the new type and keep the correctNullability flag.
 * substitute passes that flag to TypeFactory.makeDefinitelyNonNull together with the unwrapped
 * replacement.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class DefinitelyNonNullType extends WrappingType implements TypeParameterLike, NonNullTypeMarker {

    public final PlainType original;

    public final boolean correctNullability;

    public DefinitelyNonNullType(PlainType original, boolean correctNullability) {
        this.original = original;
        this.correctNullability = correctNullability;
    }

    @Override
    public final boolean isTypeParameter() {
        BaseType type = this.original;
        type.getConstructor();
        // True only when the wrapped type's constructor descriptor is a TypeParameterSymbol; the
        // result of the first getConstructor call is discarded.
        return type.getConstructor().getDescriptor() instanceof TypeParameterSymbol;
    }

    @Override
    public final PlainType withNullability(boolean nullable) {
        // Example: for T & Any, nullable true returns T made nullable, while nullable false
        // returns this same wrapper.
        if (nullable) {
            return this.original.withNullability(nullable);
        }
        return this;
    }

    @Override
    public final PlainType replaceAttributes(TypeAttributeSet newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        return new DefinitelyNonNullType(this.original.replaceAttributes(newAttributes), this.correctNullability);
    }

    @Override
    public final PlainType getDelegate() {
        return this.original;
    }

    @Override
    public final WrappingType replaceDelegate(PlainType delegate) {
        return new DefinitelyNonNullType(delegate, this.correctNullability);
    }

    @Override
    public final boolean isMarkedNullable() {
        // Always false, whatever the original type says, since the wrapper stands for a non-null
        // type.
        return false;
    }

    @Override
    public final ResolvedType substitute(BaseType replacement) {
        Intrinsics.checkNotNullParameter(replacement, "replacement");
        return TypeFactory.makeDefinitelyNonNull(replacement.unwrap(), this.correctNullability);
    }

    @Override
    public final String toString() {
        return this.original + " & Any";
    }
}
