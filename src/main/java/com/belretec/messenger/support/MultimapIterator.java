/*
 * Each mode wraps a different iterator. Mode 0 walks the backing map's entries and yields each key
 * with a live collection view, mode 1 yields keys, and mode 2 walks one key's values. current
 * keeps what remove and the checks need: the last value collection, the last entry, or in mode 2
 * the delegate seen at construction.
 */
package com.belretec.messenger.support;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

/** Iterator behind the entry, key and value views of a multimap; {@code mode} selects the view. */
public class MultimapIterator implements Iterator {
  public final Iterator iterator;
  public Object current;
  public final Object owner;
  public final int mode;

  /**
   * Mode 0 walks the entries of the owner's map.
   */
  public MultimapIterator(MapMultimap owner) { mode = 0; this.owner = owner; this.iterator = owner.map.entrySet().iterator(); }

  @Override
  public final boolean hasNext() { switch (mode) { case 0:
      return iterator.hasNext();
    case 1:
      return iterator.hasNext();
    default:
      checkForComodification();
      return iterator.hasNext(); } }

  @Override
  public final Object next() { switch (mode) { case 0:
      {
        final Map.Entry entry = (Map.Entry) iterator.next();
        current = (Collection) entry.getValue();
        final Object key = entry.getKey();
        final SerializableGroupedMultimap grouped = ((MapMultimap) owner).grouped;
        final List coll = (List) entry.getValue();
                 // RandomAccess lists get the RandomAccessSubList view and others the general
                 // MapBackedCollection; both are tied to the grouped multimap and the key.
                 MapBackedCollection mz = coll instanceof RandomAccess ? new RandomAccessSubList(grouped, key, coll, null) : new MapBackedCollection(grouped, key, coll, null); return new MultimapEntry(key, mz);
      }
    case 1:
      {
        final Map.Entry entry = (Map.Entry) iterator.next();
        this.current = entry;
        return entry.getKey();
      }
    default:
      checkForComodification();
      return iterator.next(); } }

  @Override
  public final void remove() {
    switch (mode) { case 0:
      {
        // current is null before next and after a remove, so a second remove throws.
        if ((Collection) current == null) {
          throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        // The map entry is removed first, and then the old value collection is cleared, so views
        // still holding it see it empty.
        iterator.remove();
        final SerializableGroupedMultimap grouped = ((MapMultimap) owner).grouped;
        ((Collection) current).size();
        ((Collection) current).clear();
        current = null;
        break;
      }
    case 1:
      {
        final Map.Entry entry = (Map.Entry) current;
        if (entry == null) {
          throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        final Collection values = (Collection) entry.getValue();
        iterator.remove();
        final SerializableGroupedMultimap grouped = ((MultimapView) owner).grouped;
        values.size();
        values.clear();
        current = null;
        break;
      }
    default:
      // Mode 2 removes the value, then lets the owning collection drop its key if it is now empty.
      iterator.remove();
      MapBackedCollection collection = (MapBackedCollection) owner;
      collection.multimap.getClass();
      collection.removeIfEmpty(); } }

  public MultimapIterator(MultimapView owner, Iterator iterator) {
    mode = 1;
    this.owner = owner;
    this.iterator = iterator;
  }

  /**
   * refreshDelegate can replace the owner's delegate; if it is no longer the collection this
   * iterator started on, iteration throws ConcurrentModificationException.
   */
  public void checkForComodification() {
      ((MapBackedCollection) owner).refreshDelegate();
      if (((MapBackedCollection) owner).delegate != (Collection) current) { throw new ConcurrentModificationException(); }
  }

  public MultimapIterator(MapBackedCollection owner) {
    mode = 2;
    this.owner = owner;
    Collection delegate = owner.delegate;
    this.current = delegate;
    // List delegates are walked with a ListIterator.
    this.iterator = (delegate instanceof List) ? ((List) delegate).listIterator() : delegate.iterator(); }

  /**
   * Uses the given list iterator over the owner's current delegate.
   */
  public MultimapIterator(MapBackedCollection owner, ListIterator delegateListIterator) { mode = 2;
    this.owner = owner;
    this.current = owner.delegate;
    this.iterator = delegateListIterator; }
}
