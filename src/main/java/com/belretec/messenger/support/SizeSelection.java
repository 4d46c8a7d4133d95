/*
 * Holds the size options as two lists, diapers and pants, forming one configurator state value.
 * equals compares both lists in order, and hashCode combines their hashes to match.
 */
package com.belretec.messenger.support;

import java.util.List;

public final class SizeSelection extends ConfiguratorState {
    public final List<SizeSelectionItem> diapers;
    public final List<SizeSelectionItem> pants;

    public SizeSelection(List<SizeSelectionItem> list, List<SizeSelectionItem> list2) {
        this.diapers = list;
        this.pants = list2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeSelection)) {
            return false;
        }
        SizeSelection sizeSelection = (SizeSelection) obj;
        // Lists compare element by element in order, so the same sizes in a different order are
        // unequal.
        if (!this.diapers.equals(sizeSelection.diapers)) {
            return false;
        }
        if (!this.pants.equals(sizeSelection.pants)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Diapers is weighted by 31: a diaper hash of 2 and a pant hash of 5 give 67.
        return this.pants.hashCode() + (this.diapers.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SizeSelection(diapers=" + this.diapers + ", pants=" + this.pants + ")";
    }
}
