/*
 * On invoke, builds a child of BuiltInNames.PACKAGE_NAME from the held DataType. Index 0 uses its
 * array type name, and any other index uses its plain type name.
 */
package com.belretec.messenger.support;

// Resolves the qualified name of a type or of its array type
public final class TypeNameResolver extends Oh0 implements hW {
    public final int index;
    public final DataType typeHolder;

    public TypeNameResolver(DataType dataType, int i) {
        super(0);
        this.index = i;
        this.typeHolder = dataType;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return BuiltInNames.PACKAGE_NAME.child(this.typeHolder.getArrayTypeName());
            // Any index other than 0, negatives included, takes this branch.
            default:
                return BuiltInNames.PACKAGE_NAME.child(this.typeHolder.getTypeName());
        }
    }
}
