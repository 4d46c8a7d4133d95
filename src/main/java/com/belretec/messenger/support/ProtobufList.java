/*
 * Combines List and RandomAccess, adding one method that takes a capacity.
 */
package com.belretec.messenger.support;

import java.util.List;
import java.util.RandomAccess;

public interface ProtobufList extends List, RandomAccess {
    ProtobufList mutableCopyWithCapacity(int capacity);
}
