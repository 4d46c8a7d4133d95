/*
 * Type comparator that answers subtype and equality questions by making a new type-checker state
 * per call and passing both types, unwrapped, to TypeCheckerCore.
 */
package com.belretec.messenger.support;

public final class SubtypeChecker implements TypeComparator {

    public final SharedValue context = SharedValue.KIND_4;
    public final TypeRefiner refiner = new TypeRefiner(TypeRefiner.DEFAULT);

    public final boolean isSubtypeOf(KotlinType2 subtype, KotlinType2 supertype) {
        ValueChecks.checkParameter(subtype, "subtype");
        ValueChecks.checkParameter(supertype, "supertype");
        // Differs from equalTypes only in the first flag of the state: true here and false there.
        return TypeCheckerCore.isSubtypeOf(TypeCheckerCore.INSTANCE, AttachmentLayoutHelper.createTypeCheckerState(true, false, null, this.context, DefaultRefiner.INSTANCE, 6), subtype.unwrap(), supertype.unwrap());
    }

    public final boolean equalTypes(KotlinType2 a, KotlinType2 b) {
        ValueChecks.checkParameter(a, "a");
        ValueChecks.checkParameter(b, "b");
        return TypeCheckerCore.equalTypes(AttachmentLayoutHelper.createTypeCheckerState(false, false, null, this.context, DefaultRefiner.INSTANCE, 6), a.unwrap(), b.unwrap());
    }
}
