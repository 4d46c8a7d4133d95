/*
 * Value object pairing an Android Context with an optional overrides supplier. Equality and
 * hashing use both fields, and a null hermeticFileOverrides equals only another null. The context
 * must be non-null, because equals and hashCode call its methods directly.
 */
package com.belretec.messenger.support;

import android.content.Context;

public final class FlagsContext {
    public final Context context;
    public final ValueSupplier2 hermeticFileOverrides;

    public FlagsContext(Context context, ValueSupplier2 valueSupplier2) {
        this.context = context;
        this.hermeticFileOverrides = valueSupplier2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FlagsContext) {
            FlagsContext flagsContext = (FlagsContext) obj;
            // A null context here would throw NullPointerException instead of returning false.
            if (this.context.equals(flagsContext.context)) {
                ValueSupplier2 valueSupplier2 = this.hermeticFileOverrides;
                ValueSupplier2 otherOverrides = flagsContext.hermeticFileOverrides;
                if (valueSupplier2 != null ? valueSupplier2.equals(otherOverrides) : otherOverrides == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The context hash is mixed with the 1000003 multiplier, then XORed with the overrides
        // hash (0 when null), so equal objects always hash equally.
        int hash = (this.context.hashCode() ^ 1000003) * 1000003;
        ValueSupplier2 valueSupplier2 = this.hermeticFileOverrides;
        return hash ^ (valueSupplier2 == null ? 0 : valueSupplier2.hashCode());
    }

    @Override
    public final String toString() {
        return "FlagsContext{context=" + this.context + ", hermeticFileOverrides=" + this.hermeticFileOverrides + "}";
    }
}
