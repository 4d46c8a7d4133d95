/*
 * A random-access list view over an Item array: size and get read the array directly, while
 * contains, indexOf and lastIndexOf filter out non-Item arguments before deferring to
 * AbstractItemList. The indices array is stored alongside the items.
 */
package com.belretec.messenger.support;

import java.util.RandomAccess;

public final class ItemArrayList extends AbstractItemList implements RandomAccess {

    public final Item[] items;
    public final int[] indices;

    public ItemArrayList(Item[] items, int[] indices) {
        this.items = items;
        this.indices = indices;
    }

    @Override
    public boolean contains(Object obj) {
        // A non-Item value, null included, answers false here, and -1 in the two index methods,
        // without reaching the superclass.
        if (!(obj instanceof Item)) {
            return false;
        }
        return super.contains((Item) obj);
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public Object get(int i) {
        return items[i];
    }

    @Override
    public int indexOf(Object obj) {
        if (!(obj instanceof Item)) {
            return -1;
        }
        return super.indexOf((Item) obj);
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (!(obj instanceof Item)) {
            return -1;
        }
        return super.lastIndexOf((Item) obj);
    }
}
