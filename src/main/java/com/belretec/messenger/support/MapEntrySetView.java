/*
 * Entry-set view over one of three sorted map types, with kind choosing which: 0 casts the backing
 * map to SmallSortedMap, 1 to SmallSortedMap2, and any other value to SortedEntryMap. Every
 * operation switches on kind and forwards to the matching map, so a kind that does not fit the
 * map's real class throws ClassCastException on first use. add and remove are built on contains,
 * which compares an entry's value with the map's current value for that key.
 */
package com.belretec.messenger.support;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySetView extends AbstractSet {

    public final AbstractMap backingMap;
    public final int kind;

    public MapEntrySetView(AbstractMap map, int kind) {
        this.kind = kind;
        this.backingMap = map;
    }

    @Override
    public final boolean add(Object object) {
        // add writes only when contains is false: with "a" mapped to 1, adding ("a", 1) returns
        // false and changes nothing, while adding ("a", 2) calls putEntry with "a" and 2 and
        // returns true; keys that are not Comparable fail the cast.
        switch (kind) {
            default: {
                Map.Entry entry = (Map.Entry) object;
                boolean contains = this.contains(entry);
                if (!contains) {
                    Comparable key = (Comparable) entry.getKey();
                    Object value = entry.getValue();
                    ((SortedEntryMap)this.backingMap).putEntry(key, value);
                    return true;
                }
                return false;
            }
            case 1: {
                Map.Entry entry = (Map.Entry) object;
                boolean bl = this.contains(entry);
                if (!bl) {
                    ((SmallSortedMap2)this.backingMap).putInternal((Comparable)entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            }
            case 0: {
                Map.Entry entry = (Map.Entry) object;
                boolean bl = this.contains(entry);
                if (!bl) {
                    ((SmallSortedMap)this.backingMap).putEntry((Comparable)entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final void clear() {
        // clear goes to the backing map itself, so the map is emptied along with the view.
        switch (this.kind) {
            default: {
                ((SortedEntryMap)this.backingMap).clear();
                return;
            }
            case 1: {
                ((SmallSortedMap2)this.backingMap).clear();
                return;
            }
            case 0: {
                ((SmallSortedMap)this.backingMap).clear();
                return;
            }
        }
    }

    @Override
    public final boolean contains(final Object o) {
        switch (this.kind) {
            default: {
                final Map.Entry entry = (Map.Entry) o;
                final Object value = ((SortedEntryMap)this.backingMap).get(entry.getKey());
                final Object value2 = entry.getValue();
                boolean b = false;
                // Values match when identical or equal, so a null value from the map matches only
                // a null entry value.
                if (value == value2 || (value != null && value.equals(value2))) {
                    b = true;
                }
                return b;
            }
            case 1: {
                final Map.Entry entry2 = (Map.Entry) o;
                final Object value3 = ((SmallSortedMap2)this.backingMap).get(entry2.getKey());
                final Object value4 = entry2.getValue();
                final boolean b2 = value3 == value4 || (value3 != null && value3.equals(value4));
                return b2;
            }
            case 0: {
                final Map.Entry entry3 = (Map.Entry) o;
                final Object value5 = ((SmallSortedMap)this.backingMap).get(entry3.getKey());
                final Object value6 = entry3.getValue();
                boolean b3 = false;
                if (value5 == value6 || (value5 != null && value5.equals(value6))) {
                    b3 = true;
                }
                return b3;
            }
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            default: {
                // The default branch passes tag 2 whatever value kind holds; kinds 1 and 0 pass
                // their own value as the tag.
                return new MapEntryIterator((SortedEntryMap)backingMap, 2);
            }
            case 1: {
                return new MapEntryIterator((SmallSortedMap2)backingMap, 1);
            }
            case 0: {
                return new MapEntryIterator((SmallSortedMap)backingMap, 0);
            }
        }
    }

    @Override
    public final boolean remove(Object o) {
        // remove deletes only when the key maps to the entry's value: with "a" mapped to 1,
        // removing ("a", 2) returns false and keeps the mapping, while removing ("a", 1) removes
        // key "a".
        switch (this.kind) {
            default: {
                final Map.Entry entry = (Map.Entry) o;
                final boolean contains = this.contains(entry);
                if (contains) {
                    ((SortedEntryMap)this.backingMap).remove(entry.getKey());
                    return true;
                }
                return false;
            }
            case 1: {
                Map.Entry entry2 = (Map.Entry)o;
                boolean bl = this.contains(entry2);
                if (!bl) return bl;
                ((SmallSortedMap2)this.backingMap).remove(entry2.getKey());
                return true;
            }
            case 0: {
                Map.Entry entry3 = (Map.Entry)o;
                boolean bl = this.contains(entry3);
                if (!bl) return bl;
                ((SmallSortedMap)this.backingMap).remove(entry3.getKey());
                return true;
            }
        }
    }

    @Override
    public final int size() {
        // Size is read from the backing map on each call, so it follows the map's current
        // contents.
        switch (this.kind) {
            default: {
                return ((SortedEntryMap)this.backingMap).size();
            }
            case 1: {
                return ((SmallSortedMap2)this.backingMap).size();
            }
            case 0: {
                return ((SmallSortedMap)this.backingMap).size();
            }
        }
    }
}
