/*
 * List contract for repeated fields that adds appending, raw element access, an unmodifiable view
 * and mutable copying.
 */
package com.belretec.messenger.support;

import java.util.List;

public interface MutableProtoList extends List {
     void appendItem(ProtoItem item);

     Object getRawItem(int position);

     java.util.List getUnmodifiableList();

    MutableProtoList mutableCopy();
}
