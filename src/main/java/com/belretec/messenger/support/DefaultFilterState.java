/*
 * A field-less filter state exposed as the shared DEFAULT instance; every instance returns the
 * same hash, that of a fixed array of four Boolean.FALSE values and five nulls.
 */
package com.belretec.messenger.support;

import java.util.Arrays;

public final class DefaultFilterState {
    public static final DefaultFilterState DEFAULT = new DefaultFilterState();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        // The same instance is equal at once; any object that is not a DefaultFilterState is
        // unequal.
        if (!(obj instanceof DefaultFilterState)) return false;

        ((DefaultFilterState) obj).getClass();

        return ListUtils.equal(null, null)
                && ListUtils.equal(null, null)
                && ListUtils.equal(null, null)
                && ListUtils.equal(null, null)
                && ListUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[]{
                Boolean.FALSE,
                Boolean.FALSE,
                null,
                Boolean.FALSE,
                Boolean.FALSE,
                null,
                null,
                null,
                null
        };

        // The array never changes, so the hash is identical for every instance.
        return Arrays.hashCode(values);
    }
}
