/*
 * Represents a star projection: it always reports out-variance and returns the built-in Any type,
 * which is read once from the given built-ins when the object is constructed. Refinement returns
 * the same instance unchanged.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class AnyTypeProjection extends TypeProjection {
    public final TypeWithArguments anyType;

    public AnyTypeProjection(BuiltIns kotlinBuiltIns) {
        Intrinsics.checkNotNullParameter(kotlinBuiltIns, "kotlinBuiltIns");
        this.anyType = kotlinBuiltIns.getAnyType();
    }

    @Override
    public Variance getProjectionKind() {
        return Variance.OUT_VARIANCE;
    }

    @Override
    public KotlinType2 getType() {
        return this.anyType;
    }

    @Override
    public boolean isStarProjection() {
        return true;
    }

    @Override
    public TypeProjection refine(KotlinTypeRefiner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }
}
