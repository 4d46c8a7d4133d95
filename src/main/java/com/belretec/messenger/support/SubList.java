/*
 * Fixed-size window over another AbstractItemList that maps each index to offset plus index in the
 * backing list.
 */
package com.belretec.messenger.support;

import java.util.RandomAccess;

public final class SubList extends AbstractItemList implements RandomAccess {
    public final AbstractItemList list;
    public final int offset;
    public final int size;

    public SubList(AbstractItemList list, int fromIndex, int toIndex) {
        b90.f(list, "list");
        this.list = list;
        this.offset = fromIndex;
        // Bounds are checked against the backing list's size only here, and the size is then
        // fixed, so fromIndex 2 and toIndex 5 give size 3.
        TypeUtils.checkBounds(fromIndex, toIndex, list.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        // get(0) reads list.get(offset); any index outside 0 to size minus 1 throws before the
        // backing list is touched.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(CodeHelpers.concatIntPair("index: ", ", size: ", index, this.size));
        }
        return this.list.get(this.offset + index);
    }
}
