/*
 * Adapts either an array-backed map or an array-backed set to the MapCollections callbacks, chosen
 * by kind: 0 means the delegate is an ArrayMapImpl and any other value an ArraySetImpl. Every
 * callback switches on kind and casts the delegate, so a mismatched kind and delegate fails with
 * ClassCastException on first use. The map-only operations, getting the map and setting a value,
 * throw UnsupportedOperationException for a set.
 */
package com.belretec.messenger.support;

import java.util.Map;

public final class MapCollectionsAdapter extends MapCollections<Object, Object> {
    public final int kind;
    public final Object delegate;

    public MapCollectionsAdapter(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final int colGetSize() {
        switch (this.kind) {
            case 0:
                return ((ArrayMapImpl) this.delegate).size;
            default:
                return ((ArraySetImpl) this.delegate).size;
        }
    }

    @Override
    public final Object colGetEntry(int i, int i2) {
        switch (this.kind) {
            case 0:
                // The map stores keys and values interleaved, so entry i has its key at 2i and its
                // value at 2i+1, and i2 picks 0 for the key or 1 for the value; for i=3 and i2=1
                // the index is 7.
                return ((ArrayMapImpl) this.delegate).array[(i << 1) + i2];
            default:
                // A set has one slot per entry, so the key/value selector is ignored.
                return ((ArraySetImpl) this.delegate).array[i];
        }
    }

    @Override
    public final int colIndexOfKey(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ArrayMapImpl) this.delegate).indexOfKey(obj);
            default:
                return ((ArraySetImpl) this.delegate).indexOf(obj);
        }
    }

    @Override
    public final int colIndexOfValue(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ArrayMapImpl) this.delegate).indexOfValue(obj);
            default:
                // In a set the keys and values are the same objects, so a value lookup is the same
                // as a key lookup.
                return ((ArraySetImpl) this.delegate).indexOf(obj);
        }
    }

    @Override
    public final Map colGetMap() {
        switch (this.kind) {
            case 0:
                return (ArrayMapImpl) this.delegate;
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    @Override
    public final void colPut(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((ArrayMapImpl) this.delegate).put(obj, obj2);
                break;
            default:
                ((ArraySetImpl) this.delegate).add(obj);
                break;
        }
    }

    @Override
    public final Object colSetValue(int i, Object obj) {
        switch (this.kind) {
            case 0:
                return ((ArrayMapImpl) this.delegate).setValueAt(i, obj);
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    @Override
    public final void colRemoveAt(int i) {
        switch (this.kind) {
            case 0:
                ((ArrayMapImpl) this.delegate).removeAt(i);
                break;
            default:
                ((ArraySetImpl) this.delegate).removeAt(i);
                break;
        }
    }

    @Override
    public final void colClear() {
        switch (this.kind) {
            case 0:
                ((ArrayMapImpl) this.delegate).clear();
                break;
            default:
                ((ArraySetImpl) this.delegate).clear();
                break;
        }
    }
}
