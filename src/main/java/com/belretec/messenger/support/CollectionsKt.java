/*
 * Collection helpers that add from an iterable or array, view an iterable as a Collection, and
 * remove elements that match a predicate. removeAllInPlace picks its strategy by list type.
 * Random-access lists are compacted by index and then trimmed from the end. Other lists are
 * filtered through their iterator by removeAllMatching. removeFirst requires a non-empty DR.
 */
package com.belretec.messenger.support;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionsKt extends xs {
    public static void addAll(Collection collection, Iterable iterable) {
        Intrinsics.f(collection, "<this>");
        Intrinsics.f(iterable, "elements");
        // A Collection goes through a single addAll call, and any other iterable is copied element
        // by element.
        if (iterable instanceof Collection) {
            collection.addAll((Collection) iterable);
            return;
        }
        for (Object obj : iterable) {
            collection.add(obj);
        }
    }

    public static void addAllArray(Collection collection, Object[] objArr) {
        Intrinsics.f(collection, "<this>");
        Intrinsics.f(objArr, "elements");
        collection.addAll((Collection) j9.e(objArr));
    }

    public static final Collection asCollection(Iterable iterable) {
        Intrinsics.f(iterable, "<this>");
        // An existing Collection is returned as it is, and any other iterable is passed to
        // CollectionsUtil.f0.
        return (Collection) (!(iterable instanceof Collection) ? CollectionsUtil.f0(iterable) : iterable);
    }

    /**
     * Returns true when at least one element matched, and the iterator must support remove.
     */
    public static final boolean removeAllMatching(Iterable iterable, Function1 function1) {
        Iterator iterator = iterable.iterator();
        boolean z = false;
        while (iterator.hasNext()) {
            if (((Boolean) function1.invoke(iterator.next())).booleanValue()) {
                iterator.remove();
                z = true;
            }
        }
        return z;
    }

    public static void removeAllInPlace(List list, Function1 function1) {
        Intrinsics.f(list, "<this>");
        if (list instanceof RandomAccess) {
            // Compact the kept elements to the front, then trim the tail
            int i = 0;
            z80 iterator = new A80(0, ListUtils.e(list), 1).iterator();
            while (iterator.c) {
                int index = iterator.a();
                Object element = list.get(index);
                if (((Boolean) function1.invoke(element)).booleanValue()) {
                    continue;
                }
                // Each kept element is written to slot i. For example, for [a, b, c] with b
                // removed, a stays at 0 and c moves to 1, which leaves i = 2.
                if (i != index) {
                    list.set(i, element);
                }
                i++;
            }
            // When i has reached the size, every element was kept, so there is no tail to trim.
            if (i >= list.size()) {
                return;
            }
            int iE = ListUtils.e(list);
            if (i <= iE) {
                // Removes each index from iE down to i, working from the end so that lower indices
                // keep their positions.
                while (true) {
                    list.remove(iE);
                    if (iE != i) {
                        iE--;
                    } else {
                        return;
                    }
                }
            }
        } else {
            if ((list instanceof Iterator2) && !(list instanceof Oe0)) {
                FunctionTypes.n(list, "kotlin.collections.MutableIterable");
                throw null;
            }
            Iterable iterable;
            try {
                iterable = (Iterable) list;
            } catch (ClassCastException e) {
                Intrinsics.l(e, FunctionTypes.class.getName());
                throw e;
            }
            // Lists without random access drop elements through their iterator instead of using
            // indexed set and remove.
            removeAllMatching(iterable, function1);
        }
    }

    /**
     * An empty DR throws NoSuchElementException here and never reaches remove(0).
     */
    public static void removeFirst(DR dr) {
        if (dr.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        dr.remove(0);
    }
}
