/*
 * Holds a list of elements and answers queries by name: each element is cast to GC0 and then HC0,
 * and its field e is passed with fqName to b90.a. a reports whether no element matches, b returns
 * a new list of matches, c appends matches to a list the caller supplies, and n builds a
 * collection through lY0 from the elements and fqName. An element of another type raises
 * ClassCastException.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ItemCollectorImpl implements KC0 {
    public final ArrayList items;

    public ItemCollectorImpl(ArrayList items) {
        this.items = items;
    }

    // True when no held element has the given name.
    @Override
    public boolean a(rU fqName) {
        b90.f(fqName, "fqName");
        ArrayList packageFragments = this.items;
        // An empty list returns true without iterating.
        if (!packageFragments.isEmpty()) {
            Iterator it = packageFragments.iterator();
            while (it.hasNext()) {
                if (b90.a(((HC0) ((GC0) it.next())).e, fqName)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public List b(rU fqName) {
        b90.f(fqName, "fqName");
        Iterable source = this.items;
        Collection destination = new ArrayList();
        for (Object element : source) {
            if (b90.a(((HC0) ((GC0) element)).e, fqName)) {
                destination.add(element);
            }
        }
        // Returns a freshly built ArrayList, which is empty when nothing matches, rather than the
        // backing list.
        return (List) destination;
    }

    @Override
    public void c(rU fqName, ArrayList list) {
        b90.f(fqName, "fqName");
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (b90.a(((HC0) ((GC0) element)).e, fqName)) {
                // Matches are appended in holding order after whatever the caller's list already
                // contains.
                list.add(element);
            }
        }
    }

    @Override
    public Collection n(rU fqName, iW nameFilter) {
        b90.f(fqName, "fqName");
        b90.f(nameFilter, "nameFilter");
        return (Collection) lY0.m(new UQ(lY0.k(ss.x(this.items), cc0.m0), true, new Zt(fqName, 1)));
    }
}
