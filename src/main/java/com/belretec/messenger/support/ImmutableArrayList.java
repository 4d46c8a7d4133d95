/*
 * An immutable set that keeps its elements in an ordered array beside a separate open-addressing
 * hash table, with a precomputed hash code. contains probes the table, while iteration and
 * copyInto read the array. The first iteration builds a list view over the array and caches it in
 * asList.
 */
package com.belretec.messenger.support;

import java.util.Iterator;

public final class ImmutableArrayList extends FrozenSet {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ImmutableArrayList EMPTY;
    public final transient Object[] elements;
    public final transient int hash;
    /**
     * Probe positions are ANDed with mask, so mask must stay below table.length; for a
     * power-of-two table it is length − 1, for example 7 for a table of 8.
     */
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    static {
        Object[] emptyArray = EMPTY_ARRAY;
        // The shared empty set uses the zero-length array as both its elements and its table, so
        // contains returns false at once.
        EMPTY = new ImmutableArrayList(0, 0, 0, emptyArray, emptyArray);
    }

    public ImmutableArrayList(int hash, int mask, int size, Object[] elements, Object[] table) {
        super(0);
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int copyInto(Object[] destination) {
        Object[] source = this.elements;
        int count = this.size;
        // Copies the first size elements to the start of destination and returns that count;
        // destination needs room for size entries or System.arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(source, 0, destination, 0, count);
        return count;
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        Object[] hashTable = this.table;
        // A null argument or an empty table returns false without hashing.
        if (obj != null && hashTable.length != 0) {
            int slot = HashMixer.mix(obj == null ? 0 : obj.hashCode());
            // Linear probing until an empty slot or a match is found
            while (true) {
                // With mask 7 and a mixed hash of 13, probing starts at slot 5, then 6 and 7, then
                // (8 & 7) = 0 wraps around; the loop ends only at a match or a null slot, so the
                // table must keep at least one null slot.
                int index = this.mask & slot;
                Object candidate = hashTable[index];
                if (candidate == null) {
                    return false;
                }
                if (candidate.equals(obj)) {
                    break;
                }
                slot = index + 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final Object[] getElements() {
        return this.elements;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        return this.hash;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // The list view is built on the first iteration and reused for later ones.
        FrozenList list = this.asList;
        if (list == null) {
            list = FrozenList.fromArray(this.size, this.elements);
            this.asList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return this.size;
    }
}
