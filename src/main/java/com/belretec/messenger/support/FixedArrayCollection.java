/*
 * Read-only collection base whose mutators all throw UnsupportedOperationException and whose
 * toArray copies elements out through subclass hooks. The kind field picks the hook set: kind 0
 * uses getPrimaryArray, getStartOffset, getEndOffset and copyElements, and any other kind uses
 * getSecondaryArray, getStart, getEnd and copyElementsAlt. Subclasses supply size and those hooks,
 * while toArray decides between copying a range of a backing array, allocating a fresh array, or
 * filling the caller's array.
 */
package com.belretec.messenger.support;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class FixedArrayCollection extends AbstractCollection implements Serializable {

    /**
     * Zero-length seeds for toArray(); a non-empty collection always outgrows them so a new array
     * comes back, but an empty one returns the shared seed itself.
     */
    public static final Object[] EMPTY_ARRAY_0 = new Object[0];
    public static final Object[] EMPTY_ARRAY_1 = new Object[0];
    public static final Object[] EMPTY_ARRAY_2 = new Object[0];

    /**
     * Selects which hook set toArray uses; mutators throw for every kind regardless.
     */
    public final int kind;

    public FixedArrayCollection(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final boolean add(Object obj) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection c) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public abstract int copyElements(Object[] array);

    public abstract int copyElementsAlt(Object[] array);

    /**
     * Throws by default, so a subclass whose getPrimaryArray returns non-null must also override
     * both offsets or kind-0 toArray fails.
     */
    public int getEndOffset() {
        throw new UnsupportedOperationException();
    }

    public int getStartOffset() {
        throw new UnsupportedOperationException();
    }

    /**
     * Null by default, which sends kind-0 toArray to allocate a new array instead of copying a
     * range.
     */
    public Object[] getPrimaryArray() {
        return null;
    }

    public abstract int getStart();

    public abstract int getEnd();

    public abstract Object[] getSecondaryArray();

    @Override
    public final boolean remove(Object obj) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean removeAll(Collection c) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean retainAll(Collection c) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object[] toArray() {
        switch (kind) {
            case 0:
                return toArray(EMPTY_ARRAY_0);
            case 1:
                return toArray(EMPTY_ARRAY_1);
            default:
                return toArray(EMPTY_ARRAY_2);
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        switch (kind) {
            case 0: {
                // Throws NullPointerException for a null array before anything else.
                array.getClass();
                int size = size();
                // Too small: with a backing array, returns a copy of its [start, end) range typed
                // like the argument; otherwise allocates an array of the same component type with
                // exactly size() slots, e.g. a String[0] argument for three elements yields a new
                // String[3].
                if (array.length < size) {
                    Object[] primaryArray = getPrimaryArray();
                    if (primaryArray != null) {
                        return Arrays.copyOfRange(primaryArray, getStartOffset(), getEndOffset(), array.getClass());
                    }
                    array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
                } else if (array.length > size) {
                    array[size] = null;
                }
                // The hook's returned count is ignored; the filled array itself is returned.
                copyElements(array);
                return array;
            }
            // Same steps as kind 0 but with the secondary hooks; the default case below repeats
            // them exactly.
            case 1: {
                array.getClass();
                int size = size();
                int length = array.length;
                if (length < size) {
                    Object[] secondaryArray = getSecondaryArray();
                    if (secondaryArray != null) {
                        return Arrays.copyOfRange(secondaryArray, getStart(), getEnd(), array.getClass());
                    }
                    array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
                } else if (length > size) {
                    array[size] = null;
                }
                copyElementsAlt(array);
                return array;
            }
            default: {
                array.getClass();
                int size = size();
                int length = array.length;
                if (length < size) {
                    Object[] secondaryArray = getSecondaryArray();
                    if (secondaryArray != null) {
                        return Arrays.copyOfRange(secondaryArray, getStart(), getEnd(), array.getClass());
                    }
                    array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
                } else if (length > size) {
                    array[size] = null;
                }
                copyElementsAlt(array);
                return array;
            }
        }
    }
}
