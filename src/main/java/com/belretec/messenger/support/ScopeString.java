/*
 * Builds a space-separated string of name/value pairs. A base part is fixed from the set given at
 * construction, and build appends whatever entries the shared ScopeStore holds at call time.
 */
package com.belretec.messenger.support;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ScopeString {
    public final String base;
    public final ScopeStore store;

    public ScopeString(Set set, ScopeStore store) {
        // Joined once, so later changes to the passed set do not affect the base.
        this.base = join(set);
        this.store = store;
    }

    // Joins the entries as "name/value" pairs separated by spaces.
    public static String join(Set set) {
        StringBuilder sb = new StringBuilder();
        // Entries a=1 and b=2 give "a/1 b/2". The order follows the set's iterator, and an empty
        // set appends nothing.
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ScopeEntry scopeEntry = (ScopeEntry) it.next();
            sb.append(scopeEntry.name);
            sb.append('/');
            sb.append(scopeEntry.value);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String build() {
        ScopeStore scopeStore = this.store;
        Set entries;
        // The store's HashSet serves as the lock while the unmodifiable view is created.
        synchronized ((HashSet) scopeStore.entries) {
            entries = Collections.unmodifiableSet((HashSet) scopeStore.entries);
        }
        String str = this.base;
        // With no store entries the base is returned unchanged, so no trailing space is added.
        if (entries.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(' ');
        Set currentEntries;
        // The view is taken again for the join, so it reflects the store's contents at this point.
        synchronized ((HashSet) scopeStore.entries) {
            currentEntries = Collections.unmodifiableSet((HashSet) scopeStore.entries);
        }
        sb.append(join(currentEntries));
        return sb.toString();
    }
}
