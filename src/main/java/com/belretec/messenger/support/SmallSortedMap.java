package com.belretec.messenger.support;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A map that keeps up to {@code maxArraySize} entries in a list sorted by key and searched by
 * binary search, and puts the remaining entries into an overflow {@link java.util.TreeMap}.
 */
public final class SmallSortedMap extends AbstractMap {

  public static final int DEFAULT_SIZE;

  static {
    DEFAULT_SIZE = 0;
  }

  /**
   * Invariant: entryList is sorted, holds at most maxArraySize entries, and every overflow key is
   * greater than every key in entryList.
   */
  public final int maxArraySize;
  public List entryList;
  public Map overflowMap;
  public boolean isImmutable;

  public volatile EntrySetView entrySetView;

  public SmallSortedMap(int arraySize) {
    this.maxArraySize = arraySize;
    // Shared empty collections are used until the first write, so an unused map allocates nothing.
    // Writes replace them first.
    this.entryList = Collections.emptyList();
    this.overflowMap = Collections.emptyMap();
  }

  /**
   * Returns an Iterable over the overflow entries.
   */
  public final Iterable getOverflowEntries() {
    return overflowMap.isEmpty()
        ? WidgetGroupResolver.emptyIterable
        : overflowMap.entrySet();
  }

  /**
   * Returns the index of the key in the entry list, or {@code -(insertionPoint + 1)} if it is
   * not there.
   */
  public final int indexOf(Comparable key) {
    int low = 0;
    int high = entryList.size() - 1;

    // Check the last entry first: a key greater than it is inserted after the end without a
    // binary search.
    if (high >= 0) {
      int cmp = key.compareTo(((SortedEntry) entryList.get(high)).key);
      if (cmp > 0) {
        // For example, with 3 entries high is 2, and -4 decodes to insertion point 3.
        return -(high + 2); // Insert point is just after the end.
      } else if (cmp == 0) {
        return high;
      }
    }

    while (low <= high) {
      int mid = (low + high) / 2;
      int cmp = key.compareTo(((SortedEntry) entryList.get(mid)).key);

      if (cmp < 0) {
        high = mid - 1;
      } else if (cmp > 0) {
        low = mid + 1;
      } else {
        return mid;
      }
    }
    // -(low + 1) is negative even for insertion point 0, so it never collides with a found index.
    return -(low + 1);
  }

  /**
   * @return a modifiable SortedMap for storing overflow entries, the order of
   *     iteration will match the order of the underlying Comparable keys.
   */
  public final SortedMap ensureOverflowMap() {
    checkMutable();
    // checkMutable runs first, so an immutable map throws instead of allocating.
    if (overflowMap.isEmpty() && !(overflowMap instanceof TreeMap)) {
      overflowMap = new TreeMap<>();
    }
    return (SortedMap) overflowMap;
  }

  /** Throws an {@link UnsupportedOperationException} if this map is immutable. */
  public final void checkMutable() {
    if (isImmutable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public final int size() {
    return entryList.size() + overflowMap.size();
  }

  @Override
  public final boolean containsKey(Object o) {
    // A key that is not Comparable throws ClassCastException.
    Comparable comparableKey = (Comparable) o;
    return indexOf(comparableKey) >= 0 || overflowMap.containsKey(comparableKey);
  }

  @Override
  public final Object get(Object o) {
    Comparable comparableKey = (Comparable) o;
    int index = indexOf(comparableKey);
    if (index >= 0) {
      return ((SortedEntry) entryList.get(index)).value;
    }
    return overflowMap.get(comparableKey);
  }

  @Override
  public final Object put(Object key, Object value) {
    // Keys must be FieldDescriptorKey instances; any other type fails the cast.
    return putEntry((FieldDescriptorKey) key, value);
  }

  public final Object putEntry(Comparable key, Object object) {
    checkMutable();
    int index = indexOf(key);
    if (index >= 0) {
      // Replace existing array entry.
      return ((SortedEntry) entryList.get(index)).setValue(object);
    }
    checkMutable();
    if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
      entryList = new ArrayList<>(maxArraySize);
    }
    int insertionPoint = -(index + 1);
    // An insertion point at or past the limit means the key is larger than every array key.
    // Putting it in overflow keeps the invariant.
    if (insertionPoint >= maxArraySize) {
      // Put directly in overflow.
      return ensureOverflowMap().put(key, object);
    }
    // Insert new Entry in array.
    if (entryList.size() == maxArraySize) {
      // Shift the last array entry into overflow.
      SortedEntry lastEntryInArray = (SortedEntry) entryList.remove(maxArraySize - 1);
      // The evicted entry is the array's largest key, so it is still smaller than every overflow
      // key.
      ensureOverflowMap().put(lastEntryInArray.key, lastEntryInArray.value);
    }
    entryList.add(insertionPoint, new SortedEntry(this, key, object));
    return null;
  }

  @Override
  public final Object remove(Object o) {
    checkMutable();
    Comparable comparableKey = (Comparable) o;
    int index = indexOf(comparableKey);
    if (index >= 0) {
      return removeArrayEntry(index);
    }
    if (overflowMap.isEmpty()) {
      return null;
    }
    return overflowMap.remove(comparableKey);
  }

  public final Object removeArrayEntry(int index) {
    checkMutable();
    Object removed = ((SortedEntry) entryList.remove(index)).value;
    if (!overflowMap.isEmpty()) {
      // Move the smallest overflow entry into the freed array slot.
      Iterator iterator = ensureOverflowMap().entrySet().iterator();

      // The overflow map is a TreeMap here, so its first entry is the smallest. Appending it at
      // the end keeps entryList sorted.
      Map.Entry next = (Map.Entry) iterator.next();
      entryList.add(new SortedEntry(this, (Comparable) next.getKey(), next.getValue()));
      iterator.remove();
    }
    return removed;
  }

  @Override
  public final void clear() {
    checkMutable();
    if (!entryList.isEmpty()) {
      entryList.clear();
    }
    if (!overflowMap.isEmpty()) {
      overflowMap.clear();
    }
  }

  @Override
  public final Set entrySet() {
    if (entrySetView == null) {
      entrySetView = new EntrySetView(this, 0);
    }
    return entrySetView;
  }
}
