/*
 * Models the getter accessor of a property: it takes its modality, visibility, flags and kind from
 * the constructor, names itself after the property, has no value parameters and keeps its return
 * type in a mutable field. The return type stays null until setReturnType runs, and visitors reach
 * the getter through visitPropertyGetter.
 */
package com.belretec.messenger.support;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DescriptorPropertyGetter extends PropertyAccessorBase implements PropertyAccessor {
    public KotlinType2 returnType;
    public final DescriptorPropertyGetter original;

    public DescriptorPropertyGetter(@NotNull ParamsBuilder2 params, @NotNull ItemCollection itemCollection, @NotNull Modality modality, @NotNull DescriptorVisibility descriptorVisibility, boolean isDefault, boolean isExternal, boolean isInline, @NotNull CallableKind callableKind, @Nullable DescriptorPropertyGetter descriptorPropertyGetter, @NotNull Defaults2 defaults2) {
        // The accessor name wraps the property name, so a property named count yields <get-count>.
        super(modality, descriptorVisibility, params, itemCollection, Name.identifier("<get-" + params.getName() + ">"), isDefault, isExternal, isInline, callableKind, defaults2);
        // With no original passed in, the getter is its own original.
        this.original = descriptorPropertyGetter != null ? descriptorPropertyGetter : this;
    }

    @Override
    @NotNull
    public final List getValueParameters() {
        return Collections.emptyList();
    }

    @Override
    @NotNull
    public final DescriptorPropertyGetter getOriginal() {
        return this.original;
    }

    @Override
    public final Object accept(Visitor visitor, Object data) {
        return visitor.visitPropertyGetter(this, data);
    }

    public final void setReturnType(@Nullable KotlinType2 vh) {
        // A null argument falls back to the type of the corresponding property.
        if (vh == null) {
            vh = getCorrespondingProperty().getType();
        }
        this.returnType = vh;
    }

    @Override
    public final KotlinType2 getReturnType() {
        return this.returnType;
    }

    @Override
    @NotNull
    public final Collection getOverriddenDescriptors() {
        return collectOverriddenDescriptors(true);
    }
}
