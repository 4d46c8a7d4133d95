/*
 * Builds fqNames once, at class load: the class ids of the built-in number types plus three more
 * built-in names.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;

public final class PrimitiveTypeNames {
    public static final LinkedHashSet fqNames;

    static {
        Iterable numberTypes = DataType.NUMBER_TYPES;
        // The list is presized from the number types before one child name per type is added.
        ArrayList names = new ArrayList<>(CollectionUtils3.collectionSizeOrDefault(numberTypes, 10));

        for (DataType type : (Iterable<DataType>) numberTypes) {
            Intrinsics.checkNotNullParameter(type, "primitiveType");
            names.add(BuiltinPackages.packageName.child(type.getTypeName()));
        }

        QualifiedName first = BuiltinFqNames.fqNameFirst.toSafe();
        Intrinsics.checkNotNullExpressionValue(first, "toSafe(...)");
        // The three extra names are appended after the number types, each converted with toSafe,
        // which the not-null check requires to return a value.
        ArrayList withFirst = CollectionUtils2.plus(names, first);
        QualifiedName second = BuiltinFqNames.fqNameSecond.toSafe();
        Intrinsics.checkNotNullExpressionValue(second, "toSafe(...)");
        ArrayList withSecond = CollectionUtils2.plus(withFirst, second);
        QualifiedName third = BuiltinFqNames.fqNameThird.toSafe();
        Intrinsics.checkNotNullExpressionValue(third, "toSafe(...)");
        ArrayList withThird = CollectionUtils2.plus(withSecond, third);
        // LinkedHashSet keeps the insertion order above and keeps only one copy of any class id
        // that two names map to.
        LinkedHashSet set = new LinkedHashSet<>();

        for (QualifiedName name : (ArrayList<QualifiedName>) withThird) {
            set.add(Member2.toClassId(name));
        }

        fqNames = set;
    }
}
