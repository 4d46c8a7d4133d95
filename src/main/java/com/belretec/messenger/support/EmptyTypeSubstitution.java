/*
 * Type substitution that replaces nothing: it maps every type to a null projection and names
 * itself in toString.
 */
package com.belretec.messenger.support;

public final class EmptyTypeSubstitution extends TypeSubstitution {
    @Override
    public final TypeProjection substitute(KotlinType2 kotlinType2) {
        return null;
    }

    @Override
    public final String toString() {
        return "Empty TypeSubstitution";
    }
}
