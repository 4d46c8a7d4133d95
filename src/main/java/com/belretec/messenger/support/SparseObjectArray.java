package com.belretec.messenger.support;

/**
 * Keys stay sorted in ascending order, with values at the same index. Removal marks a slot
 * DELETED, and compaction waits until needsGc is acted on.
 */
public final class SparseObjectArray implements Cloneable {
    /**
     * Special value for {@link #values} that indicates a deleted value.
     */
    public static final Object DELETED = new Object();

    /**
     * {@code true} if any of the keys have been deleted. This is an alternative to reshuffling
     * the array directly after each delete.
     */
    public boolean needsGc = false;
    /**
     * The keys in the mapping.
     */
    public int[] keys;
    /**
     * The values in the mapping.
     */
    public Object[] values;

    /**
     * The value of the {@link #size()} method.
     */
    public int size;

    /**
     * Creates a new array containing no mappings.
     */
    public SparseObjectArray() {
        // Room for ten 4-byte entries, rounded up to the next allocation size
        int i = 4;
        int sz;
        // The loop picks the smallest (1 << i) - 12 that is at least 40. At i = 6 that is 64 - 12
        // = 52 bytes, so both arrays start with 13 slots.
        while (true) {
            sz = 40;
            if (i >= 32) {
                break;
            }
            sz = (1 << i) - 12;
            if (40 <= sz) {
                break;
            }
            i++;
        }

        keys = new int[sz / 4];
        values = new Object[sz / 4];
    }

    @Override
    public final Object clone() {
        try {
            SparseObjectArray clone = (SparseObjectArray) super.clone();
            // Arrays are copied so the clone can be changed independently, but the value objects
            // themselves stay shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    public final Object get(int key, Integer valueIfKeyNotFound) {
        int i = ReflectUtils.binarySearchInt(size, key, keys);
        // A negative index means the key is absent. A DELETED slot counts as absent too.
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return values[i];
        }
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * appending directly when the key is greater than all existing keys
     * and otherwise replacing the previous mapping from the specified key
     * if there was one.
     */
    public final void put(int key, Object value) {
        // Fast path: an empty array, or a key above the current largest key, is appended without
        // searching.
        if (size == 0 || key > keys[size - 1]) {
            // Compaction runs only when the arrays are full, so freed slots are reclaimed before
            // growing.
            if (needsGc && size >= keys.length) {
                gc();
            }

            int pos = size;
            if (pos >= keys.length) {
                // Growth rounds (pos + 1) * 4 up to the next (1 << i) - 12. For example, pos = 13
                // needs 56, which rounds to 116, giving 29 slots. If no candidate fits, the arrays
                // grow by exactly one slot.
                int sz = (pos + 1) * 4;
                for (int i = 4; i < 32; i++) {
                    int candidate = (1 << i) - 12;
                    if (sz <= candidate) {
                        sz = candidate;
                        break;
                    }
                }

                int[] nkeys = new int[sz / 4];
                Object[] nvalues = new Object[sz / 4];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            keys[pos] = key;
            values[pos] = value;
            size = pos + 1;
            return;
        }

        insertOrReplace(key, value);
    }

    /**
     * Gets the number of mappings in this array.
     */
    public final int size() {
        // The index-based accessors compact first, so indices count only live entries.
        if (needsGc) {
            gc();
        }

        return size;
    }

    /**
     * Given an index in the range {@code 0...size()-1}, returns
     * the key from the {@code index}th key-value mapping that this
     * array stores.
     *
     * <p>The mappings are stored in ascending key order.
     * This means that given index 0, this method returns the lowest key, and
     * given index {@code size()-1}, this method returns the highest key.</p>
     *
     * @param index the specified index for which to return the corresponding
     *              key
     * @throws ArrayIndexOutOfBoundsException if there is no key-value mapping
     *                                        at the specified index at the time this method is called.
     */
    public final int keyAt(int index) {
        if (needsGc) {
            gc();
        }

        return keys[index];
    }

    /**
     * Given an index in the range {@code 0...size()-1}, returns
     * the value from the {@code index}th key-value mapping that this
     * array stores.
     *
     * <p>The values are stored in the same order as their keys, which is
     * ascending key order.</p>
     *
     * @param index the specified index for which to return the corresponding
     *              value
     * @throws ArrayIndexOutOfBoundsException if there is no key-value mapping
     *                                        at the specified index at the time this method is called.
     */
    public final Object valueAt(int index) {
        if (needsGc) {
            gc();
        }

        return values[index];
    }

    /**
     * Inserts a key-value pair at its sorted position, replacing the value
     * if the key is already present.
     */
    public final void insertOrReplace(int key, Object value) {
        final int i = ReflectUtils.binarySearchInt(size, key, keys);
        if (i >= 0) {
            values[i] = value;
        } else {
            int pos = ~i;
            // A DELETED slot at the insertion point is reused without shifting. Order still holds
            // because the key lies between its neighbours.
            if (pos < size && values[pos] == DELETED) {
                keys[pos] = key;
                values[pos] = value;
                return;
            }

            // Compaction moves entries, so the insertion point must be searched again.
            if (needsGc && size >= keys.length) {
                gc();

                // Search again because indices may have changed.
                pos = ~ReflectUtils.binarySearchInt(size, key, keys);
            }

            if (size >= keys.length) {
                int sz = (size + 1) * 4;
                for (int j = 4; j < 32; j++) {
                    int candidate = (1 << j) - 12;
                    if (sz <= candidate) {
                        sz = candidate;
                        break;
                    }
                }

                int[] nkeys = new int[sz / 4];
                Object[] nvalues = new Object[sz / 4];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // The tail is shifted right by one to open the slot at pos.
            if (size - pos != 0) {
                System.arraycopy(keys, pos, keys, pos + 1, size - pos);
                System.arraycopy(values, pos, values, pos + 1, size - pos);
            }

            keys[pos] = key;
            values[pos] = value;
            size++;
        }
    }

    /**
     * Compacts the arrays by dropping deleted entries.
     */
    public final void gc() {
        // Stable compaction: live entries keep their order and move down over DELETED slots.
        int n = size;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // The vacated slot is cleared so the array no longer holds the moved value.
                    values[i] = null;
                }

                o++;
            }
        }

        needsGc = false;
        size = o;
    }

    /**
     * Returns a string representation of this array.
     */
    @Override
    public final String toString() {
        // Calling size() here compacts first, so keyAt and valueAt line up with the loop index.
        if (size() <= 0) {
            return "{}";
        }

        // Assumes about 28 characters per entry for the initial capacity.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A value that is this array itself is printed as a label to avoid endless recursion.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
