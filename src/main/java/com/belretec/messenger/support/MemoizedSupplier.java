/*
 * Supplier that calls its delegate once and caches the result for all later get calls, using
 * double-checked locking on the volatile initialized flag.
 */
package com.belretec.messenger.support;

import java.util.Objects;

public final class MemoizedSupplier implements ValueSupplier2 {
    public Object value;
    public volatile boolean initialized;
    public volatile ValueSupplier2 delegate;

    @Override
    public final Object get() {
        if (!initialized) {
            synchronized (this) {
                // Checked again under the lock so that two threads racing past the first check do
                // not both call the delegate.
                if (!initialized) {
                    ValueSupplier2 currentDelegate = delegate;
                    // delegate must be set before the first get, or this throws.
                    Objects.requireNonNull(currentDelegate);
                    Object currentValue = currentDelegate.get();
                    value = currentValue;
                    // value is written before the volatile flag, so a thread that sees initialized
                    // as true also sees value; the delegate is then dropped so it can be garbage
                    // collected.
                    initialized = true;
                    delegate = null;
                    return currentValue;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        // Before the first get the delegate itself is described; afterwards the cached value is.
        Object description = delegate;
        if (description == null) {
            String valueOf = String.valueOf(value);
            StringBuilder sb2 = new StringBuilder(valueOf.length() + 25);
            sb2.append("<supplier that returned ");
            sb2.append(valueOf);
            sb2.append(">");
            description = sb2.toString();
        }
        String descriptionText = String.valueOf(description);
        StringBuilder sb = new StringBuilder(descriptionText.length() + 19);
        sb.append("Suppliers.memoize(");
        sb.append(descriptionText);
        sb.append(")");
        return sb.toString();
    }
}
