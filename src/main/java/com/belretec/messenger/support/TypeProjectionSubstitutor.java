/*
 * Substitution that answers only for keys that are zn instances, using the projection from their
 * c(). Any other key yields null.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class TypeProjectionSubstitutor extends TypeSubstitution {
    @Override
    public final TypeProjection get(ContentModel key) {
        zn typeProjectionImpl;
        Intrinsics.f(key, "key");
        if (key instanceof zn) {
            typeProjectionImpl = (zn) key;
        } else {
            typeProjectionImpl = null;
        }
        if (typeProjectionImpl == null) {
            return null;
        }
        // Star projections are replaced by an out-projection of their type
        if (typeProjectionImpl.c().c()) {
            ek1 ek1Var = ek1.OUT_VARIANCE;
            KotlinType2 type = typeProjectionImpl.c().b();
            return new TypeParameterSubstitution(type, ek1Var);
        }
        // Projections that are not star projections are returned as they are.
        return typeProjectionImpl.c();
    }
}
