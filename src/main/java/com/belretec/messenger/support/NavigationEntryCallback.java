/*
 * Handles one back-stack entry by setting the shared flag, slicing the list from the tracker's
 * last index up to and including this entry, and dispatching the entry together with that slice.
 * Successive calls take consecutive ranges of the same list, because the tracker's index is
 * advanced each time.
 */
package com.belretec.messenger.support;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class NavigationEntryCallback extends LambdaBase implements UnaryFunction {
    public final BoolRef stateHolder;
    public final ArrayList entries;
    public final IndexTracker indexTracker;
    public final NavigationDispatcher dispatcher;
    public final Bundle arguments;

    public NavigationEntryCallback(BoolRef boolRef, ArrayList arrayList, IndexTracker indexTracker, NavigationDispatcher navigationDispatcher, Bundle bundle) {
        super(1);
        this.stateHolder = boolRef;
        this.entries = arrayList;
        this.indexTracker = indexTracker;
        this.dispatcher = navigationDispatcher;
        this.arguments = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        List list;
        BackStackEntry navBackStackEntry = (BackStackEntry) obj;
        Checks.paramNotNull(navBackStackEntry, "entry");
        BoolRef boolRef = this.stateHolder;
        // The flag is set on every call, including calls whose entry is not in the list.
        boolRef.value = true;
        ArrayList arrayList = this.entries;
        int indexOf = arrayList.indexOf(navBackStackEntry);
        if (indexOf != -1) {
            IndexTracker indexTracker = this.indexTracker;
            int i = indexTracker.lastIndex;
            // Example: lastIndex 1 and an entry at index 3 give subList(1, 4), which holds entries
            // 1 to 3, and lastIndex becomes 4. An entry before lastIndex makes subList throw.
            int end = indexOf + 1;
            // The slice is a view onto the list, not a copy.
            list = arrayList.subList(i, end);
            indexTracker.lastIndex = end;
        } else {
            // An entry not in the list is dispatched with an empty list, and the index stays where
            // it was.
            list = EmptyListValue.INSTANCE;
        }
        this.dispatcher.dispatch(navBackStackEntry.destination, this.arguments, navBackStackEntry, list);
        return UnitResult.INSTANCE;
    }
}
