/*
 * Sorted map that keeps up to maxArraySize entries in a sorted list searched by binary search,
 * with everything beyond that in an overflow map that becomes a TreeMap on first use. Lookups
 * check the list first, then the overflow. A put into a full list pushes the list's largest entry
 * into the overflow. Removing from the list pulls the smallest overflow entry back in. The list
 * therefore always holds the smallest keys, which equals relies on when comparing list entries by
 * position. Each mutator calls checkMutable, which throws once immutable is set, and keys are cast
 * to Comparable on each access.
 */
package com.belretec.messenger.support;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap2 extends AbstractMap {
    public static final int NO_FLAGS = 0;
    public final int maxArraySize;
    /**
     * Starts as an empty list and is replaced by an ArrayList sized to maxArraySize on the first
     * insert.
     */
    public List entries;
    /**
     * Holds only keys larger than every list key; it stays the initial empty map until
     * getSortedOverflowMap swaps in a TreeMap.
     */
    public Map overflowEntries;
    public volatile MapEntrySetView entrySetView;
    public boolean immutable;
    /**
     * Replaced together with overflowEntries, so it is the descending view of the same TreeMap.
     */
    public Map overflowEntriesDescending;

    public SmallSortedMap2(int initialCapacity) {
        this.maxArraySize = initialCapacity;
        this.entries = Collections.emptyList();
        this.overflowEntries = Collections.emptyMap();
        this.overflowEntriesDescending = Collections.emptyMap();
    }

    /**
     * Returns the key's list index, or -(insertion point + 1) when absent. The last entry is
     * checked first, so a key above all others costs one comparison. With keys [2,5,9]: key 12
     * returns -4; key 6 gives mid 1 (go right), then mid 2 (go left), so the loop ends with ss3 2
     * and returns -3.
     */
    public final int binarySearchEntries(Comparable key) {
        int size = this.entries.size();
        int ss2 = size - 1;
        // On an empty list this block and the loop are both skipped, giving -1, which is insertion
        // point 0.
        if (ss2 >= 0) {
            int result = key.compareTo(((SortedMapEntry) this.entries.get(ss2)).key);
            if (result > 0) {
                return -(size + 1);
            }
            if (result == 0) {
                return ss2;
            }
        }
        int ss3 = 0;
        while (ss3 <= ss2) {
            int mid = (ss3 + ss2) / 2;
            int compareTo = key.compareTo(((SortedMapEntry) this.entries.get(mid)).key);
            if (compareTo < 0) {
                ss2 = mid - 1;
            } else if (compareTo > 0) {
                ss3 = mid + 1;
            } else {
                return mid;
            }
        }
        return -(ss3 + 1);
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!this.entries.isEmpty()) {
            this.entries.clear();
        }
        if (!this.overflowEntries.isEmpty()) {
            this.overflowEntries.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Comparable comparable = (Comparable) key;
        // The overflow map is consulted only when the list search misses.
        return binarySearchEntries(comparable) >= 0 || this.overflowEntries.containsKey(comparable);
    }

    public final Map.Entry getArrayEntryAt(int index) {
        return (Map.Entry) this.entries.get(index);
    }

    public final Iterable getOverflowIterable() {
        return this.overflowEntries.isEmpty() ? EmptyEntries.ITERABLE : this.overflowEntries.entrySet();
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetView == null) {
            // Built on the first call and reused afterwards.
            this.entrySetView = new MapEntrySetView(this, 1);
        }
        return this.entrySetView;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmallSortedMap2)) {
            // Any other map type falls back to AbstractMap's entry-by-entry comparison.
            return super.equals(o);
        }
        SmallSortedMap2 mySmallSortedMap = (SmallSortedMap2) o;
        int size = size();
        if (size != mySmallSortedMap.size()) {
            return false;
        }
        int size2 = this.entries.size();
        // Differing list sizes make positional comparison meaningless, so the full entry sets are
        // compared instead.
        if (size2 != mySmallSortedMap.entries.size()) {
            return ((AbstractSet) this.entrySet()).equals(mySmallSortedMap.entrySet());
        }
        for (int i = 0; i < size2; i++) {
            if (!this.getArrayEntryAt(i).equals(mySmallSortedMap.getArrayEntryAt(i))) {
                return false;
            }
        }
        // The overflow maps are compared only when some entries live outside the list.
        if (size2 != size) {
            return this.overflowEntries.equals(mySmallSortedMap.overflowEntries);
        }
        return true;
    }

    public final SortedMap getSortedOverflowMap() {
        checkMutable();
        // Swaps in the TreeMap only while the overflow is still the initial empty map, so existing
        // overflow entries are never discarded.
        if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflowEntries = treeMap;
            this.overflowEntriesDescending = treeMap.descendingMap();
        }
        return (SortedMap) this.overflowEntries;
    }

    public final Object putInternal(Comparable k, Object v) {
        checkMutable();
        int i = this.binarySearchEntries(k);
        // An existing list key has its value replaced in place, and the old value is returned.
        if (i >= 0) {
            return ((SortedMapEntry) this.entries.get(i)).setValue(v);
        }
        checkMutable();
        boolean isEmpty = this.entries.isEmpty();
        int i2 = this.maxArraySize;
        if (isEmpty && !(this.entries instanceof ArrayList)) {
            this.entries = new ArrayList(i2);
        }
        // Decodes the insertion point. With maxArraySize 3 and list [2,5,9], put 12 gives i -4 and
        // ss 3, so the key goes to the overflow. Put 6 gives ss 2, so 9 moves to the overflow and
        // the list becomes [2,5,6].
        int ss = -(i + 1);
        if (ss >= i2) {
            return this.getSortedOverflowMap().put(k, v);
        }
        // Evicting the largest entry first keeps the list within capacity and keeps every overflow
        // key above every list key.
        if (this.entries.size() == i2) {
            SortedMapEntry last = (SortedMapEntry) this.entries.remove(i2 - 1);
            this.getSortedOverflowMap().put(last.key, last.value);
        }
        this.entries.add(ss, new SortedMapEntry(this, k, v));
        return null;
    }

    @Override
    public final Object get(Object k) {
        Comparable comparable = (Comparable) k;
        int i = binarySearchEntries(comparable);
        if (i >= 0) {
            return ((SortedMapEntry) this.entries.get(i)).value;
        }
        // On a list miss the overflow answers; null means the key is absent or maps to null.
        return this.overflowEntries.get(comparable);
    }

    public final Object removeArrayEntryAt(int i) {
        checkMutable();
        // The list entry is removed first; its value is what the method returns.
        Object value = ((SortedMapEntry) this.entries.remove(i)).value;
        if (!this.overflowEntries.isEmpty()) {
            Iterator it = this.getSortedOverflowMap().entrySet().iterator();
            // The overflow is non-empty here, so this is the TreeMap, and its first entry has the
            // smallest overflow key, larger than every list key, so appending it at the end keeps
            // the list sorted.
            Map.Entry entry = (Map.Entry) it.next();
            this.entries.add(new SortedMapEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            it.remove();
        }
        return value;
    }

    @Override
    public final int hashCode() {
        int size = this.entries.size();
        int ss = 0;
        for (int i = 0; i < size; i++) {
            ss += ((SortedMapEntry) this.entries.get(i)).hashCode();
        }
        // Sums the list entry hashes and adds the overflow map's hash only when it has entries.
        return this.overflowEntries.size() > 0 ? ss + this.overflowEntries.hashCode() : ss;
    }

    @Override
    public final Object put(Object k, Object v) {
        return this.putInternal((Comparable) k, v);
    }

    @Override
    public final Object remove(Object k) {
        checkMutable();
        Comparable comparable = (Comparable) k;
        int index = binarySearchEntries(comparable);
        // A list hit goes through removeArrayEntryAt, which refills the list from the overflow.
        if (index >= 0) {
            return removeArrayEntryAt(index);
        }
        if (this.overflowEntries.isEmpty()) {
            return null;
        }
        return this.overflowEntries.remove(comparable);
    }

    @Override
    public final int size() {
        return this.overflowEntries.size() + this.entries.size();
    }
}
