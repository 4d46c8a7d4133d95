/*
 * Immutable list over the first length slots of an object array, kept without copying: the
 * constructor stores the caller's array as given, j hands that same array back, and c bulk-copies
 * the elements into another array.
 */
package com.belretec.messenger.support;

public final class ArrayImmutableList extends IA1 {
    public static final ArrayImmutableList EMPTY;
    public final transient Object[] array;
    public final transient int length;

    static {
        EMPTY = new ArrayImmutableList(0, new Object[0]);
    }

    /**
     * Only the first i slots of objArr count as elements, so the array may be longer than the
     * list.
     */
    public ArrayImmutableList(int i, Object[] objArr) {
        this.array = objArr;
        this.length = i;
    }

    @Override
    public final int c(int i, Object[] dest) {
        Object[] source = this.array;
        int count = this.length;
        System.arraycopy(source, 0, dest, i, count);
        return i + count;
    }

    @Override
    public final int e() {
        return this.length;
    }

    @Override
    public final Object get(int i) {
        LM1.a(i, this.length);
        Object obj = this.array[i];
        // getClass() throws NullPointerException on a null slot, so get never returns null.
        obj.getClass();
        return obj;
    }

    @Override
    public final int h() {
        return 0;
    }

    @Override
    public final Object[] j() {
        return this.array;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
