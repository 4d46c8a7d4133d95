/*
 * Wraps a reflected Constructor so it can be treated both as a reflected member and as an owner of
 * type parameters. getMember returns the wrapped constructor itself, and getTypeParameters builds
 * a new list holding one TypeVariableAnnotated per declared type variable.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ConstructorMember extends ReflectMember implements TypeParameterOwner {
    public final Constructor constructor;

    public ConstructorMember(Constructor constructor) {
        Intrinsics.checkNotNullParameter(constructor, "member");
        this.constructor = constructor;
    }

    @Override
    public final Member getMember() {
        return this.constructor;
    }

    @Override
    public final ArrayList getTypeParameters() {
        TypeVariable[] typeParameters = this.constructor.getTypeParameters();
        Intrinsics.checkNotNullExpressionValue(typeParameters, "getTypeParameters(...)");
        // The list is sized to the array and filled in declaration order, so a non-generic
        // constructor gives an empty list.
        ArrayList arrayList = new ArrayList(typeParameters.length);
        for (TypeVariable variable : typeParameters) {
            arrayList.add(new TypeVariableAnnotated(variable));
        }
        return arrayList;
    }
}
