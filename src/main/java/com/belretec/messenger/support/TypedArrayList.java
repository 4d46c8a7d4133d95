/*
 * ArrayList whose lookup and remove methods answer at once for arguments that are not
 * TypeProjection instances, and otherwise defer to ArrayList.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

public final class TypedArrayList extends ArrayList implements MutableListMarker {
    @Override
    public final boolean contains(Object obj) {
        // null is never an instance of TypeProjection, so contains(null) is false, indexOf(null)
        // is -1 and remove(null) is false, even when the list holds nulls.
        return !(obj instanceof TypeProjection) ? false : super.contains((TypeProjection) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        return !(obj instanceof TypeProjection) ? -1 : super.indexOf((TypeProjection) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return !(obj instanceof TypeProjection) ? -1 : super.lastIndexOf((TypeProjection) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        return !(obj instanceof TypeProjection) ? false : super.remove((TypeProjection) obj);
    }

    /**
     * The argument is the initial capacity of the backing array; the new list is still empty.
     */
    public TypedArrayList(int size) {
        super(size);
    }
}
