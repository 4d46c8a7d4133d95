/*
 * Wraps a delegate KotlinType as a flexible type. Changing attributes compares them by reference
 * and wraps this in an AttributedType only for a different attributes object. Changing nullability
 * returns this when it already matches; otherwise it rebuilds from the delegate and reapplies this
 * type's attributes.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public abstract class WrappedType extends FlexibleType {

    public final KotlinType delegate;

    public WrappedType(KotlinType kotlinType) {
        this.delegate = kotlinType;
    }

    @Override
    public final KotlinType delegate() {
        return this.delegate;
    }

    @Override
    public final KotlinType withAttributes(TypeAttributes newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        return newAttributes != getAttributes() ? new AttributedType(this, newAttributes) : this;
    }

    @Override
    public final KotlinType withNullability(boolean nullable) {
        return nullable == isMarkedNullable() ? this : this.delegate.withNullability(nullable).withAttributes(getAttributes());
    }
}
