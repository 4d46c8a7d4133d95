/*
 * Wraps a hash set so that two wrappers are equal exactly when their sets hold equal elements.
 */
package com.belretec.messenger.support;

import java.util.HashSet;

public final class ItemSet {
    public final HashSet items = new HashSet();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact runtime class rather than an instanceof match.
        if (obj == null || ItemSet.class != obj.getClass()) {
            return false;
        }
        ItemSet that = (ItemSet) obj;
        return this.items.equals(that.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
