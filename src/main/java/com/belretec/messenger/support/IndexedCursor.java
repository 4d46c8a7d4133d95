/*
 * Abstract cursor with a current element and a settable index; advance moves any cursor forward by
 * one using only those two accessors.
 */
package com.belretec.messenger.support;

public abstract class IndexedCursor {
    public abstract Object current();

    public abstract int getIndex();

    public abstract void setIndex(int index);

    public static void advance(IndexedCursor cursor) {
        cursor.setIndex(cursor.getIndex() + 1);
    }
}
