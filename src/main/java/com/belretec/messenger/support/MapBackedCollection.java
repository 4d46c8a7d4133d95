/*
 * A List view of the collection that owner.backingMap stores under one key. Writes go to the
 * delegate. When the top-level view goes from empty to non-empty its delegate is put into the map,
 * and when the top-level delegate becomes empty the key is removed. Reads call refreshDelegate
 * first, so an empty view picks up a collection stored in the map later. Sublists share the key
 * and hold the top-level view as parent, and they fail once that parent's delegate is replaced.
 */
package com.belretec.messenger.support;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class MapBackedCollection extends AbstractCollection<Object> implements List<Object> {
    public final Object key;
    public Collection<Object> delegate;
    /**
     * The parent's delegate as it was at construction. refreshDelegate compares it with the
     * parent's current delegate. It is null for a top-level view.
     */
    public final Collection<Object> expectedDelegate;
    public final MapBackedCollection parent;
    public final SerializableGroupedMultimap root;
    public final SerializableGroupedMultimap owner;

    public MapBackedCollection(SerializableGroupedMultimap owner, Object key2,
                        List<Object> delegate2,
                        MapBackedCollection parent2) {
        // Both root and owner point at the same multimap. Some mutators consult one and some the
        // other.
        this.root = (this.owner = owner);
        this.key = key2;
        this.delegate = delegate2;
        this.parent = parent2;
        this.expectedDelegate = parent2 == null ? null : parent2.delegate;
    }

    @Override
    public final boolean addAll(Collection<? extends Object> collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean addAllImpl = delegate.addAll(collection);
        if (addAllImpl) {
            delegate.size();
            owner.getClass();
            if (oldSize == 0) {
                putDelegate();
            }
        }
        return addAllImpl;
    }

    // Registers this collection's delegate in the owner's map under the key (via the top-level ancestor).
    public final void putDelegate() {
        if (parent != null) {
            parent.putDelegate();
            return;
        }
        owner.backingMap.put(key, this.delegate);
    }

    @Override
    public final void clear() {
        if (size() == 0) {
            return;
        }
        delegate.clear();
        owner.getClass();
        removeIfEmpty();
    }

    @Override
    public final boolean contains(Object obj) {
        refreshDelegate();
        return delegate.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        refreshDelegate();
        return delegate.containsAll(collection);
    }

    // Checks for concurrent modification through the ancestor, or picks up a delegate that was put into the map meanwhile.
    public final void refreshDelegate() {
        Collection stored;
        if (parent != null) {
            parent.refreshDelegate();
            if (parent.delegate != expectedDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty() && (stored = (Collection) owner.backingMap.get(key)) != null) {
            delegate = stored;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        refreshDelegate();
        return delegate.equals(obj);
    }

    @Override
    public final Object get(int i) {
        refreshDelegate();
        return ((List) delegate).get(i);
    }

    /**
     * Emptying is judged only at the top level. Clearing a sublist of a non-empty list leaves the
     * key in the map, while clearing the whole list removes it.
     */
    public final void removeIfEmpty() {
        if (parent != null) {
            parent.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            owner.backingMap.remove(key);
        }
    }

    @Override
    public final int hashCode() {
        refreshDelegate();
        return delegate.hashCode();
    }

    @Override
    public final int indexOf(Object obj) {
        refreshDelegate();
        return ((List) delegate).indexOf(obj);
    }

    @Override
    public final Iterator<Object> iterator() {
        refreshDelegate();
        return new MultimapIterator(this);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        refreshDelegate();
        return ((List) delegate).lastIndexOf(obj);
    }

    @Override
    public final ListIterator<Object> listIterator() {
        refreshDelegate();
        return new SynchronizedListIterator(this);
    }

    @Override
    public final Object remove(int i) {
        refreshDelegate();
        Object remove = ((List) delegate).remove(i);
        root.getClass();
        removeIfEmpty();
        return remove;
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        // refreshDelegate runs only through the size() call below, which is made for that side
        // effect.
        if (collection.isEmpty()) {
            return false;
        }
        size();
        boolean removeAll = this.delegate.removeAll(collection);
        if (removeAll) {
            this.delegate.size();
            owner.getClass();
            removeIfEmpty();
        }
        return removeAll;
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        // A null argument throws NullPointerException, whereas removeAll would throw on the
        // isEmpty call instead.
        if (collection != null) {
            size();
            boolean retainAll = this.delegate.retainAll(collection);
            if (retainAll) {
                this.delegate.size();
                owner.getClass();
                removeIfEmpty();
            }
            return retainAll;
        }
        throw new NullPointerException();
    }

    @Override
    public final Object set(int i, Object element) {
        refreshDelegate();
        return ((List) delegate).set(i, element);
    }

    @Override
    public final int size() {
        refreshDelegate();
        return delegate.size();
    }

    @Override
    public final List<Object> subList(int i, int i2) {
        refreshDelegate();
        List<Object> subList = ((List) delegate).subList(i, i2);
        MapBackedCollection ancestor = parent;
        if (ancestor == null) {
            ancestor = this;
        }
        return subList instanceof RandomAccess ? new RandomAccessSubList(this.root, key, subList, ancestor) : new MapBackedCollection(this.root, key, subList, ancestor);
    }

    @Override
    public final String toString() {
        refreshDelegate();
        return delegate.toString();
    }

    @Override
    public final ListIterator<Object> listIterator(int i) {
        refreshDelegate();
        return new SynchronizedListIterator(this, i);
    }

    @Override
    public final boolean remove(Object obj) {
        refreshDelegate();
        boolean remove = delegate.remove(obj);
        if (remove) {
            owner.getClass();
            removeIfEmpty();
        }
        return remove;
    }

    @Override
    public final void add(int i, Object element) {
        refreshDelegate();
        // Emptiness is captured before inserting, because afterwards the list is never empty. Only
        // the first insert into an empty view registers it in the map.
        boolean isEmpty = delegate.isEmpty();
        ((List) delegate).add(i, element);
        root.getClass();
        if (isEmpty) {
            putDelegate();
        }
    }

    @Override
    public final boolean add(Object element) {
        refreshDelegate();
        boolean isEmpty = delegate.isEmpty();
        boolean add = delegate.add(element);
        if (add) {
            owner.getClass();
            if (isEmpty) {
                putDelegate();
            }
        }
        return add;
    }

    @Override
    public final boolean addAll(int i, Collection<? extends Object> collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean addAll = ((List) delegate).addAll(i, collection);
        if (addAll) {
            delegate.size();
            root.getClass();
            if (oldSize == 0) {
                putDelegate();
            }
        }
        return addAll;
    }
}
