/*
 * A list base whose final remove(int) and size() forward to the abstract removeAt and sizeImpl, so
 * AbstractList's derived operations, such as iterator removal and isEmpty, go through those two
 * hooks.
 */
package com.belretec.messenger.support;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractRemovableList extends AbstractList implements List, RemovableCollection {
    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override // java.util.AbstractCollection, java.util.List
    public final int size() {
        return sizeImpl();
    }

    public abstract Object removeAt(int i);

    public abstract int sizeImpl();
}
