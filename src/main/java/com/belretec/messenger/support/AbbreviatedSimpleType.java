/*
 * Pairs a type with an abbreviated form of it and keeps the pair together as the type is
 * transformed. Each transforming method returns a new instance instead of changing this one, so
 * both fields stay final. Nullability changes apply to both halves, while attribute changes and
 * delegate replacement touch only the delegate. refineType and refineKotlinType both route to
 * refine, which rebuilds the pair from the current halves.
 */
package com.belretec.messenger.support;

public final class AbbreviatedSimpleType extends DelegatingType {
    public final TypeWithArguments delegate;
    public final TypeWithArguments abbreviation;

    public AbbreviatedSimpleType(TypeWithArguments typeWithArguments, TypeWithArguments typeWithArguments3) {
        super();
        // Both halves are required, and a null for either throws before any field is set.
        Checks.paramNotNull(typeWithArguments, "delegate");
        Checks.paramNotNull(typeWithArguments3, "abbreviation");
        this.delegate = typeWithArguments;
        this.abbreviation = typeWithArguments3;
    }

    @Override
    public final AbbreviatedSimpleType makeNullable(boolean z) {
        // Both halves get the same flag, so the abbreviation always matches the delegate's
        // nullability.
        return new AbbreviatedSimpleType(this.delegate.makeNullable(z), this.abbreviation.makeNullable(z));
    }

    @Override
    public final TypeWithArguments withAttributes(AttributeMapBuilder dynamicCall) {
        Checks.paramNotNull(dynamicCall, "newAttributes");
        // Only the delegate receives the new attributes; the abbreviation is carried over
        // unchanged.
        return new AbbreviatedSimpleType(this.delegate.withAttributes(dynamicCall), this.abbreviation);
    }

    @Override
    public final TypeWithArguments getDelegate() {
        return this.delegate;
    }

    @Override
    public final TypeWithArguments refineType(TypeRefiner kotlinTypeRefiner) {
        return refine(kotlinTypeRefiner);
    }

    @Override
    public final DelegatingType replaceDelegate(TypeWithArguments typeWithArguments) {
        // Swaps the underlying type but keeps the same abbreviation.
        return new AbbreviatedSimpleType(typeWithArguments, this.abbreviation);
    }

    @Override
    public final AbbreviatedSimpleType refine(TypeRefiner kotlinTypeRefiner) {
        Checks.paramNotNull(kotlinTypeRefiner, "kotlinTypeRefiner");
        // The refiner is only null-checked, and the result is built from the existing delegate and
        // abbreviation as they are.
        TypeWithArguments typeWithArguments = this.delegate;
        Checks.paramNotNull(typeWithArguments, "type");
        TypeWithArguments typeWithArguments2 = this.abbreviation;
        Checks.paramNotNull(typeWithArguments2, "type");
        return new AbbreviatedSimpleType(typeWithArguments, typeWithArguments2);
    }

    @Override
    public final BaseKotlinType refineKotlinType(TypeRefiner kotlinTypeRefiner) {
        return refine(kotlinTypeRefiner);
    }

    @Override
    public final ResolvedType withNullability(boolean z) {
        return makeNullable(z);
    }
}
