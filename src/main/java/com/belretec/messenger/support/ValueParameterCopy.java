/*
 * Represents a value parameter whose value is computed lazily from a provider. copy rebuilds it
 * for a new owner with a new name and index. The copy keeps the annotations, the type, the
 * inherited-default flag, the crossinline and noinline flags and the vararg element type, and it
 * passes no original parameter and the EMPTY source.
 */
package com.belretec.messenger.support;

public final class ValueParameterCopy extends ValueParameterBase {
    public final SynchronizedLazy valueWrapper;

    @Override
    public final ValueParameterBase copy(ParameterDescriptorCopy parameterDescriptorCopy, DeclarationName name, int i) {
        ItemCollection annotations = getAnnotations();
        NullChecks.checkExpression(annotations, "<get-annotations>(...)");
        KotlinType2 type = getType();
        NullChecks.checkExpression(type, "getType(...)");
        boolean k = hasInheritedDefaultValue();
        EmptySource emptySource = Defaults2.EMPTY;
        SwitchInvoker invoker = new SwitchInvoker(1, this);
        boolean k2 = this.isNoinline;
        KotlinType2 varargElementType2 = this.varargElementType;
        return new ValueParameterCopy(parameterDescriptorCopy, null, i, annotations, name, type, k, this.isCrossinline, k2, varargElementType2, emptySource, invoker);
    }

    public ValueParameterCopy(CallableOwner callableOwner, ValueParameterBase valueParameterBase, int i, ItemCollection annotations, DeclarationName name, KotlinType2 kotlinType2, boolean k, boolean z, boolean z2, KotlinType2 varargElementType, Defaults2 defaults2, ValueProvider provider) {
        super(callableOwner, valueParameterBase, i, annotations, name, kotlinType2, k, z, z2, varargElementType, defaults2);
        // The provider is wrapped through LazyFactory once, when the parameter is constructed.
        this.valueWrapper = LazyFactory.create(provider);
    }
}
