/*
 * Property reference that resolves itself through Kotlin's Reflection factory as a mutable
 * property. get calls the resolved getter with the receiver, and set calls the resolved setter
 * with the receiver and the new value. invoke is just get. The getter and setter come from
 * getReflected at each call.
 */
package com.belretec.messenger.support;

import java.util.Objects;
import kotlin.jvm.internal.Reflection;

public final class ReflectiveProperty extends PropertyReferenceBase implements PropertyAccessor, PropertyMarker {
    public ReflectiveProperty(TypeReference2 typeReference2, String str, String str2) {
        // The property has no bound receiver; the owner comes from the type reference, and the
        // name and signature strings are passed through unchanged.
        super(ReceiverMarker.NO_RECEIVER, ((TypeReferenceImpl) typeReference2).getOwner(), str, str2, !Objects.nonNull(typeReference2) ? 1 : 0);
    }

    @Override
    public final ReflectedCallable getReflection() {
        return Reflection.factory.mutableProperty(this);
    }

    @Override
    public final Object get(Object obj) {
        GetterHandle getter = getGetter();
        return ((CallableAdapter) getter).call(new Object[]{obj});
    }

    @Override
    public final GetterHandle getGetter() {
        return ((PropertyAccessor) getReflected()).getGetter();
    }

    @Override
    public final ViewModelHolder getSetter() {
        return ((PropertyAccessor) getReflected()).getSetter();
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ViewModelHolder setter = getSetter();
        ((CallableAdapter) setter).call(new Object[]{obj, obj2});
    }
}
