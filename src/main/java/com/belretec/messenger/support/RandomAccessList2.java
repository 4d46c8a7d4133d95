/*
 * List with fast indexed access that also offers slice(length), which returns the same list type.
 */
package com.belretec.messenger.support;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList2 extends List, RandomAccess {
    RandomAccessList2 slice(int length);
}
