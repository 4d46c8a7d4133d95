/*
 * Wraps a type and fixes its nullability by a variant flag: variant 0 reports not nullable and any
 * other value reports nullable. replaceDelegate wraps the new type with the variant normalised to
 * 0 or 1, so nullability carries over.
 */
package com.belretec.messenger.support;

public final class ConditionalStep extends WrappedType {

    public final int variant;

    public ConditionalStep(TypeWithArguments typeWithArguments, int i) {
        super(typeWithArguments);
        this.variant = i;
    }

    @Override
    public final BaseType replaceDelegate(TypeWithArguments type) {
        switch (this.variant) {
            case 0:
                return new ConditionalStep(type, 0);
            default:
                return new ConditionalStep(type, 1);
        }
    }

    @Override
    public final boolean isMarkedNullable() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return true;
        }
    }
}
