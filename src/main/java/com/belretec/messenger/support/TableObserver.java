/*
 * Watches a fixed set of table ids paired with names and, when told a set of ids was invalidated,
 * sends one signal on the tracker's channel if any of its tables is in that set. Ids and names are
 * parallel arrays and must have the same length.
 */
package com.belretec.messenger.support;

import java.util.Collection;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class TableObserver {
    public final ChannelFlowCollector tracker;
    public final String[] tableNames;
    /**
     * Precomputed one-name set for the single-table case; empty when there are no names.
     */
    public final Set singleTableSet;
    public final int[] tableIds;

    public TableObserver(ChannelFlowCollector channelFlowCollector, int[] iArr, String[] strArr) {
        this.tracker = channelFlowCollector;
        this.tableIds = iArr;
        this.tableNames = strArr;
        Set set = EmptySet.INSTANCE;
        if (strArr.length != 0) {
            set = DispatcherProvider.setOf(strArr[0]);
        }
        this.singleTableSet = set;
        // Runs after the fields are set; differing lengths throw IllegalStateException with
        // message "Check failed.".
        if (iArr.length != strArr.length) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    /**
     * Example: ids [3, 7], names [a, b] and invalidated {7} collect [b], which is not empty, so
     * one signal is sent. With no ids nothing is sent. One signal goes out per call however many
     * tables match.
     */
    public final void onInvalidated(Set set) {
        Intrinsics.checkNotNullParameter(set, "invalidatedTablesIds");
        int length = this.tableIds.length;
        Collection set2 = EmptySet.INSTANCE;
        if (length != 0) {
            if (length != 1) {
                MapKeySet mapKeySet = new MapKeySet();
                int i = 0;
                for (int i2 : this.tableIds) {
                    // The position counter keeps each name paired with its id, because tableNames
                    // is indexed by position.
                    int i3 = i + 1;
                    if (set.contains(Integer.valueOf(i2))) {
                        mapKeySet.add(this.tableNames[i]);
                    }
                    i = i3;
                }
                set2 = DispatcherProvider.toList(mapKeySet);
            } else if (set.contains(Integer.valueOf(this.tableIds[0]))) {
                set2 = this.singleTableSet;
            }
        }
        if (!set2.isEmpty()) {
            ((InvalidationChannel) this.tracker.channel).send(Unit.INSTANCE);
        }
    }
}
