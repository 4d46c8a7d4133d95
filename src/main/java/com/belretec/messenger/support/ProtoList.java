/*
 * Random-access list that can produce a mutable copy sized to a requested capacity.
 */
package com.belretec.messenger.support;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList extends List, RandomAccess {
    ProtoList mutableCopyWithCapacity(int capacity);
}
