/*
 * A write checks the lock at the moment it happens, so locking the options after construction
 * blocks all later writes.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Property delegate holding a single option value; writes fail once the
 * owning options have been locked.
 */
public final class ObservableValue {
    public final DescriptorRendererOptionsImpl options;
    public Object value;
    /**
     * thisRef is ignored; the stored value is returned as is.
     */
    public final Object getValue(KProperty property, Object thisRef) {
        Intrinsics.checkNotNullParameter(property, "property");
        return value;
    }

    public final void setValue(KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // The constructor does no lock check, so an initial value can be set on already-locked
        // options.
        if (options.isLocked) {
            throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
        }
        this.value = value;
    }
    public ObservableValue(Object value, DescriptorRendererOptionsImpl options) {
        this.options = options;
        this.value = value;
    }
    @Override
    public final String toString() {
        return "ObservableProperty(value=" + this.value + ')';
    }
}
