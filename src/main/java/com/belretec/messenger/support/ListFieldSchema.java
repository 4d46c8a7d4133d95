/*
 * Manages list fields stored at raw offsets inside objects, which are read through Bi1.d.i and
 * written back through Bi1.r. mutableListAt replaces unmodifiable lists, ki1 lists and S80 lists
 * whose flag a is false with larger copies, and it replaces any empty list with a new one.
 * makeImmutable freezes the field again. mergeList appends one object's list onto another's, and
 * getList asks for room for 10 extra elements.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchema extends Ck0 {
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public static List mutableListAt(int i, long j, Object obj) {
        List list = (List) Bi1.d.i(j, obj);
        if (!list.isEmpty()) {
            Class<?> cls = list.getClass();
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(cls)) {
                // Copy capacity is the current size plus i, so 3 elements with i = 2 give a
                // capacity of 5.
                ArrayList arrayList = new ArrayList(list.size() + i);
                arrayList.addAll(list);
                Bi1.r(j, obj, arrayList);
                return arrayList;
            }
            if (list instanceof ki1) {
                Oi0 oi0 = new Oi0(list.size() + i);
                oi0.addAll((ki1) list);
                Bi1.r(j, obj, oi0);
                return oi0;
            }
            boolean z = list instanceof eK0;
            if (z && (list instanceof S80)) {
                S80 s80 = (S80) list;
                if (!((MutableFlagHolder) s80).a) {
                    list = s80.slice(list.size() + i);
                    Bi1.r(j, obj, list);
                    return list;
                }
            }
            // Any other non-empty list is returned unchanged and is not copied.
            return list;
        }
        // An empty field is always replaced by a new list of capacity i: an Oi0 for Ri0, a slice
        // for lists that are both eK0 and S80, otherwise an ArrayList.
        list = list instanceof Ri0 ? new Oi0(i) : (!(list instanceof eK0) || !(list instanceof S80)) ? new ArrayList(i) : ((S80) list).slice(i);
        Bi1.r(j, obj, list);
        return list;
    }

    @Override
    public final void makeImmutable(long j, Object obj) {
        List unmodifiableList;
        List list = (List) Bi1.d.i(j, obj);
        if (list instanceof Ri0) {
            unmodifiableList = ((Ri0) list).g();
        } else {
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                return;
            }
            // These lists are not wrapped; their flag a is cleared in place and the field itself
            // is not rewritten.
            if ((list instanceof eK0) && (list instanceof S80)) {
                MutableFlagHolder mutableFlagHolder = (MutableFlagHolder) ((S80) list);
                if (mutableFlagHolder.a) {
                    mutableFlagHolder.a = false;
                }
                return;
            }
            unmodifiableList = Collections.unmodifiableList(list);
        }
        Bi1.r(j, obj, unmodifiableList);
    }

    @Override
    public final void mergeList(fY obj, fY obj2, long j) {
        List list = (List) Bi1.d.i(j, obj2);
        List listMutableListAt = mutableListAt(list.size(), j, obj);
        int size = listMutableListAt.size();
        int size2 = list.size();
        // When the destination was empty, the source list object itself is stored, so both objects
        // then hold the same list instance.
        if (size > 0 && size2 > 0) {
            listMutableListAt.addAll(list);
        }
        if (size > 0) {
            list = listMutableListAt;
        }
        Bi1.r(j, obj, list);
    }

    @Override
    public final List getList(long j, Object obj) {
        return mutableListAt(10, j, obj);
    }
}
