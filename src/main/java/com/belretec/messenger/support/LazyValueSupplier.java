/*
 * Implements a no-argument function over a GeneratedDescriptor whose result depends on kind. Kind
 * 0 combines the descriptor with its lazily held type parameter array, kind 1 returns the
 * serializer's annotations, and any other kind gathers the descriptors of the serializer's child
 * serializers.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

public final class LazyValueSupplier extends LambdaBase implements NoArgFunction {
    // Selects which lazily computed value of the descriptor this function produces.
    public final int kind;
    public final GeneratedDescriptor descriptor;

    public LazyValueSupplier(GeneratedDescriptor descriptor, int kind) {
        super(0);
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                GeneratedDescriptor generatedDescriptor = this.descriptor;
                // typeParameters must be a LazyValue holding an ElementDescriptor array, otherwise
                // one of the casts throws.
                return DescriptorHelper.combine(generatedDescriptor, (ElementDescriptor[]) ((LazyValue) generatedDescriptor.typeParameters).getValue());
            case 1:
                KSerializer2 serializer = this.descriptor.serializer;
                // With no serializer the shared EmptyValues.INSTANCE is returned instead of
                // annotations.
                return serializer != null ? serializer.getAnnotations() : EmptyValues.INSTANCE;
            default:
                KSerializer2 generatedSerializer = this.descriptor.serializer;
                // arrayList stays null when there is no serializer, so fromList then receives
                // null; with two child serializers it receives a two-element list of their
                // descriptors, in the same order.
                ArrayList arrayList = null;
                if (generatedSerializer != null) {
                    ElementSerializer[] childSerializers = generatedSerializer.childSerializers();
                    ArrayList arrayList2 = new ArrayList(childSerializers.length);
                    for (ElementSerializer elementSerializer : childSerializers) {
                        arrayList2.add(elementSerializer.getDescriptor());
                    }
                    arrayList = arrayList2;
                }
                return DescriptorArrays.fromList(arrayList);
        }
    }
}
