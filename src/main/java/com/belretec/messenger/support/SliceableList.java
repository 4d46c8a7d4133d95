/*
 * List with fast indexed access that can return a SliceableList starting at a given index.
 */
package com.belretec.messenger.support;

import java.util.List;
import java.util.RandomAccess;

public interface SliceableList extends List, RandomAccess {
   SliceableList slice(int from);
}
