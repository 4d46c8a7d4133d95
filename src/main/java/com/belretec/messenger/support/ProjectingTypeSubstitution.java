/*
 * Refines a type in three steps: it converts the type into the owner's form, applies the
 * substitutor at invariant variance and simplifies the result.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectingTypeSubstitution extends StatusKind {
    public final TypeSystemContext owner;
    public final TypeSubstitutor typeProjection;

    public ProjectingTypeSubstitution(TypeSystemContext typeSystemContext, TypeSubstitutor typeSubstitutor) {
        this.owner = typeSystemContext;
        this.typeProjection = typeSubstitutor;
    }

    @Override
    public final DefaultPayloadMarker refineType(TypeCheckerState typeCheckerState, TypeMarker typeMarker) {
        // Both arguments must be non-null; a null one throws, with its name, state or type, in the
        // message.
        Intrinsics.checkNotNullParameter(typeCheckerState, "state");
        Intrinsics.checkNotNullParameter(typeMarker, "type");
        TypeSystemContext typeSystemContext = this.owner;
        TypeWithArguments typeWithArguments = typeSystemContext.asKotlinType(typeMarker);
        Variance variance = Variance.INVARIANT;
        TypeWithArguments asSimpleType = typeSystemContext.simplifyType(this.typeProjection.substitute(typeWithArguments, variance));
        // A null simplified type throws NullPointerException instead of being returned.
        Intrinsics.checkNotNull(asSimpleType);
        return asSimpleType;
    }
}
