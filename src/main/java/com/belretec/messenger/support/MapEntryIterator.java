/*
 * Iterates the entries of one of three map types that keep some entries in an indexed entryList
 * and the rest in an overflow map, chosen by kind: 0 for SmallSortedMap, 1 for SmallSortedMap2,
 * any other value for MutableMapView. It walks entryList by index first and then a lazily created
 * iterator over the overflow entries. remove() deletes from whichever store the last returned
 * entry came from, and may only follow a next().
 */
package com.belretec.messenger.support;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public final AbstractMap map;
    public boolean canRemove;
    /**
     * Index of the last entry returned from entryList; it starts at -1 so the first next() reads
     * slot 0, and grows past the list size once overflow entries are being returned.
     */
    public int index;
    /**
     * Created on first use and kept, so every later call continues the same pass over the overflow
     * map.
     */
    public Iterator iterator;
    public final int kind;

    public MapEntryIterator(AbstractMap map, int i) {
        this.kind = i;
        this.map = map;
        this.index = -1;
    }

    /**
     * Only kinds 0 and 1 use this method; the default branch serves kind 1, and other kinds go
     * through fallbackIterator.
     */
    public Iterator entryIterator() {
        switch (this.kind) {
            case 0:
                if (this.iterator == null) {
                    this.iterator = ((SmallSortedMap) this.map).overflowMap.entrySet().iterator();
                }
                return this.iterator;
            default:
                if (this.iterator == null) {
                    this.iterator = ((SmallSortedMap2) this.map).overflowEntries.entrySet().iterator();
                }
                return this.iterator;
        }
    }

    public Iterator fallbackIterator() {
        if (this.iterator == null) {
            this.iterator = ((MutableMapView) this.map).overflowMap.entrySet().iterator();
        }
        return this.iterator;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Unlike the other two kinds, this branch asks the overflow iterator even when the
                // overflow map is empty, which creates that iterator.
                return this.index + 1 < ((SmallSortedMap) this.map).entryList.size() || entryIterator().hasNext();
            case 1:
                return this.index + 1 < ((SmallSortedMap2) this.map).entryList.size() || (!((SmallSortedMap2) this.map).overflowEntries.isEmpty() && entryIterator().hasNext());
            default:
                return this.index + 1 < ((MutableMapView) this.map).entryList.size() || (!((MutableMapView) this.map).overflowMap.isEmpty() && fallbackIterator().hasNext());
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                this.canRemove = true;
                int i = this.index + 1;
                this.index = i;
                // Example: with two list entries and one overflow entry, calls return list slot 0,
                // slot 1, then the overflow entry, while index climbs to 2.
                return i < ((SmallSortedMap) this.map).entryList.size() ? (Map.Entry) ((SmallSortedMap) this.map).entryList.get(this.index) : (Map.Entry) entryIterator().next();
            case 1:
                this.canRemove = true;
                int i2 = this.index + 1;
                this.index = i2;
                return i2 < ((SmallSortedMap2) this.map).entryList.size() ? (Map.Entry) ((SmallSortedMap2) this.map).entryList.get(this.index) : (Map.Entry) entryIterator().next();
            default:
                this.canRemove = true;
                int i3 = this.index + 1;
                this.index = i3;
                return i3 < ((MutableMapView) this.map).entryList.size() ? (Map.Entry) ((MutableMapView) this.map).entryList.get(this.index) : (Map.Entry) fallbackIterator().next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                if (!this.canRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }
                this.canRemove = false;
                int i = SmallSortedMap.ZERO;
                SmallSortedMap smallSortedMap = (SmallSortedMap) this.map;
                smallSortedMap.checkMutable();
                int i2 = this.index;
                // The index is stepped back one so the next call reads the same slot again; if
                // removal shifts later entries down, that slot holds the entry that followed the
                // removed one.
                if (i2 < smallSortedMap.entryList.size()) {
                    this.index = i2 - 1;
                    smallSortedMap.removeArrayEntry(i2);
                    return;
                }
                // Past the end of entryList the last entry came from the overflow iterator, so
                // that iterator removes it.
                entryIterator().remove();
                return;
            case 1:
                if (!this.canRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }
                this.canRemove = false;
                int i3 = SmallSortedMap2.NO_FLAGS;
                SmallSortedMap2 smallSortedMap2 = (SmallSortedMap2) this.map;
                smallSortedMap2.checkMutable();
                int i4 = this.index;
                if (i4 < smallSortedMap2.entryList.size()) {
                    this.index = i4 - 1;
                    smallSortedMap2.removeArrayEntryAt(i4);
                    return;
                }
                entryIterator().remove();
                return;
            default:
                if (!this.canRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }
                this.canRemove = false;
                int i5 = MutableMapView.NO_FLAGS;
                MutableMapView mutableMapView = (MutableMapView) this.map;
                mutableMapView.checkMutable();
                int i6 = this.index;
                if (i6 < mutableMapView.entryList.size()) {
                    this.index = i6 - 1;
                    mutableMapView.removeEntryAt(i6);
                    return;
                }
                fallbackIterator().remove();
                return;
        }
    }
}
