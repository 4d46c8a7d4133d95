/*
 * Renders a Kotlin type or type argument as text through a DescriptorRenderer, choosing the input
 * kind by the value fixed at construction.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TypeRenderer extends Lambda implements Function1 {
    public final int kind;
    public final DescriptorRenderer renderer;

    public TypeRenderer(DescriptorRenderer descriptorRenderer, int i) {
        // Arity 1, matching Function1.
        super(1);
        this.kind = i;
        this.renderer = descriptorRenderer;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 takes a TypeProjection: a star projection becomes "*", an invariant one the bare
        // type, any other the projection kind's string, a space and the type. Every other kind
        // takes a KotlinType and renders it directly.
        switch (this.kind) {
            case 0:
                TypeProjection argument = (TypeProjection) obj;
                Intrinsics.checkNotNullParameter(argument, "");
                DescriptorRenderer descriptorRenderer = this.renderer;
                if (argument.isStarProjection()) {
                    return "*";
                }
                KotlinType type = argument.getType();
                Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                String renderType = descriptorRenderer.renderType(type);
                if (argument.getProjectionKind() == Variance.INVARIANT) {
                    return renderType;
                }
                return argument.getProjectionKind() + " " + renderType;
            default:
                KotlinType kotlinType = (KotlinType) obj;
                // Null input is rejected before rendering.
                Intrinsics.checkNotNull(kotlinType);
                return this.renderer.renderType(kotlinType);
        }
    }
}
